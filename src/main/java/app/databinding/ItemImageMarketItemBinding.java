/*
 * Holds the views of the item_image_market_item layout: a RelativeLayout root in slot 0 and the
 * iv_image ImageView in slot 1, exposed as image. Each inflate overload either hands the layout to
 * DataBindingUtil or inflates it detached and passes it to bind. bind checks the root tag before
 * calling the constructor, which resolves both slots and requests a rebind. dirtyFlags, locked on
 * this, is the only state shared between invalidateAll, hasPendingBindings and executeBindings.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;

import thwy.cust.android.R;

public class ItemImageMarketItemBinding extends ViewDataBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 goes to iv_image and the root fills slot 0, so mapBindings is called with a size
        // of 2.
        sViewsWithIds.put(R.id.iv_image, 1);
    }
    // views
    @NonNull
    public final ImageView image;
    @NonNull
    private final RelativeLayout layout;

    /**
     * All bits set at first; the constructor's invalidateAll lowers this to 0x1, and
     * executeBindings brings it to 0.
     */
    private long dirtyFlags = 0xffffffffffffffffL;
    public ItemImageMarketItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The final 0 means no observed local fields, which is why onFieldChange returns false
        // whatever it receives.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.image = (ImageView) bindings[1];
        this.layout = (RelativeLayout) bindings[0];
        // The root's plain tag is cleared after mapping, and setRootTag then records this binding
        // on the same view.
        this.layout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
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
            // Accepts any variable id and value without storing them.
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
            // Reading and zeroing the flags in one locked step makes the binding clean; no views
            // are updated here.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemImageMarketItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemImageMarketItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemImageMarketItemBinding>inflate(inflater, R.layout.item_image_market_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemImageMarketItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemImageMarketItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent and attachToRoot false, then handed to bind for the tag check.
        return bind(inflater.inflate(R.layout.item_image_market_item, null, false), bindingComponent);
    }
    @NonNull
    public static ItemImageMarketItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemImageMarketItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only this exact tag passes; otherwise a RuntimeException reports the tag present, which
        // may be null.
        if (!"layout/item_image_market_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemImageMarketItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
