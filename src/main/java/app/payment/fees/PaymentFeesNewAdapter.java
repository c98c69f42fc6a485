/*
 * Shows fee types in a RecyclerView. Each row can expand into a nested list of that fee's periods,
 * driven by a FeesAdapter, and has a check box for choosing what to pay. Selection lives in the
 * select flags of each FeesBean and its FeesDetailBean entries. The row check box, selectAll and
 * onFeesChanged from the nested lists all rewrite those flags, redraw, and pass the list to
 * FeesClickListener. Fee types whose cost id is in the PaymentFeesNewBean bind-cost list are
 * selected together, so setPaymentFees must be called before the row check box or a nested list
 * changes a selection.
 */
package app.payment.fees;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.databinding.CurrentFeesItemBinding;

import thwy.cust.android.R;
import thwy.cust.android.adapter.Base.BaseViewHolder;
import thwy.cust.android.bean.Payment.PaymentFeesNewBean;
import thwy.cust.android.bean.Payment.PaymentFeesNewBean.FeesBean;
import thwy.cust.android.bean.Payment.PaymentFeesNewBean.FeesBean.FeesDetailBean;
import thwy.cust.android.utils.StringUtils;

public class PaymentFeesNewAdapter extends RecyclerView.Adapter implements FeesAdapter.FeesChangeListener {

    private DecimalFormat decimalFormat = new DecimalFormat("######0.00");
    private LayoutInflater inflater;
    private Context context;
    private List<FeesBean> fees;
    private FeesClickListener listener;
    /**
     * When true, rows show paid amounts and no check box. The flag is read only at bind time, and
     * setPaid does not notify, so a change shows on the next redraw.
     */
    private boolean paid;
    private PaymentFeesNewBean paymentFees;

    public PaymentFeesNewAdapter(Context context, FeesClickListener listener) {

        this.context = context;
        inflater = LayoutInflater.from(context);
        this.listener = listener;
        fees = new ArrayList<>();
    }

    public void setPaid(boolean paid) {

        this.paid = paid;
    }

    public void setFees(List<FeesBean> fees) {

        // Any list that StringUtils.isEmpty flags is replaced by a new empty list, so getItemCount
        // can call size() directly.
        this.fees = StringUtils.isEmpty(fees) ? new ArrayList<FeesBean>() : fees;

        notifyDataSetChanged();
    }

    public void setPaymentFees(PaymentFeesNewBean paymentFees) {

        this.paymentFees = paymentFees;
    }

    public BaseViewHolder createNewFeesViewHolder(ViewGroup parent, int viewType) {

        CurrentFeesItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_curren_fees_new, parent, false);
        BaseViewHolder baseViewHolder = new BaseViewHolder(binding.getRoot());
        baseViewHolder.setBinding(binding);
        return baseViewHolder;
    }

    @SuppressLint("SetTextI18n")
    public void bindNewFeesViewHolder(BaseViewHolder holder, int position) {

        CurrentFeesItemBinding binding = (CurrentFeesItemBinding) holder.getBinding();
        FeesBean feesBean = fees.get(position);
        if (feesBean != null) {

            binding.itemSelectCheckBox.setVisibility(paid ? View.GONE : View.VISIBLE);
            binding.markText.setText(paid ? "已缴费" : "待缴费");

            binding.itemSelectCheckBox.setChecked(feesBean.isSelect());
            binding.itemCostNameText.setText(feesBean.getCostName());
            if (paid) {

                // Paid rows show paid plus prec amounts, e.g. 100 paid and 20 prec give 120.00.
                // Unpaid rows show the debt total.
                binding.amountSumText.setText(decimalFormat.format(feesBean.getTotalPaidAmount() + feesBean.getTotalPrecAmount()));
            } else {

                binding.amountSumText.setText(decimalFormat.format(feesBean.getTotalDebtsAmount()));
            }

            // expanded is an int where 1 means open; any other value shows the down arrow and
            // hides the nested list.
            binding.dropImage.setImageResource(feesBean.getExpanded() == 1 ? R.mipmap.icon_drop_up : R.mipmap.icon_drop_down);
            binding.listLayout.setVisibility(feesBean.getExpanded() == 1 ? View.VISIBLE : View.GONE);

            // A new nested adapter is built on every bind. It is given this row's position so that
            // its onFeesChanged callback can put the bean back at that index of fees.
            FeesAdapter adapter = new FeesAdapter(context, this);
            adapter.setCycleIndex(position);
            adapter.setShowPaid(paid);

            if (paymentFees != null) {
                adapter.setCycle(paymentFees.getPaymentCycleSetting());
            }

            // Turning off vertical scrolling makes the nested list lay out all its rows inside the
            // outer list instead of scrolling on its own.
            LinearLayoutManager layoutManager = new LinearLayoutManager(context) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };

            binding.recyclerView.setLayoutManager(layoutManager);
            binding.recyclerView.setHasFixedSize(true);
            binding.recyclerView.setFocusable(false);
            binding.recyclerView.setAdapter(adapter);

            // The bean is passed last, after the row index, paid mode, cycle setting and adapter
            // hookup are in place.
            adapter.setFeesBean(feesBean);

            binding.selectLayout.setOnClickListener((v) -> {

                // Flips between 1 and 0 and redraws the whole list, which rebuilds every row's
                // nested adapter.
                feesBean.setExpanded(feesBean.getExpanded() == 1 ? 0 : 1);
                notifyDataSetChanged();
            });

            // The new value comes from the bean's stored flag, not from the box state. The click
            // then redraws and reports the full list.
            binding.itemSelectCheckBox.setOnClickListener((v) -> {

                setFeesSelected(feesBean, !feesBean.isSelect());

                notifyDataSetChanged();

                notifyFeesClick();
            });
        }
    }

    private void notifyFeesClick() {

        // Reports the whole list, not just the selected items. The listener from the constructor
        // is called without a null check.
        listener.onFessClick(fees);
    }

    @Override
    public int getItemCount() {

        return fees.size();
    }

    /**
     * A nested FeesAdapter calls this with its row index and a chosen year and month. The bean
     * replaces the entry at that index, periods up to the cut-off are marked, and the list is
     * redrawn and reported.
     */
    @Override
    public void onFeesChanged(FeesBean feesBean, int cycleIndex, int year, int month) {

        fees.set(cycleIndex, feesBean);

        updateFeesSelection(feesBean, year, month);

        notifyDataSetChanged();

        notifyFeesClick();
    }

    /**
     * Selects each period due in or before the given year and month and clears the rest; year 0
     * clears all. Due dates are split on "-", and the first two parts are parsed as year and
     * month, so a date without both throws. E.g. with year Y and month 6, month 6 of Y and any
     * month of Y-1 are selected, but month 7 of Y is not.
     */
    private void updateFeesSelection(FeesBean feesBean, int year, int month) {

        List<String> list = paymentFees.getBindCostList();

        boolean isBoundCost = isBoundCost(feesBean);

        if (!isBoundCost) {

            for (FeesDetailBean detailBean : feesBean.getFees()) {

                int tyear = Integer.parseInt(detailBean.getFeesDueDate().split("-")[0]);
                int tmon = Integer.parseInt(detailBean.getFeesDueDate().split("-")[1]);

                if (year == 0) {

                    detailBean.setSelect(false);
                } else {


                    if (tyear < year) {
                        detailBean.setSelect(true);
                    } else if (tyear == year) {

                        if (tmon <= month) {

                            detailBean.setSelect(true);
                        } else {

                            detailBean.setSelect(false);
                        }
                    } else {

                        detailBean.setSelect(false);
                    }
                }
            }

            // The fee type counts as selected only when every one of its periods is; an empty
            // period list leaves it selected.
            boolean isAll = true;
            for (FeesDetailBean detailBean : feesBean.getFees()) {

                if (!detailBean.isSelect()) {

                    isAll = false;
                    break;
                }
            }

            feesBean.setSelect(isAll);
        } else {


            // For a bound fee type, the same cut-off is applied to every bound type in fees, not
            // only the one passed in, so they move together.
            for (FeesBean bean : fees) {

                boolean isAll = true;

                for (String boundCostID : list) {

                    if (String.valueOf(bean.getCostID()).equals(boundCostID)) {


                        for (FeesDetailBean detailBean : bean.getFees()) {

                            int tyear = Integer.parseInt(detailBean.getFeesDueDate().split("-")[0]);
                            int tmon = Integer.parseInt(detailBean.getFeesDueDate().split("-")[1]);

                            if (year == 0) {

                                detailBean.setSelect(false);

                                isAll = false;
                            } else {

                                if (tyear < year) {
                                    detailBean.setSelect(true);
                                } else if (tyear == year) {

                                    if (tmon <= month) {

                                        detailBean.setSelect(true);
                                    } else {

                                        detailBean.setSelect(false);
                                    }
                                } else {

                                    detailBean.setSelect(false);
                                }
                            }
                        }
                    }
                }

                // Recomputed for every fee type, bound or not, from its own periods. For bound
                // types that have periods, year 0 has already set isAll to false.
                for (FeesDetailBean detailBean : bean.getFees()) {

                    if (!detailBean.isSelect()) {

                        isAll = false;
                        break;
                    }
                }

                bean.setSelect(isAll);
            }
        }
    }

    /**
     * A bound fee type sets or clears every period of all bound types at once. Any other type
     * changes only itself and its own periods.
     */
    private void setFeesSelected(FeesBean feesBean, boolean select) {

        List<String> list = paymentFees.getBindCostList();

        boolean b = isBoundCost(feesBean);

        if (b) {

            for (FeesBean bean : fees) {

                for (String boundCostID : list) {

                    if (String.valueOf(bean.getCostID()).equals(boundCostID)) {

                        for (FeesDetailBean detailBean : bean.getFees()) {

                            detailBean.setSelect(select);
                        }

                        bean.setSelect(select);
                    }
                }
            }
        } else {

            feesBean.setSelect(select);
            for (FeesDetailBean detailBean : feesBean.getFees()) {

                detailBean.setSelect(select);
            }
        }
    }

    /**
     * Cost ids are compared as strings, so the bound list must hold the same text that
     * String.valueOf gives, e.g. 42 matches "42" but not "042".
     */
    private boolean isBoundCost(FeesBean feesBean) {

        List<String> list = paymentFees.getBindCostList();

        boolean is = false;
        for (String boundCostID : list) {

            if (String.valueOf(feesBean.getCostID()).equals(boundCostID)) {

                is = true;
                break;
            }
        }

        return is;
    }

    /**
     * Ignores the bind-cost list, since every type gets the same value, and skips null beans and
     * null periods. It redraws and reports even when the list is empty.
     */
    public void selectAll(boolean select) {

        if (fees != null && fees.size() > 0) {

            Iterator iterator = fees.iterator();
            while (iterator.hasNext()) {

                FeesBean parentFeesBean = (FeesBean) iterator.next();

                if (parentFeesBean != null) {

                    parentFeesBean.setSelect(select);

                    if (!StringUtils.isEmpty(parentFeesBean.getFees())) {

                        for (FeesDetailBean FeesDetailBean : parentFeesBean.getFees()) {

                            if (FeesDetailBean != null) {

                                FeesDetailBean.setSelect(select);
                            }
                        }
                    }
                }
            }
        }

        notifyDataSetChanged();

        notifyFeesClick();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        bindNewFeesViewHolder((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createNewFeesViewHolder(parent, viewType);
    }

    public interface FeesClickListener {

        /**
         * Receives the whole fees list after each selection change, with the flags already
         * updated.
         */
        void onFessClick(List<FeesBean> fees);
    }
}
