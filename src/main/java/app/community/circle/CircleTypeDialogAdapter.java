/*
 * Shows category entries inside an AlertDialog as text-only rows labelled with each entry's market
 * name. The caller supplies the list through setItems, and RecyclerView's create and bind
 * callbacks delegate to inflateHolder and bindItem. Tapping a row first closes the dialog passed
 * to the constructor, then reports that row's NeighbourBean to the listener.
 */
package app.community.circle;

import android.app.AlertDialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import app.databinding.CircleTypeItemBinding;

import thwy.cust.android.R;
import thwy.cust.android.adapter.Base.BaseViewHolder;
import thwy.cust.android.bean.Community.NeighbourBean;

/**
 * 弹出的 分类的一个dialog的 列表的一个 Adapter, 点击后关闭 dialog
 */
public class CircleTypeDialogAdapter extends RecyclerView.Adapter {

    private List<NeighbourBean> items;
    private Context context;
    private OnCircleTypeClickListener listener;
    /**
     * Every row tap dismisses this dialog, and the tap uses both the dialog and the listener with
     * no null check, so both must be non-null whenever a row can be tapped.
     */
    private AlertDialog dialog;
    private int type;

    public CircleTypeDialogAdapter(Context context, OnCircleTypeClickListener listener, AlertDialog dialog) {
        this.context = context;
        this.listener = listener;
        this.dialog = dialog;
        items = new ArrayList<>();
    }

    public void setItems(List<NeighbourBean> list) {
        // A null list is replaced by an empty one, so getItemCount and bindItem never see null.
        // The list given here is stored by reference.
        items = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    public void setType(int type) {
        this.type =type;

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
        CircleTypeItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_circletype,
                parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    public void bindItem(BaseViewHolder holder, final int position) {
        CircleTypeItemBinding binding = (CircleTypeItemBinding) holder.getBinding();
        final NeighbourBean item = items.get(position);
        // The shared item layout has an image slot, which is hidden here so that dialog rows show
        // text only.
        binding.circleImage.setVisibility(View.GONE);
        binding.tvCircleType.setTextSize(18);
        // For a null entry no text is set, so a recycled row keeps its earlier text, and the click
        // handler below still forwards null.
        if (item != null) {
            binding.tvCircleType.setText(item.getMarketName());
        }
        binding.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onCircleTypeClickLister(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public interface OnCircleTypeClickListener {
        void onCircleTypeClickLister(NeighbourBean bean);
    }
}
