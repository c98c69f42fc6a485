/*
 * Binds the repair-detail activity layout by walking the inflated view tree once and keeping 30
 * id-matched child views in public final fields; no values are ever pushed into those views.
 * Instances come from bind, which checks the root's layout tag before constructing, or from
 * DataBindingUtil.inflate. The only shared state is the dirtyFlags word, guarded by the instance
 * lock: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it. There
 * are no observed fields or variables, so onFieldChange and setVariable store nothing.
 */
package app.databinding;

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
import android.widget.RatingBar;

import thwy.cust.android.R;
import thwy.cust.android.view.CircularImage;
import thwy.cust.android.view.font.CustomNormalTextView;
import thwy.cust.android.view.font.CustomTitleTextView;

public class RepairDetailBinding extends ViewDataBinding {
    /**
     * Null tells mapBindings there are no included layouts to bind here, so only the id table
     * below assigns slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // Maps each child view id to its slot in the bindings array. Slot 0 is kept for the root,
        // so the ids take 1 through 30; for example R.id.rv_schedule lands in slot 30 and becomes
        // scheduleView.
        viewIds = new SparseIntArray();
        RepairDetailBinding.viewIds.put(R.id.tv_title_left, 1);
        RepairDetailBinding.viewIds.put(R.id.tv_setting, 2);
        // This slot's id is read from the libzxing library's R class rather than this app's, and
        // slot 3 still becomes titleText.
        RepairDetailBinding.viewIds.put(com.xys.libzxing.R.id.tv_title, 3);
        RepairDetailBinding.viewIds.put(R.id.ll_score, 4);
        RepairDetailBinding.viewIds.put(R.id.tv_username, 5);
        RepairDetailBinding.viewIds.put(R.id.civ_head, 6);
        RepairDetailBinding.viewIds.put(R.id.rb_score, 7);
        RepairDetailBinding.viewIds.put(R.id.tv_tips, 8);
        RepairDetailBinding.viewIds.put(R.id.ed_appraise, 9);
        RepairDetailBinding.viewIds.put(R.id.tv_task_code, 10);
        RepairDetailBinding.viewIds.put(R.id.tv_state, 11);
        RepairDetailBinding.viewIds.put(R.id.tv_state_time, 12);
        RepairDetailBinding.viewIds.put(R.id.tv_content, 13);
        RepairDetailBinding.viewIds.put(R.id.rv_view, 14);
        RepairDetailBinding.viewIds.put(R.id.tv_side, 15);
        RepairDetailBinding.viewIds.put(R.id.im_accept, 16);
        RepairDetailBinding.viewIds.put(R.id.tv_accept, 17);
        RepairDetailBinding.viewIds.put(R.id.view_accept, 18);
        RepairDetailBinding.viewIds.put(R.id.im_assign, 19);
        RepairDetailBinding.viewIds.put(R.id.tv_assign, 20);
        RepairDetailBinding.viewIds.put(R.id.view_assign, 21);
        RepairDetailBinding.viewIds.put(R.id.im_handle, 22);
        RepairDetailBinding.viewIds.put(R.id.tv_handle, 23);
        RepairDetailBinding.viewIds.put(R.id.view_handle, 24);
        RepairDetailBinding.viewIds.put(R.id.im_complete, 25);
        RepairDetailBinding.viewIds.put(R.id.tv_complete, 26);
        RepairDetailBinding.viewIds.put(R.id.view_complete, 27);
        RepairDetailBinding.viewIds.put(R.id.im_assess, 28);
        RepairDetailBinding.viewIds.put(R.id.tv_assess, 29);
        RepairDetailBinding.viewIds.put(R.id.rv_schedule, 30);
    }

    @NonNull
    public final View acceptView;
    @NonNull
    public final ImageView acceptImage;
    @NonNull
    public final CustomNormalTextView acceptText;
    @NonNull
    public final CustomNormalTextView assessText;
    @NonNull
    public final CustomNormalTextView assignText;
    @NonNull
    public final View assignView;
    @NonNull
    public final CustomNormalTextView completeText;
    @NonNull
    public final View completeView;
    @NonNull
    public final EditText appraiseEdit;
    @NonNull
    public final ImageView assessImage;
    @NonNull
    public final ImageView assignImage;
    @NonNull
    public final ImageView completeImage;
    @NonNull
    public final CustomNormalTextView contentText;
    /**
     * Pending-rebind bits, read and written only inside synchronized(this). Zero means nothing is
     * pending; invalidateAll sets it to 1, the only bit this class uses.
     */
    private long dirtyFlags;
    @NonNull
    public final CircularImage headImage;
    @NonNull
    public final ImageView handleImage;
    @NonNull
    public final CustomNormalTextView handleText;
    @NonNull
    public final View handleView;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RecyclerView scheduleView;
    @NonNull
    public final RatingBar scoreBar;
    @NonNull
    public final LinearLayout scoreLayout;
    @NonNull
    public final CustomNormalTextView settingText;
    @NonNull
    public final CustomNormalTextView sideText;
    @NonNull
    public final CustomNormalTextView stateText;
    @NonNull
    public final CustomNormalTextView stateTimeText;
    @NonNull
    public final CustomNormalTextView taskCodeText;
    @NonNull
    public final CustomNormalTextView tipsText;
    @NonNull
    public final CustomTitleTextView titleText;
    @NonNull
    public final ImageView titleLeftImage;
    @NonNull
    public final CustomNormalTextView usernameText;

    public RepairDetailBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Passes 0 as the observed-field count because this binding watches nothing. dirtyFlags
        // starts as -1 (all bits set) until invalidateAll narrows it to 1 at the end of the
        // constructor.
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1;
        // The array length 31 is one past the highest slot in viewIds (30). Each cast below must
        // match the real view type at that slot, or the cast throws ClassCastException.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 31, RepairDetailBinding.includedLayouts, RepairDetailBinding.viewIds);
        this.headImage = (CircularImage) bindings[6];
        this.appraiseEdit = (EditText) bindings[9];
        this.acceptImage = (ImageView) bindings[16];
        this.assessImage = (ImageView) bindings[28];
        this.assignImage = (ImageView) bindings[19];
        this.completeImage = (ImageView) bindings[25];
        this.handleImage = (ImageView) bindings[22];
        this.scoreLayout = (LinearLayout) bindings[4];
        // Slot 0 is the root view itself. Clearing its plain tag after mapping means a later bind
        // call on the same view fails bind's tag check.
        this.rootLayout = (LinearLayout) bindings[0];
        (this.rootLayout).setTag((Object) null);
        this.scoreBar = (RatingBar) bindings[7];
        this.scheduleView = (RecyclerView) bindings[30];
        this.recyclerView = (RecyclerView) bindings[14];
        this.acceptText = (CustomNormalTextView) bindings[17];
        this.assessText = (CustomNormalTextView) bindings[29];
        this.assignText = (CustomNormalTextView) bindings[20];
        this.completeText = (CustomNormalTextView) bindings[26];
        this.contentText = (CustomNormalTextView) bindings[13];
        this.handleText = (CustomNormalTextView) bindings[23];
        this.settingText = (CustomNormalTextView) bindings[2];
        this.sideText = (CustomNormalTextView) bindings[15];
        this.stateText = (CustomNormalTextView) bindings[11];
        this.stateTimeText = (CustomNormalTextView) bindings[12];
        this.taskCodeText = (CustomNormalTextView) bindings[10];
        this.tipsText = (CustomNormalTextView) bindings[8];
        this.titleText = (CustomTitleTextView) bindings[3];
        this.titleLeftImage = (ImageView) bindings[1];
        this.usernameText = (CustomNormalTextView) bindings[5];
        this.acceptView = (View) bindings[18];
        this.assignView = (View) bindings[21];
        this.completeView = (View) bindings[27];
        this.handleView = (View) bindings[24];
        // Stores this binding on the root view so it can be found from the view later. It runs
        // only after every field has been assigned.
        this.setRootTag(root);
        // Marks everything dirty and requests the first rebind pass.
        this.invalidateAll();
    }

    @NonNull
    public static RepairDetailBinding inflate(@NonNull final LayoutInflater inflater) {
        // Uses the process-wide default DataBindingComponent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RepairDetailBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then goes through bind so the root's layout tag
        // is verified before the constructor runs.
        return bind(inflater.inflate(R.layout.activity_repair_detail, null, false), bindingComponent);
    }

    @NonNull
    public static RepairDetailBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RepairDetailBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // When a parent is given, DataBindingUtil inflates the layout and returns the binding it
        // associates with this layout id. The type parameter only fixes the return type.
        return DataBindingUtil.<RepairDetailBinding>inflate(inflater, R.layout.activity_repair_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RepairDetailBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RepairDetailBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Accepts the view only if its tag equals the layout tag string for
        // activity_repair_detail. A null or different tag throws RuntimeException, and the message
        // includes that tag.
        if (!"layout/activity_repair_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RepairDetailBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns exactly 1 rather than OR-ing, because it is the only bit in use.
            // requestRebind then asks the framework to schedule executeBindings.
            this.dirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction until the next executeBindings pass clears the word.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Always returns false, since with zero observed fields no change can mark this binding
        // dirty.
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object obj) {
        // Stores nothing and reports every variable id as handled.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Snapshots and zeroes the flags under the lock. Nothing is written to the views
            // afterwards, so a pass only resets the pending state.
            final long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }
}
