/*
 * Gives typed access to the views of layout fragment_lease, following the same sequence as the
 * other bindings here. A static id-to-slot table feeds mapBindings in the constructor, and each
 * array slot is then cast into a final field. inflate and bind are the entry points: one inflates
 * through DataBindingUtil, the other checks the root's layout tag before building an instance. A
 * single dirty bit is set by invalidateAll and cleared by executeBindings, with no data to push
 * into the views.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cjj.MaterialRefreshLayout;
import com.youth.banner.Banner;

import thwy.cust.android.R;
import thwy.cust.android.view.customScroll.HorizontalRecycleview;
import thwy.cust.android.view.font.CustomNormalTextView;
import thwy.cust.android.view.font.CustomTitleTextView;

/**
 * Every field refers to a view inside the one tree passed to the constructor. Reusing an instance
 * for another inflation of the layout is not possible.
 */
public class FragmentLeaseBinding extends ViewDataBinding {
    /**
     * There are no included layouts to resolve, so mapBindings looks only for the ids listed
     * below.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 31 are shared by all instances; slot 0 is reserved for the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must match the index each cast in the constructor reads. For example,
        // im_back at 1 is read as views[1] into imBack.
        sViewsWithIds.put(R.id.im_back, 1);
        // Resolved through the com.xys.libzxing R class, so the layout's view must use that same
        // id value to land in slot 2.
        sViewsWithIds.put(com.xys.libzxing.R.id.tv_title, 2);
        sViewsWithIds.put(R.id.ml_fresh, 3);
        sViewsWithIds.put(R.id.banner, 4);
        sViewsWithIds.put(R.id.indicator_list, 5);
        sViewsWithIds.put(R.id.ll_other, 6);
        sViewsWithIds.put(R.id.ll_share_rent, 7);
        sViewsWithIds.put(R.id.tv_share_rent, 8);
        sViewsWithIds.put(R.id.ll_whole_rent, 9);
        sViewsWithIds.put(R.id.tv_whole_rent, 10);
        sViewsWithIds.put(R.id.ll_sell, 11);
        sViewsWithIds.put(R.id.tv_sell, 12);
        sViewsWithIds.put(R.id.ll_owner, 13);
        sViewsWithIds.put(R.id.tv_owner, 14);
        sViewsWithIds.put(R.id.ll_galderix, 15);
        sViewsWithIds.put(R.id.ll_rent_galderix, 16);
        sViewsWithIds.put(R.id.tv_rent_galderix, 17);
        sViewsWithIds.put(R.id.ll_sell_galderix, 18);
        sViewsWithIds.put(R.id.tv_sell_galderix, 19);
        sViewsWithIds.put(R.id.ll_qiuzu_galderix, 20);
        sViewsWithIds.put(R.id.tv_qiuzu_galderix, 21);
        sViewsWithIds.put(R.id.ll_qiugou_galderix, 22);
        sViewsWithIds.put(R.id.tv_qiugou_galderix, 23);
        sViewsWithIds.put(R.id.ll_owner_galderix, 24);
        sViewsWithIds.put(R.id.tv_owner_galderix, 25);
        sViewsWithIds.put(R.id.ll_bank_galderix, 26);
        sViewsWithIds.put(R.id.tv_bank_galderix, 27);
        sViewsWithIds.put(R.id.iv_fine_more, 28);
        sViewsWithIds.put(R.id.fine_view, 29);
        sViewsWithIds.put(R.id.iv_recommend_more, 30);
        sViewsWithIds.put(R.id.nominate_view, 31);
    }

    /**
     * Nonzero while a binding pass is owed. All access is synchronized on this instance.
     */
    private long mDirtyFlags;
    @NonNull
    public final Banner banner;
    @NonNull
    public final HorizontalRecycleview fineView;
    @NonNull
    public final ImageView imBack;
    @NonNull
    public final LinearLayout indicatorList;
    @NonNull
    public final ImageView ivFineMore;
    @NonNull
    public final ImageView ivRecommendMore;
    @NonNull
    public final LinearLayout llBankGalderix;
    @NonNull
    public final LinearLayout llGalderix;
    @NonNull
    public final LinearLayout llOther;
    @NonNull
    public final LinearLayout llOwner;
    @NonNull
    public final LinearLayout llOwnerGalderix;
    @NonNull
    public final LinearLayout llQiugouGalderix;
    @NonNull
    public final LinearLayout llQiuzuGalderix;
    @NonNull
    public final LinearLayout llRentGalderix;
    @NonNull
    public final LinearLayout llSell;
    @NonNull
    public final LinearLayout llSellGalderix;
    @NonNull
    public final LinearLayout llShareRent;
    @NonNull
    public final LinearLayout llWholeRent;
    /**
     * The root sits in slot 0 and is private; callers use getRoot() to reach it.
     */
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final MaterialRefreshLayout mlFresh;
    @NonNull
    public final RecyclerView nominateView;
    @NonNull
    public final CustomNormalTextView tvBankGalderix;
    @NonNull
    public final CustomNormalTextView tvOwner;
    @NonNull
    public final CustomNormalTextView tvOwnerGalderix;
    @NonNull
    public final CustomNormalTextView tvQiugouGalderix;
    @NonNull
    public final CustomNormalTextView tvQiuzuGalderix;
    @NonNull
    public final CustomNormalTextView tvRentGalderix;
    @NonNull
    public final CustomNormalTextView tvSell;
    @NonNull
    public final CustomNormalTextView tvSellGalderix;
    @NonNull
    public final CustomNormalTextView tvShareRent;
    @NonNull
    public final CustomTitleTextView tvTitle;
    @NonNull
    public final CustomNormalTextView tvWholeRent;

    public FragmentLeaseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields are registered, which matches onFieldChange always returning
        // false.
        super(bindingComponent, root, 0);
        // Everything is marked dirty until invalidateAll overwrites the value with 0x1 at the end
        // of the constructor.
        mDirtyFlags = -1;
        // The size 32 is 31 mapped ids plus the root in slot 0, and it must be raised with each id
        // added above. A missing id leaves its slot null despite @NonNull, and a mismatched view
        // class fails the cast with ClassCastException.
        Object[] views = mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds);
        // R.id.banner was placed at slot 4 in the table, so banner is read from views[4].
        banner = (Banner) views[4];
        fineView = (HorizontalRecycleview) views[29];
        imBack = (ImageView) views[1];
        indicatorList = (LinearLayout) views[5];
        ivFineMore = (ImageView) views[28];
        ivRecommendMore = (ImageView) views[30];
        llBankGalderix = (LinearLayout) views[26];
        llGalderix = (LinearLayout) views[15];
        llOther = (LinearLayout) views[6];
        llOwner = (LinearLayout) views[13];
        llOwnerGalderix = (LinearLayout) views[24];
        llQiugouGalderix = (LinearLayout) views[22];
        llQiuzuGalderix = (LinearLayout) views[20];
        llRentGalderix = (LinearLayout) views[16];
        llSell = (LinearLayout) views[11];
        llSellGalderix = (LinearLayout) views[18];
        llShareRent = (LinearLayout) views[7];
        llWholeRent = (LinearLayout) views[9];
        rootLayout = (LinearLayout) views[0];
        // Wipes the layout/fragment_lease_0 tag from the root, so a later bind on this root fails
        // the tag check rather than binding twice.
        rootLayout.setTag(null);
        mlFresh = (MaterialRefreshLayout) views[3];
        nominateView = (RecyclerView) views[31];
        tvBankGalderix = (CustomNormalTextView) views[27];
        tvOwner = (CustomNormalTextView) views[14];
        tvOwnerGalderix = (CustomNormalTextView) views[25];
        tvQiugouGalderix = (CustomNormalTextView) views[23];
        tvQiuzuGalderix = (CustomNormalTextView) views[21];
        tvRentGalderix = (CustomNormalTextView) views[17];
        tvSell = (CustomNormalTextView) views[12];
        tvSellGalderix = (CustomNormalTextView) views[19];
        tvShareRent = (CustomNormalTextView) views[8];
        tvTitle = (CustomTitleTextView) views[2];
        tvWholeRent = (CustomNormalTextView) views[10];
        // Lets DataBindingUtil.getBinding find this instance from the root view.
        setRootTag(root);
        // Called after all fields are set, so the scheduled pass runs on a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentLeaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentLeaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentLeaseBinding)DataBindingUtil.<FragmentLeaseBinding>inflate(inflater, R.layout.fragment_lease, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentLeaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentLeaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_lease, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentLeaseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentLeaseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only an unbound root of fragment_lease carries this tag. Anything else, including a root
        // this class already bound, throws with the found tag in the message.
        if (!"layout/fragment_lease_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentLeaseBinding(bindingComponent, view);
    }

}
