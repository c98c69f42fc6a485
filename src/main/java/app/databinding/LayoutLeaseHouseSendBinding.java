/*
 * Holds typed references to the views of the layout_lease_house_send form: three edit boxes, two
 * radio buttons, a city row, two text options and a submit button, under a title row. A static
 * table maps each view id to a slot. The constructor casts the array returned by the library's
 * one-time tree walk into final fields. No variables or observables are bound, so the single dirty
 * bit only records that a rebind was asked for. Callers obtain instances through inflate or bind,
 * which checks the root's layout tag first.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.View;

import thwy.cust.android.R;

public class LayoutLeaseHouseSendBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    /**
     * Read from slot 9, the view with id appCompatTextView2.
     */
    @android.support.annotation.NonNull
    public final thwy.cust.android.view.font.CustomNormalTextView label;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.AppCompatButton submitButton;
    @android.support.annotation.NonNull
    public final android.widget.EditText addrEdit;
    @android.support.annotation.NonNull
    public final android.widget.EditText mobileEdit;
    @android.support.annotation.NonNull
    public final android.widget.EditText nicknameEdit;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.AppCompatImageView image;
    /**
     * Slot 6, the LinearLayoutCompat with id ll_send, which sits inside the ScrollView at slot 5.
     */
    @android.support.annotation.NonNull
    public final android.support.v7.widget.LinearLayoutCompat sendLayout;
    /**
     * Slot 0, the root; private, and touched only to clear its tag during construction.
     */
    @android.support.annotation.NonNull
    private final LinearLayoutCompat rootLayout;
    /**
     * Slots 11 and 12 hold the two radio buttons; these fields only reference them, and any mutual
     * exclusion comes from the layout, not from this class.
     */
    @android.support.annotation.NonNull
    public final android.support.v7.widget.AppCompatRadioButton manRadio;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.AppCompatRadioButton womanRadio;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout cityLayout;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout titleBox;
    @android.support.annotation.NonNull
    public final android.widget.ScrollView scrollView;
    @android.support.annotation.NonNull
    public final thwy.cust.android.view.font.CustomNormalTextView cityText;
    @android.support.annotation.NonNull
    public final thwy.cust.android.view.font.CustomNormalTextView leaseBuyText;
    @android.support.annotation.NonNull
    public final thwy.cust.android.view.font.CustomNormalTextView leaseRentText;
    @android.support.annotation.NonNull
    public final thwy.cust.android.view.font.CustomNormalTextView retryText;
    /**
     * Its key is taken from com.xys.libzxing's resource class, while every other key here uses the
     * app's own.
     */
    @android.support.annotation.NonNull
    public final thwy.cust.android.view.font.CustomNormalTextView titleText;
    /**
     * Slot 2, id tv_title_left, typed here as a text view.
     */
    @android.support.annotation.NonNull
    public final thwy.cust.android.view.font.CustomNormalTextView titleLeftText;

    /**
     * Pending-rebind bits under synchronized(this); starts at -1 (all set), and the constructor's
     * invalidateAll narrows it to 0x1, the one bit defined.
     */
    private long dirtyFlags = -1;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_title_box, 1);
        sViewsWithIds.put(R.id.tv_title_left, 2);
        sViewsWithIds.put(com.xys.libzxing.R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_retry, 4);
        sViewsWithIds.put(R.id.scrollView, 5);
        sViewsWithIds.put(R.id.ll_send, 6);
        sViewsWithIds.put(R.id.tv_lease_rent, 7);
        sViewsWithIds.put(R.id.tv_lease_buy, 8);
        sViewsWithIds.put(R.id.appCompatTextView2, 9);
        sViewsWithIds.put(R.id.et_nickname, 10);
        sViewsWithIds.put(R.id.rb_man, 11);
        sViewsWithIds.put(R.id.rb_woman, 12);
        sViewsWithIds.put(R.id.rl_city, 13);
        sViewsWithIds.put(R.id.tv_city, 14);
        sViewsWithIds.put(R.id.imageView, 15);
        sViewsWithIds.put(R.id.et_addr, 16);
        sViewsWithIds.put(R.id.et_mobile, 17);
        sViewsWithIds.put(R.id.btn_submit, 18);
    }

    /**
     * The super argument 0 means no observable fields. mapBindings fills an array of 19 by slot,
     * and each cast assumes the layout's widget type at that id.
     */
    public LayoutLeaseHouseSendBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.label = (thwy.cust.android.view.font.CustomNormalTextView) bindings[9];
        this.submitButton = (android.support.v7.widget.AppCompatButton) bindings[18];
        this.addrEdit = (android.widget.EditText) bindings[16];
        this.mobileEdit = (android.widget.EditText) bindings[17];
        this.nicknameEdit = (android.widget.EditText) bindings[10];
        this.image = (android.support.v7.widget.AppCompatImageView) bindings[15];
        this.sendLayout = (android.support.v7.widget.LinearLayoutCompat) bindings[6];
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        // Drops the marker tag that bind verified so the root's tag is no longer that string;
        // setRootTag afterwards ties the root to this binding.
        this.rootLayout.setTag(null);
        this.manRadio = (android.support.v7.widget.AppCompatRadioButton) bindings[11];
        this.womanRadio = (android.support.v7.widget.AppCompatRadioButton) bindings[12];
        this.cityLayout = (android.widget.RelativeLayout) bindings[13];
        this.titleBox = (android.widget.RelativeLayout) bindings[1];
        this.scrollView = (android.widget.ScrollView) bindings[5];
        this.cityText = (thwy.cust.android.view.font.CustomNormalTextView) bindings[14];
        this.leaseBuyText = (thwy.cust.android.view.font.CustomNormalTextView) bindings[8];
        this.leaseRentText = (thwy.cust.android.view.font.CustomNormalTextView) bindings[7];
        this.retryText = (thwy.cust.android.view.font.CustomNormalTextView) bindings[4];
        this.titleText = (thwy.cust.android.view.font.CustomNormalTextView) bindings[3];
        this.titleLeftText = (thwy.cust.android.view.font.CustomNormalTextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the flags to exactly 0x1, then requests a rebind from the framework.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true while the flags are nonzero; there is no child binding to ask.
     */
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @android.support.annotation.NonNull
    public static LayoutLeaseHouseSendBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates into root through DataBindingUtil, attaching only if attachToRoot is set.
     */
    @android.support.annotation.NonNull
    public static LayoutLeaseHouseSendBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<LayoutLeaseHouseSendBinding>inflate(inflater, R.layout.layout_lease_house_send, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static LayoutLeaseHouseSendBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent, so root layout parameters from the XML are dropped, then verifies
     * the tag through bind.
     */
    @android.support.annotation.NonNull
    public static LayoutLeaseHouseSendBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.layout_lease_house_send, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static LayoutLeaseHouseSendBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * A missing or different tag makes this throw RuntimeException naming the tag found. A match
     * builds the binding over the given view.
     */
    @android.support.annotation.NonNull
    public static LayoutLeaseHouseSendBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/layout_lease_house_send_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutLeaseHouseSendBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
