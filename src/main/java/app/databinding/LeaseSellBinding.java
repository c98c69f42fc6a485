/*
 * Wraps the lease-sell layout: the views whose ids are listed in sViewsWithIds become typed
 * fields, and an included title bar becomes a nested binding. mapBindings fills a slot array from
 * the static tables, the constructor casts each slot into its field, and invalidateAll then
 * schedules the first bind. Pending state sits in mDirtyFlags under the object's lock. Title-bar
 * changes arriving through onFieldChange and calls to invalidateAll set bits there, and
 * executeBindings empties it and delegates to the title bar. The factory methods either inflate
 * the layout or wrap an existing view, and bind checks the root tag first.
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

import thwy.cust.android.R;
import thwy.cust.android.view.font.CustomNormalTextView;
import thwy.cust.android.view.font.CustomTitleTextView;

public class LeaseSellBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 30 slots, numbered 0 to 29: the root layout in 0, the title bar binding in 1, and views
        // with ids from 2 to 29, which includes the build-age and transfer-time text views.
        sIncludes = new ViewDataBinding.IncludedLayouts(30);
        // Declares that the root view, slot 0, contains the include_titlebar_new layout whose
        // binding goes into slot 1.
        sIncludes.setIncludes(0, new String[]{"include_titlebar_new"}, new int[]{1}, new int[]{R.layout.include_titlebar_new});
        // Each id maps to a slot that the constructor casts to a fixed type, so a view of a
        // different type at one of these ids fails with a ClassCastException during construction.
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
        sViewsWithIds.put(R.id.tv_build_age, 15);
        sViewsWithIds.put(R.id.tv_tranroom_time, 16);
        sViewsWithIds.put(R.id.tv_use, 17);
        sViewsWithIds.put(R.id.tv_price, 18);
        sViewsWithIds.put(R.id.et_amount, 19);
        sViewsWithIds.put(R.id.tv_amount_unit, 20);
        sViewsWithIds.put(R.id.et_name, 21);
        sViewsWithIds.put(R.id.view_end, 22);
        sViewsWithIds.put(R.id.tv_man, 23);
        sViewsWithIds.put(R.id.tv_women, 24);
        sViewsWithIds.put(R.id.view_user, 25);
        sViewsWithIds.put(R.id.et_mobile, 26);
        sViewsWithIds.put(R.id.rv_room_tag, 27);
        sViewsWithIds.put(R.id.et_mark, 28);
        sViewsWithIds.put(R.id.tv_commit, 29);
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
    public final RecyclerView rvRoomTag;
    @NonNull
    public final CustomNormalTextView tvAmountUnit;
    @NonNull
    public final CustomNormalTextView tvAreaUnit;
    @NonNull
    public final CustomNormalTextView tvBuildAge;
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
    public final CustomNormalTextView tvTranroomTime;
    @NonNull
    public final CustomNormalTextView tvUse;
    @NonNull
    public final CustomNormalTextView tvWomen;
    @NonNull
    public final View viewEnd;
    @NonNull
    public final View viewUser;
    /**
     * All bits set at first, so hasPendingBindings is true even before invalidateAll runs; 0x1
     * records a title-bar change and 0x2 a full invalidation.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LeaseSellBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, which is the title bar registered below as field 0.
        super(bindingComponent, root, 1);
        // The 30 must match the slot count used for sIncludes, or slots from the tables would fall
        // outside the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds);
        this.etAddress = (EditText) bindings[6];
        this.etAmount = (EditText) bindings[19];
        this.etArea = (EditText) bindings[8];
        this.etMark = (EditText) bindings[28];
        this.etMobile = (EditText) bindings[26];
        this.etName = (EditText) bindings[21];
        this.etTitle = (EditText) bindings[5];
        this.ivAddImg = (ImageView) bindings[3];
        this.ivImg = (ImageView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Drops the layout tag from the root now that the tree has been mapped.
        this.rootLayout.setTag(null);
        this.titleBar = (IncludeTitlebarNewBinding) bindings[1];
        // Without this registration, changes in the title bar would never reach onFieldChange.
        setContainedBinding(this.titleBar);
        this.rvRoomTag = (RecyclerView) bindings[27];
        this.tvAmountUnit = (CustomNormalTextView) bindings[20];
        this.tvAreaUnit = (CustomNormalTextView) bindings[9];
        this.tvBuildAge = (CustomNormalTextView) bindings[15];
        this.tvCommit = (CustomTitleTextView) bindings[29];
        this.tvCommunity = (CustomNormalTextView) bindings[7];
        this.tvDecorationType = (CustomNormalTextView) bindings[14];
        this.tvFloors = (CustomNormalTextView) bindings[12];
        this.tvHall = (CustomNormalTextView) bindings[10];
        this.tvLift = (CustomNormalTextView) bindings[13];
        this.tvMan = (CustomNormalTextView) bindings[23];
        this.tvModifyImg = (CustomNormalTextView) bindings[4];
        this.tvOrientation = (CustomNormalTextView) bindings[11];
        this.tvPrice = (CustomNormalTextView) bindings[18];
        this.tvTranroomTime = (CustomNormalTextView) bindings[16];
        this.tvUse = (CustomNormalTextView) bindings[17];
        this.tvWomen = (CustomNormalTextView) bindings[24];
        this.viewEnd = (View) bindings[22];
        this.viewUser = (View) bindings[25];
        setRootTag(root);
        // Sets the invalidate bit and requests the first rebind, for the title bar as well.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any bits already set with just the invalidate bit, which is still
                // nonzero and so counts as pending.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the nested binding too, since its dirty state is separate from this one's.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding has any bit set, or otherwise if the title bar reports
            // pending work.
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
        // Keeps the title bar on the same lifecycle owner as the parent binding.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0, the title bar, is observed; other ids fall through and
                // return false.
                return onChangeTitleBar((IncludeTitlebarNewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(IncludeTitlebarNewBinding TitleBar, int fieldId) {
        // field id 0 means "all fields changed"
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
        // Copying and zeroing under one lock means bits set by another thread after this point are
        // kept for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the title bar's pending bindings; this layout has no expressions of its own to
        // evaluate.
        executeBindingsOn(titleBar);
    }
    @NonNull
    public static LeaseSellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LeaseSellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates activity_lease_sell and, when attachToRoot is true, adds it to the given
        // parent.
        return (LeaseSellBinding)DataBindingUtil.<LeaseSellBinding>inflate(inflater, R.layout.activity_lease_sell, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LeaseSellBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LeaseSellBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached with no parent and passes the view to bind, which validates its tag.
        return bind(inflater.inflate(R.layout.activity_lease_sell, null, false), bindingComponent);
    }
    @NonNull
    public static LeaseSellBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LeaseSellBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The check compares the whole tag, so a null tag or a tag from any other layout throws a
        // RuntimeException that includes the tag value.
        if (!"layout/activity_lease_sell_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LeaseSellBinding(bindingComponent, view);
    }
}
