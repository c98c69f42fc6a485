/*
 * Wraps the item_select_city_head layout, a LinearLayout holding one text view, and exposes that
 * text view as tvCatagory. Every inflate or bind path ends in the constructor, which fills a
 * two-slot array from the view tree. The root goes to slot 0 and the id-mapped text view to slot
 * 1. The dirty flag is read and written only inside synchronized(this) blocks and tracks whether a
 * rebind is pending. executeBindings clears the flag without touching any view.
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

public class SelectCityHeadBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The only id-mapped view; its slot 1 is why mapBindings is asked for 2 slots.
        sViewsWithIds.put(R.id.tv_catagory, 1);
    }

    @NonNull
    private final LinearLayout container;
    @NonNull
    public final CustomNormalTextView tvCatagory;
    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 1.
     */
    private long dirtyFlags = -1;

    public SelectCityHeadBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // bindings[0] is the root LinearLayout and bindings[1] the view with R.id.tv_catagory; if
        // no view carries that id, slot 1 stays null.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.container = (LinearLayout) bindings[0];
        // Removing the layout tag means a later bind call on the same view fails the check there.
        this.container.setTag(null);
        this.tvCatagory = (CustomNormalTextView) bindings[1];
        // Stores this binding on the root view for DataBindingUtil lookups.
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so hasPendingBindings is true right after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means a pending bit, which here can only be 1 or the initial -1.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports success for every id without keeping the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset share one lock with invalidateAll and hasPendingBindings.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    @NonNull
    public static SelectCityHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Picks up DataBindingUtil's default component, which is null unless one was registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SelectCityHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (SelectCityHeadBinding)DataBindingUtil.inflate(inflater, thwy.cust.android.R.layout.item_select_city_head, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SelectCityHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SelectCityHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then applies the same tag check as bind.
        return bind(inflater.inflate(thwy.cust.android.R.layout.item_select_city_head, null, false), bindingComponent);
    }
    @NonNull
    public static SelectCityHeadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SelectCityHeadBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag for this binding's layout was incorrect. Check that all layouts using <layout> in this file have the same tag.
        if (!"layout/item_select_city_head_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SelectCityHeadBinding(bindingComponent, view);
    }
}
