/*
 * Wraps the activity_visit tree: an included title bar binding plus the refresh layout, the
 * recycler view and the empty-state view. The constructor takes the child binding from slot 1 and
 * registers it with setContainedBinding. From then on every invalidate, pending check, lifecycle
 * owner change and execute pass is forwarded to that child. mDirtyFlags holds two bits: one set by
 * invalidateAll, and one set when onFieldChange reports that the title bar changed as a whole.
 * executeBindings clears both and then runs the child's pass, so this binding drives the title
 * bar's updates.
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
import android.widget.LinearLayout;
import com.cjj.MaterialRefreshLayout;

import thwy.cust.android.BR;
import thwy.cust.android.R;

/**
 * Binds activity_visit: the included title bar and the views its activity uses. It holds no
 * variables.
 */
public class VisitBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots cover the root, the included binding and the three id views. This count must
        // equal the size passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The title bar is included under the root (index 0) and takes slot 1.
        sIncludes.setIncludes(0, new String[]{"include_titlebar_new"}, new int[]{1}, new int[]{R.layout.include_titlebar_new});
        // Ids map to slots 2 to 4, and slot 0 is the root. That gives the 5 slots passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.no_content, 4);
    }
    @NonNull
    public final IncludeTitlebarNewBinding includedTitlebar;
    @NonNull
    public final MaterialRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final View noContent;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts with every bit set, so the binding is dirty before the constructor's invalidateAll
     * narrows it to the full-rebind bit.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public VisitBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, the title bar at local field id 0.
        super(bindingComponent, root, 1);
        // Besides the id views, mapBindings creates the title bar binding for the included layout
        // and places it in slot 1 as a binding object, not a View.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the root's tag means a later bind() on this same view no longer matches the
        // layout tag and throws.
        this.rootLayout.setTag(null);
        this.includedTitlebar = (IncludeTitlebarNewBinding) bindings[1];
        // Links the child to this binding, so a rebind that the title bar requests is routed up to
        // this one.
        setContainedBinding(this.includedTitlebar);
        this.refreshLayout = (MaterialRefreshLayout) bindings[2];
        this.recyclerView = (RecyclerView) bindings[3];
        this.noContent = (View) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 means full rebind and bit 1 means the title bar changed.
            mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so a full rebind here also refreshes the title bar and not
        // only this layout.
        includedTitlebar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even when this binding is clean, pending work in the title bar still counts.
        return includedTitlebar.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on keeps the title bar observing the same lifecycle as this binding.
        includedTitlebar.setLifecycleOwner(lifecycleOwner);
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
                // ORs in bit 1 so a pending full-rebind bit is kept. Returning true tells the
                // caller to request a rebind.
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
            dirtyFlags = mDirtyFlags;
            // The flags are taken and cleared before the child runs, so a change reported during
            // the child's pass sets a bit for the next pass.
            mDirtyFlags = 0;
        }
        // The title bar's pass runs on every execute here, whatever bits were copied above.
        executeBindingsOn(includedTitlebar);
    }

    @NonNull
    public static VisitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VisitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_visit under root and returns the binding built for its
        // root view.
        return DataBindingUtil.<VisitBinding>inflate(inflater, R.layout.activity_visit, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static VisitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VisitBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating with a null parent gives a detached tree whose root still carries the layout
        // tag that bind() checks.
        return bind(inflater.inflate(R.layout.activity_visit, null, false), bindingComponent);
    }

    @NonNull
    public static VisitBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VisitBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of activity_visit carries this tag; any other view throws.
        if (!"layout/activity_visit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VisitBinding(bindingComponent, view);
    }
}
