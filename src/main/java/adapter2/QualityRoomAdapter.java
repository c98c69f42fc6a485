/*
 * Renders QualityRoomsBean cards in a RecyclerView with title, price, an optional price per square
 * metre and a Picasso image, and passes card clicks to an OnRoomClickListener. bindRoom sizes the
 * card and its square image from the screen width. With fullWidth set, or with two rooms or fewer,
 * both use 24/51 of the width; otherwise they use 3/8 of it. setFullWidth only stores the flag, so
 * it affects rows bound afterwards. setRooms replaces the list and refreshes.
 */
package adapter2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import app.databinding.ItemFineBinding;

import thwy.cust.android.R;
import thwy.cust.android.adapter.Base.BaseViewHolder;
import thwy.cust.android.bean.Lease.QualityRoomsBean;
import thwy.cust.android.utils.DensityUtils;
import thwy.cust.android.utils.StringUtils;

public class QualityRoomAdapter extends RecyclerView.Adapter {

    private Context context;
    private OnRoomClickListener listener;
    private List<QualityRoomsBean> rooms;
    /**
     * When true, every card uses the 24/51 width whatever the room count.
     */
    private boolean fullWidth;

    public QualityRoomAdapter(Context context,OnRoomClickListener listener) {
        this.context = context;
        this.listener = listener;
        this.rooms = new ArrayList<>();
    }

    public void setFullWidth(boolean fullWidth) {
        this.fullWidth = fullWidth;
    }

    public void setRooms(List<QualityRoomsBean> rooms) {
        // Any list for which StringUtils.isEmptyList is true is replaced by a new ArrayList, so
        // rooms.size is always safe to call.
        this.rooms = StringUtils.isEmptyList(rooms) ? new ArrayList<>() : rooms;
        notifyDataSetChanged();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindRoom((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    public BaseViewHolder inflateHolder(ViewGroup root, int viewType) {
        ItemFineBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_fine, root, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @SuppressLint("SetTextI18n")
    public void bindRoom(BaseViewHolder holder, int position) {
        ItemFineBinding binding = (ItemFineBinding) holder.getBinding();
        QualityRoomsBean room = rooms.get(position);

        if (room!=null){
            if (fullWidth){
                // Ten pixels on every side, used as raw pixels, not converted from dp.
                int margins = 10;
                FrameLayout.LayoutParams cardParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
                cardParams.setMargins(margins,margins,margins,margins);
                // On a 1080 px screen, 24*1080/51 = 25920/51, which integer division makes 508.
                // The card is then 508 px wide and 70 dp taller than wide.
                cardParams.width =  24*DensityUtils.getScreenWidth(context) / 51;
                cardParams.height = (int) (cardParams.width+ DensityUtils.dp2px(context,70.0F));
                binding.cardView.setLayoutParams(cardParams);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
                layoutParams.width = 24*DensityUtils.getScreenWidth(context) / 51;
                layoutParams.height = 24*DensityUtils.getScreenWidth(context) / 51;
                binding.imView.setLayoutParams(layoutParams);
            }else{
                //根据条目数量设置卡片和图片的宽高
                int margins = 10;
                FrameLayout.LayoutParams cardParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
                cardParams.setMargins(margins,margins,margins,margins);

                // More than two rooms make each card narrower: on a 1080 px screen, 3*1080/8 = 405
                // px instead of 508 px.
                if (rooms.size()>2){
                    cardParams.width = 3*DensityUtils.getScreenWidth(context) / 8;
                    cardParams.height = (int) (cardParams.width+ DensityUtils.dp2px(context,70.0F));
                }else{
                    cardParams.width = 24*DensityUtils.getScreenWidth(context) / 51;
                    cardParams.height = (int) (cardParams.width+ DensityUtils.dp2px(context,70.0F));
                }
                binding.cardView.setLayoutParams(cardParams);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
                // The image stays square, with the same width as the card.
                if (rooms.size()>2){
                    layoutParams.width = 3*DensityUtils.getScreenWidth(context) / 8;
                    layoutParams.height = 3*DensityUtils.getScreenWidth(context) / 8;
                }else{
                    layoutParams.width = 24*DensityUtils.getScreenWidth(context) / 51;
                    layoutParams.height = 24*DensityUtils.getScreenWidth(context) / 51;
                }
                binding.imView.setLayoutParams(layoutParams);
            }
            binding.tvContent.setText(room.getTitle());
            // A business type containing 租 shows getAmount as a monthly price. Anything else,
            // including an empty type, is divided by 10000.0 before formatting, so 1500000 is
            // passed on as 150.0 and shown with 万元.
            if (!StringUtils.isEmpty(room.getBussType()) && room.getBussType().contains("租")){
                // The per-area line is hidden here so a recycled sale card's value does not
                // linger.
                binding.tvAmountSimple.setVisibility(View.GONE);
                binding.tvAmount.setText(StringUtils.toDisplayText(StringUtils.formatDecimal(room.getAmount()))+"元/月");
            }else{
                binding.tvAmount.setText(StringUtils.toDisplayText(StringUtils.formatDecimal(room.getAmount()/10000.0))+"万元");
                // Price per area is shown only for a positive building area, which also keeps the
                // division from being by zero. For example, 1500000 over an area of 100 passes
                // 15000 to formatDecimal.
                if (room.getBuildingArea() > 0) {
                    binding.tvAmountSimple.setVisibility(View.VISIBLE);
                    binding.tvAmountSimple.setText(StringUtils.toDisplayText(StringUtils.formatDecimal(room.getAmount() / room.getBuildingArea()))+"元/㎡");
                }else {
                    binding.tvAmountSimple.setVisibility(View.GONE);
                }
            }

            if (!StringUtils.isEmpty(room.getImg())){
                // Remote images are resized to 600x600. With no URL, the placeholder resource
                // itself is loaded, so a recycled card does not keep its old picture.
                Picasso.with(context)
                        .load(room.getImg())
                        .resize(600,600)
                        .placeholder(R.mipmap.default_gray_no_image)
                        .into(binding.imView);
            }else {
                Picasso.with(context)
                        .load(R.mipmap.default_gray_no_image)
                        .placeholder(R.mipmap.default_gray_no_image)
                        .into(binding.imView);
            }


            // The lambda captures this position's room, so a click reports the room most recently
            // bound to the card.
            binding.cardView.setOnClickListener(view -> listener.onClick(room));

        }
    }

    @Override
    public int getItemCount() {
        return rooms.size();
    }

    public interface OnRoomClickListener{
        void onClick(QualityRoomsBean room);
    }
}
