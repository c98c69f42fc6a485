/*
 * Wraps an inflated fragment_register view tree as a typed binding. The static tables map each
 * layout slot to the include or to a view id, and the constructor has mapBindings fill a 13-entry
 * array whose entries it casts into fields. The static inflate overloads either go through
 * DataBindingUtil with the layout id, or inflate detached and pass the root to bind, which checks
 * the generated layout tag first. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each forward to the included title bar, so the title bar is invalidated,
 * checked, given an owner and executed together with this binding.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import thwy.cust.android.BR;
import thwy.cust.android.R;

/**
 * Binds the fragment_register layout: the included title bar and the views its users read. It has
 * no variables; its only observed child is the title bar.
 */
public class RegisterBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 13 is the slot count that the constructor also passes to mapBindings, so adding a
        // mapped view means raising both.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // The include sits under the root (slot 0) and takes slot 1.
        sIncludes.setIncludes(0, new String[]{"include_titlebar_new"}, new int[]{1}, new int[]{R.layout.include_titlebar_new});
        // Slot 0 is the root and slot 1 the include, so the ids take slots 2 to 12.
        sViewsWithIds = new SparseIntArray();
        // Each put pairs a view id with its index in the bindings array, and the constructor reads
        // those same indexes; for example, ll_view at slot 2 becomes llView.
        sViewsWithIds.put(R.id.ll_view, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.rl_view, 4);
        sViewsWithIds.put(R.id.tv_user_object, 5);
        sViewsWithIds.put(R.id.tv_phone, 6);
        sViewsWithIds.put(R.id.tv_nexus, 7);
        sViewsWithIds.put(R.id.tv_sign_user, 8);
        sViewsWithIds.put(R.id.ll_sign_user_preview, 9);
        sViewsWithIds.put(R.id.iv_sign_user, 10);
        sViewsWithIds.put(R.id.line_sign_view, 11);
        sViewsWithIds.put(R.id.tv_save, 12);
    }
    @Nullable
    public final IncludeTitlebarNewBinding includedTitlebar;
    @NonNull
    public final ImageView ivSignUser;
    @NonNull
    public final View lineSignView;
    @NonNull
    public final LinearLayout llSignUserPreview;
    @NonNull
    public final LinearLayout llView;
    @NonNull
    public final RecyclerView rlView;
    /**
     * Slot 0, the inflated root. It is private, so callers reach it through getRoot().
     */
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView tvNexus;
    @NonNull
    public final EditText tvPhone;
    @NonNull
    public final TextView tvSave;
    @NonNull
    public final TextView tvSignUser;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final EditText tvUserObject;
    /**
     * All bits start set, so the binding counts as dirty until the constructor's invalidateAll
     * resets the value.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public RegisterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, id 0: the included title bar.
        super(bindingComponent, root, 1);
        // mapBindings walks the tree from root and puts each view in the slot that sIncludes or
        // sViewsWithIds gives it. Each cast below must match the view class in the layout, or a
        // ClassCastException is thrown.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.includedTitlebar = (IncludeTitlebarNewBinding) bindings[1];
        // Makes this binding the title bar's container, so rebinds the title bar requests are
        // routed through this binding's pass.
        setContainedBinding(this.includedTitlebar);
        this.ivSignUser = (ImageView) bindings[10];
        this.lineSignView = (View) bindings[11];
        this.llSignUserPreview = (LinearLayout) bindings[9];
        this.llView = (LinearLayout) bindings[2];
        this.rlView = (RecyclerView) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag that bind() checks. Calling bind() on this view again then throws.
        this.rootLayout.setTag(null);
        this.tvNexus = (TextView) bindings[7];
        this.tvPhone = (EditText) bindings[6];
        this.tvSave = (TextView) bindings[12];
        this.tvSignUser = (TextView) bindings[8];
        this.tvTitle = (TextView) bindings[3];
        this.tvUserObject = (EditText) bindings[5];
        // Stores this binding on the root view so that DataBindingUtil.getBinding can return it
        // later.
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 means full rebind and bit 1 means the title bar changed.
                mDirtyFlags = 0x2L;
        }
        // The child is reset as well, so its views are rebound in the same scheduled pass.
        includedTitlebar.invalidateAll();
        // Only schedules executeBindings for a later frame; nothing is rebound inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including bit 1 set by
            // onIncludedTitlebarChanged.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar counts as pending here too.
        if (includedTitlebar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title bar gets the same owner, so its rebinds follow the same lifecycle as this
        // binding.
        includedTitlebar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and every variable id is reported as set.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor's count of 1 gives local field 0 as the only id; any other id falls
        // through to false.
        switch (localFieldId) {
            case 0:
                return onIncludedTitlebarChanged((IncludeTitlebarNewBinding) object, fieldId);
        }
        return false;
    }

    private boolean onIncludedTitlebarChanged(IncludeTitlebarNewBinding includedTitlebar, int fieldId) {
        // BR._all reports that the whole object changed rather than one property. Only that case
        // sets bit 1 and returns true, which makes the base class schedule a rebind.
        // Single-property changes return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a flag set by another thread during the
            // pass is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No view here takes a data value; the title bar decides for itself.
        executeBindingsOn(includedTitlebar);
    }
    @NonNull
    public static RegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates fragment_register and builds the binding through its layout
        // mapper. attachToRoot decides whether the new view is added to root.
        return (RegisterBinding)DataBindingUtil.<RegisterBinding>inflate(inflater, R.layout.fragment_register, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RegisterBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, then binds through the tag check in bind().
        return bind(inflater.inflate(R.layout.fragment_register, null, false), bindingComponent);
    }
    @NonNull
    public static RegisterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RegisterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, including null, throws instead of casting views from a different layout.
        if (!"layout/fragment_register_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The tag matched, so the view is this layout's root. bindingComponent may be null and is
        // passed on unchanged.
        return new RegisterBinding(bindingComponent, view);
    }
}
