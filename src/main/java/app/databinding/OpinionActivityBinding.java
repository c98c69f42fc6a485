/*
 * Binds the activity_opinion layout: an included title bar, a house row with its address text, a
 * RecyclerView, an EditText for content, and a submit row. mapBindings fills a 7-slot array using
 * the static include table and id map, and the constructor casts each slot into its field. Because
 * the title bar is a contained binding, invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each also act on it, always after this binding's own step. No variables are
 * bound, so the dirty flags only record that a rebind is due.
 */
package app.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import thwy.cust.android.R;
import thwy.cust.android.view.font.CustomNormalTextView;

public class OpinionActivityBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    private static final SparseIntArray viewIdMap;

    @NonNull
    public final EditText contentEdit;
    /**
     * Value 1 means the title bar reported a change, and value 2 means a full invalidation. A pass
     * resets the flags to 0.
     */
    private long dirtyFlags;

    @NonNull
    public final CustomNormalTextView houseAddrText;

    @NonNull
    public final LinearLayout houseLayout;

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout submitLayout;

    /**
     * Assigned from slot 1 by mapBindings and then used without null checks, so activity_opinion
     * must include the title bar layout.
     */
    @Nullable
    public final IncludeTitlebarNewBinding titlebar;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts2 = new ViewDataBinding.IncludedLayouts(7);
        includedLayouts = includedLayouts2;
        // The include sits directly under the root in slot 0, and its binding is stored in slot 1.
        includedLayouts2.setIncludes(0, new String[]{"include_titlebar_new"}, new int[]{1}, new int[]{R.layout.include_titlebar_new});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // Ids start at slot 2 because slots 0 and 1 are already taken by the root and the included
        // title bar.
        sparseIntArray.put(R.id.ll_house, 2);
        viewIdMap.put(R.id.tv_house_addr, 3);
        viewIdMap.put(R.id.rv_view, 4);
        viewIdMap.put(R.id.ed_content, 5);
        viewIdMap.put(R.id.tv_submit, 6);
    }

    public OpinionActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, which is the title bar handled in onFieldChange.
        super(bindingComponent, root, 1);
        this.dirtyFlags = -1L;
        // The array length 7 is one more than the highest mapped index, 6.
        Object[] bindings = mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap);
        this.contentEdit = (EditText) bindings[5];
        this.houseLayout = (LinearLayout) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the marker tag on the root layout. setRootTag below then attaches this binding to
        // the root.
        this.rootLayout.setTag(null);
        this.titlebar = (IncludeTitlebarNewBinding) bindings[1];
        // After this call, a rebind requested by the title bar is scheduled through this binding.
        setContainedBinding(this.titlebar);
        this.recyclerView = (RecyclerView) bindings[4];
        this.houseAddrText = (CustomNormalTextView) bindings[3];
        this.submitLayout = (LinearLayout) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override // android.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 2. The title bar's own state is reset by the next call.
            this.dirtyFlags = 2L;
        }
        this.titlebar.invalidateAll();
        // One scheduled pass covers both this binding and the title bar.
        requestRebind();
    }

    @Override // android.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Checked only when this binding has no pending flags of its own.
        if (this.titlebar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // android.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override // android.databinding.ViewDataBinding
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Without this call the included layout would keep its previous owner.
        this.titlebar.setLifecycleOwner(lifecycleOwner);
    }

    @Override // android.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Index 0 is the only observed local field.
                return onChangeTitlebar((IncludeTitlebarNewBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTitlebar(IncludeTitlebarNewBinding Titlebar, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Adds value 1 while keeping any full-invalidation bit. For example, 2 becomes
                    // 3.
                    this.dirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override // android.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Clears this binding's flags first, then runs any pending title bar bindings.
        executeBindingsOn(this.titlebar);
    }

    @NonNull
    public static OpinionActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OpinionActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (OpinionActivityBinding) DataBindingUtil.inflate(inflater, R.layout.activity_opinion, root, attachToRoot, component);
    }

    @NonNull
    public static OpinionActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OpinionActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates the layout without a parent and binds the result.
        return bind(inflater.inflate(R.layout.activity_opinion, (ViewGroup) null, false), component);
    }

    @NonNull
    public static OpinionActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OpinionActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Throws when the root's tag does not equal this layout's marker.
        if (!"layout/activity_opinion_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OpinionActivityBinding(component, view);
    }
}
