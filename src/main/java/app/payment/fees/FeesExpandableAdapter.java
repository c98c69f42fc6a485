/*
 * Shows fees as an expandable list of year groups, each holding month items whose fees appear in a
 * nested RecyclerView, and keeps year, month and fee select flags in step. Binding itself changes
 * state: years up to the current one, and in select mode 1 months up to the current month, are
 * forced selected and locked. Group taps cascade to months, fees and other years through
 * propagateSelection. Month taps go through toggleItem, which keeps selected months contiguous.
 * All changes are made in place on the lists passed to setGroups.
 */
package app.payment.fees;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.text.Collator;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.databinding.PaymentTitleItemBinding;
import app.databinding.PaymentTitleBinding;

import thwy.cust.android.R;
import thwy.cust.android.adapter.Base.AnimatedExpandableListView;
import thwy.cust.android.bean.Payment.PaymentFeesBean;
import thwy.cust.android.bean.Payment.PaymentFeesGroupBean;
import thwy.cust.android.bean.Payment.PaymentFeesItemBean;
import thwy.cust.android.utils.DateUtils;
import thwy.cust.android.utils.StringUtils;
import thwy.cust.android.utils.ToastUtils;

public class FeesExpandableAdapter extends AnimatedExpandableListView.AnimatedExpandableListAdapter {

    private LayoutInflater inflater;
    /**
     * Group titles are parsed as years and child titles as months, so both must be numeric text.
     * The list is changed in place by binds and clicks, and reassigning it to propagateSelection's
     * result keeps the same object.
     */
    private List<PaymentFeesGroupBean> groups;
    private boolean expanded = true;
    /**
     * A value of 1 lets future months be toggled one by one; any other value disables every month
     * button.
     */
    private int selectMode;
    private Context context;
    /**
     * Always two decimals and at least one integer digit, so 3 shows as 3.00.
     */
    private DecimalFormat format = new DecimalFormat("######0.00");

    public FeesExpandableAdapter(Context context) {
        this(context, null);
    }

    /**
     * A null list becomes an empty one here; setGroups does not do this, but getGroupCount
     * tolerates null.
     */
    private FeesExpandableAdapter(Context context, List<PaymentFeesGroupBean> groups) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        if (groups == null)
            this.groups = new ArrayList<>();
        else
            this.groups = groups;
    }

    public void setSelectMode(int selectMode) {
        this.selectMode = selectMode;
    }

    public List<PaymentFeesGroupBean> getGroups() {
        return groups;
    }

    public void setGroups(List<PaymentFeesGroupBean> groups) {
        this.groups = groups;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return groups != null ? groups.size() : 0;
    }

    /**
     * Every bind of a group whose year is the current year or earlier forces that year, its months
     * and their fees to selected. It also disables the group's select button and then applies
     * propagateSelection. The result is stored here without calling notifyDataSetChanged during the bind.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, final ViewGroup parent) {
        PaymentTitleBinding binding;
        // Recycled views keep their binding in the tag, so the layout is inflated only for new
        // views.
        if (convertView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.item_payment_fees_title_new, parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (PaymentTitleBinding) convertView.getTag();
        }
        if (isExpanded)
            binding.ivGroupSelect.setImageResource(R.mipmap.group_select);
        else
            binding.ivGroupSelect.setImageResource(R.mipmap.group_unselect);
        PaymentFeesGroupBean group = groups.get(groupPosition);
        if (group != null) {
            binding.tvTitle.setText(group.getTitle() + "年");
            binding.tvSummary.setText("本年费用合计" + format.format(group.getDueAmountSum()) + "元, " + "本年未交费用" + format.format(group.getDebtsAmountSum()) + "元");
            // The title is compared as an integer with the device's current year, so a non-numeric
            // title makes parseInt throw.
            int selectYear = Integer.parseInt(group.getTitle());
            int currentYear = Integer.parseInt(DateUtils.getCurrentDate("yyyy"));
            if (selectYear <= currentYear) {
                // The listener is removed as well as the button being disabled, so a recycled view
                // cannot still toggle a past year.
                binding.ivSelect.setOnClickListener(null);
                binding.ivSelect.setEnabled(false);
                group.setSelect(true);
                List<PaymentFeesItemBean> itemBeen = group.getList();
                int monthNum = itemBeen == null ? 0 : itemBeen.size();
                // Each month copies the group flag, which is true here, and each fee copies its
                // month, so the whole year ends selected.
                for (int i = 0; i < monthNum; i++) {
                    PaymentFeesItemBean item = itemBeen.get(i);
                    item.setSelect(group.isSelect());
                    List<PaymentFeesBean> feesBeen = item.getList();
                    int feesNum = feesBeen == null ? 0 : feesBeen.size();
                    for (int j = 0; j < feesNum; j++) {
                        PaymentFeesBean fees = feesBeen.get(j);
                        fees.setSelect(item.isSelect());
                    }
                }
                List<PaymentFeesGroupBean> groupBeen = propagateSelection(group, groups);
                this.groups = groupBeen;
            } else {
                // Future years stay toggleable, and each bind attaches a fresh listener for this
                // position.
                binding.ivSelect.setEnabled(true);
                binding.ivSelect.setOnClickListener(new GroupClickListener(groupPosition));
            }
            if (group.isSelect())
                binding.ivSelect.setImageResource(R.mipmap.pay_select);
            else
                binding.ivSelect.setImageResource(R.mipmap.pay_no_select);
        }
        return convertView;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getRealChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, final ViewGroup parent) {
        PaymentTitleItemBinding binding;
        if (convertView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.item_payment_fees_title_item_new, parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (PaymentTitleItemBinding) convertView.getTag();
        }
        final PaymentFeesGroupBean group = groups.get(groupPosition);
        if (group != null) {
            List<PaymentFeesItemBean> itemBeen = group.getList();
            if (itemBeen != null && itemBeen.size() > 0) {
                final PaymentFeesItemBean child = itemBeen.get(childPosition);
                // In mode 1, months of past years, and months up to the current one in the current
                // year, are forced selected with their fees and locked. Later months get a toggle
                // listener.
                if (selectMode == 1) {
                    // Enabled first because a recycled view may have been disabled by an earlier
                    // bind.
                    binding.ivSelect.setEnabled(true);
                    int selectYear = Integer.parseInt(group.getTitle());
                    int currentYear = Integer.parseInt(DateUtils.getCurrentDate("yyyy"));
                    if (selectYear == currentYear) {
                        int selectMonth = Integer.parseInt(child.getTitle());
                        // currentYear is reused here to hold the current month, so the comparison
                        // is month against month; for example, month 4 with current month 6 is
                        // locked.
                        currentYear = Integer.parseInt(DateUtils.getCurrentDate("MM"));
                        if (selectMonth <= currentYear) {
                            child.setSelect(true);
                            List<PaymentFeesBean> feesBeen = child.getList();
                            int fees = feesBeen == null ? 0 : feesBeen.size();
                            for (int i = 0; i < fees; i++) {
                                PaymentFeesBean feet = child.getList().get(i);
                                feet.setSelect(true);
                            }
                            binding.ivSelect.setEnabled(false);
                            binding.ivSelect.setOnClickListener(null);
                        } else
                            binding.ivSelect.setOnClickListener(new ItemClickListener(groupPosition, childPosition));
                    } else if (selectYear < currentYear) {
                        child.setSelect(true);
                        for (int i = 0; child.getList() != null && i < child.getList().size(); i++) {
                            PaymentFeesBean feet = child.getList().get(i);
                            feet.setSelect(true);
                        }
                        binding.ivSelect.setEnabled(false);
                        binding.ivSelect.setOnClickListener(null);
                    } else
                        binding.ivSelect.setOnClickListener(new ItemClickListener(groupPosition, childPosition));
                } else {
                    // Outside mode 1, every month button is inactive and the icon only reflects
                    // the flag.
                    binding.ivSelect.setEnabled(false);
                    binding.ivSelect.setOnClickListener(null);
                }
                if (child.isSelect())
                    binding.ivSelect.setImageResource(R.mipmap.pay_select);
                else
                    binding.ivSelect.setImageResource(R.mipmap.pay_no_select);
                binding.tvMonth.setText(child.getTitle() + "月");
                binding.tvSummary.setText("本月费用合计" + format.format(child.getDueAmountSum()) + "元, " + "本月未交费用" + format.format(child.getDebtsAmountSum()) + "元");
                final PaymentTitleItemBinding titleBinding = binding;
                // Shows or hides only this view's nested fee list and arrow. This state lives in
                // the view, not in the beans.
                binding.llTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (titleBinding.rvFees.getVisibility() == View.VISIBLE) {
                            titleBinding.rvFees.setVisibility(View.GONE);
                            titleBinding.ivGroupSelect.setImageResource(R.mipmap.group_unselect);
                        } else {
                            titleBinding.rvFees.setVisibility(View.VISIBLE);
                            titleBinding.ivGroupSelect.setImageResource(R.mipmap.group_select);
                        }
                    }
                });
                // A new nested adapter is built each time this month is bound.
                PaymentFeesAdapter adapter = new PaymentFeesAdapter(context, new PaymentFeesAdapter.FeesSelectListener() {
                    @Override
                    public void onFeesSelected(List<PaymentFeesBean> beanList) {
                        if (beanList != null) {
                            boolean allItemSelected = true;
                            for (PaymentFeesBean bean : beanList) {
                                if (bean == null) continue;
                                if (!bean.isSelect()) {
                                    allItemSelected = false;
                                    break;
                                }
                            }
                        }
                    }
                });
                binding.rvFees.setLayoutManager(new LinearLayoutManager(context));
                binding.rvFees.setNestedScrollingEnabled(true);
                binding.rvFees.setAdapter(adapter);
                // Before the fees are handed over, each fee flag is overwritten with the month's
                // flag, so fee-level choices do not outlast a rebind of the month.
                for (int i = 0; child.getList() != null && i < child.getList().size(); i++) {
                    PaymentFeesBean fees = child.getList().get(i);
                    fees.setSelect(child.isSelect());
                }
                adapter.setFees(child.getList());
            }
        }
        return convertView;
    }

    @Override
    public int getRealChildrenCount(int groupPosition) {
        if (groups != null) {
            PaymentFeesGroupBean group = groups.get(groupPosition);
            if (group != null) {
                List<PaymentFeesItemBean> child = group.getList();
                if (child != null) {
                    return child.size();
                }
            }
        }
        return 0;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getChildBean(groupPosition, childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are the positions themselves; with hasStableIds true, the list treats the same
        // position as the same item.
        return childPosition;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return getGroupBean(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public PaymentFeesGroupBean getGroupBean(int groupPosition) {
        if (groups != null)
            return groups.get(groupPosition);
        else
            return null;
    }

    public PaymentFeesItemBean getChildBean(int groupPosition, int childPosition) {
        if (groups != null) {
            PaymentFeesGroupBean group = groups.get(groupPosition);
            if (group != null) {
                List<PaymentFeesItemBean> child = group.getList();
                if (child != null)
                    return child.get(childPosition);
            }
        }
        return null;
    }

    // Selects the groups titled before the given one when it is selected, unselects those after it when it is not
    private List<PaymentFeesGroupBean> propagateSelection(PaymentFeesGroupBean group, List<PaymentFeesGroupBean> groups) {
        // A null list gives null, and a null group returns the list untouched. The same list is
        // returned after in-place changes. Titles compare as text under a Chinese-locale Collator,
        // which orders equal-length numbers numerically, and the group itself compares equal and
        // is left alone. Only group and month flags change here. For example, with titles 01, 02
        // and 03, selecting 02 also selects 01, while clearing 02 clears 03.
        if (groups == null)
            return null;
        if (group == null)
            return groups;
        for (int i = 0; i < groups.size(); i++) {
            PaymentFeesGroupBean g = groups.get(i);
            int result = Collator.getInstance(Locale.CHINA).compare(g.getTitle(), group.getTitle());
            boolean expand = group.isSelect();
            List<PaymentFeesItemBean> itemBeen = g.getList();
            int monthNum = itemBeen == null ? 0 : itemBeen.size();
            if (result < 0 && expand) {
                g.setSelect(true);
                for (int j = 0; j < monthNum; j++) {
                    PaymentFeesItemBean item = itemBeen.get(j);
                    item.setSelect(true);
                }
            }
            if (result > 0 && !expand) {
                g.setSelect(false);
                for (int j = 0; j < monthNum; j++) {
                    PaymentFeesItemBean item = itemBeen.get(j);
                    item.setSelect(false);
                }
            }
        }
        return groups;
    }

    /**
     * Sets every month and year flag but not the fees; fee flags catch up when each month is
     * rebound and copies its flag onto them. Years and months that binding locks are forced
     * selected again on their next bind, even if cleared here.
     */
    public void setAllSelected(boolean isSelected) {
        if (groups != null && groups.size() > 0) {
            for (PaymentFeesGroupBean groupBean : groups) {
                if (groupBean != null) {
                    List<PaymentFeesItemBean> itemBeen = groupBean.getList();
                    if (itemBeen != null && itemBeen.size() > 0) {
                        for (PaymentFeesItemBean itemBean : itemBeen) {
                            itemBean.setSelect(isSelected);
                        }
                    }
                    groupBean.setSelect(isSelected);
                }
            }
        }
        notifyDataSetChanged();
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    class GroupClickListener implements View.OnClickListener {

        private int groupIndex;

        GroupClickListener(int groupIndex) {
            this.groupIndex = groupIndex;
        }

        @Override
        public void onClick(View view) {
            // Bound only to groups later than the current year. Flips the group flag and copies
            // the new value to each month and its fees.
            PaymentFeesGroupBean group = groups.get(groupIndex);
            boolean isSelect = !group.isSelect();
            group.setSelect(isSelect);
            List<PaymentFeesItemBean> paymentTitles = group.getList();
            // Null months and fees are skipped, and an empty fee list is swapped for a new one so
            // the inner loop does nothing.
            for (PaymentFeesItemBean title : paymentTitles) {
                if (title == null) continue;
                title.setSelect(group.isSelect());
                List<PaymentFeesBean> paymentFees = title.getList();
                if (StringUtils.isEmpty(paymentFees)) {
                    paymentFees = new ArrayList<>();
                }
                for (PaymentFeesBean fees : paymentFees) {
                    if (fees == null) continue;
                    fees.setSelect(title.isSelect());
                }
            }
            // setGroups already notifies, so the following notifyDataSetChanged refreshes the list
            // a second time.
            setGroups(propagateSelection(group, groups));
            notifyDataSetChanged();
        }
    }

    class ItemClickListener implements View.OnClickListener {

        private int itemIndex;
        private int groupIndex;

        ItemClickListener(int groupIndex, int itemIndex) {
            this.groupIndex = groupIndex;
            this.itemIndex = itemIndex;
        }

        @Override
        public void onClick(View view) {
            // The child index is passed first to match toggleItem's parameter order.
            toggleItem(itemIndex, groupIndex);
        }
    }

    /**
     * Flips one month and gives its fees the new flag. The year becomes selected only when all of
     * its months are. Other years are not touched here.
     */
    private void toggleItem(int childIndex, int groupIndex) {
        PaymentFeesGroupBean group = groups.get(groupIndex);
        List<PaymentFeesItemBean> paymentTitles = group.getList();
        PaymentFeesItemBean title = paymentTitles.get(childIndex);
        // Selecting is refused with a toast when the previous month in the same year is
        // unselected, while clearing is always allowed. For example, with month 1 selected and
        // months 2 and 3 clear, tapping 3 shows the toast and tapping 2 selects it.
        if (!title.isSelect()) {
            boolean previousUnselect = isPreviousUnselected(paymentTitles, childIndex);
            if (previousUnselect) {
                ToastUtils.showToast(context, "不能跨月缴费");
                return;
            }
        }
        boolean isSelect = !title.isSelect();
        title.setSelect(isSelect);
        List<PaymentFeesBean> paymentFees = title.getList();
        for (PaymentFeesBean fees : paymentFees) {
            fees.setSelect(title.isSelect());
        }
        boolean allItemSelected = allItemsSelected(paymentTitles);
        group.setSelect(allItemSelected);
        notifyDataSetChanged();
    }

    /**
     * An empty list counts as all selected.
     */
    private boolean allItemsSelected(List<PaymentFeesItemBean> paymentTitles) {
        for (PaymentFeesItemBean title : paymentTitles) {
            if (!title.isSelect()) {
                return false;
            }
        }
        return true;
    }

    // True when the month just before index is not selected
    private boolean isPreviousUnselected(List<PaymentFeesItemBean> paymentTitles, int index) {
        // Only index - 1 is checked, so the first month (index 0) is never blocked and the result
        // is false.
        for (int i = 0; i < paymentTitles.size(); i++) {
            if (i == index - 1) {
                return !paymentTitles.get(i).isSelect();
            }
        }
        return false;
    }
}
