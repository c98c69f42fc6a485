/*
 * Binds the activity_complaint_list screen: a title row with a left image, a title and a setting
 * text, a MaterialRefreshLayout around a RecyclerView, and a no-content panel. Nothing is observed
 * and no variables are bound, so once the constructor has mapped the eight slots through the
 * static id table the binding only tracks one dirty bit. The factories check the root tag and hand
 * the view to the constructor.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.cjj.MaterialRefreshLayout;

import thwy.cust.android.view.font.CustomNormalTextView;
import thwy.cust.android.view.font.CustomTitleTextView;

public class ActivityComplaintListBinding extends ViewDataBinding {
    /**
     * No included layouts here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-to-slot table built in the static block; tv_title_left maps to 2, which the constructor
     * casts to the ImageView ivTitleLeft.
     */
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RelativeLayout noContent;
    @NonNull
    public final MaterialRefreshLayout refresh;
    @NonNull
    public final RelativeLayout rlTitle;
    @NonNull
    public final RecyclerView rvContainer;
    @NonNull
    public final CustomNormalTextView tvSetting;
    @NonNull
    public final CustomTitleTextView tvTitle;
    @NonNull
    public final ImageView ivTitleLeft;

    public ActivityComplaintListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observed fields.
        super(bindingComponent, root, 0);
        // Eight slots: the root and the seven ids; indices follow the id table, so noContent at
        // slot 7 is last.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Drops the marker tag once mapping has used it.
        this.rootLayout.setTag(null);
        this.noContent = (RelativeLayout) bindings[7];
        this.refresh = (MaterialRefreshLayout) bindings[5];
        this.rlTitle = (RelativeLayout) bindings[1];
        this.rvContainer = (RecyclerView) bindings[6];
        this.tvSetting = (CustomNormalTextView) bindings[4];
        this.tvTitle = (CustomTitleTextView) bindings[3];
        this.ivTitleLeft = (ImageView) bindings[2];
        // Links the root view back to this binding.
        setRootTag(root);
        // Marks the first binding pass as due.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // A single bit meaning a full pass is due.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every change is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Cleared under the same lock that invalidateAll uses.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static ActivityComplaintListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityComplaintListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil with the given component; the three-argument overload
        // passes the default component.
        return (ActivityComplaintListBinding)DataBindingUtil.<ActivityComplaintListBinding>inflate(inflater, thwy.cust.android.R.layout.activity_complaint_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityComplaintListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityComplaintListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated detached from any parent, then checked by bind.
        return bind(inflater.inflate(thwy.cust.android.R.layout.activity_complaint_list, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityComplaintListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityComplaintListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Calling equals on the literal means a view with no tag fails the check instead of
        // throwing a NullPointerException, and the message reads "null".
        if (!"layout/activity_complaint_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityComplaintListBinding(bindingComponent, view);
    }
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(thwy.cust.android.R.id.rl_title, 1);
        sViewsWithIds.put(thwy.cust.android.R.id.tv_title_left, 2);
        // tv_title is taken from the com.xys.libzxing id class and mapped to slot 3.
        sViewsWithIds.put(com.xys.libzxing.R.id.tv_title, 3);
        sViewsWithIds.put(thwy.cust.android.R.id.tv_setting, 4);
        sViewsWithIds.put(thwy.cust.android.R.id.refresh, 5);
        sViewsWithIds.put(thwy.cust.android.R.id.rv_container, 6);
        sViewsWithIds.put(thwy.cust.android.R.id.no_content, 7);
    }
}
