/*
 * Gives the activity_register screen typed public fields for its views and keeps the included
 * title bar binding in step with this one. The static tables give every id a fixed slot in the
 * array that mapBindings fills. The constructor casts each slot into its field, registers the
 * title bar as a contained binding and ends with invalidateAll. The only mutable state is
 * mDirtyFlags, guarded by the instance lock: invalidateAll and onFieldChange set its bits,
 * hasPendingBindings reads them, and executeBindings clears them and then runs the title bar's
 * bindings. Every inflate overload ends in the tag-checked bind or in DataBindingUtil.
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
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import thwy.cust.android.BR;
import thwy.cust.android.R;

/**
 * Binds activity_register: the included title bar and the views its activity uses. It holds no
 * variables.
 */
public class ActivityRegisterBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the same 23 slots as the bindings array, because includes are recorded against
        // slot indexes.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        // The title bar is included under the root (index 0) and takes slot 1.
        sIncludes.setIncludes(0, new String[]{"include_titlebar_new"}, new int[]{1}, new int[]{R.layout.include_titlebar_new});
        // Ids map to slots 2 to 22, and slot 0 is the root. That gives the 23 slots passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        // Each number is the index the constructor reads back from the bindings array. Changing a
        // slot without changing its matching cast puts a view in the wrong field or makes the cast
        // throw.
        sViewsWithIds.put(R.id.ll_phone_input_box, 2);
        sViewsWithIds.put(R.id.et_phone, 3);
        sViewsWithIds.put(R.id.et_image_verify_code, 4);
        sViewsWithIds.put(R.id.iv_image_verify_code, 5);
        sViewsWithIds.put(R.id.ll_register_input_box, 6);
        sViewsWithIds.put(R.id.et_phone_verify_code, 7);
        sViewsWithIds.put(R.id.tv_get_verify_code, 8);
        sViewsWithIds.put(R.id.et_password, 9);
        sViewsWithIds.put(R.id.et_confirm_password, 10);
        sViewsWithIds.put(R.id.tv_user, 11);
        sViewsWithIds.put(R.id.cb_register, 12);
        sViewsWithIds.put(R.id.ll_complete_box, 13);
        sViewsWithIds.put(R.id.tv_complete_tips, 14);
        sViewsWithIds.put(R.id.ll_agreement, 15);
        sViewsWithIds.put(R.id.cb_agreement, 16);
        sViewsWithIds.put(R.id.tv_agreement, 17);
        sViewsWithIds.put(R.id.tv_privacy_agreement, 18);
        sViewsWithIds.put(R.id.ll_agreement_variant, 19);
        sViewsWithIds.put(R.id.tv_privacy, 20);
        sViewsWithIds.put(R.id.btn_next, 21);
        sViewsWithIds.put(R.id.btn_relation_w_chat, 22);
    }
    /**
     * Binding for the included title bar, read from slot 1. Invalidation, pending checks,
     * lifecycle owner and rebinds are all passed on to it from this binding.
     */
    @NonNull
    public final IncludeTitlebarNewBinding titleBar;
    @NonNull
    public final LinearLayout llPhoneInputBox;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final EditText etImageVerifyCode;
    @NonNull
    public final ImageView ivImageVerifyCode;
    @NonNull
    public final LinearLayout llRegisterInputBox;
    @NonNull
    public final EditText etPhoneVerifyCode;
    @NonNull
    public final TextView tvGetVerifyCode;
    @NonNull
    public final EditText etPassword;
    @NonNull
    public final EditText etConfirmPassword;
    @NonNull
    public final TextView tvUser;
    @NonNull
    public final CheckBox cbRegister;
    @NonNull
    public final LinearLayout llCompleteBox;
    @NonNull
    public final TextView tvCompleteTips;
    @NonNull
    public final LinearLayout llAgreement;
    @NonNull
    public final CheckBox cbAgreement;
    @NonNull
    public final TextView tvAgreement;
    @NonNull
    public final TextView tvPrivacyAgreement;
    @NonNull
    public final LinearLayout llAgreementVariant;
    @NonNull
    public final TextView tvPrivacy;
    @NonNull
    public final Button btnNext;
    @NonNull
    public final Button btnRelationWChat;
    /**
     * Root LinearLayout from slot 0, kept private. Callers reach the root through getRoot instead.
     */
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Every bit starts set, so the binding counts as dirty from construction until invalidateAll
     * sets the value to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityRegisterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, the title bar at local field id 0.
        super(bindingComponent, root, 1);
        // Walks the view tree once, putting the root at 0, the title bar binding at 1 and each
        // mapped id at its table slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the layout tag that bind() looks for, so a second bind on this root fails its
        // check.
        this.rootLayout.setTag(null);
        this.titleBar = (IncludeTitlebarNewBinding) bindings[1];
        // Makes the title bar a child of this binding so its bindings are run together with this
        // one's.
        setContainedBinding(this.titleBar);
        this.llPhoneInputBox = (LinearLayout) bindings[2];
        this.etPhone = (EditText) bindings[3];
        this.etImageVerifyCode = (EditText) bindings[4];
        this.ivImageVerifyCode = (ImageView) bindings[5];
        this.llRegisterInputBox = (LinearLayout) bindings[6];
        this.etPhoneVerifyCode = (EditText) bindings[7];
        this.tvGetVerifyCode = (TextView) bindings[8];
        this.etPassword = (EditText) bindings[9];
        this.etConfirmPassword = (EditText) bindings[10];
        this.tvUser = (TextView) bindings[11];
        this.cbRegister = (CheckBox) bindings[12];
        this.llCompleteBox = (LinearLayout) bindings[13];
        this.tvCompleteTips = (TextView) bindings[14];
        this.llAgreement = (LinearLayout) bindings[15];
        this.cbAgreement = (CheckBox) bindings[16];
        this.tvAgreement = (TextView) bindings[17];
        this.tvPrivacyAgreement = (TextView) bindings[18];
        this.llAgreementVariant = (LinearLayout) bindings[19];
        this.tvPrivacy = (TextView) bindings[20];
        this.btnNext = (Button) bindings[21];
        this.btnRelationWChat = (Button) bindings[22];
        // Stores this binding on the root view, which lets DataBindingUtil find it from the view
        // later.
        setRootTag(root);
        // Must stay after every field assignment, because invalidateAll calls
        // titleBar.invalidateAll and titleBar would still be null earlier.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 means full rebind and bit 1 means the title bar changed.
            mDirtyFlags = 0x2L;
        }
        // The title bar keeps its own dirty flags, so it has to be invalidated separately to
        // rebind as well.
        titleBar.invalidateAll();
        // Schedules executeBindings for a later pass instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even when this binding is clean, the title bar may still have work pending, so its
        // answer decides the result.
        return titleBar.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the same owner on keeps the included title bar observing under the same
        // lifecycle.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables: nothing is stored, and every id is reported as set.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the title bar, is observed, and only a whole-object change marks it.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized(this) {
                // Sets bit 1 on top of any bits already set, so a pending full rebind is kept.
                mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class the change counted, and the base class then
            // requests a rebind.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and zeroed under the lock, so a change marked while the rebind runs
            // sets a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the title bar's pending bindings now, so both bindings finish in the same pass.
        executeBindingsOn(titleBar);
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component. The other overloads differ only in which component
        // and parent they pass.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_register into the given parent and builds this binding
        // for the new root.
        return DataBindingUtil.<ActivityRegisterBinding>inflate(inflater, R.layout.activity_register, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then sends the new root through the tag
        // check in bind.
        return bind(inflater.inflate(R.layout.activity_register, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityRegisterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRegisterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of activity_register carries this tag; any other view throws.
        if (!"layout/activity_register_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRegisterBinding(bindingComponent, view);
    }
}
