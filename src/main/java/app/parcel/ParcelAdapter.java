/*
 * Lists parcels with the courier, waybill number, arrival time and a badge showing whether the
 * parcel has been signed for. custIsGet drives the view. A value of 0 means not yet signed: the
 * sign time is hidden and a blue badge is shown that can be tapped. Any other value shows the sign
 * time and a plain badge. setItems and addItems replace or extend the list, and tapping an
 * unsigned badge hands the parcel and its position to the listener.
 */
package app.parcel;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import app.databinding.ParcelItemBinding;

import thwy.cust.android.R;
import thwy.cust.android.adapter.Base.BaseViewHolder;
import thwy.cust.android.bean.Parcel.ParcelBean;

public class ParcelAdapter extends RecyclerView.Adapter {

    private List<ParcelBean> items;
    private Context context;
    private OnParcelClickListener listener;

    public ParcelAdapter(Context context, OnParcelClickListener listener) {
        this.context = context;
        this.listener = listener;
        items = new ArrayList<>();
    }

    public void setItems(List<ParcelBean> list) {
        // getItemCount calls size() directly, so items must stay non-null; this line and the
        // constructor ensure that.
        items = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    public void addItems(List<ParcelBean> list) {
        // Appends into the stored list, so the list given to setItems is itself extended. A null
        // argument adds nothing.
        List<ParcelBean> beans = list == null ? new ArrayList<>() : list;
        items.addAll(beans);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    public BaseViewHolder inflateHolder(ViewGroup parent, int viewType) {
        ParcelItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_parcel,
                parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    public void bindItem(BaseViewHolder holder, final int position) {
        ParcelItemBinding binding = (ParcelItemBinding) holder.getBinding();
        final ParcelBean parcel = items.get(position);
        if (parcel != null) {
            binding.tvExpress.setText(parcel.getMailCompany());
            binding.tvBill.setText("运单号: " + parcel.getEMSNumber());
            binding.tvReachTime.setText("抵达时间: " + parcel.getPmGetDate());

            // For example, custIsGet 0 hides the sign time, while 1 or any other non-zero value
            // shows it.
            if (parcel.getCustIsGet() == 0) {
                //未签收
                binding.tvTime.setVisibility(View.GONE);
            } else {
                binding.tvTime.setVisibility(View.VISIBLE);
                binding.tvTime.setText("签收时间: " + parcel.getPmGetDate());
            }

            if (parcel.getCustIsGet() == 0) {
                //未签收
                binding.tvState.setText("未签收");
                binding.tvState.setTextColor(ContextCompat.getColor(context, R.color.white_ff));
                binding.tvState.setBackgroundResource(R.drawable.parcel_blue_bg);
            } else {
                binding.tvState.setText("已签收");
                binding.tvState.setTextColor(ContextCompat.getColor(context, R.color.black_4c));
                binding.tvState.setBackgroundResource(R.drawable.drawable_bill_info_house_bg);
            }

            binding.tvState.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The state is read again at tap time. Once the caller sets the bean's
                    // custIsGet to non-zero, further taps do nothing, even before the row is
                    // rebound.
                    if (parcel.getCustIsGet() == 0) {
                       // position is the one captured at bind time. If rows are inserted or
                       // removed without a rebind, it can differ from the parcel's current index.
                       listener.onClick(parcel, position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnParcelClickListener {
        void onClick(ParcelBean bean, int pos);
    }
}
