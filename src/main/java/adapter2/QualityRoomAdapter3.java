/*
 * Lists rooms in a RecyclerView. Each row shows a title, a coloured info line, a price whose
 * format depends on whether the business type contains 租, comma-separated tags in a flow layout,
 * and an image loaded with Picasso. setRooms replaces the data, addRooms appends to it, and both
 * redraw the whole list. A tap on the row passes that room to the OnRoomClickListener given to the
 * constructor.
 */
package adapter2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.databinding.NominateItemBinding;

import thwy.cust.android.R;
import thwy.cust.android.adapter.Base.BaseViewHolder;
import thwy.cust.android.bean.Lease.QualityRoomsBean;
import thwy.cust.android.utils.StringUtils;
import thwy.cust.android.view.flowlayout.FlowLayout;
import thwy.cust.android.view.flowlayout.TagAdapter;

public class QualityRoomAdapter3 extends RecyclerView.Adapter {

    private Context context;
    private List<QualityRoomsBean> rooms;
    private OnRoomClickListener listener;

    //RecyclerView刷新
    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(RecyclerView.ViewHolder holder,int position){
        BaseViewHolder holder1 = (BaseViewHolder)holder;
        bindRoom(holder1,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent,viewType);
    }

    public QualityRoomAdapter3(Context context,OnRoomClickListener listener){
        this.context = context;
        this.listener = listener;
        this.rooms = new ArrayList<>();
    }
    /**
     * Null or empty input becomes an empty list, so this also clears the rows.
     */
    public void setRooms(List<QualityRoomsBean> rooms){
        rooms = StringUtils.isEmpty(rooms)?new ArrayList<QualityRoomsBean>():rooms;
        this.rooms = rooms;
        notifyDataSetChanged();
    }
    /**
     * Appends to the current list in place; empty input adds nothing but still triggers a full
     * redraw.
     */
    public void addRooms(List<QualityRoomsBean> room){
        room = StringUtils.isEmpty(room)?new ArrayList<QualityRoomsBean>() : room;
        this.rooms.addAll(room);
        notifyDataSetChanged();
    }
    /**
     * The int passed here is the view type; every row uses the same layout, and the holder keeps
     * the binding for bindRoom.
     */
    public BaseViewHolder inflateHolder(ViewGroup parent,int position){
        NominateItemBinding nominateItemBinding=(NominateItemBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_nominate, parent,false);
        BaseViewHolder holder = new BaseViewHolder(nominateItemBinding.getRoot());
        holder.setBinding(nominateItemBinding);
        return holder;
    }
    @SuppressLint("SetTextI18n")
    public void bindRoom(BaseViewHolder holder,int position){
        NominateItemBinding nominateItemBinding = (NominateItemBinding) holder.getBinding();
        final QualityRoomsBean room=rooms.get(position);
        if(room==null)return;
        nominateItemBinding.tvTitle.setText(room.getTitle());
        // Missing business or house types become empty strings, so both separators always appear
        // and the area is always followed by ㎡.
        String areaStr = (StringUtils.isEmpty(room.getBussType())?"":room.getBussType()) + " | " + (StringUtils.isEmpty(room.getHouseType())?"":room.getHouseType())
                + " | "+room.getBuildingArea()+"㎡";

        SpannableStringBuilder spannableString = new SpannableStringBuilder(areaStr);
        if(!StringUtils.isEmpty(room.getBussType())){
            // Colours the first two characters, which begin with the business type, and only when
            // that type is present.
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_btn));
            spannableString.setSpan(colorSpan, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        nominateItemBinding.tvInfo.setText(spannableString);
        // A business type containing 租 is shown as a monthly amount in 元. Anything else is shown
        // in 万元 by dividing by 10000, e.g. 1250000 / 10000.0 gives 125.0 before formatting.
        if(!StringUtils.isEmpty(room.getBussType()) && room.getBussType().contains("租")) {
            nominateItemBinding.tvPrice.setText(StringUtils.toDisplayString(StringUtils.formatAmount(room.getAmount())));
            nominateItemBinding.tvPriceUnit.setText("元/月");
            nominateItemBinding.tvUnitPrice.setVisibility(View.GONE);
        }else{
            nominateItemBinding.tvPrice.setText(StringUtils.toDisplayString(StringUtils.formatAmount(room.getAmount()/10000.0)));
            nominateItemBinding.tvPriceUnit.setText("万元");
            // The per-square-metre price appears only for a positive area, which also keeps the
            // division off zero; e.g. 1250000 over 100 gives 12500 before formatting.
            if(room.getBuildingArea()>0){
                nominateItemBinding.tvUnitPrice.setVisibility(View.VISIBLE);
                nominateItemBinding.tvUnitPrice.setText(StringUtils.toDisplayString(StringUtils.formatAmount(room.getAmount()/room.getBuildingArea()))+"元/㎡");
            }else{
                nominateItemBinding.tvUnitPrice.setVisibility(View.GONE);
            }
        }
        List<String> tags = new ArrayList<>();
        if(StringUtils.isEmpty(room.getTags())){
            // INVISIBLE rather than GONE keeps the space the tag row takes.
            nominateItemBinding.flowTags.setVisibility(View.INVISIBLE);
        }else{
            nominateItemBinding.flowTags.setVisibility(View.VISIBLE);
            // Tags arrive as one comma-separated string: "a,b" yields two tags, and a string
            // without a comma yields one.
            if(room.getTags().contains(",")){
                tags.addAll(Arrays.asList(room.getTags().split(",")));
            }else {
                tags.add(room.getTags());
            }
        }
        final List<String> finalTags = tags;
        // A fresh raw-typed TagAdapter is set on every bind; with no tags its list is empty.
        nominateItemBinding.flowTags.setAdapter(new TagAdapter(finalTags) {
            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                return createTagView(parent,position,(String) o);
            }
            public View createTagView(FlowLayout parent, int position,String tagInfo){
                TextView tvTag = (TextView) LayoutInflater.from(context).inflate(R.layout.tag_lease_recommend,
                        nominateItemBinding.flowTags,false);
                tvTag.setText(tagInfo);
                return tvTag;
            }
        });

        // Remote images are resized to 720 by 600 with the grey placeholder while loading; without
        // a URL, the placeholder image itself is loaded into the view.
        if(!StringUtils.isEmpty(room.getImg())){
            if(!StringUtils.isEmpty(room.getImg())) {
                Picasso.with(context).load(room.getImg()) .resize(720, 600). placeholder(R.mipmap.default_gray_no_image).
                        into(nominateItemBinding.ivImage);
            }
        } else {
            Picasso.with(context).load(R.mipmap.default_gray_no_image). placeholder(R.mipmap.default_gray_no_image).into(nominateItemBinding.ivImage);
        }

        // The lambda captures this row's room, and each bind replaces the listener on the row.
        nominateItemBinding.layoutItem.setOnClickListener(view -> listener.onClick(room));
    }

    @Override
    public int getItemCount() {
        return rooms.size();
    }

    public interface OnRoomClickListener{
        void onClick(QualityRoomsBean room);
    }
}
