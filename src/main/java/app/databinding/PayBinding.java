/*
 * Holds typed references into an inflated layout_pay tree: an included title bar, subject and
 * order text views, an amount text, four option texts each paired with a line view, and a button.
 * mapBindings places these in fifteen slots, which the constructor copies into fields. No data
 * variables are bound, so the flag methods only record invalidation and hand rebinding to the
 * title bar binding. bind refuses any root whose tag does not name this layout.
 */
package app.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class PayBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    /**
     * Rebind bits guarded by this object's lock: 0x1 after a title bar change, 0x2 after
     * invalidateAll. The constructor's invalidateAll replaces the all-ones start value.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public final android.support.v7.widget.AppCompatButton payButton;
    @NonNull
    public final android.view.View alipayLine;
    @NonNull
    public final android.view.View alipayAllinLine;
    @NonNull
    public final android.view.View wechatLine;
    @NonNull
    public final android.view.View wechatAllinLine;
    @NonNull
    private final android.support.v7.widget.LinearLayoutCompat rootLayout;
    @Nullable
    public final IncludeTitlebarNewBinding titleBar;
    @NonNull
    public final thwy.cust.android.view.font.CustomNormalTextView amountText;
    @NonNull
    public final thwy.cust.android.view.font.CustomNormalTextView orderNumText;
    @NonNull
    public final thwy.cust.android.view.font.CustomNormalTextView alipayText;
    @NonNull
    public final thwy.cust.android.view.font.CustomNormalTextView alipayAllinText;
    @NonNull
    public final thwy.cust.android.view.font.CustomNormalTextView wechatPayText;
    @NonNull
    public final thwy.cust.android.view.font.CustomNormalTextView wechatPayAllinText;
    @NonNull
    public final thwy.cust.android.view.font.CustomNormalTextView subjectText;
    @NonNull
    public final thwy.cust.android.view.font.CustomNormalTextView subjectValueText;

    static {
        // Fifteen slots: 0 is the root, 1 is the title bar include, and 2 to 14 are the id-bearing
        // views.
        includedLayouts = new ViewDataBinding.IncludedLayouts(15);
        includedLayouts.setIncludes(0, 
            new String[] {"include_titlebar_new"},
            new int[] {1},
            new int[] {thwy.cust.android.R.layout.include_titlebar_new});
        // Each option text is followed by its line at the next slot: tv_pay_wchatpay at 6 with
        // line_pay_wechat at 7, and so on up to 12 and 13.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(thwy.cust.android.R.id.tv_subject, 2);
        viewIdMap.put(thwy.cust.android.R.id.tv_subject_value, 3);
        viewIdMap.put(thwy.cust.android.R.id.tv_order_num, 4);
        viewIdMap.put(thwy.cust.android.R.id.tv_amount, 5);
        viewIdMap.put(thwy.cust.android.R.id.tv_pay_wchatpay, 6);
        viewIdMap.put(thwy.cust.android.R.id.line_pay_wechat, 7);
        viewIdMap.put(thwy.cust.android.R.id.tv_pay_alipay, 8);
        viewIdMap.put(thwy.cust.android.R.id.line_pay_alipay, 9);
        viewIdMap.put(thwy.cust.android.R.id.tv_pay_alipay_allin, 10);
        viewIdMap.put(thwy.cust.android.R.id.line_pay_alipay_allin, 11);
        viewIdMap.put(thwy.cust.android.R.id.tv_pay_wchatpay_allin, 12);
        viewIdMap.put(thwy.cust.android.R.id.line_pay_wechat_allin, 13);
        viewIdMap.put(thwy.cust.android.R.id.btn_pay, 14);
    }

    public PayBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 declares the single observed local field, id 0, which is the title bar.
        super(bindingComponent, root, 1);
        // The 15 must equal the includedLayouts size, because index 14 is read below.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, includedLayouts, viewIdMap);
        // btn_pay was mapped to slot 14, the last one.
        this.payButton = (android.support.v7.widget.AppCompatButton) bindings[14];
        this.alipayLine = (android.view.View) bindings[9];
        this.alipayAllinLine = (android.view.View) bindings[11];
        this.wechatLine = (android.view.View) bindings[7];
        this.wechatAllinLine = (android.view.View) bindings[13];
        this.rootLayout = (android.support.v7.widget.LinearLayoutCompat) bindings[0];
        // Removes the layout tag from the root after its slot is read.
        this.rootLayout.setTag(null);
        this.titleBar = (IncludeTitlebarNewBinding) bindings[1];
        // Registers the title bar as a child binding of this one.
        setContainedBinding(this.titleBar);
        this.amountText = (thwy.cust.android.view.font.CustomNormalTextView) bindings[5];
        this.orderNumText = (thwy.cust.android.view.font.CustomNormalTextView) bindings[4];
        this.alipayText = (thwy.cust.android.view.font.CustomNormalTextView) bindings[8];
        this.alipayAllinText = (thwy.cust.android.view.font.CustomNormalTextView) bindings[10];
        // tv_pay_wchatpay sits in slot 6, so this field and wechatLine at slot 7 form one pair.
        this.wechatPayText = (thwy.cust.android.view.font.CustomNormalTextView) bindings[6];
        this.wechatPayAllinText = (thwy.cust.android.view.font.CustomNormalTextView) bindings[12];
        this.subjectText = (thwy.cust.android.view.font.CustomNormalTextView) bindings[2];
        this.subjectValueText = (thwy.cust.android.view.font.CustomNormalTextView) bindings[3];
        setRootTag(root);
        // All fields are set by this point, so the first pass can safely be requested.
        invalidateAll();
    }

    /**
     * Writes 0x2 over any existing bits, invalidates the title bar, and asks for a rebind that
     * covers both.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding's flags are non-zero or the title bar has its own
     * pending bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns true for any id and stores nothing, since no variable fields exist.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Forwards the owner so the title bar follows the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local field 0, the title bar, is handled; other ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleBarChanged((IncludeTitlebarNewBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 ORs in 0x1 and returns true; for example, 0 becomes 0x1 after a completed pass.
     * Other field ids return false without touching the flags.
     */
    private boolean onTitleBarChanged(IncludeTitlebarNewBinding TitleBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Copies and clears the flags in one lock, so later changes start a fresh set of bits, then
     * executes the title bar's pending bindings.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }
    @NonNull
    public static PayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates layout_pay into root with the given component, attaching it only
     * when attachToRoot is true.
     */
    @NonNull
    public static PayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (PayBinding)DataBindingUtil.<PayBinding>inflate(inflater, thwy.cust.android.R.layout.layout_pay, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent and passes the result to bind, which checks its tag.
     */
    @NonNull
    public static PayBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(thwy.cust.android.R.layout.layout_pay, null, false), bindingComponent);
    }
    @NonNull
    public static PayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PayBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag also throws here, and the message then shows null.
        if (!"layout/layout_pay_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PayBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
