/*
 * Shows checkable items in a RecyclerView, each row with a check box, a title, an optional icon
 * and a price, and collects the payment bills behind the checked rows. The base adapter calls
 * bindItem for each row. Tapping a clickable row forwards the tap to the row's check box. The
 * check box handler stores the new state with setItemChecked and then tells the CheckListener.
 * checkAll sets every item and then asks the RefreshListener to redraw, so both listeners must be
 * set before rows are tapped or checkAll is used.
 */
package app.payment.fees;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import thwy.cust.android.R;
import thwy.cust.android.bean.Payment.PaymentBillBean;
import thwy.cust.android.utils.BaseCheckableAdapter;
import thwy.cust.android.utils.CheckableItem;

public class CheckableItemAdapter extends BaseCheckableAdapter {

    /**
     * Called after each check box click, once the item's new state is stored; the click handler
     * calls it with no null check.
     */
    private CheckListener checkListener;

    /**
     * Called at the end of checkAll so the screen can redraw after the bulk change; checkAll does
     * not notify the RecyclerView itself.
     */
    private RefreshListener refreshListener;

    public void setCheckListener(CheckListener listener) {

        checkListener = listener;
    }

    public void setRefreshListener(RefreshListener listener) {
        refreshListener = listener;
    }

    /**
     * 获取选中的
     */
    public List<PaymentBillBean> getCheckedBills() {

        // Walks the items in list order, so the result keeps display order. Checked items with
        // null data are left out, e.g. three checked rows where one has no bill give a list of
        // two.
        List<PaymentBillBean> data = new ArrayList<>();
        List<CheckableItem> items = getItems();

        for (int i = 0; i < items.size(); i++) {

            if (items.get(i).isChecked() && items.get(i).data != null) {
                // The cast assumes that every checked item's data is a PaymentBillBean; data of
                // any other type throws ClassCastException here.
                data.add((PaymentBillBean) items.get(i).data);
            }
        }

        return data;
    }

    public boolean isAllChecked() {

        List<CheckableItem> items = getItems();

        // A null or empty list reports false, so "all checked" is never true when there is nothing
        // to check.
        if (items == null || items.size() == 0) {
            return false;
        }

        for (CheckableItem item : items) {
            if (!item.isChecked()) {
                return false;
            }
        }

        return true;
    }

    /**
     * 全选
     */
    public void checkAll(boolean isChecked) {

        List<CheckableItem> items = getItems();

        // Sets each flag directly rather than through setItemChecked, so CheckListener is not
        // called from here; only onRefresh follows.
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setChecked(isChecked);
        }

        refreshListener.onRefresh();
    }

    public CheckableItemAdapter(RecyclerView recyclerView, Context context, List<CheckableItem> items, int viewType, int columnNum, int horizontalInterval) {
        super(recyclerView, context, items, viewType, columnNum, horizontalInterval);
    }

    public CheckableItemAdapter(RecyclerView recyclerView, Context context, List<CheckableItem> items, int viewType) {
        super(recyclerView, context, items, viewType);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.list_item1, parent, false));
    }

    @Override
    public void bindItem(final CheckableItem item, RecyclerView.ViewHolder holder, int position) {
        // Keeps this holder out of the recycle pool, so a bound row is not reused to show another
        // item with stale listeners.
        holder.setIsRecyclable(false);
        final ItemViewHolder itemHolder = (ItemViewHolder) holder;
        if (item.isBold()) {
            itemHolder.title.getPaint().setFakeBoldText(true);
        } else {
            itemHolder.title.getPaint().setFakeBoldText(false);
        }

        // Both branches set the price; only clickable items also make a tap on the whole row
        // toggle the check box.
        if (item.isClickable()) {

            PaymentBillBean bill = (PaymentBillBean) item.data;
            itemHolder.price.setText(item.getPrice());

            // performClick toggles the box and runs the box's own click listener, so a row tap and
            // a box tap take the same path.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((ItemViewHolder) holder).checkBox.performClick();
                }
            });
        } else {
            itemHolder.price.setText(item.getPrice());
        }
        itemHolder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reads the box after the click has already toggled it, so the stored flag matches
                // what the user sees.
                setItemChecked(item, itemHolder.checkBox.isChecked());

                checkListener.onSelectionChanged();
            }
        });

        // Restores the box from the item on every bind. setChecked does not fire click listeners,
        // so no selection change is reported here.
        if (item.isChecked()) {

            itemHolder.checkBox.setChecked(true);
        } else {
            itemHolder.checkBox.setChecked(false);
        }

        // -1 marks an item with no icon. INVISIBLE rather than GONE keeps the icon's space, so the
        // title sits where it does in rows that have icons.
        if (item.getIconRes() == -1) {
            itemHolder.icon.setVisibility(View.INVISIBLE);
        } else {
            itemHolder.icon.setVisibility(View.VISIBLE);
            itemHolder.icon.setImageResource(item.getIconRes());
        }
        itemHolder.title.setText(item.getTitle());
    }

    /**
     * Looks up the four views once per inflated row; the ids must exist in list_item1 or the
     * fields are null.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {

        public CheckBox checkBox;
        public TextView title;
        public ImageView icon;
        public TextView price;

        public ItemViewHolder(View view) {
            super(view);

            this.checkBox = (CheckBox) view.findViewById(R.id.checked);
            this.title = (TextView) view.findViewById(R.id.title);
            this.price = (TextView) view.findViewById(R.id.price);
            this.icon = (ImageView) view.findViewById(R.id.icon);
        }
    }

    public interface CheckListener {

        void onSelectionChanged();
    }

    public interface RefreshListener {
        void onRefresh();
    }
}
