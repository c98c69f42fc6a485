/*
 * Shows the steps of a goods return as a timeline in a RecyclerView. setItems reverses the given
 * list so the last entry appears first, and that first row gets the green marker. bindViewHolder
 * switches on each step's type to decide which of the info texts and the picture grid show, and
 * what they say. Tapping infoText5 passes the recipient phone to the ReturnActionListener supplied
 * at construction. Rows whose type has images need the adapter's context to be a
 * ReturnProcessActivity, because the picture grid adapter is built from it.
 */
package app.order.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.databinding.ShopReturnScheduleItemBinding;

import adapter.PictureGridAdapter;

import thwy.cust.android.R;
import thwy.cust.android.adapter.Base.BaseViewHolder;
import thwy.cust.android.bean.shop.ReturnInfoBean;
import thwy.cust.android.ui.business.ReturnProcessActivity;
import thwy.cust.android.utils.StringUtils;

public class ReturnScheduleAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<ReturnInfoBean.DataBean> items;
    /**
     * Must be non-null for taps on infoText5 to be handled, since the click lambda calls it
     * directly.
     */
    private ReturnActionListener listener;

    public ReturnScheduleAdapter(Context context, ReturnActionListener listener){
        this.context = context;
        this.listener = listener;
        items = new ArrayList<ReturnInfoBean.DataBean>();
    }

    public void setItems(List<ReturnInfoBean.DataBean> items){
        this.items = items == null? new ArrayList<ReturnInfoBean.DataBean>() : items;
        // Reverses the caller's own list in place, so after setItems the caller's list is in
        // reversed order too. Calling setItems twice with the same list flips it back.
        Collections.reverse(this.items);
        this.notifyDataSetChanged();
    }

    public BaseViewHolder inflateViewHolder(ViewGroup parent,int viewType){
        // Stores a ShopReturnScheduleItemBinding on every holder; the cast in bindViewHolder
        // depends on this.
        ShopReturnScheduleItemBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_shop_return_schedule, parent, false);
        BaseViewHolder holder = new BaseViewHolder(itemBinding.getRoot());
        holder.setBinding(itemBinding);
        return holder;
    }

    @SuppressLint("SetTextI18n")
    public void bindViewHolder(BaseViewHolder holder, int position){
        ShopReturnScheduleItemBinding binding = (ShopReturnScheduleItemBinding)holder.getBinding();
        ReturnInfoBean.DataBean infoBean = items.get(position);
        if (infoBean != null){
            binding.typeText.setText(infoBean.getType());
            binding.dateText.setText(infoBean.getTime());
            // Only row 0, which after the reverse is the last entry received, shows the green
            // point. Every other row shows the gray one.
            if (position == 0){
                binding.greenPoint.setVisibility(View.VISIBLE);
                binding.grayPoint.setVisibility(View.GONE);
            } else {
                binding.greenPoint.setVisibility(View.GONE);
                binding.grayPoint.setVisibility(View.VISIBLE);
            }
            // Every case sets the visibility of infoText2 to infoText5 and picLayout itself,
            // because holders are recycled and would otherwise keep views from a different step. A
            // type matching no case leaves them as last bound. A null type makes the String switch
            // throw NullPointerException.
            switch (infoBean.getType()) {
                case "退货申请":
                    binding.infoText2.setText("退货原因："+infoBean.getReason());
                    binding.infoText3.setText("退货说明："+infoBean.getExplain());
                    binding.infoText2.setVisibility(View.VISIBLE);
                    binding.infoText3.setVisibility(View.VISIBLE);
                    binding.infoText4.setVisibility(View.GONE);
                    binding.infoText5.setVisibility(View.GONE);
                    // The images value is a comma-separated string. The grid is rebuilt with a new
                    // adapter on every bind of this row.
                    if (!StringUtils.isEmpty(infoBean.getImages())){
                        binding.picLayout.setVisibility(View.VISIBLE);
                        // The cast needs the adapter's context to be a ReturnProcessActivity; any
                        // other context throws ClassCastException here.
                        PictureGridAdapter pictureAdapter = new PictureGridAdapter(context, (ReturnProcessActivity) context);
                        // Four columns. Nested scrolling is turned off so the inner grid does not
                        // take scroll gestures from the outer list.
                        binding.picList.setLayoutManager(new GridLayoutManager(context, 4));
                        binding.picList.setHasFixedSize(true);
                        binding.picList.setItemAnimator(new DefaultItemAnimator());
                        binding.picList.setNestedScrollingEnabled(false);
                        pictureAdapter.setImages(infoBean.getImages().split(","));
                        binding.picList.setAdapter(pictureAdapter);
                    } else {
                        binding.picLayout.setVisibility(View.GONE);
                    }
                    break;
                case "商家审核":
                    binding.picLayout.setVisibility(View.GONE);
                    // Any value other than "是", including an empty or null one, is treated as a
                    // refusal and shows the reason. Only "是" shows the return address, recipient
                    // and phone.
                    if (StringUtils.isEmpty(infoBean.getIsAgree()) || !infoBean.getIsAgree().equals("是")){
                        binding.infoText2.setVisibility(View.VISIBLE);
                        binding.infoText3.setVisibility(View.VISIBLE);
                        binding.infoText4.setVisibility(View.GONE);
                        binding.infoText5.setVisibility(View.GONE);
                        binding.infoText2.setText("商家拒绝退货");
                        binding.infoText3.setText("拒绝原因："+infoBean.getReason());
                    } else {
                        binding.infoText2.setVisibility(View.VISIBLE);
                        binding.infoText3.setVisibility(View.VISIBLE);
                        binding.infoText4.setVisibility(View.VISIBLE);
                        binding.infoText5.setVisibility(View.VISIBLE);
                        binding.infoText2.setText("退货申请审核通过");
                        binding.infoText3.setText("退回地址："+infoBean.getRetreatAddress());
                        binding.infoText4.setText("收件人："+infoBean.getRecipient());
                        binding.infoText5.setText("联系电话："+infoBean.getRecipientTelephone());
                    }
                    break;
                case "收货确认":
                    binding.picLayout.setVisibility(View.GONE);
                    binding.infoText2.setVisibility(View.GONE);
                    binding.infoText3.setVisibility(View.GONE);
                    binding.infoText4.setVisibility(View.GONE);
                    binding.infoText5.setVisibility(View.GONE);
                    break;
                case "退货办理":
                    binding.picLayout.setVisibility(View.GONE);
                    binding.infoText2.setVisibility(View.VISIBLE);
                    binding.infoText3.setVisibility(View.VISIBLE);
                    binding.infoText4.setVisibility(View.GONE);
                    binding.infoText5.setVisibility(View.GONE);
                    binding.infoText2.setText("快递公司："+infoBean.getRetreatExpressName());
                    binding.infoText3.setText("快递单号："+infoBean.getRetreatCourierNumber());
                    break;
                case "退款办理":
                    binding.picLayout.setVisibility(View.GONE);
                    binding.infoText2.setVisibility(View.VISIBLE);
                    binding.infoText3.setVisibility(View.GONE);
                    binding.infoText4.setVisibility(View.GONE);
                    binding.infoText5.setVisibility(View.GONE);
                    binding.infoText2.setText(infoBean.getReason());
                    break;
            }
            // Hidden on the last row, and on any position past it. INVISIBLE rather than GONE
            // keeps the row's layout the same size.
            binding.infoText.setVisibility(position >= items.size()-1 ? View.INVISIBLE:View.VISIBLE);
            // Set on every bound row, even where infoText5 is hidden, and passes the recipient
            // telephone as it stands, null included.
            binding.infoText5.setOnClickListener(v -> listener.onPhoneClick(infoBean.getRecipientTelephone()));
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((BaseViewHolder)holder,position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent,viewType);
    }

    /**
     * The screen that owns this adapter implements this. onPhoneClick receives the recipient phone
     * when the contact text is tapped.
     */
    public interface ReturnActionListener{
        void onPhoneClick(String string);

        void onclick(String[] images);
    }
}
