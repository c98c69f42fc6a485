/*
 * Maps the activity_repair view tree onto typed fields: two radio groups, address rows, a content
 * editor with a counter, an image list, contact fields and a submit button. The static tables give
 * the included title bar slot 1 and seventeen ids slots 2 to 18, and the constructor has
 * mapBindings fill the 19-slot array and casts each slot. No data is bound, so the dirty-flag
 * methods only track whether a pass is owed. invalidateAll, hasPendingBindings, setLifecycleOwner
 * and executeBindings all pass through to the title bar so the two stay in step. Instances come
 * from the inflate overloads or from bind, which checks the root's generated tag.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import thwy.cust.android.BR;
import thwy.cust.android.R;

/**
 * Binds activity_repair: the included title bar and the views its activity uses. It holds no
 * variables.
 */
public class RepairActivityBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 19 is also the array size passed to mapBindings below, so a new mapped view needs both
        // counts raised.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        // The title bar is included under the root (index 0) and takes slot 1.
        sIncludes.setIncludes(0, new String[]{"include_titlebar_new"}, new int[]{1}, new int[]{R.layout.include_titlebar_new});
        // Ids map to slots 2 to 18, and slot 0 is the root. That gives the 19 slots passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        // These slot numbers are the indexes the constructor casts from. Changing one side without
        // the other pairs fields with the wrong views.
        sViewsWithIds.put(R.id.rg_type, 2);
        sViewsWithIds.put(R.id.rb_house, 3);
        sViewsWithIds.put(R.id.ll_house, 4);
        sViewsWithIds.put(R.id.tv_comm_name, 5);
        sViewsWithIds.put(R.id.tv_house, 6);
        sViewsWithIds.put(R.id.ll_public, 7);
        sViewsWithIds.put(R.id.tv_public_comm_name, 8);
        sViewsWithIds.put(R.id.tv_public, 9);
        sViewsWithIds.put(R.id.et_content, 10);
        sViewsWithIds.put(R.id.tv_content_count, 11);
        sViewsWithIds.put(R.id.rv_image, 12);
        sViewsWithIds.put(R.id.rg_time, 13);
        sViewsWithIds.put(R.id.rb_now, 14);
        sViewsWithIds.put(R.id.tv_select_time, 15);
        sViewsWithIds.put(R.id.et_linkman, 16);
        sViewsWithIds.put(R.id.et_mobile, 17);
        sViewsWithIds.put(R.id.btn_submit, 18);
    }
    @NonNull
    public final IncludeTitlebarNewBinding titleBar;
    @NonNull
    public final RadioGroup rgType;
    @NonNull
    public final RadioButton rbHouse;
    @NonNull
    public final LinearLayout llHouse;
    @NonNull
    public final TextView tvCommName;
    @NonNull
    public final TextView tvHouse;
    @NonNull
    public final LinearLayout llPublic;
    @NonNull
    public final TextView tvPublicCommName;
    @NonNull
    public final TextView tvPublic;
    @NonNull
    public final EditText etContent;
    @NonNull
    public final TextView tvContentCount;
    @NonNull
    public final RecyclerView rvImage;
    @NonNull
    public final RadioGroup rgTime;
    @NonNull
    public final RadioButton rbNow;
    @NonNull
    public final TextView tvSelectTime;
    @NonNull
    public final EditText etLinkman;
    @NonNull
    public final EditText etMobile;
    @NonNull
    public final Button btnSubmit;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts with every bit set, so hasPendingBindings is true until the constructor's
     * invalidateAll narrows the value to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public RepairActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, the title bar at local field id 0.
        super(bindingComponent, root, 1);
        // mapBindings walks the tree and fills each slot from the include and id tables. Each cast
        // below must match the layout's view class.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // With the generated tag removed, a later bind on this root fails the tag check.
        this.rootLayout.setTag(null);
        this.titleBar = (IncludeTitlebarNewBinding) bindings[1];
        // Makes this binding the title bar's container, so the title bar's rebind requests are
        // routed through this binding.
        setContainedBinding(this.titleBar);
        this.rgType = (RadioGroup) bindings[2];
        this.rbHouse = (RadioButton) bindings[3];
        this.llHouse = (LinearLayout) bindings[4];
        this.tvCommName = (TextView) bindings[5];
        this.tvHouse = (TextView) bindings[6];
        this.llPublic = (LinearLayout) bindings[7];
        this.tvPublicCommName = (TextView) bindings[8];
        this.tvPublic = (TextView) bindings[9];
        this.etContent = (EditText) bindings[10];
        this.tvContentCount = (TextView) bindings[11];
        this.rvImage = (RecyclerView) bindings[12];
        this.rgTime = (RadioGroup) bindings[13];
        this.rbNow = (RadioButton) bindings[14];
        this.tvSelectTime = (TextView) bindings[15];
        this.etLinkman = (EditText) bindings[16];
        this.etMobile = (EditText) bindings[17];
        this.btnSubmit = (Button) bindings[18];
        // Attaches this binding to the root view so that DataBindingUtil.getBinding can find it.
        setRootTag(root);
        // Marks this binding and its title bar dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 means full rebind and bit 1 means the title bar changed.
            mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so both update in the same scheduled pass.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Set by bit 2 from invalidateAll or bit 1 from onFieldChange.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // If no local bits are set, pending work in the title bar still counts as pending here.
        return titleBar.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title bar gets the same owner, so its rebinds follow the same lifecycle.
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
                // Bit 1 records the title bar change, and returning true lets the base class
                // schedule a rebind.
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
            dirtyFlags = mDirtyFlags;
            // The swap happens under the lock, so a flag set concurrently is kept for the next
            // pass.
            mDirtyFlags = 0;
        }
        // Runs the title bar's pending bindings inside this pass, because this layout has no bound
        // expressions of its own.
        executeBindingsOn(titleBar);
    }

    @NonNull
    public static RepairActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RepairActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_repair and builds this binding through its layout
        // mapper. The explicit type argument removes the need for a cast.
        return DataBindingUtil.<RepairActivityBinding>inflate(inflater, R.layout.activity_repair, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RepairActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RepairActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with a null parent, so the root still carries its generated tag when bind
        // checks it.
        return bind(inflater.inflate(R.layout.activity_repair, null, false), bindingComponent);
    }

    @NonNull
    public static RepairActivityBinding bind(@NonNull View view) {
        // Uses the app-wide default DataBindingComponent.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RepairActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of activity_repair carries this tag; any other view throws.
        if (!"layout/activity_repair_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The tag matched, so the casts in the constructor line up with this layout.
        return new RepairActivityBinding(bindingComponent, view);
    }
}
