/*
 * Holds typed references to the nine id-bearing views of activity_channel_goods. These are the
 * title row, the sort and filter controls, the refreshing list and the empty-state view. inflate
 * and bind both end in the constructor, which maps the tree into ten slots, casts each to its
 * field and asks for a first pass. Nothing is observed and no variables exist, so mDirtyFlags,
 * guarded by this object's lock, only records whether a pass is pending. invalidateAll sets it and
 * executeBindings clears it.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;

import thwy.cust.android.R;

/**
 * Binds activity_channel_goods: the 9 views its callers use. It declares no variables.
 */
public class ActivityChannelGoodsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No includes; the ten slots are the root and the nine ids below.
        sIncludes = null;
        // Slot 0 is the root; the ids below take slots 1 to 9.
        sViewsWithIds = new SparseIntArray();
        // Each slot number here is the index the constructor casts from, so the two must change
        // together.
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.btn_refresh, 3);
        sViewsWithIds.put(R.id.layout_sort, 4);
        sViewsWithIds.put(R.id.iv_price, 5);
        sViewsWithIds.put(R.id.btn_filter, 6);
        sViewsWithIds.put(R.id.refresh_layout, 7);
        sViewsWithIds.put(R.id.rv_goods, 8);
        sViewsWithIds.put(R.id.no_content_view, 9);
    }
    @NonNull
    public final Button btnFilter;
    @NonNull
    public final Button btnRefresh;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivPrice;
    @NonNull
    public final LinearLayout layoutSort;
    @NonNull
    public final RelativeLayout noContentView;
    @NonNull
    public final MaterialRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView rvGoods;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Every bit is set at first, and the constructor's invalidateAll replaces that with bit 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityChannelGoodsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, which leaves onFieldChange nothing to handle.
        super(bindingComponent, root, 0);
        // The count of 10 is the root plus nine ids and must reach the highest slot, 9, used by
        // no_content_view.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag that bind checks, so binding this root view a second time throws.
        this.rootLayout.setTag(null);
        // Fields are set in name order, not slot order: btnFilter reads slot 6 and btnRefresh
        // reads slot 3. A view of another type at any id throws ClassCastException here.
        this.btnFilter = (Button) bindings[6];
        this.btnRefresh = (Button) bindings[3];
        this.ivBack = (ImageView) bindings[1];
        this.ivPrice = (ImageView) bindings[5];
        this.layoutSort = (LinearLayout) bindings[4];
        // Passes only if the layout puts a RelativeLayout at no_content_view.
        this.noContentView = (RelativeLayout) bindings[9];
        this.refreshLayout = (MaterialRefreshLayout) bindings[7];
        this.rvGoods = (RecyclerView) bindings[8];
        this.tvTitle = (TextView) bindings[2];
        setRootTag(root);
        // Leaves a pass pending right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 is the only flag in use; assignment replaces whatever was pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags count, as there is no included binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change is ever taken.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under one lock ends the pending state; hasPendingBindings
            // reports false until the next invalidateAll.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityChannelGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityChannelGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true, the inflated tree is also added to root.
        return (ActivityChannelGoodsBinding)DataBindingUtil.<ActivityChannelGoodsBinding>inflate(inflater, R.layout.activity_channel_goods, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityChannelGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityChannelGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout parameters are not resolved against a
        // container, and then checks the tag in bind.
        return bind(inflater.inflate(R.layout.activity_channel_goods, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityChannelGoodsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityChannelGoodsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag or a tag from another layout fails here, and the message shows the tag found.
        if (!"layout/activity_channel_goods_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityChannelGoodsBinding(bindingComponent, view);
    }
}
