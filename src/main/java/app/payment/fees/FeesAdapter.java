/*
 * Shows one fee item's monthly detail rows in a RecyclerView and turns taps on a row or its
 * checkbox into selection reports. setFeesBean supplies the rows and keeps the bean whose select
 * flag and detail list are written back on each tap. setCycle must be called before taps matter.
 * showPaid switches each row between a paid view (month label, paid plus prec amount, no checkbox)
 * and an unpaid view (raw due date, debts amount, late fee when positive). On a tap, selectByCycle
 * picks a target year and month by cycle type and reports them, with cycleIndex, to
 * FeesChangeListener.
 */
package app.payment.fees;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import app.databinding.ItemFeesNewBinding;

import thwy.cust.android.R;
import thwy.cust.android.adapter.Base.BaseViewHolder;
import thwy.cust.android.bean.Payment.PaymentFeesNewBean;
import thwy.cust.android.utils.DateUtils;
import thwy.cust.android.utils.StringUtils;

public class FeesAdapter extends RecyclerView.Adapter {

    /**
     * When true, rows show paid amounts and hide the checkbox. It is read on each bind, and the
     * setter does not notify, so a change shows only once the rows are rebound.
     */
    private boolean showPaid;
    private LayoutInflater inflater;
    private FeesChangeListener listener;
    /**
     * The bean the rows came from. Its select flag checks every row's box, and selectByCycle
     * writes the flag and the detail list back into it.
     */
    private PaymentFeesNewBean.FeesBean feesBean;
    /**
     * Usually the same list object as the bean's fees, so detail flags set here are also seen
     * through the bean. It is never null, because the constructor and setFeesBean both fall back
     * to a new empty list.
     */
    private List<PaymentFeesNewBean.FeesBean.FeesDetailBean> fees;
    /**
     * Supplies the type (0 to 3) and monthNum that selectByCycle uses. While it is null, taps
     * change nothing.
     */
    private PaymentFeesNewBean.PaymentCycleBean cycle;
    /**
     * Passed through unchanged to the listener so the report can be matched to its cycle.
     */
    private int cycleIndex;

    FeesAdapter(Context context, FeesChangeListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
        this.fees = new ArrayList<>();
    }

    public void setShowPaid(boolean showPaid) {
        this.showPaid = showPaid;
    }

    public void setFeesBean(final PaymentFeesNewBean.FeesBean feesBean) {
        this.feesBean = feesBean;
        // An empty detail list is replaced by a fresh ArrayList, so in that case the adapter no
        // longer shares the bean's list.
        if (StringUtils.isEmpty(feesBean.getFees())) {
            fees = new ArrayList<>();
        } else {
            fees = feesBean.getFees();
        }
        notifyDataSetChanged();
    }

    /**
     * Does not refresh the rows; it only affects what later taps report.
     */
    public void setCycle(PaymentFeesNewBean.PaymentCycleBean cycle) {
        this.cycle = cycle;
    }

    public void setCycleIndex(int cycleIndex) {
        this.cycleIndex = cycleIndex;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    @SuppressLint({"SetTextI18n", "RecyclerView"})
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return fees.size();
    }

    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        ItemFeesNewBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_fees_new, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @SuppressLint({"SetTextI18n", "RecyclerView"})
    public void bindHolder(BaseViewHolder holder, final int position) {
        ItemFeesNewBinding binding = (ItemFeesNewBinding) holder.getBinding();
        // position is captured as final at bind time, and both click handlers below use that
        // value.
        final PaymentFeesNewBean.FeesBean.FeesDetailBean detail = fees.get(position);
        if (detail != null) {
            // A selected bean checks every row, whatever each detail's own flag says.
            if (feesBean.isSelect()) {
                binding.cbState.setChecked(true);
            } else {
                binding.cbState.setChecked(detail.isSelect());
            }
            binding.cbState.setVisibility(showPaid ? View.GONE : View.VISIBLE);
            // The pattern always gives two decimals and at least one integer digit, so 5 shows as
            // 5.00 and 0.5 as 0.50.
            DecimalFormat format = new DecimalFormat("######0.00");
            if (showPaid) {
                // A dash or slash date of the form yyyy-MM-dd or yyyy/MM/dd becomes a yyyy年MM月
                // label. Any other text is shown as it is, and a missing date shows blank.
                if (!StringUtils.isEmpty(detail.getFeesDueDate())) {
                    if (detail.getFeesDueDate().contains("-")) {
                        binding.tvData.setText(DateUtils.convertDateFormat(detail.getFeesDueDate(), "yyyy-MM-dd", "yyyy年MM月"));
                    } else if (detail.getFeesDueDate().contains("/")) {
                        binding.tvData.setText(DateUtils.convertDateFormat(detail.getFeesDueDate(), "yyyy/MM/dd", "yyyy年MM月"));
                    } else {
                        binding.tvData.setText(detail.getFeesDueDate());
                    }
                } else {
                    binding.tvData.setText("");
                }
                // The paid total is the paid amount plus the prec amount; for example, 80.0 and
                // 20.5 show as 100.50 元.
                double amount = detail.getPaidAmount() + detail.getPrecAmount();
                binding.tvAmountSum.setText(format.format(amount) + " 元");
                binding.tvAmountLater.setVisibility(View.GONE);
            } else {
                binding.tvData.setText(detail.getFeesDueDate());
                binding.tvAmountSum.setText(format.format(detail.getDebtsAmount()) + " 元");
                // The late fee line appears only for a strictly positive amount, so zero hides it.
                if (detail.getLateFeeAmount() > 0) {
                    binding.tvAmountLater.setVisibility(View.VISIBLE);
                    binding.tvAmountLater.setText("违约金：" + format.format(detail.getLateFeeAmount()));
                } else {
                    binding.tvAmountLater.setVisibility(View.GONE);
                }
            }
            // Only the last row has its divider hidden.
            binding.lineBottom.setVisibility(position < fees.size() - 1 ? View.VISIBLE : View.GONE);
            // Both the checkbox and the whole row ask for the opposite of the detail's current
            // flag, not of the box's shown state, which may be forced on by the bean.
            binding.cbState.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectByCycle(position, !detail.isSelect());
                }
            });
            binding.rlFeeData.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectByCycle(position, !detail.isSelect());
                }
            });
        }
    }

    /**
     * Sets every detail in bean's due-date year to isSelect and clears the rest. The year is the
     * text before the first dash, so due dates have to be dash-separated for parseInt. The bean
     * counts as selected only when every detail shares that year and isSelect is true. Year and
     * month are reported as 0.
     */
    private void selectYear(PaymentFeesNewBean.FeesBean.FeesDetailBean bean, boolean isSelect) {
        int year = Integer.parseInt(bean.getFeesDueDate().split("-")[0]);
        boolean isYearSelect = true;
        for (PaymentFeesNewBean.FeesBean.FeesDetailBean detail : fees) {
            int currentYear = Integer.parseInt(detail.getFeesDueDate().split("-")[0]);
            if (currentYear == year) {
                detail.setSelect(isSelect);
            } else {
                isYearSelect = false;
                detail.setSelect(false);
            }
        }
        feesBean.setSelect(isYearSelect && isSelect);
        feesBean.setFees(fees);
        listener.onFeesChanged(feesBean, cycleIndex, 0, 0);
    }

    /**
     * Selects every detail before bean's year and month, gives the matching month isSelect and
     * clears later ones. For example, with months 1 to 5 of one year and bean at month 3 selected,
     * months 1 to 3 end selected and 4 and 5 cleared, so the bean flag becomes false.
     */
    private void selectUntilMonth(PaymentFeesNewBean.FeesBean.FeesDetailBean bean, boolean isSelect) {
        int year = Integer.parseInt(bean.getFeesDueDate().split("-")[0]);
        int month = Integer.parseInt(bean.getFeesDueDate().split("-")[1]);
        boolean isYearSelect = true;
        for (PaymentFeesNewBean.FeesBean.FeesDetailBean detail : fees) {
            int currentYear = Integer.parseInt(detail.getFeesDueDate().split("-")[0]);
            int currentMonth = Integer.parseInt(detail.getFeesDueDate().split("-")[1]);
            if (currentYear > year) {
                isYearSelect = false;
                detail.setSelect(false);
            } else if (currentYear == year) {
                if (currentMonth > month) {
                    isYearSelect = false;
                    detail.setSelect(false);
                } else if (currentMonth == month) {
                    detail.setSelect(isSelect);
                } else {
                    detail.setSelect(true);
                }
            } else
                detail.setSelect(true);
        }
        feesBean.setSelect(isYearSelect && isSelect);
        feesBean.setFees(fees);
        listener.onFeesChanged(feesBean, cycleIndex, 0, 0);
    }

    // Works out, for the cycle type, the year and month the selection reaches and reports them
    private void selectByCycle(int position, boolean isSelect) {
        // Without a cycle, no flag changes and the listener is not called.
        if (cycle == null)
            return;
        int year = 0;
        int month = 0;
        // Deselecting any row clears every detail and the bean, and reports year and month as 0.
        if (!isSelect) {
            for (PaymentFeesNewBean.FeesBean.FeesDetailBean detail : fees) {
                if (detail != null)
                    detail.setSelect(false);
            }
            feesBean.setSelect(false);
            feesBean.setFees(fees);
            listener.onFeesChanged(feesBean, cycleIndex, 0, 0);
            return;
        }
        // When selecting, the switch only chooses the target year and month and leaves detail
        // flags untouched. Each branch reads them as the first and second dash-separated fields of
        // a due date.
        int cycleType = cycle.getType();
        int monthNum = cycle.getMonthNum();
        switch (cycleType) {
            // Type 0 targets the first row only; if that entry is null, year and month stay 0.
            case 0:
                for (int i = 0; i < fees.size(); i++) {
                    PaymentFeesNewBean.FeesBean.FeesDetailBean f = fees.get(i);
                    if (f != null && i <= 0) {
                        year = Integer.parseInt(f.getFeesDueDate().split("-")[0]);
                        month = Integer.parseInt(f.getFeesDueDate().split("-")[1]);
                        break;
                    }
                }
                break;
            // Type 1 targets the tapped row.
            case 1:
                for (int i = 0; i < fees.size(); i++) {
                    PaymentFeesNewBean.FeesBean.FeesDetailBean f = fees.get(i);
                    if (i == position) {
                        year = Integer.parseInt(f.getFeesDueDate().split("-")[0]);
                        month = Integer.parseInt(f.getFeesDueDate().split("-")[1]);
                        break;
                    }
                }
                break;
            // Type 2 rounds the rows from the tapped one to the end up to a multiple of monthNum
            // and targets the row that many places from the end. For example, with 10 rows,
            // position 3 and monthNum 3, the 7 rows round up to 9, and the walk down from index 9
            // reaches 9 at index 1. With position 0 the count is 12, more than 10, so index 0 is
            // used. A monthNum of 0 counts 1, which is the last row.
            case 2:
                int continueNum = 1;
                int totalNum = fees.size();
                if (monthNum != 0) {
                    continueNum = ((totalNum - position) / monthNum) +
                            ((totalNum - position) % monthNum > 0 ? 1 : 0);
                    continueNum = continueNum * monthNum;
                }
                int selectSum = 0;
                for (int i = totalNum - 1; i >= 0; i--) {
                    PaymentFeesNewBean.FeesBean.FeesDetailBean f = fees.get(i);
                    if (continueNum > totalNum) {
                        year = Integer.parseInt(fees.get(0).getFeesDueDate().split("-")[0]);
                        month = Integer.parseInt(fees.get(0).getFeesDueDate().split("-")[1]);
                        break;
                    }
                    if (selectSum < continueNum) {
                        selectSum++;
                    }
                    if (selectSum == continueNum) {
                        year = Integer.parseInt(f.getFeesDueDate().split("-")[0]);
                        month = Integer.parseInt(f.getFeesDueDate().split("-")[1]);
                        break;
                    }
                }
                break;
            // Type 3 targets the tapped row when at least monthNum rows run from it to the end,
            // otherwise the row monthNum from the end. A monthNum as large as the list targets the
            // first row. For example, with 10 rows and monthNum 3, position 5 targets index 5 and
            // position 8 targets index 7.
            case 3:
                totalNum = fees.size();
                for (int i = 0; i < totalNum; i++) {
                    PaymentFeesNewBean.FeesBean.FeesDetailBean f = fees.get(i);
                    if (monthNum >= totalNum) {
                        if (i == 0) {
                            year = Integer.parseInt(f.getFeesDueDate().split("-")[0]);
                            month = Integer.parseInt(f.getFeesDueDate().split("-")[1]);
                        }
                    } else if (totalNum - position > monthNum - 1) {
                        if (i == position) {
                            year = Integer.parseInt(f.getFeesDueDate().split("-")[0]);
                            month = Integer.parseInt(f.getFeesDueDate().split("-")[1]);
                            break;
                        }
                    } else {
                        if (i == totalNum - monthNum) {
                            year = Integer.parseInt(f.getFeesDueDate().split("-")[0]);
                            month = Integer.parseInt(f.getFeesDueDate().split("-")[1]);
                            break;
                        }
                    }
                }
                break;
            // Any other type leaves year and month at 0.
            default:
                break;
        }
        // The bean flag reflects the details as they stand now and is true only when every detail
        // is selected.
        boolean isYearSelected = true;
        for (PaymentFeesNewBean.FeesBean.FeesDetailBean detail : fees) {
            if (!detail.isSelect()) {
                isYearSelected = false;
                break;
            }
        }
        feesBean.setSelect(isYearSelected);
        feesBean.setFees(fees);
        listener.onFeesChanged(feesBean, cycleIndex, year, month);
    }

    /**
     * Called after each handled tap with the bean (details written back), the cycleIndex, and a
     * target year and month. Year and month are 0 when clearing or when no row was picked.
     */
    public interface FeesChangeListener {

        void onFeesChanged(PaymentFeesNewBean.FeesBean feesBean, int cycleIndex, int year, int month);
    }
}
