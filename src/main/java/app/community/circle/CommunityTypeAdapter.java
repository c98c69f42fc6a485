/*
 * Shows categories as rows with an image and a name, reading either the market fields or the
 * circle fields of each NeighbourBean depending on type. setItems swaps the data and refreshes the
 * list. setType only stores the mode, so it must be called before rows are bound, for example
 * before setItems, to take effect. RecyclerView's callbacks delegate to inflateHolder and
 * bindItem, and a tap on a row forwards the bound bean to the listener.
 */
package app.community.circle;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import app.databinding.CircleTypeItemBinding;

import thwy.cust.android.R;
import thwy.cust.android.adapter.Base.BaseViewHolder;
import thwy.cust.android.bean.Community.NeighbourBean;
import thwy.cust.android.utils.StringUtils;

/**
 * 动态分类列表的 Adapter, type 为 4 时显示商城的分类
 */
public class CommunityTypeAdapter extends RecyclerView.Adapter {

    private List<NeighbourBean> items;
    private Context context;
    private OnItemClickListener listener;
    /**
     * Selects which fields bindItem reads. The value 4 means market name and market image. Any
     * other value, including the default 0, means circle name and circle image.
     */
    private int type;

    public CommunityTypeAdapter(Context context, OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
        items = new ArrayList<>();
    }

    public void setItems(List<NeighbourBean> list) {
        // A null list becomes an empty one, so getItemCount returns 0 instead of failing. A
        // non-null list is stored by reference.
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
        if (item != null) {
            // type is read at bind time, so changing it only affects rows bound after the next
            // refresh.
            if (type ==4) {
                //商城的分类
                binding.tvCircleType.setText(item.getMarketName());
                // An empty image URL loads the bundled default image directly, and a URL that
                // fails to load falls back to the same image through error(). Both paths resize
                // the image to 300 by 300 pixels.
                if (!StringUtils.isEmpty(item.getMarketImage())) {
                    Picasso
                            .with(context)
                            .load(item.getMarketImage())
                            .error(R.mipmap.ic_default_adimage)
                            .resize(300,300)
                            .into(binding.circleImage);
                } else {
                    Picasso
                            .with(context)
                            .load(R.mipmap.ic_default_adimage)
                            .error(R.mipmap.ic_default_adimage)
                            .resize(300,300)
                            .into(binding.circleImage);
                }
            } else {
                //动态的分类
                binding.tvCircleType.setText(item.getCircleName());
                // The same fallback rules as the market branch apply here, using the circle image
                // field.
                if (!StringUtils.isEmpty(item.getCircleImage())) {
                    Picasso
                            .with(context)
                            .load(item.getCircleImage())
                            .error(R.mipmap.ic_default_adimage)
                            .resize(300,300)
                            .into(binding.circleImage);
                } else {
                    Picasso
                            .with(context)
                            .load(R.mipmap.ic_default_adimage)
                            .error(R.mipmap.ic_default_adimage)
                            .resize(300,300)
                            .into(binding.circleImage);
                }
            }
        }
        // The handler is attached even when the item is null, in which case null is forwarded. The
        // listener must be non-null.
        binding.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public interface OnItemClickListener {
        void onItemClick(NeighbourBean bean);
    }
}
