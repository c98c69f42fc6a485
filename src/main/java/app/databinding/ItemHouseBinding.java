/*
 * Wraps an inflated item_house view tree and hands its three text views to callers, which set
 * their text directly. Construction, through inflate or bind, maps the root plus the three ids
 * into a four-slot array, casts each slot to its field, clears the root tag and marks the binding
 * dirty. After that, invalidateAll sets a one-bit flag and schedules a pass, executeBindings
 * clears the flag, and hasPendingBindings reports whether it is still set. There is no bound
 * variable or observed field, so a pass never changes a view.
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
 * Binds the item_house layout: one house row of adapter.HouseAdapter, with its name, identity and
 * house-member texts. It has no includes and no variables.
 */
public class ItemHouseBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because this layout includes no other layouts.
        sIncludes = null;
        // Slot 0 is the root, so the ids take slots 1 to 3.
        sViewsWithIds = new SparseIntArray();
        // The values are slots in the constructor's array: tv_house_name is bindings[1],
        // tv_house_identity is bindings[2] and tv_house_user is bindings[3].
        sViewsWithIds.put(R.id.tv_house_name, 1);
        sViewsWithIds.put(R.id.tv_house_identity, 2);
        sViewsWithIds.put(R.id.tv_house_user, 3);
    }
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView tvHouseIdentity;
    @NonNull
    public final TextView tvHouseName;
    @NonNull
    public final TextView tvHouseUser;
    /**
     * All bits start set, so the binding counts as dirty until the constructor's invalidateAll
     * resets the value.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemHouseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, so onFieldChange never has a field to report.
        super(bindingComponent, root, 0);
        // Size 4 is the root plus the three mapped ids, and each id found in the tree fills the
        // slot that sViewsWithIds gives it.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag that bind() checks. Calling bind() on this view again then throws.
        this.rootLayout.setTag(null);
        this.tvHouseIdentity = (TextView) bindings[2];
        this.tvHouseName = (TextView) bindings[1];
        this.tvHouseUser = (TextView) bindings[3];
        // Puts this binding on the root view so DataBindingUtil.getBinding finds it there
        // afterwards.
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough here because there is no child binding to track.
                mDirtyFlags = 0x1L;
        }
        // The pass runs later, not inside this call, so hasPendingBindings reports true until
        // then.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and every variable id is reported as set.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The pass only clears the flags. No view here takes a data value.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ItemHouseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHouseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates by layout id and returns the binding for the new root, and the
        // cast narrows it to this class.
        return (ItemHouseBinding)DataBindingUtil.<ItemHouseBinding>inflate(inflater, R.layout.item_house, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemHouseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHouseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, then binds through the tag check in bind().
        return bind(inflater.inflate(R.layout.item_house, null, false), bindingComponent);
    }
    @NonNull
    public static ItemHouseBinding bind(@NonNull View view) {
        // Falls back to the default component, which is null unless one was registered with
        // DataBindingUtil.setDefaultComponent.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHouseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, including null, throws instead of casting views from a different layout.
        if (!"layout/item_house_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHouseBinding(bindingComponent, view);
    }
}
