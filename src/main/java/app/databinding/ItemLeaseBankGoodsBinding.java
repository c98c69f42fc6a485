/*
 * Wraps the item_lease_bank_goods layout. A CardView root in slot 0 holds a LinearLayout in slot
 * 1, a ShapedImageView in slot 2 and title, date and link phone text views in slots 3 to 5. Every
 * inflate or bind overload ends in the constructor, which casts each mapped slot to its field type
 * and then requests a rebind. The root is kept private while the inner views are public.
 * dirtyFlags, locked on this, is shared by invalidateAll, hasPendingBindings and executeBindings
 * and only tracks whether a rebind is pending.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import thwy.cust.android.R;
import thwy.cust.android.view.ShapedImageView;
import thwy.cust.android.view.font.CustomNormalTextView;
import thwy.cust.android.view.font.CustomTitleTextView;

public class ItemLeaseBankGoodsBinding extends ViewDataBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cd_view, 1);
        sViewsWithIds.put(R.id.im_view, 2);
        // The title view's id is read from com.xys.libzxing.R rather than this app's R, so this
        // slot-3 entry depends on that id.
        sViewsWithIds.put(com.xys.libzxing.R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_date, 4);
        // Five ids take slots 1 to 5 and the root takes slot 0, which gives the array size of 6
        // passed to mapBindings.
        sViewsWithIds.put(R.id.tv_link_phone, 5);
    }
    // views
    @NonNull
    private final CardView cardView;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final CustomNormalTextView dateText;
    @NonNull
    public final CustomNormalTextView linkPhoneText;
    @NonNull
    public final ShapedImageView image;
    @NonNull
    public final CustomTitleTextView titleText;

    /**
     * Starts with every bit set and becomes 0x1 after the constructor's invalidateAll, so the
     * binding is pending from creation.
     */
    private long dirtyFlags = 0xffffffffffffffffL;
    public ItemLeaseBankGoodsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observed local fields, matching onFieldChange returning false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.container = (LinearLayout) bindings[1];
        this.cardView = (CardView) bindings[0];
        // Clears the plain tag on the root card once mapping has used it; setRootTag then attaches
        // this binding to the root view.
        this.cardView.setTag(null);
        this.dateText = (CustomNormalTextView) bindings[4];
        this.linkPhoneText = (CustomNormalTextView) bindings[5];
        this.image = (ShapedImageView) bindings[2];
        this.titleText = (CustomTitleTextView) bindings[3];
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
            // Any variable id is reported as handled; nothing is stored.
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
            // Reading and zeroing the flags in one locked step leaves the binding clean; no view
            // is touched afterwards.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemLeaseBankGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemLeaseBankGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemLeaseBankGoodsBinding>inflate(inflater, R.layout.item_lease_bank_goods, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemLeaseBankGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemLeaseBankGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent and attachToRoot false, so parent layout params are not
        // applied, then checks the tag in bind.
        return bind(inflater.inflate(R.layout.item_lease_bank_goods, null, false), bindingComponent);
    }
    @NonNull
    public static ItemLeaseBankGoodsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemLeaseBankGoodsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged for this layout is accepted; any other view raises a RuntimeException
        // quoting its tag, possibly null.
        if (!"layout/item_lease_bank_goods_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemLeaseBankGoodsBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
