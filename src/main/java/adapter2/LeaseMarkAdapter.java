/*
 * Shows mark groups in a RecyclerView, each with a name and a flow layout of selectable tags, and
 * keeps each tag's selected flag in step with the user's taps. bindMark builds a tag adapter per
 * row. It copies preselection from selectedMarks onto the tags' own flags by matching group and
 * tag IDs, then tells the flow layout which indexes are selected from those flags. A tap rewrites
 * that row's flags and passes the whole marks list to the listener. setSelectedMarks does not
 * redraw, so it takes effect on the next bind.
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
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.databinding.RoomTagItemBinding;

import thwy.cust.android.R;
import thwy.cust.android.adapter.Base.BaseViewHolder;
import thwy.cust.android.bean.Lease.LeaseMarkBean;
import thwy.cust.android.utils.StringUtils;
import thwy.cust.android.view.flowlayout.FlowLayout;
import thwy.cust.android.view.flowlayout.TagAdapter;
import thwy.cust.android.view.flowlayout.TagFlowLayout;

public class LeaseMarkAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<LeaseMarkBean> marks;
    /**
     * Matched against marks by group ID and tag ID; read only in bindMark.
     */
    private List<LeaseMarkBean> selectedMarks;   //已经选中的红标
    private OnTagSelectedListener listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BaseViewHolder viewHolder = (BaseViewHolder) holder;
        bindMark(viewHolder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent,viewType);
    }

    public LeaseMarkAdapter(Context context, OnTagSelectedListener listener){
        this.context = context;
        this.listener = listener;
        this.marks = new ArrayList<>();
        this.selectedMarks = new ArrayList<>();
    }
    /**
     * A null or empty list becomes a fresh empty list, so getItemCount never sees null.
     */
    public void setMarks(List<LeaseMarkBean> marks){
        marks = StringUtils.isEmpty(marks)?new ArrayList<LeaseMarkBean>():marks;
        this.marks = marks;
        notifyDataSetChanged();
    }
    /**
     * No redraw happens here, so set this before setMarks or refresh the list afterwards for the
     * selection to show.
     */
    public void setSelectedMarks(List<LeaseMarkBean> selectedMarks){
        this.selectedMarks = selectedMarks;
    }

    /**
     * The second parameter receives the view type, not a position, and every row uses the same
     * layout; the holder keeps the binding so bindMark can cast it back.
     */
    public BaseViewHolder inflateHolder(ViewGroup parent,int position){
        RoomTagItemBinding roomTagItemBinding = (RoomTagItemBinding) DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.item_room_tag,parent,false);
        BaseViewHolder holder = new BaseViewHolder(roomTagItemBinding.getRoot());
        holder.setBinding(roomTagItemBinding);
        return holder;
    }
    public void bindMark(BaseViewHolder holder,int position){
        RoomTagItemBinding roomTagItemBinding = (RoomTagItemBinding) holder.getBinding();
        final LeaseMarkBean bean = marks.get(position);
        // A null entry returns before any view is touched.
        if(bean == null)return;
        roomTagItemBinding.tvName.setText(bean.getName());

        // A new TagAdapter is built on every bind over the bean's own tag list, so the flag
        // changes below write straight into the data objects.
        roomTagItemBinding.flowTags.setAdapter(new TagAdapter<LeaseMarkBean.TagsBean>(bean.getTags()) {
            @Override
            public View getView(FlowLayout parent, int position, LeaseMarkBean.TagsBean tag) {
                return createTagView(parent,position,tag);
            }
            public View createTagView(FlowLayout parent, int position,LeaseMarkBean.TagsBean tagsBean){
               TextView tvTag = (TextView) LayoutInflater.from(context).inflate(R.layout.tag_lease,
                        roomTagItemBinding.flowTags,false);
                tvTag.setText(tagsBean.getName());
                return tvTag;
            }
        });
        if(!StringUtils.isEmpty(selectedMarks)){
            for(int i=0;i<selectedMarks.size();i++){
                // For the matching group, every saved tag is compared with every current tag by
                // ID, and each match sets that tag's flag; e.g. saved IDs {5} against current tags
                // with IDs 3, 5, 7 flag index 1.
                if(selectedMarks.get(i).getID()==bean.getID()){
                if(!StringUtils.isEmpty(selectedMarks.get(i).getTags())){

                    Set<Integer> selectedSet = new HashSet<>();
                    for(int j=0;j<selectedMarks.get(i).getTags().size();j++){
                        for(int k = 0;k< bean.getTags().size();k++){
                            if(selectedMarks.get(i).getTags().get(j).getID() == bean.getTags().get(k).getID()){
                                bean.getTags().get(k).setSelected(true);
                                selectedSet.add(k);
                            }
                        }
                    }
                    // This selection is replaced by flaggedSet further down; what lasts from this
                    // block is the selected flags it set on the tags.
                    roomTagItemBinding.flowTags.getAdapter().setSelectedList(selectedSet);

                }
                }

            }
        }
        // Built from the flags alone, so it covers both earlier taps stored on the bean and
        // preselections copied above.
        Set<Integer> flaggedSet = new HashSet<>();
        if(!StringUtils.isEmpty(bean.getTags())){
            for(int k = 0;k< bean.getTags().size();k++){
                if(bean.getTags().get(k).isSelected())flaggedSet.add(k);
            }
        }
        roomTagItemBinding.flowTags.getAdapter().setSelectedList(flaggedSet);
        roomTagItemBinding.flowTags.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectedPositions) {
                // Clearing every flag first and then setting only the reported indexes makes the
                // flags mirror the layout, so deselected tags drop out.
                if(StringUtils.isEmpty(bean.getTags()))return;
                for(int i=0;i< bean.getTags().size();i++){
                    bean.getTags().get(i).setSelected(false);
                }
                // For example, reported positions {0, 2} on four tags leave the flags true, false,
                // true, false.
                for(Integer selectPosition : selectedPositions){
                    for(int i = 0;i< bean.getTags().size();i++){
                        if(selectPosition == i){
                            bean.getTags().get(i).setSelected(true);
                        }
                    }
                }
                // Hands over the full marks list, with this row's flags already updated.
                listener.onSelected(marks);
            }
        });

    }

    @Override
    public int getItemCount() {
        return marks.size();
    }

    public interface OnTagSelectedListener{
        void onSelected(List<LeaseMarkBean> changedMarks);
    }
}
