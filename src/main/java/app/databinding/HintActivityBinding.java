/*
 * Wraps the inflated activity_hint layout, a root LinearLayout holding an included title bar, a
 * MaterialRefreshLayout and a RecyclerView, and exposes them as fields. The inflate overloads
 * either go through DataBindingUtil or inflate directly and pass the view to bind, which checks
 * the root's tag before the constructor maps the views into slots with mapBindings. A synchronized
 * dirtyFlags word tracks pending work; invalidateAll and title bar change notices set it, and
 * executeBindings clears it and then runs the title bar's own bindings.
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

import com.cjj.MaterialRefreshLayout;

import thwy.cust.android.R;

public class HintActivityBinding extends ViewDataBinding {

    @Nullable
    public final IncludeTitlebarNewBinding titlebar;
    @NonNull
    public final MaterialRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;

    // bit 0: titlebar changed, bit 1: invalidate all
    private long dirtyFlags = -1;

    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    static {
        // The 4 is the slot array size given again to mapBindings: 0 root, 1 title bar, 2 refresh
        // layout, 3 recycler view.
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        // Places the binding of the include_titlebar_new include, found under the root in slot 0,
        // into slot 1.
        includedLayouts.setIncludes(0, new String[]{"include_titlebar_new"}, new int[]{1}, new int[]{R.layout.include_titlebar_new});
    }

    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.ml_fresh, 2);
        // The view with id ml_fresh goes to slot 2 and rl_view to slot 3, so bindings[3] is cast
        // to RecyclerView.
        viewIdMap.put(R.id.rl_view, 3);
    }

    @NonNull
    public static HintActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return HintActivityBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HintActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                              boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Going through DataBindingUtil lets the parent supply layout params and honors
        // attachToRoot.
        return (HintActivityBinding) DataBindingUtil.inflate(inflater, R.layout.activity_hint, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static HintActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return HintActivityBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HintActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return HintActivityBinding.bind(inflater.inflate(R.layout.activity_hint, null, false), bindingComponent);
    }

    @NonNull
    public static HintActivityBinding bind(@NonNull View view) {
        return HintActivityBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HintActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view whose tag is not activity_hint's marker, null included, makes bind throw rather
        // than build a binding over the wrong views.
        if (!"layout/activity_hint_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HintActivityBinding(bindingComponent, view);
    }

    public HintActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 1 observed local field: index 0, the title bar, which onFieldChange dispatches on.
        super(bindingComponent, root, 1);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.refreshLayout = (MaterialRefreshLayout) bindings[2];
        this.titlebar = (IncludeTitlebarNewBinding) bindings[1];
        // As a child binding the title bar reports changes through onFieldChange and is run from
        // executeBindings.
        setContainedBinding(this.titlebar);
        this.recyclerView = (RecyclerView) bindings[3];
        // Attaches this binding to the root view so DataBindingUtil.getBinding can retrieve it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces whatever bits are pending with 0x2 before the title bar is invalidated and
            // a rebind is requested.
            dirtyFlags = 0x2L;
        }
        titlebar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (titlebar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included title bar observes with this screen's lifecycle.
        titlebar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onTitlebarChanged((IncludeTitlebarNewBinding) object, fieldId);
        }
        return false;
    }

    private boolean onTitlebarChanged(IncludeTitlebarNewBinding TitlebarNewBinding, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // fieldId 0 marks the title bar object itself as changed and sets bit 0; other
                    // ids report no change.
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a change arriving mid-pass sets a
            // fresh bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        executeBindingsOn(titlebar);
    }
}
