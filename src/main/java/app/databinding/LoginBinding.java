/*
 * Binds the login layout, holding typed references to the views whose ids are listed in
 * sViewsWithIds, with no included layouts and no observed fields. mapBindings fills a 20-slot
 * array that the constructor casts into fields, and then invalidateAll marks the binding dirty.
 * mDirtyFlags, locked on the object, is the only state: it is set by invalidateAll, read by
 * hasPendingBindings and cleared by executeBindings. The factories inflate activity_login or wrap
 * a view whose tag matches it.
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import thwy.cust.android.R;
import thwy.cust.android.view.font.CustomNormalTextView;
import thwy.cust.android.view.font.CustomTitleTextView;

public class LoginBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No include tags in this layout, so no nested bindings are created.
        sIncludes = null;
        // Slots 1 to 19 hold the views with these ids, and slot 0 holds the root scroll view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_login_way, 1);
        sViewsWithIds.put(R.id.ll_input_box, 2);
        sViewsWithIds.put(R.id.et_username, 3);
        sViewsWithIds.put(R.id.et_password, 4);
        sViewsWithIds.put(R.id.view_password, 5);
        sViewsWithIds.put(R.id.ll_verity, 6);
        sViewsWithIds.put(R.id.et_verity, 7);
        sViewsWithIds.put(R.id.tv_verity, 8);
        sViewsWithIds.put(R.id.view_verity, 9);
        sViewsWithIds.put(R.id.ll_agreement, 10);
        sViewsWithIds.put(R.id.cb_agreement, 11);
        sViewsWithIds.put(R.id.tv_user_agreement, 12);
        sViewsWithIds.put(R.id.tv_privacy_agreement, 13);
        sViewsWithIds.put(R.id.btn_login, 14);
        sViewsWithIds.put(R.id.ll_register, 15);
        sViewsWithIds.put(R.id.tv_lost_password, 16);
        sViewsWithIds.put(R.id.tv_fast_reg, 17);
        sViewsWithIds.put(R.id.ll_wchat_login, 18);
        sViewsWithIds.put(R.id.iv_wchat_login, 19);
    }
    @NonNull
    public final CustomTitleTextView btnLogin;
    @NonNull
    public final CheckBox cbAgreement;
    @NonNull
    public final EditText etPassword;
    @NonNull
    public final EditText etUsername;
    @NonNull
    public final EditText etVerity;
    @NonNull
    public final ImageView ivWchatLogin;
    @NonNull
    public final LinearLayout llAgreement;
    @NonNull
    public final LinearLayout llInputBox;
    @NonNull
    public final LinearLayout llRegister;
    @NonNull
    public final RelativeLayout llVerity;
    @NonNull
    public final LinearLayout llWchatLogin;
    @NonNull
    private final ScrollView scrollRoot;
    @NonNull
    public final CustomNormalTextView tvFastReg;
    @NonNull
    public final CustomNormalTextView tvLoginWay;
    @NonNull
    public final CustomNormalTextView tvLostPassword;
    @NonNull
    public final CustomNormalTextView tvPrivacyAgreement;
    @NonNull
    public final CustomNormalTextView tvUserAgreement;
    @NonNull
    public final CustomNormalTextView tvVerity;
    @NonNull
    public final View viewPassword;
    @NonNull
    public final View viewVerity;
    /**
     * Every bit is set before the first bind, so the binding starts out pending.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, so nothing here is registered for change callbacks.
        super(bindingComponent, root, 0);
        // Twenty slots cover indices 0 to 19 from the table above; for example, btn_login comes
        // back in slot 14 and is cast to CustomTitleTextView.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.btnLogin = (CustomTitleTextView) bindings[14];
        this.cbAgreement = (CheckBox) bindings[11];
        this.etPassword = (EditText) bindings[4];
        this.etUsername = (EditText) bindings[3];
        this.etVerity = (EditText) bindings[7];
        this.ivWchatLogin = (ImageView) bindings[19];
        this.llAgreement = (LinearLayout) bindings[10];
        this.llInputBox = (LinearLayout) bindings[2];
        this.llRegister = (LinearLayout) bindings[15];
        // The field name suggests a linear layout, but the cast is to RelativeLayout, which the
        // view at ll_verity must be.
        this.llVerity = (RelativeLayout) bindings[6];
        this.llWchatLogin = (LinearLayout) bindings[18];
        this.scrollRoot = (ScrollView) bindings[0];
        // Removes the layout tag from the root once the views are mapped.
        this.scrollRoot.setTag(null);
        this.tvFastReg = (CustomNormalTextView) bindings[17];
        this.tvLoginWay = (CustomNormalTextView) bindings[1];
        this.tvLostPassword = (CustomNormalTextView) bindings[16];
        this.tvPrivacyAgreement = (CustomNormalTextView) bindings[13];
        this.tvUserAgreement = (CustomNormalTextView) bindings[12];
        this.tvVerity = (CustomNormalTextView) bindings[8];
        this.viewPassword = (View) bindings[5];
        this.viewVerity = (View) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses, so it marks a full invalidation.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // With no included binding, the answer depends only on this binding's own flags.
            if (mDirtyFlags != 0) {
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
        // The switch has no cases because no fields are observed, so every call returns false and
        // never marks the binding dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags here makes hasPendingBindings return false until the next
            // invalidateAll; there are no expressions to apply.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LoginBinding)DataBindingUtil.<LoginBinding>inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then runs bind so the tag check applies.
        return bind(inflater.inflate(R.layout.activity_login, null, false), bindingComponent);
    }
    @NonNull
    public static LoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag or a tag from another layout throws a RuntimeException that includes the tag.
        if (!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LoginBinding(bindingComponent, view);
    }
}
