/*
 * Feeds an ExpandableListView with payment bills grouped by year. Each group row shows the year
 * and that year's due total, and each child row shows one bill's due date and amount. setGroups
 * replaces the whole list and redraws, turning null into an empty list so the count methods never
 * read null. Group and child views reuse convertView by keeping their data-binding object in the
 * view's tag, so every view created here carries that tag.
 */
package app.payment.fees;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import app.databinding.PaymentBillItemBinding;
import app.databinding.ItemPaymentTitleBinding;

import thwy.cust.android.R;
import thwy.cust.android.bean.Payment.PaymentBillBean;
import thwy.cust.android.bean.Payment.PaymentBillGroupBean;

public class PaymentBillAdapter extends BaseExpandableListAdapter {

    /**
     * Never null after construction or setGroups. Each group's getList() is indexed directly, so
     * it must be non-null for every group that is shown.
     */
    private List<PaymentBillGroupBean> groups;
    private Context context;

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Delegates to getBill, so both use the same group-then-list lookup.
        return getBill(groupPosition, childPosition);
    }


    public PaymentBillAdapter(Context context) {
        this.context = context;
        groups = new ArrayList<>();
    }

    public void setGroups(List<PaymentBillGroupBean> groups) {

        this.groups = groups == null ? new ArrayList<PaymentBillGroupBean>() : groups;

        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return groups.get(groupPosition).getList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }


    public PaymentBillBean getBill(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // The id is the position itself, so a group's id follows its index in groups.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids restart in each group, e.g. the first bill of every year has id 0.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        ItemPaymentTitleBinding binding;
        View root;

        // Inflates only when there is no view to recycle. The binding goes into the tag so later
        // calls that pass this convertView read it back instead of inflating again.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            binding = DataBindingUtil.inflate(inflater, R.layout.item_payment_title, parent, false);
            root = binding.getRoot();
            root.setTag(binding);
        } else {

            binding = (ItemPaymentTitleBinding) convertView.getTag();
            root = convertView;
        }

        PaymentBillGroupBean bean = groups.get(groupPosition);

        // A null group leaves the recycled view showing what it last held.
        if (bean != null) {

            binding.tvTitle.setText(bean.getTitle() + "年");
            // %.2f gives two decimals, e.g. 1234.5 shows as 1234.50. String.format uses the
            // default locale, so the decimal mark can differ between devices.
            binding.tvAmountSum.setText("本年费用合计" + String.format("%.2f", bean.getDueAmountSum()) + "元");
        }

        return root;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        PaymentBillItemBinding binding;

        if (convertView == null) {

            LayoutInflater inflater = LayoutInflater.from(context);
            binding = DataBindingUtil.inflate(inflater, R.layout.item_payment_bill_item, parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {

            binding = (PaymentBillItemBinding) convertView.getTag();
        }

        PaymentBillBean bean = groups.get(groupPosition).getList().get(childPosition);

        if (bean != null) {

            // The pattern keeps at least one integer digit and exactly two decimals, e.g. 0.5
            // shows as 0.50 and 1200 as 1200.00.
            DecimalFormat df = new DecimalFormat("######0.00");
            binding.tvBillTime.setText(bean.getFeesDueDate());
            binding.tvBillInfo.setText("本期费用合计" + df.format(bean.getDueAmount()) + "元");
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets child taps reach the list's child click listener.
        return true;
    }
}
