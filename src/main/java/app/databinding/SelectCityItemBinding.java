/*
 * Binds the item_select_city_item layout and exposes the city-name text view inside its root
 * LinearLayout. The static inflate and bind methods lead to the constructor, which lets
 * mapBindings walk the tree into a two-slot array, casts the slots and tags the root with this
 * binding. A dirty-flag word, guarded by this object's lock, is set by invalidateAll, read by
 * hasPendingBindings and cleared by executeBindings. executeBindings changes no view.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import thwy.cust.android.R;
import thwy.cust.android.view.font.CustomNormalTextView;

public class SelectCityItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // tv_city_name goes to slot 1, the only slot besides the root's slot 0.
        sViewsWithIds.put(R.id.tv_city_name, 1);
    }

    @NonNull
    private final LinearLayout container;
    @NonNull
    public final CustomNormalTextView tvCityName;
    /**
     * Begins as -1 and becomes 1 once the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1;

    public SelectCityItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root LinearLayout at 0 and the R.id.tv_city_name view at 1, which is cast
        // below to CustomNormalTextView.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.container = (LinearLayout) bindings[0];
        // Once the layout tag is cleared it no longer matches in bind, so this root cannot be
        // bound twice through bind.
        this.container.setTag(null);
        this.tvCityName = (CustomNormalTextView) bindings[1];
        // Lets DataBindingUtil find this binding from the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting the flag under the lock keeps it consistent with a concurrent
            // executeBindings.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                // True from construction until the first binding pass.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id is accepted and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The reset happens inside the same lock that invalidateAll takes.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    @NonNull
    public static SelectCityItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SelectCityItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflation and binding go through DataBindingUtil; attachToRoot controls whether the row
        // is added to root.
        return (SelectCityItemBinding)DataBindingUtil.inflate(inflater, thwy.cust.android.R.layout.item_select_city_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SelectCityItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SelectCityItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent, the inflated root gets no parent-derived layout params.
        return bind(inflater.inflate(thwy.cust.android.R.layout.item_select_city_item, null, false), bindingComponent);
    }
    @NonNull
    public static SelectCityItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SelectCityItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag for this binding's layout was incorrect. Check that all layouts using <layout> in this file have the same tag.
        if (!"layout/item_select_city_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SelectCityItemBinding(bindingComponent, view);
    }
}
