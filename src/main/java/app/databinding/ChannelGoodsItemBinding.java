/*
 * Binds the item_channel_goods card layout: a container, an image, a title row with a tag text and
 * title, and content, sale-count, sale-price and shop-price texts. Callers get the binding from
 * inflate or bind, and bind's check of the root's layout tag decides whether the view is accepted.
 * The constructor fills each typed field from one mapBindings pass. The dirty-flag word, read and
 * written only under the instance lock, tracks whether executeBindings still has to run.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;

import thwy.cust.android.R;
import thwy.cust.android.view.ShapedImageView;
import thwy.cust.android.view.font.CustomNormalTextView;
import thwy.cust.android.view.font.CustomTitleTextView;

public class ChannelGoodsItemBinding extends ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts;

    private static final android.util.SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new android.util.SparseIntArray();
        // Slots 1 to 9 follow the order of these puts, and the constructor casts each slot to its
        // field type, so any change here must be matched by the casts below.
        viewIdMap.put(R.id.cd_view, 1);
        viewIdMap.put(R.id.im_view, 2);
        viewIdMap.put(R.id.ll_title, 3);
        viewIdMap.put(R.id.tv_tag_seckill, 4);
        // This id is taken from the com.xys.libzxing R class rather than the app's own R;
        // whichever view holds that id value fills slot 5.
        viewIdMap.put(com.xys.libzxing.R.id.tv_title, 5);
        viewIdMap.put(R.id.tv_content, 6);
        viewIdMap.put(R.id.tv_sale_count, 7);
        viewIdMap.put(R.id.tv_sale_price, 8);
        viewIdMap.put(R.id.tv_shop_price, 9);
    }

    @NonNull
    public final LinearLayout cdView;
    @NonNull
    public final ShapedImageView imView;
    @NonNull
    private final CardView cardRoot;
    @NonNull
    public final LinearLayout llTitle;
    @NonNull
    public final CustomNormalTextView tvContent;
    @NonNull
    public final CustomNormalTextView tvSaleCount;
    @NonNull
    public final CustomNormalTextView tvSalePrice;
    @NonNull
    public final CustomNormalTextView tvShopPrice;
    @NonNull
    public final CustomTitleTextView tvTitle;
    @NonNull
    public final CustomNormalTextView tvTagSeckill;
    /**
     * Starts at -1, all bits set; the constructor's invalidateAll then sets it to 1, and either
     * nonzero value means a rebind is pending.
     */
    private long dirtyFlags = -1l;

    public ChannelGoodsItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Ten slots: the root at 0 plus nine ids. The assignments below read the array by index,
        // so their order does not matter.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, includedLayouts, viewIdMap);
        this.cdView = (LinearLayout) bindings[1];
        this.imView = (ShapedImageView) bindings[2];
        this.llTitle = (LinearLayout) bindings[3];
        this.cardRoot = (CardView) bindings[0];
        this.cardRoot.setTag(null);
        this.tvContent = (CustomNormalTextView) bindings[6];
        this.tvSaleCount = (CustomNormalTextView) bindings[7];
        this.tvSalePrice = (CustomNormalTextView) bindings[8];
        this.tvShopPrice = (CustomNormalTextView) bindings[9];
        this.tvTagSeckill = (CustomNormalTextView) bindings[4];
        this.tvTitle = (CustomTitleTextView) bindings[5];
        setRootTag(root);
        // Runs after every final field is set, because it requests a rebind that will later run
        // executeBindings on this object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The read sits inside the lock so it sees the value last written by invalidateAll or
            // executeBindings on another thread.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns true for any id and keeps no reference to the value.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local field ids are handled, so any field-change report returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static ChannelGoodsItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ChannelGoodsItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ChannelGoodsItemBinding>inflate(inflater, thwy.cust.android.R.layout.item_channel_goods, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ChannelGoodsItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ChannelGoodsItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(thwy.cust.android.R.layout.item_channel_goods, null, false), bindingComponent);
    }
    @NonNull
    public static ChannelGoodsItemBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ChannelGoodsItemBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a view tagged exactly layout/item_channel_goods_0 is accepted; any other tag,
        // including null, throws with the actual tag in the message.
        if (!"layout/item_channel_goods_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChannelGoodsItemBinding(bindingComponent, view);
    }
}
