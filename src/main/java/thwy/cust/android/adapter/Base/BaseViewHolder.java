/*
 * Holds a row view together with its data binding. Adapters create it on the inflated root, store
 * the binding with setBinding, and later cast getBinding back to the row's binding class.
 */
package thwy.cust.android.adapter.Base;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * The RecyclerView holder the adapters share: it is made on the item's root view and carries the
 * item's data binding, which the adapter sets after inflating and reads back (cast to the item's
 * binding class) when binding a position.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    /**
     * Null until setBinding is called, so readers must set it right after inflating.
     */
    private ViewDataBinding binding;

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public ViewDataBinding getBinding() {
        return binding;
    }

    public void setBinding(ViewDataBinding binding) {
        this.binding = binding;
    }
}
