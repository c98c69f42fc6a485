/*
 * Binds the fragment_community layout, exposing two text views, a TabLayout, a
 * MaterialRefreshLayout, a Banner, two RecyclerViews, a plain View and a RelativeLayout. Callers
 * inflate the layout through one of the overloads or bind an existing view; after the tag check
 * the constructor pulls the root and nine children out of the mapped array into fields. The layout
 * carries no variables, so the dirty flag is the only state and executeBindings just resets it.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.cjj.MaterialRefreshLayout;
import com.xys.libzxing.R;
import com.youth.banner.Banner;

import thwy.cust.android.view.font.CustomNormalTextView;

public class FragmentCommunityBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Indexes run from 1 to 9 because slot 0 of the mapped array holds the root; each field in the
     * constructor reads the slot its id is given here.
     */
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RecyclerView gridCircleType;
    @NonNull
    public final View lineGridBottom;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final Banner neighbourBanner;
    @NonNull
    public final MaterialRefreshLayout refresh;
    @NonNull
    public final RelativeLayout rlNoContent;
    @NonNull
    public final RecyclerView rvView;
    @NonNull
    public final TabLayout tab;
    @NonNull
    public final CustomNormalTextView tvPost;
    @NonNull
    public final CustomNormalTextView tvTitle;
    /**
     * All bits set at the start, so the binding reports pending work before the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(thwy.cust.android.R.id.tv_post, 2);
        sViewsWithIds.put(thwy.cust.android.R.id.tab, 3);
        sViewsWithIds.put(thwy.cust.android.R.id.refresh, 4);
        sViewsWithIds.put(thwy.cust.android.R.id.neighbour_banner, 5);
        sViewsWithIds.put(thwy.cust.android.R.id.grid_circle_type, 6);
        sViewsWithIds.put(thwy.cust.android.R.id.line_grid_bottom, 7);
        sViewsWithIds.put(thwy.cust.android.R.id.rl_no_content, 8);
        sViewsWithIds.put(thwy.cust.android.R.id.rv_view, 9);
    }

    public FragmentCommunityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 10 slots: the root and the nine ids; rv_view, for example, is put under 9 and read back
        // as bindings[9].
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.gridCircleType = (RecyclerView) bindings[6];
        this.lineGridBottom = (View) bindings[7];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag on the root after mapping, since bind has already used it to
        // accept this view.
        this.rootLayout.setTag(null);
        this.neighbourBanner = (Banner) bindings[5];
        this.refresh = (MaterialRefreshLayout) bindings[4];
        this.rlNoContent = (RelativeLayout) bindings[8];
        this.rvView = (RecyclerView) bindings[9];
        this.tab = (TabLayout) bindings[3];
        this.tvPost = (CustomNormalTextView) bindings[2];
        this.tvTitle = (CustomNormalTextView) bindings[1];
        // Stores this binding on the root view so the library can return it for that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Written under the same lock that hasPendingBindings and executeBindings use to read the
        // flag.
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Reads and zeroes the flag in one locked step; with no variables there is nothing to
            // apply afterwards.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates fragment_community into the given parent, attaching it only when attachToRoot
        // is true, and returns the binding from DataBindingUtil.
        return (FragmentCommunityBinding) DataBindingUtil.inflate(inflater, thwy.cust.android.R.layout.fragment_community, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent; bind then decides from the root's tag whether this
        // class fits.
        return bind(inflater.inflate(thwy.cust.android.R.layout.fragment_community, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentCommunityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCommunityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged with the fragment_community layout marker is accepted; other views,
        // or a null tag, raise a RuntimeException naming the tag.
        if ("layout/fragment_community_0".equals(view.getTag())) {
            return new FragmentCommunityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variable id without keeping the value.
        return true;
    }
}
