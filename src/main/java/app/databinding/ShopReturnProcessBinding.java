/*
 * Binds the activity_shop_return_process layout into typed fields. The layout consists of the
 * included title bar and a row of five step images (apply, verify, return, receive, money) with
 * line views between them. Under the row come five step texts, a card with a deal text, an order
 * number, a schedule RecyclerView, money and date texts, and a goods layout. The constructor has
 * the library place each view in a 24-slot array and copies each slot into its field. The title
 * bar's whole-object change sets mask bit 0x1, and invalidateAll sets 0x2 and also invalidates the
 * title bar. executeBindings clears the mask and runs only the title bar's bindings, since no
 * expressions are bound here. The static inflate and bind methods build instances.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import thwy.cust.android.R;

public class ShopReturnProcessBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 24 covers slot 0 for the root, slot 1 for the include and slots 2 to 23 for the
        // twenty-two ids below. The constructor passes the same count to mapBindings.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(24);
        // The include sits under the root in slot 0, and its binding is stored in slot 1.
        sIncludes.setIncludes(0,
            new String[] {"include_titlebar_new"},
            new int[] {1},
            new int[] {thwy.cust.android.R.layout.include_titlebar_new});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 10 alternate image and line for each step. im_money at 10 has no line after
        // it, so there are five images and four lines.
        sViewsWithIds.put(thwy.cust.android.R.id.im_apply, 2);
        sViewsWithIds.put(thwy.cust.android.R.id.line_apply, 3);
        sViewsWithIds.put(thwy.cust.android.R.id.im_verify, 4);
        sViewsWithIds.put(thwy.cust.android.R.id.line_verify, 5);
        sViewsWithIds.put(thwy.cust.android.R.id.im_return, 6);
        sViewsWithIds.put(thwy.cust.android.R.id.line_return, 7);
        sViewsWithIds.put(thwy.cust.android.R.id.im_receive, 8);
        sViewsWithIds.put(thwy.cust.android.R.id.line_receive, 9);
        sViewsWithIds.put(thwy.cust.android.R.id.im_money, 10);
        // Slots 11 to 15 hold the step texts in the same order as the images: apply, verify,
        // return, receive and money.
        sViewsWithIds.put(thwy.cust.android.R.id.tv_apply, 11);
        sViewsWithIds.put(thwy.cust.android.R.id.tv_verify, 12);
        sViewsWithIds.put(thwy.cust.android.R.id.tv_return, 13);
        sViewsWithIds.put(thwy.cust.android.R.id.tv_receive, 14);
        sViewsWithIds.put(thwy.cust.android.R.id.tv_money, 15);
        // Slots 16 to 23 hold the deal card and its text, the order number, the schedule list, the
        // money title and amount, the date, and the goods layout.
        sViewsWithIds.put(thwy.cust.android.R.id.card_return_deal, 16);
        sViewsWithIds.put(thwy.cust.android.R.id.tv_return_deal, 17);
        sViewsWithIds.put(thwy.cust.android.R.id.tv_order_num, 18);
        sViewsWithIds.put(thwy.cust.android.R.id.rv_schedule, 19);
        sViewsWithIds.put(thwy.cust.android.R.id.tv_money_title, 20);
        sViewsWithIds.put(thwy.cust.android.R.id.tv_return_money, 21);
        sViewsWithIds.put(thwy.cust.android.R.id.tv_date, 22);
        sViewsWithIds.put(thwy.cust.android.R.id.ll_goods, 23);
    }
    // views
    @NonNull
    public final android.support.v7.widget.LinearLayoutCompat goodsLayout;
    @NonNull
    public final android.widget.ImageView applyImage;
    @NonNull
    public final android.view.View applyLine;
    @NonNull
    public final thwy.cust.android.view.font.CustomNormalTextView applyText;
    @NonNull
    public final android.support.v7.widget.CardView returnDealCard;
    @NonNull
    public final thwy.cust.android.view.font.CustomNormalTextView dateText;
    @NonNull
    public final thwy.cust.android.view.font.CustomNormalTextView moneyText;
    @NonNull
    public final thwy.cust.android.view.font.CustomNormalTextView moneyTitleText;
    @NonNull
    public final android.widget.ImageView moneyImage;
    @NonNull
    public final thwy.cust.android.view.font.CustomNormalTextView orderNumText;
    @NonNull
    public final android.support.v7.widget.RecyclerView scheduleRecycler;
    @NonNull
    public final android.widget.ImageView receiveImage;
    @NonNull
    public final android.view.View receiveLine;
    @NonNull
    public final thwy.cust.android.view.font.CustomNormalTextView receiveText;
    @NonNull
    public final android.widget.ImageView returnImage;
    @NonNull
    public final android.view.View returnLine;
    @NonNull
    public final thwy.cust.android.view.font.CustomNormalTextView returnText;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @Nullable
    public final IncludeTitlebarNewBinding titleBar;
    @NonNull
    public final thwy.cust.android.view.font.CustomNormalTextView returnDealText;
    @NonNull
    public final thwy.cust.android.view.font.CustomNormalTextView returnMoneyText;
    @NonNull
    public final android.widget.ImageView verifyImage;
    @NonNull
    public final android.view.View verifyLine;
    @NonNull
    public final thwy.cust.android.view.font.CustomNormalTextView verifyText;

    public ShopReturnProcessBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves one observed local field, id 0, for the title bar.
        super(bindingComponent, root, 1);
        // Every slot is read into a field below, except slot 1, which is read as the title bar
        // binding.
        final Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.applyImage = (android.widget.ImageView) bindings[2];
        this.applyLine = (android.view.View) bindings[3];
        this.applyText = (thwy.cust.android.view.font.CustomNormalTextView) bindings[11];
        this.returnDealCard = (android.support.v7.widget.CardView) bindings[16];
        this.dateText = (thwy.cust.android.view.font.CustomNormalTextView) bindings[22];
        this.goodsLayout = (android.support.v7.widget.LinearLayoutCompat) bindings[23];
        this.moneyImage = (android.widget.ImageView) bindings[10];
        this.moneyText = (thwy.cust.android.view.font.CustomNormalTextView) bindings[15];
        this.moneyTitleText = (thwy.cust.android.view.font.CustomNormalTextView) bindings[20];
        this.orderNumText = (thwy.cust.android.view.font.CustomNormalTextView) bindings[18];
        this.receiveImage = (android.widget.ImageView) bindings[8];
        this.receiveLine = (android.view.View) bindings[9];
        this.receiveText = (thwy.cust.android.view.font.CustomNormalTextView) bindings[14];
        this.returnImage = (android.widget.ImageView) bindings[6];
        this.returnLine = (android.view.View) bindings[7];
        this.returnText = (thwy.cust.android.view.font.CustomNormalTextView) bindings[13];
        this.returnDealText = (thwy.cust.android.view.font.CustomNormalTextView) bindings[17];
        this.returnMoneyText = (thwy.cust.android.view.font.CustomNormalTextView) bindings[21];
        this.verifyImage = (android.widget.ImageView) bindings[4];
        this.verifyLine = (android.view.View) bindings[5];
        this.verifyText = (thwy.cust.android.view.font.CustomNormalTextView) bindings[12];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root is slot 0. Its layout tag string, which bind() matched, is cleared once mapping
        // is done.
        this.rootLayout.setTag(null);
        this.titleBar = (IncludeTitlebarNewBinding) bindings[1];
        // Registers this binding as the container of the title bar binding.
        setContainedBinding(this.titleBar);
        this.scheduleRecycler = (android.support.v7.widget.RecyclerView) bindings[19];
        setRootTag(root);
        // The mask goes from all ones to 0x2 and a first pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment drops any pending 0x1 bit. The title bar is invalidated directly
                // on the next line.
                mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        // Schedules the pass through the library instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Either 0x1 from a title bar change or 0x2 from invalidateAll makes this true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The title bar's pending state is kept apart from this mask, so it is checked on its own.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title bar observes under the same lifecycle owner as this binding.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is the only local field reserved in the constructor, so other ids give false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((IncludeTitlebarNewBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, meaning the whole object changed, sets 0x1 and returns true to request a
     * rebind. A specific property id returns false.
     */
    private boolean onChangeTitleBar(IncludeTitlebarNewBinding TitleBar, int fieldId) {
        // field id 0 stands for all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clears the mask inside the lock, so bits set afterwards remain for the following
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The title bar's pending bindings run here, within this pass.
        executeBindingsOn(titleBar);
    }

    @NonNull
    public static ShopReturnProcessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShopReturnProcessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // When a parent is given, the binding is produced by DataBindingUtil rather than by
        // bind().
        return (ShopReturnProcessBinding) DataBindingUtil.inflate(inflater, R.layout.activity_shop_return_process, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ShopReturnProcessBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent view, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShopReturnProcessBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, with a null parent and no attach, then requires bind()'s tag check to
        // pass.
        return bind(inflater.inflate(R.layout.activity_shop_return_process, null, false), bindingComponent);
    }

    @NonNull
    public static ShopReturnProcessBinding bind(@NonNull View view) {
        // Binds an already inflated view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShopReturnProcessBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A mismatched or missing tag throws a RuntimeException that includes the tag found.
        if (!"layout/activity_shop_return_process_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ShopReturnProcessBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared for this layout, so the value is not kept.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
        flag mapping end*/
}
