/*
 * Holds typed references to the four id-bearing views of activity_carport for an activity that
 * drives them itself. inflate and bind both end in the constructor, which maps the tree into five
 * slots, casts them to fields and asks for a first pass. With no include and no variables,
 * mDirtyFlags is the only state. invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it, each under this object's lock.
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

/**
 * Binds activity_carport: the 4 views its callers use. It declares no variables.
 */
public class ActivityCarportBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings fills only the root slot and the id slots.
        sIncludes = null;
        // Slot 0 is the root; the ids below take slots 1 to 4.
        sViewsWithIds = new SparseIntArray();
        // Each slot number here is the index the constructor casts from; changing one means
        // changing that cast too.
        sViewsWithIds.put(R.id.btn_back, 1);
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.rv_carport, 3);
        sViewsWithIds.put(R.id.rl_content, 4);
    }
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final MaterialRefreshLayout refreshLayout;
    @NonNull
    public final RelativeLayout rlContent;
    @NonNull
    public final RecyclerView rvCarport;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * All bits are set until the constructor's invalidateAll replaces them with bit 1, the only
     * flag this binding uses.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityCarportBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, so onFieldChange has no case to handle.
        super(bindingComponent, root, 0);
        // Five slots: the root plus btn_back, refresh_layout, rv_carport and rl_content. rlContent
        // reads slot 4 and rvCarport reads slot 3, following the table rather than the field
        // order.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag that bind checks, so a second bind on this root view throws.
        this.rootLayout.setTag(null);
        this.btnBack = (ImageView) bindings[1];
        this.refreshLayout = (MaterialRefreshLayout) bindings[2];
        this.rlContent = (RelativeLayout) bindings[4];
        this.rvCarport = (RecyclerView) bindings[3];
        setRootTag(root);
        // Starts with a pass pending, so hasPendingBindings is true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags count, as there is no include to ask.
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
        // Nothing is observed, so a change is never taken.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the lock marks the pass as done, so hasPendingBindings stays false
            // until the next invalidateAll.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityCarportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCarportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityCarportBinding)DataBindingUtil.<ActivityCarportBinding>inflate(inflater, R.layout.activity_carport, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityCarportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCarportBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the tag check runs on the fresh
        // root.
        return bind(inflater.inflate(R.layout.activity_carport, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityCarportBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCarportBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for any view whose tag is not exactly this string, including a null tag.
        if (!"layout/activity_carport_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCarportBinding(bindingComponent, view);
    }
}
