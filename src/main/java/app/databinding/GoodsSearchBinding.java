/*
 * Binds the goods-search layout. Its root linear layout contains an edit text, two custom text
 * views, a nested linear layout, a tag flow layout, a refresh layout, a recycler view and a
 * relative layout. It has no included layouts and declares no variables. mapBindings fills nine
 * slots, and the constructor stores each one in a final field. The only state is a single
 * full-invalidation bit in pendingFlags, which executeBindings clears without any further work.
 * The static inflate and bind factories create instances and check that the root's tag names this
 * layout.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.cjj.MaterialRefreshLayout;

import thwy.cust.android.R;
import thwy.cust.android.view.flowlayout.TagFlowLayout;
import thwy.cust.android.view.font.CustomNormalTextView;

public class GoodsSearchBinding extends ViewDataBinding {

    /**
     * Always null here: the layout has no include tags to map.
     */
    @Nullable
    private static final IncludedLayouts includes;
    /**
     * Eight views found by id take slots 1 to 8, and the root takes slot 0.
     */
    @Nullable
    private static final SparseIntArray viewIds;
    @NonNull
    public final EditText searchEdit;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final LinearLayout historyLayout;
    /**
     * Bit 0x1 is the full-invalidation bit. Starting at -1 means the first pass is already dirty.
     */
    @SuppressWarnings("unused")
    private long pendingFlags = -1;
    @NonNull
    public final MaterialRefreshLayout refreshLayout;
    @NonNull
    public final RelativeLayout noContentLayout;
    @NonNull
    public final TagFlowLayout historyTagLayout;
    @NonNull
    public final RecyclerView goodsList;
    @NonNull
    public final CustomNormalTextView cancelText;
    @NonNull
    public final CustomNormalTextView cleanText;
    static {
        includes = null;
        viewIds = new SparseIntArray();
        viewIds.put(R.id.et_search, 1);
        viewIds.put(R.id.tv_cancel, 2);
        viewIds.put(R.id.ll_history, 3);
        viewIds.put(R.id.tv_clean, 4);
        viewIds.put(R.id.rv_history_tag, 5);
        viewIds.put(R.id.my_fresh, 6);
        viewIds.put(R.id.rv_more_goods, 7);
        viewIds.put(R.id.no_content, 8);
    }

    public GoodsSearchBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Zero observed fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0);
        // Nine slots: the highest viewIds slot (8) plus one.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, includes, viewIds);
        this.searchEdit = (EditText) bindings[1];
        this.historyLayout = (LinearLayout) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag once the bind check has passed.
        this.rootLayout.setTag(null);
        this.refreshLayout = (MaterialRefreshLayout) bindings[6];
        this.noContentLayout = (RelativeLayout) bindings[8];
        this.historyTagLayout = (TagFlowLayout) bindings[5];
        this.goodsList = (RecyclerView) bindings[7];
        this.cancelText = (CustomNormalTextView) bindings[2];
        this.cleanText = (CustomNormalTextView) bindings[4];
        this.setRootTag(root);
        // Sets the pending bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                pendingFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
    }
    @NonNull
    public static GoodsSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }    @NonNull
    public static GoodsSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_goods_search, null, false), bindingComponent);
    }
    @NonNull
    public static GoodsSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GoodsSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (GoodsSearchBinding) DataBindingUtil.inflate(inflater, R.layout.activity_goods_search, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static GoodsSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }    @NonNull
    public static GoodsSearchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_goods_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GoodsSearchBinding(bindingComponent, view);
    }
}
