/*
 * Lists fee items in a RecyclerView. Each row shows the cost name, the due and unpaid amounts, and
 * a select icon that follows the item's select flag. setFees swaps in a new list and redraws.
 * Tapping a row's select button hands the whole current list to the FeesSelectListener. The
 * adapter itself never changes a select flag, so the icons change only after the receiver updates
 * the beans and the list is rebound.
 */
package app.payment.fees;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import app.databinding.PaymentFeesItemBinding;

import thwy.cust.android.R;
import thwy.cust.android.adapter.Base.BaseViewHolder;
import thwy.cust.android.bean.Payment.PaymentFeesBean;

public class PaymentFeesAdapter extends RecyclerView.Adapter {

    /**
     * One formatter shared by all rows, giving two decimals, e.g. 3 shows as 3.00.
     */
    private DecimalFormat decimalFormat;

    private LayoutInflater inflater;

    private Context context;

    /**
     * Null until setFees is called; getItemCount reports zero in that case.
     */
    private List<PaymentFeesBean> fees;

    private FeesSelectListener listener;

    public interface FeesSelectListener {

        void onFeesSelected(List<PaymentFeesBean> fees);
    }

    public PaymentFeesAdapter(Context context, FeesSelectListener listener) {

        this.context = context;
        inflater = LayoutInflater.from(this.context);
        decimalFormat = new DecimalFormat("######0.00");
        this.listener = listener;
    }


    public void setFees(List<PaymentFeesBean> fees) {

        this.fees = fees == null ? new ArrayList<PaymentFeesBean>() : fees;

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {

        return fees == null ? 0 : fees.size();
    }

    /**
     * Stores the data binding on the holder, so binding a row needs no view lookups.
     */
    public BaseViewHolder createFeesViewHolder(ViewGroup parent, int viewType) {

        PaymentFeesItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_payment_fees_item, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    public void bindFeesViewHolder(BaseViewHolder holder, int position) {

        PaymentFeesItemBinding binding = (PaymentFeesItemBinding) holder.getBinding();
        PaymentFeesBean bean = fees.get(position);

        // A null bean leaves the row's views and listeners as they were on its last use.
        if (bean != null) {

            binding.tvCostName.setText(bean.getCostName());
            binding.tvFeesInfo.setText("本期费用合计" + decimalFormat.format(bean.getDueAmount()) + "元, 本期未交费用" + decimalFormat.format(bean.getDebtsAmount()) + "元");

            if (bean.isSelect()) {
                binding.ivSelect.setImageResource(R.mipmap.pay_select);
            } else {
                binding.ivSelect.setImageResource(R.mipmap.pay_no_select);
            }

            // Clears any listener on the icon so that only the button reacts to taps.
            binding.ivSelect.setOnClickListener(null);

            // A fresh listener is set on every bind. It passes the fees field as it is at click
            // time, not this row's bean, and carries no position.
            binding.btnSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (listener != null) {

                        listener.onFeesSelected(fees);
                    }
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        bindFeesViewHolder((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createFeesViewHolder(parent, viewType);
    }
}
