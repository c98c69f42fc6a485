/*
 * Gives typed access to the views of the item_carport layout: a name text, start, end and stop
 * date texts, and a bottom line view. The static inflate and bind methods produce the view tree.
 * The constructor then resolves every view in one pass through mapBindings, using the static
 * id-to-slot table. A dirty-flag word guarded by the instance lock records whether a rebind is
 * pending between invalidateAll and executeBindings.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.View;

import thwy.cust.android.R;
import thwy.cust.android.view.font.CustomNormalTextView;

public class CarportItemBinding extends ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts;

    private static final android.util.SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // Each child id maps to its slot in the array mapBindings returns. Slot 0 holds the root,
        // which is not looked up by id, so the five entries fill slots 1 to 5.
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.tv_name, 1);
        viewIdMap.put(R.id.tv_start_date, 2);
        viewIdMap.put(R.id.tv_end_date, 3);
        viewIdMap.put(R.id.tv_stop_date, 4);
        viewIdMap.put(R.id.line_bottom, 5);
    }

    @NonNull
    public final CustomNormalTextView tvEndDate;
    @NonNull
    public final CustomNormalTextView tvName;
    @NonNull
    private final CardView cardRoot;
    @NonNull
    public final CustomNormalTextView tvStartDate;
    @NonNull
    public final View lineBottom;
    @NonNull
    public final CustomNormalTextView tvStopDate;
    /**
     * All bits are set, so the binding reports pending work from construction until
     * executeBindings first clears it.
     */
    private long dirtyFlags = -1l;

    public CarportItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 6 is one more than the highest slot in viewIdMap (5); a smaller size would put
        // bindings[5] outside the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap);
        this.lineBottom = (View) bindings[5];
        this.cardRoot = (CardView) bindings[0];
        // Clears the layout tag that bind checked, before setRootTag stores this binding on the
        // root view.
        this.cardRoot.setTag(null);
        this.tvEndDate = (CustomNormalTextView) bindings[3];
        this.tvName = (CustomNormalTextView) bindings[1];
        this.tvStartDate = (CustomNormalTextView) bindings[2];
        this.tvStopDate = (CustomNormalTextView) bindings[4];
        setRootTag(root);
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
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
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
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Reading and zeroing happen under one lock, so a concurrent invalidateAll is either
            // cleared here or left for the next pass. No view is written here.
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static CarportItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CarportItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<CarportItemBinding>inflate(inflater, thwy.cust.android.R.layout.item_carport, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CarportItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CarportItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then goes through bind, so this path also passes
        // the tag check.
        return bind(inflater.inflate(thwy.cust.android.R.layout.item_carport, null, false), bindingComponent);
    }
    @NonNull
    public static CarportItemBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CarportItemBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null tag fails too, and the message then ends in view:null.
        if (!"layout/item_carport_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CarportItemBinding(bindingComponent, view);
    }
}
