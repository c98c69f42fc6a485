/*
 * Binds the goods-comment layout. Its root linear layout contains an included title bar, a refresh
 * layout, a recycler view, a relative layout and a custom text view. The constructor maps the view
 * tree once into a 6-slot array and keeps each view as a final field. Because no variables are
 * declared, pendingFlags only tracks title bar field changes and full invalidations.
 * executeBindings consumes those flags and then runs the title bar's bindings. Callers obtain
 * instances through the static inflate and bind overloads, and those overloads check the root tag.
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

import thwy.cust.android.R;
import thwy.cust.android.view.font.CustomNormalTextView;

public class GoodsCommentBinding extends ViewDataBinding {

    /**
     * One include: the title bar layout fills slot 1 inside root slot 0.
     */
    @Nullable
    private static final IncludedLayouts includes;
    /**
     * Maps four view ids to slots 2 to 5. Adding the root and the include gives the 6 slots passed
     * to mapBindings.
     */
    @Nullable
    private static final SparseIntArray viewIds;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Bit 0x1 means the title bar changed and bit 0x2 means everything is invalid. The initial -1
     * has both set.
     */
    @SuppressWarnings("unused")
    private long pendingFlags = -1;
    @NonNull
    public final MaterialRefreshLayout refreshLayout;
    @Nullable
    public final IncludeTitlebarNewBinding titlebar;
    @NonNull
    public final RelativeLayout noContentLayout;
    @NonNull
    public final RecyclerView goodsList;
    @NonNull
    public final CustomNormalTextView hintText;
    static {
        includes = new IncludedLayouts(6);
        includes.setIncludes(0, new String[] {"include_titlebar_new"}, new int[] {1}, new int[] {R.layout.include_titlebar_new});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.my_fresh, 2);
        viewIds.put(R.id.rv_more_goods, 3);
        viewIds.put(R.id.no_content, 4);
        viewIds.put(R.id.tv_hint_no_content, 5);
    }

    public GoodsCommentBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The title bar is the only observed field, so the count is 1 and its local id is 0.
        super(bindingComponent, root, 1);
        // The slot count must stay one above the largest slot in the tables, here 5 + 1 = 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag was only needed for the bind check and is cleared here.
        this.rootLayout.setTag(null);
        this.refreshLayout = (MaterialRefreshLayout) bindings[2];
        this.titlebar = (IncludeTitlebarNewBinding) bindings[1];
        // Makes the title bar a contained binding so its updates run from this binding's pass.
        this.setContainedBinding(this.titlebar);
        this.noContentLayout = (RelativeLayout) bindings[4];
        this.goodsList = (RecyclerView) bindings[3];
        this.hintText = (CustomNormalTextView) bindings[5];
        this.setRootTag(root);
        // Starts with everything dirty and a rebind queued.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                pendingFlags = 0x2L;
        }
        this.titlebar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        if (this.titlebar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.titlebar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitlebarChanged((IncludeTitlebarNewBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 for title bar field 0, and true tells the framework to schedule a rebind.
     */
    private boolean onTitlebarChanged(IncludeTitlebarNewBinding TitlebarBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        pendingFlags |= 0x1L;
                }
                return true;
            }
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
        executeBindingsOn(titlebar);
    }
    @NonNull
    public static GoodsCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }    @NonNull
    public static GoodsCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_goods_comment, null, false), bindingComponent);
    }
    @NonNull
    public static GoodsCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GoodsCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (GoodsCommentBinding) DataBindingUtil.inflate(inflater, R.layout.activity_goods_comment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static GoodsCommentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }    @NonNull
    public static GoodsCommentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_goods_comment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GoodsCommentBinding(bindingComponent, view);
    }
}
