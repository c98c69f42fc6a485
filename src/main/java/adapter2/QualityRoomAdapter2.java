/*
 * Binds housing requests (QualityRoomsBean) into item_lease_qiu_zu rows of a RecyclerView. Each
 * row shows the wanted area and price ranges along with location, layout, features and contact
 * text. setRooms replaces the list and appendRooms adds a page; both redraw everything. The call
 * button is the only interaction: it hands the row's sales mobile number to OnPhoneClickListener.
 */
package adapter2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import app.databinding.ItemLeaseQiuZuBinding;

import thwy.cust.android.R;
import thwy.cust.android.adapter.Base.BaseViewHolder;
import thwy.cust.android.bean.Lease.QualityRoomsBean;
import thwy.cust.android.utils.StringUtils;

public class QualityRoomAdapter2 extends RecyclerView.Adapter{

    private Context context;
    private List<QualityRoomsBean> rooms;
    private OnPhoneClickListener listener;
    private LayoutInflater inflater;

    public QualityRoomAdapter2(Context context, OnPhoneClickListener listener) {
        this.context = context;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
        this.rooms = new ArrayList<>();
    }

    public void setRooms(List<QualityRoomsBean> data){
        // Keeps the given list object, so a later appendRooms adds into the caller's list.
        rooms = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public void appendRooms(List<QualityRoomsBean> data){
        rooms.addAll(data == null ? new ArrayList<>() : data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return rooms.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindRoom((BaseViewHolder) holder, position);
    }

    public BaseViewHolder createHolder(ViewGroup parent, int position) {
        // The binding is attached to the holder here and read back with a cast in bindRoom.
        ItemLeaseQiuZuBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_lease_qiu_zu, parent, false);
        BaseViewHolder viewHolder = new BaseViewHolder(binding.getRoot());
        viewHolder.setBinding(binding);
        return viewHolder;
    }

    @SuppressLint("SetTextI18n")
    public void bindRoom(BaseViewHolder holder, int position) {
        ItemLeaseQiuZuBinding binding = (ItemLeaseQiuZuBinding) holder.getBinding();
        final QualityRoomsBean bean = rooms.get(position);

        // A null bean leaves every field of the recycled row unchanged, including its previous
        // call listener.
        if (bean != null) {
            // Each text field falls back to an empty string when StringUtils.isEmpty reports it
            // empty.
            binding.tvTitle.setText(StringUtils.isEmpty(bean.getTitle()) ? "" : bean.getTitle());
            binding.tvCity.setText(StringUtils.isEmpty(bean.getCity()) ? "" : bean.getCity());
            binding.tvCommName.setText(StringUtils.isEmpty(bean.getCommName()) ? "" : bean.getCommName());
            binding.tvHouseType.setText(StringUtils.isEmpty(bean.getHouseType()) ? "" : bean.getHouseType());
            // Area is shown as a range, min - max, followed by 平米, with both ends passed through
            // StringUtils.formatNumber.
            binding.tvArea.setText(StringUtils.formatNumber(bean.getBuildingArea()) + " - " +
                    StringUtils.formatNumber(bean.getBuildingAreaMax()) + " 平米");
            binding.tvOrientation.setText(StringUtils.isEmpty(bean.getOrientation()) ? "" : bean.getOrientation());
            binding.tvElevator.setText(bean.isHasElevator() ? "有电梯" : "无电梯");
            binding.tvRenovation.setText(StringUtils.isEmpty(bean.getRenovation()) ? "" : bean.getRenovation());

            // A business type containing 租 shows the rent range per month. Otherwise both ends are
            // divided by 10000 and shown in 万, so 800000 to 1200000 gives 80.0 - 120.0 before
            // formatting, with no rounding step here.
            if (!StringUtils.isEmpty(bean.getBussType()) && bean.getBussType().contains("租")) {
                binding.tvAmountLabel.setText("租金要求");
                binding.tvAmount.setText(StringUtils.formatNumber(bean.getAmount()) + " - "
                        + StringUtils.formatNumber(bean.getAmountMax()) + " 元/月");
            } else {
                binding.tvAmountLabel.setText("总价要求");
                binding.tvAmount.setText(StringUtils.formatNumber(bean.getAmount() / 10000.0) + " - "
                        + StringUtils.formatNumber(bean.getAmountMax() / 10000.0) + " 万");
            }

            binding.tvSalesMan.setText(StringUtils.isEmpty(bean.getSalesMan()) ? "" : bean.getSalesMan());
            binding.tvSalesMobile.setText(StringUtils.isEmpty(bean.getSalesMobile()) ? "" : bean.getSalesMobile());
            binding.tvDescription.setText(StringUtils.isEmpty(bean.getDescription()) ? "" : bean.getDescription());
            // The lambda captures this row's bean and passes its raw mobile value, which may be
            // empty.
            binding.btnCall.setOnClickListener(view -> {
                listener.onPhoneClick(bean.getSalesMobile());
            });
        }
    }

    public interface OnPhoneClickListener {
        void onPhoneClick(String phone);
    }
}
