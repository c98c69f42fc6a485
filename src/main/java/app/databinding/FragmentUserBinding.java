/*
 * Binds the fragment_user layout's 31 id-bearing views plus its root to typed fields; the layout
 * has no variables. inflate either inflates and binds through DataBindingUtil, or inflates without
 * a parent and passes the view to bind. bind rejects views lacking fragment_user's layout tag and
 * constructs the binding. The constructor has mapBindings place each view in a 32-slot array at
 * the index the static viewIdMap gives its id, then casts every slot into its field. Dirty flags
 * guarded by the object's lock only signal that a rebind is pending; executeBindings clears them.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import thwy.cust.android.R;
import thwy.cust.android.view.CircularImage;
import thwy.cust.android.view.OverScrollView;
import thwy.cust.android.view.font.CustomNormalTextView;
import thwy.cust.android.view.font.CustomTitleTextView;

/**
 * Unlike the other bindings in this package, the root field here is public, so callers can reach
 * the root LinearLayout directly as well as through getRoot().
 */
public class FragmentUserBinding extends ViewDataBinding {
    /**
     * Null because the layout includes no bound sub-layouts.
     */
    @Nullable
    private static final IncludedLayouts includedLayouts;
    /**
     * Id-to-slot table filled in the static block and shared by every instance. Slot 0, the root,
     * has no entry.
     */
    @Nullable
    private static final SparseIntArray viewIdMap;
    @NonNull
    public final CircularImage civHead;
    @NonNull
    public final FrameLayout flHead;
    @NonNull
    public final ImageView imgAbout;
    @NonNull
    public final ImageView ivHeadMore;
    @NonNull
    public final LinearLayout llAboutUs;
    @NonNull
    public final LinearLayout llHouseSum;
    @NonNull
    public final LinearLayout llMyCar;
    @NonNull
    public final LinearLayout llMyOrder;
    /**
     * llOrderAll, llOrderWaitPay, llOrderWaitReceived and llOrderWaitEvaluate sit at slots 13, 15,
     * 17 and 19. Each is followed at the next index by the matching Count text view (14, 16, 18,
     * 20).
     */
    @NonNull
    public final LinearLayout llOrderAll;
    @NonNull
    public final LinearLayout llOrderWaitEvaluate;
    @NonNull
    public final LinearLayout llOrderWaitPay;
    @NonNull
    public final LinearLayout llOrderWaitReceived;
    @NonNull
    public final OverScrollView overscrollview;
    @NonNull
    public final RelativeLayout rlUserdata;
    @NonNull
    public final CustomNormalTextView tvAboutUs;
    @NonNull
    public final LinearLayout tvAllWork;
    @NonNull
    public final LinearLayout tvCleanCache;
    @NonNull
    public final CustomNormalTextView tvHouseAddr;
    @NonNull
    public final CustomNormalTextView tvHouseUserCount;
    @NonNull
    public final LinearLayout tvMyHouse;
    @NonNull
    public final LinearLayout tvMyStoreUp;
    @NonNull
    public final CustomNormalTextView tvOrderAllCount;
    @NonNull
    public final CustomNormalTextView tvOrderWaitEvaluateCount;
    @NonNull
    public final CustomNormalTextView tvOrderWaitPayCount;
    @NonNull
    public final CustomNormalTextView tvOrderWaitReceivedCount;
    @NonNull
    public final CustomNormalTextView tvPaymentHistory;
    @NonNull
    public final LinearLayout tvReceipt;
    @NonNull
    public final LinearLayout tvShopCart;
    @NonNull
    public final CustomTitleTextView tvTitle;
    @NonNull
    public final CustomNormalTextView tvUserIdentity;
    @NonNull
    public final CustomTitleTextView tvUsername;
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Holds -1 during construction, 0x1 after invalidateAll, and 0 once executeBindings has run.
     * Every access is inside synchronized(this).
     */
    private long mDirtyFlags;

    public FragmentUserBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Passes 0 observed local fields, since this class watches no observable values.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // The size 32 is the highest mapped index (31, R.id.tv_about_us) plus one. A slot whose id
        // is not found in the inflated tree stays null before the cast.
        final Object[] bindings = mapBindings(bindingComponent, root,
                32, includedLayouts, viewIdMap);
        // Slots follow the static map rather than field order. For example, R.id.civ_head maps to
        // 5, so bindings[5] is cast to CircularImage.
        this.civHead = (CircularImage) bindings[5];
        this.flHead = (FrameLayout) bindings[4];
        this.imgAbout = (ImageView) bindings[30];
        this.ivHeadMore = (ImageView) bindings[8];
        this.llAboutUs = (LinearLayout) bindings[29];
        this.llHouseSum = (LinearLayout) bindings[10];
        this.llMyCar = (LinearLayout) bindings[22];
        this.llMyOrder = (LinearLayout) bindings[12];
        this.llOrderAll = (LinearLayout) bindings[13];
        this.llOrderWaitEvaluate = (LinearLayout) bindings[19];
        this.llOrderWaitPay = (LinearLayout) bindings[15];
        this.llOrderWaitReceived = (LinearLayout) bindings[17];
        this.overscrollview = (OverScrollView) bindings[1];
        this.rlUserdata = (RelativeLayout) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the fragment_user marker tag on the root, which bind tested, now that the view is
        // bound.
        this.rootLayout.setTag(null);
        this.tvAboutUs = (CustomNormalTextView) bindings[31];
        this.tvAllWork = (LinearLayout) bindings[23];
        this.tvCleanCache = (LinearLayout) bindings[28];
        this.tvHouseAddr = (CustomNormalTextView) bindings[7];
        this.tvHouseUserCount = (CustomNormalTextView) bindings[11];
        this.tvMyHouse = (LinearLayout) bindings[21];
        this.tvMyStoreUp = (LinearLayout) bindings[27];
        this.tvOrderAllCount = (CustomNormalTextView) bindings[14];
        this.tvOrderWaitEvaluateCount = (CustomNormalTextView) bindings[20];
        this.tvOrderWaitPayCount = (CustomNormalTextView) bindings[16];
        this.tvOrderWaitReceivedCount = (CustomNormalTextView) bindings[18];
        this.tvPaymentHistory = (CustomNormalTextView) bindings[25];
        this.tvReceipt = (LinearLayout) bindings[24];
        this.tvShopCart = (LinearLayout) bindings[26];
        // Slot 2 comes from an id declared in the library's R class, not the app's (see the static
        // block).
        this.tvTitle = (CustomTitleTextView) bindings[2];
        this.tvUserIdentity = (CustomNormalTextView) bindings[9];
        this.tvUsername = (CustomTitleTextView) bindings[6];
        // Records this binding on the root, where DataBindingUtil.getBinding can later retrieve
        // it.
        setRootTag(root);
        // Starts the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Replaces any earlier value rather than OR-ing into it, because 0x1 is the only
                // bit in use.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later pass instead of running it on this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reading a long under the lock avoids seeing a torn value written by another thread.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored because the class defines no variables; true comes back whatever id
        // and value are passed.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step, so a concurrent invalidateAll either
        // lands before and is cleared, or lands after and stays pending.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so this reports that nothing needs rebinding.
        return false;
    }
    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.overscrollview, 1);
        // The title id is read from com.xys.libzxing.R, so the view must carry that id for slot 2
        // to be filled.
        viewIdMap.put(com.xys.libzxing.R.id.tv_title, 2);
        viewIdMap.put(R.id.rl_userdata, 3);
        viewIdMap.put(R.id.fl_head, 4);
        viewIdMap.put(R.id.civ_head, 5);
        viewIdMap.put(R.id.tv_username, 6);
        viewIdMap.put(R.id.tv_house_addr, 7);
        viewIdMap.put(R.id.iv_head_more, 8);
        viewIdMap.put(R.id.tv_user_identity, 9);
        viewIdMap.put(R.id.ll_house_sum, 10);
        viewIdMap.put(R.id.tv_house_user_count, 11);
        viewIdMap.put(R.id.ll_my_order, 12);
        viewIdMap.put(R.id.ll_order_all, 13);
        viewIdMap.put(R.id.tv_order_all_count, 14);
        viewIdMap.put(R.id.ll_order_wait_pay, 15);
        viewIdMap.put(R.id.tv_order_wait_pay_count, 16);
        viewIdMap.put(R.id.ll_order_wait_received, 17);
        viewIdMap.put(R.id.tv_order_wait_received_count, 18);
        viewIdMap.put(R.id.ll_order_wait_evaluate, 19);
        viewIdMap.put(R.id.tv_order_wait_evaluate_count, 20);
        viewIdMap.put(R.id.tv_my_house, 21);
        viewIdMap.put(R.id.ll_my_car, 22);
        viewIdMap.put(R.id.tv_all_work, 23);
        viewIdMap.put(R.id.tv_receipt, 24);
        viewIdMap.put(R.id.tv_payment_history, 25);
        viewIdMap.put(R.id.tv_shop_cart, 26);
        viewIdMap.put(R.id.tv_my_store_up, 27);
        viewIdMap.put(R.id.tv_clean_cache, 28);
        viewIdMap.put(R.id.ll_about_us, 29);
        viewIdMap.put(R.id.img_about, 30);
        // This map and the size 32 given to mapBindings must change together. An index at 32 or
        // above would not fit in the array.
        viewIdMap.put(R.id.tv_about_us, 31);
    }
    @NonNull
    public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflation and binding happen inside DataBindingUtil, which attaches to root only when
        // attachToRoot is true.
        return android.databinding.DataBindingUtil.<FragmentUserBinding>inflate(inflater, thwy.cust.android.R.layout.fragment_user, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent and without attaching, then relies on bind to validate the
        // tag.
        return bind(inflater.inflate(thwy.cust.android.R.layout.fragment_user, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentUserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentUserBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any tag other than fragment_user's marker, including null, raises a RuntimeException
        // that quotes the tag found.
        if (!"layout/fragment_user_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentUserBinding(bindingComponent, view);
    }
}
