/*
 * Binds one row of the item_accuse layout, which has no variables: a root LinearLayout, an inner
 * LinearLayout and a text view. inflate creates the row through DataBindingUtil or inflates it
 * without a parent, and bind checks the row's layout tag before constructing. The constructor
 * fills a 3-slot array with mapBindings and the static id map, then casts the slots into fields. A
 * lock-guarded dirty flag marks the pending rebind, which executeBindings only clears.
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

import thwy.cust.android.R;
import thwy.cust.android.view.font.CustomNormalTextView;

public class ItemAccuseBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    /**
     * Slot 1 in the map, filled from the view with R.id.ll_type_accuse.
     */
    @NonNull
    public final LinearLayout llTypeAccuse;
    /**
     * Private root, reached by callers through getRoot().
     */
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final CustomNormalTextView tvTypeAccuse;
    /**
     * Pending-rebind flag: -1 during construction, 0x1 after invalidateAll, 0 after
     * executeBindings. It is accessed only under the lock.
     */
    private long mDirtyFlags;

    public ItemAccuseBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // The size 3 holds the root at 0 and the two mapped views at 1 and 2.
        final Object[] bindings = mapBindings(bindingComponent, root,
                3, includedLayouts, viewIdMap);
        this.llTypeAccuse = (LinearLayout) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the item_accuse marker tag once bind has verified it.
        this.rootLayout.setTag(null);
        this.tvTypeAccuse = (CustomNormalTextView) bindings[2];
        // Lets DataBindingUtil.getBinding find this object from the row's root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x1 is the only dirty bit in use, so the value is overwritten rather than
                // combined.
                mDirtyFlags = 0x1L;
        }
        // Defers executeBindings to a scheduled pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id without storing anything, since no variables are declared.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags together under the lock. There is no view update to follow.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so no change triggers a rebind.
        return false;
    }
    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.ll_type_accuse, 1);
        viewIdMap.put(R.id.tv_type_accuse, 2);
    }
    @NonNull
    public static ItemAccuseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemAccuseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the row into root and builds the binding, attaching only if attachToRoot is
        // true.
        return android.databinding.DataBindingUtil.<ItemAccuseBinding>inflate(inflater, thwy.cust.android.R.layout.item_accuse, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemAccuseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemAccuseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the row with no parent, so its layout_ attributes have no parent to apply to.
        return bind(inflater.inflate(thwy.cust.android.R.layout.item_accuse, null, false), bindingComponent);
    }
    @NonNull
    public static ItemAccuseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemAccuseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, null included, makes bind throw a RuntimeException naming the tag it
        // found.
        if (!"layout/item_accuse_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemAccuseBinding(bindingComponent, view);
    }
}
