/*
 * Gives typed access to the phone-list dialog layout: a linear root containing one RecyclerView.
 * The inflate overloads and bind all end in the constructor, which resolves both views from a
 * two-slot array. bind first requires the root's layout tag to match. After construction a rebind
 * is requested. It only resets the dirty flags, because the layout binds no variables; callers
 * supply the list's adapter themselves.
 */
package app.databinding;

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
import android.widget.LinearLayout;

import thwy.cust.android.R;

public class DialogPhoneListBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Private. The root view is reached through getRoot instead.
     */
    private final LinearLayout rootLayout;
    /**
     * Filled from slot 1, the slot that sViewsWithIds assigns to rl_view.
     */
    public final RecyclerView recyclerView;

    /**
     * Holds all ones until the constructor's invalidateAll sets it to 1. executeBindings later
     * clears it to 0.
     */
    private long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_view, 1);
    }

    public DialogPhoneListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array needs only the root at 0 and the recycler view at 1.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the layout tag from the root, now that mapping has consumed it.
        this.rootLayout.setTag((Object) null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.setRootTag(root);
        // Starts the binding cycle. hasPendingBindings returns true until the scheduled pass runs.
        this.invalidateAll();
    }

    public void invalidateAll() {
        // Shares the instance lock with executeBindings so a flag write is never lost in the
        // middle of a reset.
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Atomically takes and clears the pending flags.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

    }

    @NonNull
    public static DialogPhoneListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogPhoneListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates dialog_phone_list, verifies the root tag and returns this
        // binding.
        return (DialogPhoneListBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_phone_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogPhoneListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogPhoneListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent the list layout is inflated detached before the tag check in bind.
        return bind(inflater.inflate(R.layout.dialog_phone_list, null, false), bindingComponent);
    }

    @NonNull
    public static DialogPhoneListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogPhoneListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root not tagged as this layout's root, including an untagged one, raises a
        // RuntimeException with the found tag.
        if (!"layout/dialog_phone_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new DialogPhoneListBinding(bindingComponent, view);
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports success for any id without storing the value.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
