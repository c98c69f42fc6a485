/*
 * Exposes typed references to the 23 child views of the item_community layout, which hold two
 * groups. The first has a head image, nickname, title, two images, time and review count. The
 * market group has a title, price, quality, two images with two extra views, a head image,
 * nickname and time. The views come from one mapBindings pass over the id-to-slot table, and a
 * view reaches the constructor only through bind's tag check. The lock-guarded dirty-flag word
 * shows whether executeBindings still has to run.
 */
package app.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import thwy.cust.android.R;
import thwy.cust.android.view.CircularImage;
import thwy.cust.android.view.font.CustomNormalTextView;

public class CommunityItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts;

    private static final android.util.SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new android.util.SparseIntArray();
        // Slots run 1 to 23 in put order. Field names differ from the ids, so the constructor is
        // where a slot is tied to a field; for example, ll_community at slot 1 becomes
        // communityLayout.
        viewIdMap.put(R.id.ll_community, 1);
        viewIdMap.put(R.id.iv_head, 2);
        viewIdMap.put(R.id.tv_nickname, 3);
        viewIdMap.put(R.id.ll_url, 4);
        // The title id comes from the com.xys.libzxing R class; slot 5 goes to titleText.
        viewIdMap.put(com.xys.libzxing.R.id.tv_title, 5);
        viewIdMap.put(R.id.ll_imgs, 6);
        viewIdMap.put(R.id.iv_image, 7);
        viewIdMap.put(R.id.iv_image1, 8);
        viewIdMap.put(R.id.tv_time, 9);
        viewIdMap.put(R.id.tv_reviewCount, 10);
        viewIdMap.put(R.id.ll_market_list, 11);
        viewIdMap.put(R.id.tv_market_title, 12);
        viewIdMap.put(R.id.tv_price, 13);
        viewIdMap.put(R.id.tv_quality, 14);
        viewIdMap.put(R.id.ll_market_imgs, 15);
        viewIdMap.put(R.id.iv_market_image, 16);
        viewIdMap.put(R.id.view_marketimg, 17);
        // fl_image1 is slot 18, read into image1Frame; view_marketimg and view_marketimg1 (slots
        // 17 and 20) become marketImageView and marketImage1View.
        viewIdMap.put(R.id.fl_image1, 18);
        viewIdMap.put(R.id.iv_market_image1, 19);
        viewIdMap.put(R.id.view_marketimg1, 20);
        viewIdMap.put(R.id.img_head_market, 21);
        viewIdMap.put(R.id.tv_market_nickname, 22);
        viewIdMap.put(R.id.tv_market_time, 23);
    }

    @NonNull
    public final FrameLayout image1Frame;
    @NonNull
    public final CircularImage marketHeadImage;
    @NonNull
    public final CircularImage headImage;
    @NonNull
    public final ImageView image;
    @NonNull
    public final ImageView image1;
    @NonNull
    public final ImageView marketImage;
    @NonNull
    public final ImageView marketImage1;
    @NonNull
    public final LinearLayout communityLayout;
    @NonNull
    public final LinearLayout imagesLayout;
    @NonNull
    public final LinearLayout marketImagesLayout;
    @NonNull
    public final LinearLayout marketListLayout;
    @NonNull
    public final LinearLayout urlLayout;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final CustomNormalTextView marketNicknameText;
    @NonNull
    public final CustomNormalTextView marketTimeText;
    @NonNull
    public final CustomNormalTextView marketTitleText;
    @NonNull
    public final CustomNormalTextView nicknameText;
    @NonNull
    public final CustomNormalTextView priceText;
    @NonNull
    public final CustomNormalTextView qualityText;
    @NonNull
    public final CustomNormalTextView reviewCountText;
    @NonNull
    public final CustomNormalTextView timeText;
    @NonNull
    public final CustomNormalTextView titleText;
    @NonNull
    public final View marketImageView;
    @NonNull
    public final View marketImage1View;
    /**
     * -1 sets all 64 bits; any nonzero value means a rebind is pending.
     */
    private long dirtyFlags = -1l;

    public CommunityItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 24 is the 23 mapped ids plus the root at slot 0, so each cast below indexes between 0
        // and 23.
        final Object[] bindings = mapBindings(bindingComponent, root, 24, includedLayouts, viewIdMap);
        this.image1Frame = (FrameLayout) bindings[18];
        this.marketHeadImage = (CircularImage) bindings[21];
        this.headImage = (CircularImage) bindings[2];
        this.image = (ImageView) bindings[7];
        this.image1 = (ImageView) bindings[8];
        this.marketImage = (ImageView) bindings[16];
        this.marketImage1 = (ImageView) bindings[19];
        this.communityLayout = (LinearLayout) bindings[1];
        this.imagesLayout = (LinearLayout) bindings[6];
        this.marketImagesLayout = (LinearLayout) bindings[15];
        this.marketListLayout = (LinearLayout) bindings[11];
        this.urlLayout = (LinearLayout) bindings[4];
        // The root is kept private and its layout tag is cleared; setRootTag then marks it as
        // owned by this binding.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.marketNicknameText = (CustomNormalTextView) bindings[22];
        this.marketTimeText = (CustomNormalTextView) bindings[23];
        this.marketTitleText = (CustomNormalTextView) bindings[12];
        this.nicknameText = (CustomNormalTextView) bindings[3];
        this.priceText = (CustomNormalTextView) bindings[13];
        this.qualityText = (CustomNormalTextView) bindings[14];
        this.reviewCountText = (CustomNormalTextView) bindings[10];
        this.timeText = (CustomNormalTextView) bindings[9];
        this.titleText = (CustomNormalTextView) bindings[5];
        this.marketImageView = (View) bindings[17];
        this.marketImage1View = (View) bindings[20];
        setRootTag(root);
        // This is the last step, so the rebind it requests sees every final field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Written under the same lock that executeBindings and hasPendingBindings use, so none of
        // them sees a half-updated long.
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no cases, every field-change report returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags in one locked step; no view changes here.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static CommunityItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CommunityItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Passes the item_community layout id so DataBindingUtil inflates it and returns this
        // binding type for it.
        return android.databinding.DataBindingUtil.<CommunityItemBinding>inflate(inflater, thwy.cust.android.R.layout.item_community, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CommunityItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CommunityItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then calls bind; the inflated root must carry the
        // layout tag or bind throws.
        return bind(inflater.inflate(thwy.cust.android.R.layout.item_community, null, false), bindingComponent);
    }
    @NonNull
    public static CommunityItemBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CommunityItemBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any other tag, null included, raises a RuntimeException naming the tag found.
        if (!"layout/item_community_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CommunityItemBinding(bindingComponent, view);
    }
}
