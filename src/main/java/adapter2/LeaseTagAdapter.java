/*
 * Lists LeaseMarkBean groups in a RecyclerView, each row showing the group name above a flow
 * layout of its tags. setMarks replaces the groups and refreshes. On every bind, bindRoom gives
 * the row a new TagAdapter, which inflates one TextView per tag and styles it by the tag's
 * selected flag.
 */
package adapter2;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.databinding.RoomTagItemBinding;

import thwy.cust.android.R;
import thwy.cust.android.adapter.Base.BaseViewHolder;
import thwy.cust.android.bean.Lease.LeaseMarkBean;
import thwy.cust.android.utils.StringUtils;
import thwy.cust.android.view.flowlayout.FlowLayout;
import thwy.cust.android.view.flowlayout.TagAdapter;

public class LeaseTagAdapter extends RecyclerView.Adapter{

    private Context context;
    private List<LeaseMarkBean> marks;

    public LeaseTagAdapter(Context context) {
        this.context = context;
        this.marks = new ArrayList<>();
    }

    public void setMarks(List<LeaseMarkBean> marks) {
        // Any list for which StringUtils.isEmptyList is true is replaced by a new ArrayList.
        this.marks = StringUtils.isEmptyList(marks) ? new ArrayList<>() : marks;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindRoom((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    public BaseViewHolder inflateHolder(ViewGroup root, int viewType) {
        // Inflated unattached. The binding kept on the holder is cast back in bindRoom.
        RoomTagItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),R.layout.item_room_tag,root,false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    public void bindRoom(BaseViewHolder holder, int position) {
        RoomTagItemBinding binding = (RoomTagItemBinding) holder.getBinding();
        LeaseMarkBean mark = marks.get(position);

        if (mark!=null){
            binding.nameText.setText(mark.getName());
            // A fresh adapter on every bind keeps the tag views matched to this group even when
            // the row is recycled.
            binding.flowLayout.setAdapter(new TagAdapter<LeaseMarkBean.TagsBean>(mark.getTags()) {
                @Override
                public View getView(FlowLayout parent, int position, LeaseMarkBean.TagsBean tag) {
                    // Inflated against the flow layout to get its layout params but not attached,
                    // and returned to the TagAdapter.
                    TextView view = (TextView) LayoutInflater.from(context).inflate(R.layout.tag_lease,binding.flowLayout,false);
                    view.setText(tag.getName());
                    // Selected tags get the checked background with the white_ff colour, and the
                    // others get the normal background with black_4c.
                    view.setBackgroundResource(tag.isSelected()? R.drawable.tag_lease_checked_bg : R.drawable.tag_lease_normal_bg);
                    view.setTextColor(context.getResources().getColor(tag.isSelected()?R.color.white_ff:R.color.black_4c));
                    return view;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return marks.size();
    }

}
