/*
 * Wraps the agreement screen's layout, a LinearLayout root with an included title bar and a
 * WebView, and passes binding work on to the title bar's own binding. Every inflate and bind
 * overload ends in the constructor, which fills slots 0 to 2 from sIncludes and sViewsWithIds and
 * then marks everything dirty. The dirtyFlags word is guarded by synchronizing on this. Field
 * changes set bits in it, and executeBindings takes and clears them, then runs the title bar's
 * pending bindings.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import thwy.cust.android.R;

public class ActivityAgreementBinding extends ViewDataBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = new IncludedLayouts(3);
    static {
        // Registers one include under slot 0, the root: the include_titlebar_new layout fills slot
        // 1, which is why the constructor casts bindings[1] to IncludeTitlebarNewBinding.
        String[] array = {"include_titlebar_new"};
        int[] indexes = {1};
        int[] layouts = {R.layout.include_titlebar_new};
        sIncludes.setIncludes(0, array, indexes, layouts);
    }
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.web, 2);
    }

    /**
     * Starts with every bit set, so the binding reports pending work before the constructor's
     * invalidateAll narrows it to 0x2. Bit 0x1 marks a title bar change and 0x2 a full rebind.
     */
    private long dirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public final WebView web;
    @Nullable
    public final IncludeTitlebarNewBinding titlebar;
    @NonNull
    private final LinearLayout root;
    public ActivityAgreementBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the count of observed local fields; the title bar is local field 0, the id
        // onFieldChange switches on.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.web = (WebView) bindings[2];
        this.titlebar = (IncludeTitlebarNewBinding) bindings[1];
        setContainedBinding(this.titlebar);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        // Uses the constructor parameter, not the field of the same name, to attach this binding
        // to the inflated view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0x2 is set here; the title bar is invalidated through its own binding on
            // the next line, not through bit 0x1.
            dirtyFlags = 0x2L;
        }
        titlebar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the included title bar also counts, so a zero outer flag word alone
        // does not mean nothing is left.
        if (titlebar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titlebar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitlebarChanged((IncludeTitlebarNewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onTitlebarChanged(IncludeTitlebarNewBinding titlebar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // A change with localFieldId 0 and fieldId 0 turns dirtyFlags 0 into 0x1,
                        // so hasPendingBindings returns true until executeBindings runs. Any other
                        // fieldId returns false and leaves the flags unchanged.
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means bits set by changes during the rebind are
            // kept for the next pass instead of being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        executeBindingsOn(titlebar);
    }

    @NonNull
    public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityAgreementBinding>inflate(inflater, R.layout.activity_agreement, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_agreement, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityAgreementBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAgreementBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view carrying this layout tag is accepted; the exception message shows whatever
        // tag was found, which may be null.
        if (!"layout/activity_agreement_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAgreementBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): titlebar
        flag 1 (0x2L): null
    flag mapping end*/
}
