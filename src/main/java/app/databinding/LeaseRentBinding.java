/*
 * Gives typed access to the views of the lease-rent layout whose ids are listed in sViewsWithIds,
 * plus a nested binding for the included title bar. The static tables tell mapBindings which array
 * slot each view fills, and the constructor casts those slots into fields and then invalidates
 * everything. mDirtyFlags is the shared state and is guarded by the object's lock: invalidateAll
 * and title-bar changes set bits in it, hasPendingBindings reads it, and executeBindings clears it
 * before rebinding the title bar. Instances come from the inflate and bind factories, and bind
 * rejects a view whose tag does not match this layout.
 */
package app.databinding;

import android.arch.lifecycle.LifecycleOwner;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import thwy.cust.android.R;
import thwy.cust.android.view.font.CustomNormalTextView;
import thwy.cust.android.view.font.CustomTitleTextView;

public class LeaseRentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 31 because the bindings array has slots 0 to 30: slot 0 is the root layout, slot 1
        // is the included title bar, and slots 2 to 30 are the views with ids below.
        sIncludes = new ViewDataBinding.IncludedLayouts(31);
        // The view in slot 0 has one include of include_titlebar_new, and its binding is stored in
        // slot 1, so mapBindings puts a nested binding object there rather than a plain view.
        sIncludes.setIncludes(0, new String[]{"include_titlebar_new"}, new int[]{1}, new int[]{R.layout.include_titlebar_new});
        // Maps each view id to its slot in the bindings array; the constructor reads the same slot
        // numbers back, so a number changed here must also change in the matching cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_img, 2);
        sViewsWithIds.put(R.id.iv_add_img, 3);
        sViewsWithIds.put(R.id.tv_modify_img, 4);
        sViewsWithIds.put(R.id.et_title, 5);
        sViewsWithIds.put(R.id.et_address, 6);
        sViewsWithIds.put(R.id.tv_community, 7);
        sViewsWithIds.put(R.id.et_area, 8);
        sViewsWithIds.put(R.id.tv_area_unit, 9);
        sViewsWithIds.put(R.id.tv_hall, 10);
        sViewsWithIds.put(R.id.tv_orientation, 11);
        sViewsWithIds.put(R.id.tv_floors, 12);
        sViewsWithIds.put(R.id.tv_lift, 13);
        sViewsWithIds.put(R.id.tv_decoration_type, 14);
        sViewsWithIds.put(R.id.tv_use, 15);
        sViewsWithIds.put(R.id.rg_type, 16);
        sViewsWithIds.put(R.id.rb_type_1, 17);
        sViewsWithIds.put(R.id.rb_type_2, 18);
        sViewsWithIds.put(R.id.tv_price, 19);
        sViewsWithIds.put(R.id.et_amount, 20);
        sViewsWithIds.put(R.id.tv_amount_unit, 21);
        sViewsWithIds.put(R.id.et_name, 22);
        sViewsWithIds.put(R.id.view_end, 23);
        sViewsWithIds.put(R.id.tv_man, 24);
        sViewsWithIds.put(R.id.tv_women, 25);
        sViewsWithIds.put(R.id.view_user, 26);
        sViewsWithIds.put(R.id.et_mobile, 27);
        sViewsWithIds.put(R.id.rv_room_tag, 28);
        sViewsWithIds.put(R.id.et_mark, 29);
        sViewsWithIds.put(R.id.tv_commit, 30);
    }
    @NonNull
    public final EditText etAddress;
    @NonNull
    public final EditText etAmount;
    @NonNull
    public final EditText etArea;
    @NonNull
    public final EditText etMark;
    @NonNull
    public final EditText etMobile;
    @NonNull
    public final EditText etName;
    @NonNull
    public final EditText etTitle;
    @NonNull
    public final ImageView ivAddImg;
    @NonNull
    public final ImageView ivImg;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    public final IncludeTitlebarNewBinding titleBar;
    @NonNull
    public final RadioButton rbType1;
    @NonNull
    public final RadioButton rbType2;
    @NonNull
    public final RadioGroup rgType;
    @NonNull
    public final RecyclerView rvRoomTag;
    @NonNull
    public final CustomNormalTextView tvAmountUnit;
    @NonNull
    public final CustomNormalTextView tvAreaUnit;
    @NonNull
    public final CustomTitleTextView tvCommit;
    @NonNull
    public final CustomNormalTextView tvCommunity;
    @NonNull
    public final CustomNormalTextView tvDecorationType;
    @NonNull
    public final CustomNormalTextView tvFloors;
    @NonNull
    public final CustomNormalTextView tvHall;
    @NonNull
    public final CustomNormalTextView tvLift;
    @NonNull
    public final CustomNormalTextView tvMan;
    @NonNull
    public final CustomNormalTextView tvModifyImg;
    @NonNull
    public final CustomNormalTextView tvOrientation;
    @NonNull
    public final CustomNormalTextView tvPrice;
    @NonNull
    public final CustomNormalTextView tvUse;
    @NonNull
    public final CustomNormalTextView tvWomen;
    @NonNull
    public final View viewEnd;
    @NonNull
    public final View viewUser;
    /**
     * Starts with every bit set so that a binding is pending before the first executeBindings; bit
     * 0x1 marks a title-bar change and bit 0x2 is the one invalidateAll sets.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LeaseRentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the count of observed local fields. The only such field, field 0, is the title
        // bar registered by setContainedBinding, and onFieldChange depends on that number.
        super(bindingComponent, root, 1);
        // Walks the view tree once and returns 31 slots filled from the tables above; each field
        // below is a cast of one known slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds);
        this.etAddress = (EditText) bindings[6];
        this.etAmount = (EditText) bindings[20];
        this.etArea = (EditText) bindings[8];
        this.etMark = (EditText) bindings[29];
        this.etMobile = (EditText) bindings[27];
        this.etName = (EditText) bindings[22];
        this.etTitle = (EditText) bindings[5];
        this.ivAddImg = (ImageView) bindings[3];
        this.ivImg = (ImageView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag that bind checked, freeing the root's tag once mapping is done.
        this.rootLayout.setTag(null);
        this.titleBar = (IncludeTitlebarNewBinding) bindings[1];
        // Registers the title bar as observed field 0, so its changes reach onFieldChange and mark
        // this binding dirty.
        setContainedBinding(this.titleBar);
        this.rbType1 = (RadioButton) bindings[17];
        this.rbType2 = (RadioButton) bindings[18];
        this.rgType = (RadioGroup) bindings[16];
        this.rvRoomTag = (RecyclerView) bindings[28];
        this.tvAmountUnit = (CustomNormalTextView) bindings[21];
        this.tvAreaUnit = (CustomNormalTextView) bindings[9];
        this.tvCommit = (CustomTitleTextView) bindings[30];
        this.tvCommunity = (CustomNormalTextView) bindings[7];
        this.tvDecorationType = (CustomNormalTextView) bindings[14];
        this.tvFloors = (CustomNormalTextView) bindings[12];
        this.tvHall = (CustomNormalTextView) bindings[10];
        this.tvLift = (CustomNormalTextView) bindings[13];
        this.tvMan = (CustomNormalTextView) bindings[24];
        this.tvModifyImg = (CustomNormalTextView) bindings[4];
        this.tvOrientation = (CustomNormalTextView) bindings[11];
        this.tvPrice = (CustomNormalTextView) bindings[19];
        this.tvUse = (CustomNormalTextView) bindings[15];
        this.tvWomen = (CustomNormalTextView) bindings[25];
        this.viewEnd = (View) bindings[23];
        this.viewUser = (View) bindings[26];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The title bar keeps its own dirty state, so it needs its own invalidation.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // For example, right after construction the flags are 0x2, so this returns true
            // without asking the title bar; after executeBindings they are 0 and the title bar's
            // state decides.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down so the title bar observes on the same lifecycle as this
        // screen.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the title bar registered in the constructor; any other local field id
            // reports no change.
            case 0 :
                return onChangeTitleBar((IncludeTitlebarNewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(IncludeTitlebarNewBinding TitleBar, int fieldId) {
        // field id 0 means "all fields changed"
        if (fieldId == 0) {
            synchronized(this) {
                    // A whole-object change of the title bar sets bit 0x1, and returning true asks
                    // for a rebind; a specific field id returns false and triggers none.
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
            // Reads and clears the flags in one locked step, so a change that arrives while
            // bindings run sets fresh bits that stay pending for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The only binding work here is running the title bar's pending bindings.
        executeBindingsOn(titleBar);
    }
    @NonNull
    public static LeaseRentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LeaseRentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates activity_lease_rent; when attachToRoot is false the parent only supplies layout
        // parameters.
        return (LeaseRentBinding)DataBindingUtil.<LeaseRentBinding>inflate(inflater, R.layout.activity_lease_rent, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LeaseRentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LeaseRentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the layout tag
        // is checked.
        return bind(inflater.inflate(R.layout.activity_lease_rent, null, false), bindingComponent);
    }
    @NonNull
    public static LeaseRentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LeaseRentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A missing tag, or one from another layout, throws with the tag in the message, for
        // example "view tag isn't correct on view:null".
        if (!"layout/activity_lease_rent_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LeaseRentBinding(bindingComponent, view);
    }
}
