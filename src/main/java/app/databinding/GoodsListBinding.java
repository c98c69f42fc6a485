/*
 * Binds the goods-list layout. Its root linear layout contains an included title bar, two recycler
 * views, a nested scroll view and a shaped image view. A single mapBindings pass fills six slots,
 * which the constructor casts into typed fields before it marks everything dirty. The layout
 * declares no variables, so pendingFlags only holds a title bar change bit and a full-invalidation
 * bit. executeBindings clears those bits and then runs the title bar's bindings. The static
 * inflate and bind factories create instances and require the root view's tag to name this layout.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import thwy.cust.android.R;
import thwy.cust.android.view.ShapedImageView;

public class GoodsListBinding extends ViewDataBinding {

    /**
     * Puts the title bar include in slot 1, nested in the root at slot 0.
     */
    @Nullable
    private static final IncludedLayouts includes;
    /**
     * Slots 2 to 5 are for views found by id, giving mapBindings a total of 6.
     */
    @Nullable
    private static final SparseIntArray viewIds;
    @NonNull
    public final RecyclerView hotSuggestList;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * The initial value -1 sets every bit, so a pass is pending from construction.
     */
    @SuppressWarnings("unused")
    private long pendingFlags = -1;
    @Nullable
    public final IncludeTitlebarNewBinding titlebar;
    @NonNull
    public final RecyclerView typeList;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final ShapedImageView typeImage;
    static {
        includes = new IncludedLayouts(6);
        includes.setIncludes(0, new String[] {"include_titlebar_new"}, new int[] {1}, new int[] {R.layout.include_titlebar_new});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.rv_type, 2);
        viewIds.put(R.id.scrollView, 3);
        viewIds.put(R.id.type_image, 4);
        viewIds.put(R.id.hot_suggest, 5);
    }

    public GoodsListBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Declares one observed field, the title bar, handled as local field 0.
        super(bindingComponent, root, 1);
        // Asks for 6 slots, one more than the highest slot 5 in viewIds, so every cast below stays
        // in bounds.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewIds);
        this.hotSuggestList = (RecyclerView) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the checked layout tag from the root.
        this.rootLayout.setTag(null);
        this.titlebar = (IncludeTitlebarNewBinding) bindings[1];
        // Attaches the title bar as a contained binding so it rebinds with this one.
        this.setContainedBinding(this.titlebar);
        this.typeList = (RecyclerView) bindings[2];
        this.scrollView = (NestedScrollView) bindings[3];
        this.typeImage = (ShapedImageView) bindings[4];
        // Links the root view back to this binding for later lookup.
        this.setRootTag(root);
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
    private boolean onTitlebarChanged(IncludeTitlebarNewBinding TitlebarBinding, int fieldId) {
        // Title bar field 0 sets bit 0x1. Returning true requests a rebind, while other field ids
        // return false.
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
    public static GoodsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }    @NonNull
    public static GoodsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_goods_list, null, false), bindingComponent);
    }
    @NonNull
    public static GoodsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GoodsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (GoodsListBinding) DataBindingUtil.inflate(inflater, R.layout.activity_goods_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static GoodsListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }    @NonNull
    public static GoodsListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_goods_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GoodsListBinding(bindingComponent, view);
    }
}
