/*
 * Holds the item_service_type layout, a root LinearLayout wrapping a RecyclerView, and exposes
 * that list as serviceTypeList. Each inflate and bind route reaches the constructor. The
 * constructor maps the tree into two slots, casts them, tags the root with this binding and marks
 * it dirty. The dirty flag is the only state, and every access to it after construction is
 * synchronized on this. executeBindings clears the flag and sets nothing on the list.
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

public class ServiceTypeItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 1 holds the list and slot 0 the root, hence the 2 slots passed to mapBindings.
        sViewsWithIds.put(R.id.service_type_list, 1);
    }

    @NonNull
    private final LinearLayout container;
    @NonNull
    public final RecyclerView serviceTypeList;
    /**
     * Stays -1 until the constructor's invalidateAll, then 1 until the next binding pass.
     */
    private long dirtyFlags = -1;

    public ServiceTypeItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // If the view with R.id.service_type_list is not a RecyclerView, the cast below throws
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.container = (LinearLayout) bindings[0];
        // Clears the layout tag, which makes a later bind on the same root fail the check there.
        this.container.setTag(null);
        this.serviceTypeList = (RecyclerView) bindings[1];
        // Records this binding on the root so DataBindingUtil can return it for that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Called after the lock is released, so the scheduled pass can take the lock itself.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                // Nonzero covers both 1 and the initial -1.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Always returns true; the value is discarded.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and zeroes the flags together, so no invalidation in between is lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    @NonNull
    public static ServiceTypeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ServiceTypeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_service_type and builds the binding; attachToRoot decides
        // whether root receives the view.
        return (ServiceTypeItemBinding)DataBindingUtil.inflate(inflater, thwy.cust.android.R.layout.item_service_type, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ServiceTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ServiceTypeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so parent-based layout params in the XML are not applied before bind
        // checks the tag.
        return bind(inflater.inflate(thwy.cust.android.R.layout.item_service_type, null, false), bindingComponent);
    }
    @NonNull
    public static ServiceTypeItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ServiceTypeItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag for this binding's layout was incorrect. Check that all layouts using <layout> in this file have the same tag.
        if (!"layout/item_service_type_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ServiceTypeItemBinding(bindingComponent, view);
    }
}
