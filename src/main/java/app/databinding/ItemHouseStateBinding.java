/*
 * Wraps an inflated item_house_state view tree and exposes its one heading text view for callers
 * to set. Through inflate or bind, the constructor maps the root and that view into a two-slot
 * array, casts them, clears the root tag and calls invalidateAll. dirtyFlags is the only mutable
 * state and is guarded by the instance lock. invalidateAll sets it to 0x1 and schedules a pass,
 * executeBindings clears it, and hasPendingBindings tests it. No variables or observables exist,
 * so a pass never touches the heading.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import thwy.cust.android.R;

/**
 * Binds item_house_state: the heading of one section of adapter.HouseAdapter.
 */
public class ItemHouseStateBinding extends ViewDataBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, so the heading takes slot 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_house_state, 1);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView tvHouseState;

    /**
     * Every bit is set so the binding counts as pending until the constructor's invalidateAll
     * narrows it to 0x1.
     */
    private long dirtyFlags = 0xffffffffffffffffL;
    public ItemHouseStateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero local fields means nothing is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0);
        // An array size of 2 covers the root in slot 0 and tv_house_state in slot 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared after mapping, so a second bind() on this view fails the tag
        // check.
        this.rootLayout.setTag(null);
        // Throws ClassCastException if tv_house_state is not a TextView in the layout.
        this.tvHouseState = (TextView) bindings[1];
        // Stores this binding on the root view so DataBindingUtil.getBinding can return it from
        // the view.
        setRootTag(root);
        // Leaves hasPendingBindings true until the scheduled pass has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // Schedules a later call to executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // No variables are held, so every id is reported as accepted and the value is dropped.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags is all a pass does here.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemHouseStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHouseStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil by layout id; root supplies layout params, and
        // attachToRoot decides whether the view is added to root.
        return DataBindingUtil.<ItemHouseStateBinding>inflate(inflater, R.layout.item_house_state, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemHouseStateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHouseStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent and not attached, then checked and wrapped by bind.
        return bind(inflater.inflate(R.layout.item_house_state, null, false), bindingComponent);
    }
    @NonNull
    public static ItemHouseStateBinding bind(@NonNull View view) {
        // The default component is null unless one was set with
        // DataBindingUtil.setDefaultComponent.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHouseStateBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view without this layout's tag throws, so pass only the root of item_house_state.
        if (!"layout/item_house_state_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHouseStateBinding(bindingComponent, view);
    }
}
