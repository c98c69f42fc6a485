/*
 * Wraps the activity_allwork layout so callers reach its title bar, refresh layout, list and
 * empty-state view through typed fields instead of repeated lookups. Every static inflate and bind
 * method ends in the constructor. The constructor maps views by id into an eight-slot array, casts
 * each slot to its field, tags the root with this binding and marks everything dirty. The
 * dirty-flag word is the only mutable state: invalidateAll sets it, hasPendingBindings reads it
 * and executeBindings clears it, each under a lock on this object. Nothing reaches the views
 * through setVariable or executeBindings, so a rebind only resets the flag.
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

import thwy.cust.android.R;
import thwy.cust.android.view.font.CustomNormalTextView;
import thwy.cust.android.view.font.CustomTitleTextView;

public class AllWorkActivityBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array mapBindings returns; slot 0 is kept for the root,
     * so the slots here run 1 to 7 and the array size passed to mapBindings must be 8.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rl_title, 1);
        sViewsWithIds.put(R.id.tv_title_left, 2);
        // The title id comes from the com.xys.libzxing R class rather than the app's own, and the
        // view with that id lands in slot 3.
        sViewsWithIds.put(com.xys.libzxing.R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_setting, 4);
        sViewsWithIds.put(R.id.refresh, 5);
        sViewsWithIds.put(R.id.rv_container, 6);
        sViewsWithIds.put(R.id.no_content, 7);
    }

    @NonNull
    private final LinearLayout container;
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
    /**
     * Starts at -1, every bit set, and is narrowed to bit 0 by the invalidateAll call at the end
     * of the constructor; any nonzero value means a rebind is pending.
     */
    private long dirtyFlags = -1;

    public AllWorkActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // For example, R.id.refresh is registered at 5, so the view carrying that id ends up in
        // bindings[5] and is cast to MaterialRefreshLayout below; a view of another type under
        // that id would fail the cast.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.container = (LinearLayout) bindings[0];
        // Clears the layout tag from the root once mapping has used it; bind checks that tag, so
        // binding the same root view a second time through bind throws.
        this.container.setTag(null);
        this.noContent = (RelativeLayout) bindings[7];
        this.refresh = (MaterialRefreshLayout) bindings[5];
        this.rlTitle = (RelativeLayout) bindings[1];
        this.rvContainer = (RecyclerView) bindings[6];
        this.tvSetting = (CustomNormalTextView) bindings[4];
        this.tvTitle = (CustomTitleTextView) bindings[3];
        this.ivTitleLeft = (ImageView) bindings[2];
        // Attaches this binding to the root view so DataBindingUtil can later find it from that
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Written under the lock so a concurrent executeBindings cannot interleave with it;
            // requestRebind then schedules the pass outside the lock.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts, including the initial -1.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id and reports it as set while storing nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a concurrent invalidateAll is either
        // seen now or kept for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    @NonNull
    public static AllWorkActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, which is null unless one was
        // registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AllWorkActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated under root for its layout params; attachToRoot decides whether it
        // is also added to root.
        return (AllWorkActivityBinding)DataBindingUtil.inflate(inflater, thwy.cust.android.R.layout.activity_allwork, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AllWorkActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AllWorkActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so layout params that depend on a parent are not applied, then
        // runs the tag check in bind.
        return bind(inflater.inflate(thwy.cust.android.R.layout.activity_allwork, null, false), bindingComponent);
    }
    @NonNull
    public static AllWorkActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AllWorkActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag for this binding's layout was incorrect. Check that all layouts using <layout> in this file have the same tag.
        if (!"layout/activity_allwork_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AllWorkActivityBinding(bindingComponent, view);
    }
}
