/*
 * Gives the activity_user_detail screen typed public fields for its rows and buttons, and keeps
 * the included title bar binding in step. The static id table assigns slots 2 to 18, and the
 * constructor casts each slot into its field. It then makes the title bar a contained binding and
 * calls invalidateAll. The lock-guarded mDirtyFlags is the shared state: invalidateAll and
 * onFieldChange set it, hasPendingBindings reads it, and executeBindings clears it before running
 * the title bar's bindings. Changes to the title bar reach this binding only as whole-object
 * changes of local field 0.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import thwy.cust.android.BR;
import thwy.cust.android.R;

/**
 * Binds activity_user_detail: the included title bar and the views its activity uses. It holds no
 * variables.
 */
public class ActivityUserDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Uses the same 19-slot count as the mapBindings call, because includes are stored per
        // slot index.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        // The title bar is included under the root (index 0) and takes slot 1.
        sIncludes.setIncludes(0, new String[]{"include_titlebar_new"}, new int[]{1}, new int[]{R.layout.include_titlebar_new});
        // Ids map to slots 2 to 18, and slot 0 is the root. That gives the 19 slots passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        // Each slot number must match the index the constructor reads for that field. A mismatch
        // sends the view to the wrong field or makes the cast throw.
        sViewsWithIds.put(R.id.layout_head, 2);
        sViewsWithIds.put(R.id.civ_head, 3);
        sViewsWithIds.put(R.id.tv_head_arrow, 4);
        sViewsWithIds.put(R.id.layout_username, 5);
        sViewsWithIds.put(R.id.tv_username, 6);
        sViewsWithIds.put(R.id.tv_mobile, 7);
        sViewsWithIds.put(R.id.layout_sex, 8);
        sViewsWithIds.put(R.id.tv_sex, 9);
        sViewsWithIds.put(R.id.layout_birthday, 10);
        sViewsWithIds.put(R.id.tv_birthday, 11);
        sViewsWithIds.put(R.id.layout_email, 12);
        sViewsWithIds.put(R.id.tv_email, 13);
        sViewsWithIds.put(R.id.layout_clean, 14);
        sViewsWithIds.put(R.id.tv_clean_arrow, 15);
        sViewsWithIds.put(R.id.layout_register, 16);
        sViewsWithIds.put(R.id.tv_register_arrow, 17);
        sViewsWithIds.put(R.id.btn_logout, 18);
    }
    /**
     * Title bar binding from slot 1. Invalidation, pending checks, lifecycle owner and rebinds are
     * all passed on to it.
     */
    @NonNull
    public final IncludeTitlebarNewBinding titleBar;
    @NonNull
    public final LinearLayout layoutHead;
    @NonNull
    public final ImageView civHead;
    @NonNull
    public final TextView tvHeadArrow;
    @NonNull
    public final LinearLayout layoutUsername;
    @NonNull
    public final TextView tvUsername;
    @NonNull
    public final TextView tvMobile;
    @NonNull
    public final LinearLayout layoutSex;
    @NonNull
    public final TextView tvSex;
    @NonNull
    public final LinearLayout layoutBirthday;
    @NonNull
    public final TextView tvBirthday;
    @NonNull
    public final LinearLayout layoutEmail;
    @NonNull
    public final TextView tvEmail;
    @NonNull
    public final LinearLayout layoutClean;
    @NonNull
    public final TextView tvCleanArrow;
    @NonNull
    public final LinearLayout layoutRegister;
    @NonNull
    public final TextView tvRegisterArrow;
    @NonNull
    public final Button btnLogout;
    /**
     * Root LinearLayout from slot 0, private. Callers use getRoot to reach it.
     */
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Every bit is set until invalidateAll in the constructor replaces the value with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityUserDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, the title bar at local field id 0.
        super(bindingComponent, root, 1);
        // A single walk of the view tree fills the root at 0, the title bar binding at 1 and the
        // ids at 2 to 18.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the tag that bind() tests, so binding this root a second time throws.
        this.rootLayout.setTag(null);
        this.titleBar = (IncludeTitlebarNewBinding) bindings[1];
        // Registers the title bar as a child binding of this one.
        setContainedBinding(this.titleBar);
        this.layoutHead = (LinearLayout) bindings[2];
        this.civHead = (ImageView) bindings[3];
        this.tvHeadArrow = (TextView) bindings[4];
        this.layoutUsername = (LinearLayout) bindings[5];
        this.tvUsername = (TextView) bindings[6];
        this.tvMobile = (TextView) bindings[7];
        this.layoutSex = (LinearLayout) bindings[8];
        this.tvSex = (TextView) bindings[9];
        this.layoutBirthday = (LinearLayout) bindings[10];
        this.tvBirthday = (TextView) bindings[11];
        this.layoutEmail = (LinearLayout) bindings[12];
        this.tvEmail = (TextView) bindings[13];
        this.layoutClean = (LinearLayout) bindings[14];
        this.tvCleanArrow = (TextView) bindings[15];
        this.layoutRegister = (LinearLayout) bindings[16];
        this.tvRegisterArrow = (TextView) bindings[17];
        this.btnLogout = (Button) bindings[18];
        // Stores this binding on the root so DataBindingUtil can look it up from the view.
        setRootTag(root);
        // Has to come after titleBar is assigned, because invalidateAll calls
        // titleBar.invalidateAll.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 means full rebind and bit 1 means the title bar changed.
            mDirtyFlags = 0x2L;
        }
        // The title bar tracks its own flags, so invalidating only this binding would leave it
        // unchanged.
        titleBar.invalidateAll();
        // Defers executeBindings to a later pass instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Any pending work left in the title bar still counts as pending for this binding.
        return titleBar.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Lets the included title bar observe under the same lifecycle owner.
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
                // ORs in bit 1 so any full-rebind bit already set is kept.
                mDirtyFlags |= 0x1L;
            }
            // True tells the base class to request a rebind for this change.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroed under the lock, so a change that arrives during the rebind marks fresh bits
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the title bar's pending bindings in this same pass.
        executeBindingsOn(titleBar);
    }

    @NonNull
    public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the app-wide default component to the fuller overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_user_detail into the given parent and builds this
        // binding for its root.
        return DataBindingUtil.<ActivityUserDetailBinding>inflate(inflater, R.layout.activity_user_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then sends the root through bind's tag
        // check.
        return bind(inflater.inflate(R.layout.activity_user_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityUserDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUserDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of activity_user_detail carries this tag; any other view throws.
        if (!"layout/activity_user_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUserDetailBinding(bindingComponent, view);
    }
}
