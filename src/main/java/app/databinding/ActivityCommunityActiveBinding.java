/*
 * Binds the activity_community_active view tree to typed fields: a title row with two text views,
 * a MaterialRefreshLayout and a RecyclerView. It has no data variables and observes nothing, so
 * its work is locating views once in the constructor through the static id table and tracking a
 * single dirty bit. The inflate and bind factories end in the constructor after the root tag is
 * confirmed to match this layout.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.cjj.MaterialRefreshLayout;

import thwy.cust.android.view.font.CustomNormalTextView;
import thwy.cust.android.view.font.CustomTitleTextView;

public class ActivityCommunityActiveBinding extends ViewDataBinding {
    /**
     * Null because this layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * View ids to array slots; slot 0 is kept for the root, so the ids run from 1 (rl_title) to 5
     * (rv_view).
     */
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final MaterialRefreshLayout refresh;
    @NonNull
    public final RelativeLayout rlTitle;
    @NonNull
    public final RecyclerView rvView;
    @NonNull
    public final CustomTitleTextView tvTitle;
    @NonNull
    public final CustomNormalTextView tvTitleLeft;

    public ActivityCommunityActiveBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields, since nothing in this layout is bound to data.
        super(bindingComponent, root, 0);
        // Six slots: the root plus the five ids below; each is cast to its field next, and a view
        // of another type at a slot would throw a ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the marker tag from the root once mapping has read it.
        this.rootLayout.setTag(null);
        this.refresh = (MaterialRefreshLayout) bindings[4];
        this.rlTitle = (RelativeLayout) bindings[1];
        this.rvView = (RecyclerView) bindings[5];
        this.tvTitle = (CustomTitleTextView) bindings[3];
        this.tvTitleLeft = (CustomNormalTextView) bindings[2];
        // Attaches this binding to the root view so it can be found from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // The only bit used here; it marks that a binding pass is still due.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings runs and clears the bit.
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
        // There are no observed fields, so no change can dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapped to zero under the lock, so hasPendingBindings turns false once a pass has
            // run.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static ActivityCommunityActiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCommunityActiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityCommunityActiveBinding)DataBindingUtil.<ActivityCommunityActiveBinding>inflate(inflater, thwy.cust.android.R.layout.activity_community_active, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityCommunityActiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCommunityActiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, so the root gets no layout params from one before bind checks
        // it.
        return bind(inflater.inflate(thwy.cust.android.R.layout.activity_community_active, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityCommunityActiveBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCommunityActiveBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Checked before construction; a view from another layout or with no tag fails with a
        // RuntimeException naming the tag.
        if (!"layout/activity_community_active_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCommunityActiveBinding(bindingComponent, view);
    }
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(thwy.cust.android.R.id.rl_title, 1);
        sViewsWithIds.put(thwy.cust.android.R.id.tv_title_left, 2);
        // This id comes from the com.xys.libzxing package rather than the app's own, and it maps
        // to slot 3.
        sViewsWithIds.put(com.xys.libzxing.R.id.tv_title, 3);
        sViewsWithIds.put(thwy.cust.android.R.id.refresh, 4);
        sViewsWithIds.put(thwy.cust.android.R.id.rv_view, 5);
    }
}
