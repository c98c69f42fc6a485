/*
 * Lists the processing steps of an order in a RecyclerView, one row per step, showing its
 * description, state and time after fixed labels. setStates replaces the list and triggers a full
 * rebind. onCreateViewHolder inflates a data-bound row and wraps it in a BaseViewHolder, which
 * onBindViewHolder then fills.
 */
package app.order.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import app.databinding.OrderStateItemBinding;

import thwy.cust.android.R;
import thwy.cust.android.adapter.Base.BaseViewHolder;
import thwy.cust.android.bean.shop.OrderDetailBean;
import thwy.cust.android.utils.StringUtils;

public class OrderStateAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<OrderDetailBean.StatesBean> states;

    public OrderStateAdapter(Context context) {
        this.context = context;
        states = new ArrayList<OrderDetailBean.StatesBean>();
    }

    public void setStates(List<OrderDetailBean.StatesBean> states) {
        // A null argument becomes an empty list, so bindViewHolder and getItemCount never see
        // null. A non-null list is kept by reference, not copied.
        this.states = states == null ? new ArrayList<OrderDetailBean.StatesBean>() : states;
        notifyDataSetChanged();
    }

    public BaseViewHolder inflateViewHolder(ViewGroup parent,int viewType){
        // Stores an OrderStateItemBinding on every holder; the cast in bindViewHolder relies on
        // this.
        OrderStateItemBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_order_state, parent, false);
        BaseViewHolder holder = new BaseViewHolder(itemBinding.getRoot());
        holder.setBinding(itemBinding);
        return holder;
    }

    @SuppressLint("SetTextI18n")
    public void bindViewHolder(BaseViewHolder holder, int position){
        OrderStateItemBinding binding = (OrderStateItemBinding)holder.getBinding();
        OrderDetailBean.StatesBean stateBean = states.get(position);
        // Each empty or null field still shows its label, followed by nothing. A null entry leaves
        // the recycled row's old text in place.
        if (stateBean != null) {
            String description = "处理说明："+(StringUtils.isEmpty(stateBean.getDesc()) ? "" : stateBean.getDesc());
            binding.tvDescription.setText(description);

            String state = "处理状态："+(StringUtils.isEmpty(stateBean.getState())?"":stateBean.getState());
            binding.tvState.setText(state);

            String date = "处理时间："+(StringUtils.isEmpty(stateBean.getDate())?"":stateBean.getDate());
            binding.tvDate.setText(date);
        }
    }



    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates BaseViewHolder instances.
        bindViewHolder((BaseViewHolder)holder,position);
    }

    @Override
    public int getItemCount() {
        // Gives 0 for both null and empty lists, and the list size otherwise.
        return (states != null && states.size() != 0) ? states.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent,viewType);
    }

}
