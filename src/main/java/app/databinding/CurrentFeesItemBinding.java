/*
 * Gives typed access to the views of the item_curren_fees_new card: a selection checkbox, cost
 * name, mark and amount texts, a select area, a drop image, a list area, a bill-detail text and a
 * RecyclerView. A view tree enters only through inflate or the tag-checked bind. The constructor
 * fills each field from one mapBindings pass. A dirty-flag word guarded by the instance lock
 * records whether executeBindings still has to run after invalidateAll.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import thwy.cust.android.R;
import thwy.cust.android.view.font.CustomNormalTextView;
import thwy.cust.android.view.font.CustomTitleTextView;

public class CurrentFeesItemBinding extends ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts;

    private static final android.util.SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new android.util.SparseIntArray();
        // Nine ids fill slots 1 to 9; slot 0 is the CardView root, which has no entry here.
        viewIdMap.put(R.id.cb_item_select, 1);
        viewIdMap.put(R.id.tv_item_cost_name, 2);
        viewIdMap.put(R.id.tv_mark, 3);
        viewIdMap.put(R.id.tv_amount_sum, 4);
        // im_select takes slot 5, which the constructor casts to RelativeLayout for selectLayout,
        // so the view with that id must be a RelativeLayout for the cast to succeed.
        viewIdMap.put(R.id.im_select, 5);
        viewIdMap.put(R.id.img_drop, 6);
        viewIdMap.put(R.id.rl_list, 7);
        viewIdMap.put(R.id.tv_bill_detail, 8);
        // rl_view fills slot 9, which becomes recyclerView.
        viewIdMap.put(R.id.rl_view, 9);
    }

    @NonNull
    public final CustomTitleTextView amountSumText;
    @NonNull
    public final CustomNormalTextView billDetailText;
    @NonNull
    private final CardView cardRoot;
    @NonNull
    public final CheckBox itemSelectCheckBox;
    @NonNull
    public final CustomTitleTextView itemCostNameText;
    @NonNull
    public final CustomNormalTextView markText;
    @NonNull
    public final ImageView dropImage;
    /**
     * The initial -1 marks the binding dirty; invalidateAll in the constructor then sets it to 1.
     */
    private long dirtyFlags = -1l;
    @NonNull
    public final RelativeLayout listLayout;
    @NonNull
    public final RelativeLayout selectLayout;
    @NonNull
    public final RecyclerView recyclerView;

    public CurrentFeesItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 10 covers slots 0 to 9, so bindings[9], the highest index read below, is the last
        // element.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, includedLayouts, viewIdMap);
        this.amountSumText = (CustomTitleTextView) bindings[4];
        this.billDetailText = (CustomNormalTextView) bindings[8];
        this.cardRoot = (CardView) bindings[0];
        // The root's layout tag is cleared after bind has matched it.
        this.cardRoot.setTag(null);
        this.itemSelectCheckBox = (CheckBox) bindings[1];
        this.itemCostNameText = (CustomTitleTextView) bindings[2];
        this.markText = (CustomNormalTextView) bindings[3];
        this.dropImage = (ImageView) bindings[6];
        this.listLayout = (RelativeLayout) bindings[7];
        this.selectLayout = (RelativeLayout) bindings[5];
        this.recyclerView = (RecyclerView) bindings[9];
        setRootTag(root);
        // Called last so the requested rebind finds all fields set.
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
        // Returns true for any id; the value is not kept.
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
            // Zeroed under the lock, so hasPendingBindings returns false until the next
            // invalidateAll.
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static CurrentFeesItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CurrentFeesItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<CurrentFeesItemBinding>inflate(inflater, thwy.cust.android.R.layout.item_curren_fees_new, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CurrentFeesItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CurrentFeesItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, unattached, then relies on bind for the tag check.
        return bind(inflater.inflate(thwy.cust.android.R.layout.item_curren_fees_new, null, false), bindingComponent);
    }
    @NonNull
    public static CurrentFeesItemBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CurrentFeesItemBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Requires the exact tag layout/item_curren_fees_new_0; otherwise it throws with the tag
        // found.
        if (!"layout/item_curren_fees_new_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CurrentFeesItemBinding(bindingComponent, view);
    }
}
