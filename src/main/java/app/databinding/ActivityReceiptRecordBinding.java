/*
 * Wraps the activity_receipt_record view tree in one binding object. The tree holds an included
 * title bar, a refreshable list, a select-all image, an amount text and a next button. The static
 * factories inflate or check the root tag and then construct the binding, which maps the tree in
 * one walk and casts each slot to its field. No field gets a value from an expression, so the
 * dirty flags under this object's lock only mark whether the nested title bar needs a pass, which
 * executeBindings forwards to it. The include and id tables are static, built once and shared by
 * every instance.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.cjj.MaterialRefreshLayout;

import thwy.cust.android.BR;
import thwy.cust.android.R;

/**
 * Binds activity_receipt_record: the included title bar and the views its activity uses. It holds no
 * variables.
 */
public class ActivityReceiptRecordBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The title bar is included under the root (index 0) and takes slot 1.
        sIncludes.setIncludes(0, new String[]{"include_titlebar_new"}, new int[]{1}, new int[]{R.layout.include_titlebar_new});
        // Ids map to slots 2 to 6, and slot 0 is the root. That gives the 7 slots passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        // Slot numbers are the array indexes the constructor casts from. For example, bt_next goes
        // to slot 6, which becomes the Button btNext.
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.iv_select_all, 4);
        sViewsWithIds.put(R.id.tv_amount, 5);
        sViewsWithIds.put(R.id.bt_next, 6);
    }
    @NonNull
    public final IncludeTitlebarNewBinding titleBar;
    @NonNull
    public final MaterialRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ImageView ivSelectAll;
    @NonNull
    public final TextView tvAmount;
    @NonNull
    public final Button btNext;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts fully dirty; invalidateAll in the constructor replaces this with 0x2 before
     * construction ends.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityReceiptRecordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, the title bar at local field id 0.
        super(bindingComponent, root, 1);
        // A single walk fills 7 entries: the root at 0, the title bar binding at 1 and the five
        // id'd views at 2 to 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout marker tag that bind checked; setRootTag below then stores this
        // binding on the root.
        this.rootLayout.setTag(null);
        this.titleBar = (IncludeTitlebarNewBinding) bindings[1];
        // Must precede invalidateAll, which calls titleBar.invalidateAll; it routes the title
        // bar's rebind requests through this binding.
        setContainedBinding(this.titleBar);
        this.refreshLayout = (MaterialRefreshLayout) bindings[2];
        this.recyclerView = (RecyclerView) bindings[3];
        this.ivSelectAll = (ImageView) bindings[4];
        this.tvAmount = (TextView) bindings[5];
        // Each cast follows the layout's view type. If the view under iv_select_all were not an
        // ImageView, construction would throw a ClassCastException.
        this.btNext = (Button) bindings[6];
        setRootTag(root);
        // The first pass: the flags become 0x2, the title bar is invalidated and a rebind is
        // requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 means full rebind and bit 1 means the title bar changed.
            mDirtyFlags = 0x2L;
        }
        // Called after the lock is released, so this monitor is not held while the title bar
        // invalidates itself.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Zero local flags still defer to the include, so work pending there keeps this true.
        return titleBar.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes with the same owner as this one.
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
            // Read and reset under one lock, so a change during the pass leaves bits for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the title bar's pending bindings run; the amount text and the button are left to
        // the code that holds these references.
        executeBindingsOn(titleBar);
    }

    @NonNull
    public static ActivityReceiptRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityReceiptRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_receipt_record into root, attaching only if
        // attachToRoot is true, and returns this binding for it.
        return DataBindingUtil.<ActivityReceiptRecordBinding>inflate(inflater, R.layout.activity_receipt_record, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityReceiptRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityReceiptRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent, so nothing is attached and root layout params are not
        // resolved against a container; bind then checks the tag.
        return bind(inflater.inflate(R.layout.activity_receipt_record, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityReceiptRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityReceiptRecordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of activity_receipt_record carries this tag; any other view throws.
        if (!"layout/activity_receipt_record_0".equals(view.getTag())) {
            // For example, the root of activity_receipt_history fails here, and the message shows
            // that view's own tag.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityReceiptRecordBinding(bindingComponent, view);
    }
}
