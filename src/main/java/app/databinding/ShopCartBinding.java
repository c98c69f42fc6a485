/*
 * Binds the layout_shop_cart view tree to typed view fields. A static table maps five view IDs to
 * slots of the array that mapBindings fills while walking the tree, and the constructor casts each
 * slot into its field. The static inflate and bind factories lead here, and bind first checks the
 * root's layout tag. The layout has no variables, includes or observed fields. Its only state is
 * one dirty bit, set by invalidateAll and cleared by executeBindings while locking on the
 * instance.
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

import thwy.cust.android.R;
import thwy.cust.android.adapter.Base.AnimatedExpandableListView;
import thwy.cust.android.view.font.CustomNormalTextView;
import thwy.cust.android.view.font.CustomTitleTextView;

public class ShopCartBinding extends ViewDataBinding  {

    /**
     * Null means no included layouts, so mapBindings fills only the root and the views listed
     * below.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Keys are view resource IDs and values are slots in the mapBindings array. Slot 0 is the
        // root, so these take 1 to 5, and the array size of 6 passed in the constructor must stay
        // one above the highest slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title_left, 1);
        sViewsWithIds.put(com.xys.libzxing.R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_retry, 3);
        sViewsWithIds.put(R.id.rl_no_content, 4);
        sViewsWithIds.put(R.id.eplv_shop_cart, 5);
    }
    // views
    @NonNull
    public final AnimatedExpandableListView eplvShopCart;
    @NonNull
    private final android.support.v7.widget.LinearLayoutCompat rootLayout;
    @NonNull
    public final android.widget.RelativeLayout rlNoContent;
    @NonNull
    public final CustomNormalTextView tvRetry;
    @NonNull
    public final CustomTitleTextView tvTitle;
    @NonNull
    public final android.widget.ImageView tvTitleLeft;

    public ShopCartBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 is the number of observed local fields; this layout registers none for
        // onFieldChange to handle.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.eplvShopCart = (AnimatedExpandableListView) bindings[5];
        this.rootLayout = (android.support.v7.widget.LinearLayoutCompat) bindings[0];
        // Clears the layout tag that bind checked, after mapBindings has read it, so a second bind
        // on the same root fails the tag check.
        this.rootLayout.setTag(null);
        this.rlNoContent = (android.widget.RelativeLayout) bindings[4];
        this.tvRetry = (CustomNormalTextView) bindings[3];
        this.tvTitle = (CustomTitleTextView) bindings[2];
        this.tvTitleLeft = (android.widget.ImageView) bindings[1];
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x1 and schedules the first
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing happen in one locked step, so an invalidateAll running at the
            // same time is either taken now or left set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ShopCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShopCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return (ShopCartBinding) DataBindingUtil.inflate(inflater, R.layout.layout_shop_cart, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ShopCartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShopCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so no parent layout params apply, then
        // validates through bind rather than DataBindingUtil.
        return bind(inflater.inflate(R.layout.layout_shop_cart, null, false), bindingComponent);
    }

    @NonNull
    public static ShopCartBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShopCartBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A missing tag, or one naming another layout, throws; only a root inflated from
        // layout_shop_cart is accepted.
        if (!"layout/layout_shop_cart_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ShopCartBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
