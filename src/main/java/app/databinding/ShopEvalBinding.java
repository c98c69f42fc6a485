/*
 * Binds the layout_shop_eval view tree, which nests a title bar include, to typed fields.
 * mapBindings fills a five-slot array with the root at 0, the include's own
 * IncludeTitlebarNewBinding at 1 and three ID-tagged views at 2 to 4. The title bar is tracked as
 * observed field 0, so its changes, invalidation, pending checks, lifecycle owner and binding pass
 * all run through this parent. Dirty state is a two-bit mask guarded by locking on the instance.
 */
package app.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import thwy.cust.android.R;
import thwy.cust.android.view.font.CustomTitleTextView;

public class ShopEvalBinding extends ViewDataBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // setIncludes(0, ...) says the root holds one include tagged include_titlebar_new whose
        // binding goes to slot 1.
        sIncludes = new IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"include_titlebar_new"},
            new int[] {1},
            new int[] {R.layout.include_titlebar_new});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_goods, 2);
        sViewsWithIds.put(R.id.ll_eval, 3);
        sViewsWithIds.put(R.id.btn_send_eval, 4);
    }
    // views
    @NonNull
    public final CustomTitleTextView btnSendEval;
    @NonNull
    public final android.support.v7.widget.LinearLayoutCompat llEval;
    @NonNull
    private final android.support.v7.widget.LinearLayoutCompat rootLayout;
    @Nullable
    public final IncludeTitlebarNewBinding titlebarInclude;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvGoods;

    public ShopEvalBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field: slot 0 is the title bar binding, which onFieldChange receives
        // with localFieldId 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnSendEval = (CustomTitleTextView) bindings[4];
        this.llEval = (android.support.v7.widget.LinearLayoutCompat) bindings[3];
        this.rootLayout = (android.support.v7.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.titlebarInclude = (IncludeTitlebarNewBinding) bindings[1];
        // Makes this binding the title bar's container, so the child's rebind requests go through
        // this parent.
        setContainedBinding(this.titlebarInclude);
        this.rvGoods = (android.support.v7.widget.RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit and 0x1 marks a title bar change; assigning 0x2
                // drops a pending 0x1, since a full pass covers it.
                mDirtyFlags = 0x2L;
        }
        titlebarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Asked after the lock is released, so this binding's lock is not held while the child
        // takes its own.
        if (titlebarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the title bar observes data under the same lifecycle as this binding.
        titlebarInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onIncludeChanged((IncludeTitlebarNewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onIncludeChanged(IncludeTitlebarNewBinding Include, int fieldId) {
        switch (fieldId) {
            // 0 means the whole included binding changed
            case 0: {
                synchronized(this) {
                        // ORed rather than assigned so a pending 0x2 survives: 0x2 | 0x1 gives
                        // 0x3, and executeBindings clears both at once.
                        mDirtyFlags |= 0x1L;
                }
                // Returning true tells the base class the change counts and a rebind should be
                // scheduled; any other fieldId is ignored.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the title bar's pending bindings after this binding's flags are cleared, outside
        // the lock.
        executeBindingsOn(titlebarInclude);
    }

    @NonNull
    public static ShopEvalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShopEvalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return (ShopEvalBinding) DataBindingUtil.inflate(inflater, R.layout.layout_shop_eval, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ShopEvalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShopEvalBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.layout_shop_eval, null, false), bindingComponent);
    }

    @NonNull
    public static ShopEvalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShopEvalBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A missing or foreign tag throws before any casting, so views reaching the constructor
        // through bind come from layout_shop_eval.
        if (!"layout/layout_shop_eval_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ShopEvalBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
