/*
 * Shows the user's own posts as rows with a title, last edit date and cover image, plus edit and
 * delete buttons. setItems replaces the list and addItems appends more entries, and both refresh
 * the whole list. RecyclerView then calls inflateHolder and bindItem. Button taps report the row's
 * NeighbourBean to the listener's edit or delete method.
 */
package app.community.post;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import app.databinding.ItemMyPostBinding;

import thwy.cust.android.R;
import thwy.cust.android.adapter.Base.BaseViewHolder;
import thwy.cust.android.bean.Community.NeighbourBean;
import thwy.cust.android.utils.StringUtils;

public class MyPostAdapter extends RecyclerView.Adapter {

    private List<NeighbourBean> items;
    private Context context;
    private OnPostActionListener listener;

    public MyPostAdapter(Context context, OnPostActionListener listener) {
        this.context = context;
        this.listener = listener;
        items = new ArrayList<>();
    }

    public void setItems(List<NeighbourBean> list) {
        items = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    /**
     * Appends to whichever list setItems stored, so a list passed to setItems is itself extended.
     * A null argument adds nothing.
     */
    public void addItems(List<NeighbourBean> list) {
        List<NeighbourBean> beans = list == null ? new ArrayList<>() : list;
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
        ItemMyPostBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_my_post,
                parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    public void bindItem(BaseViewHolder holder, final int position) {
        ItemMyPostBinding binding = (ItemMyPostBinding) holder.getBinding();
        final NeighbourBean item = items.get(position);
        if (item != null) {
            // For a null item the text and image are not reset, so a recycled row keeps what it
            // showed before.
            binding.tvTitle.setText(item.getTitle());
            binding.tvDate.setText(item.getLastEditDate());

            //显示动态的图片
            final String images = item.getImages();//获取添加的图片
            // images holds comma-separated URLs and only the first one is shown. For example,
            // "a.jpg,b.jpg" gives "a.jpg", and a single "a.jpg" is used whole. ",b.jpg" gives an
            // empty first part, which falls through to the default image.
            String url = "";
            if (!StringUtils.isEmpty(images)) {
                if (images.contains(",")){
                    url = images.split(",")[0];
                } else {
                    url = images;
                }

            }
            // The default image is shown as a placeholder while the remote image loads. No error
            // image is set, and the result is resized to 320 by 320.
            if (!StringUtils.isEmpty(url)) {
                Picasso.with(context)
                        .load(url)
                        .placeholder(R.mipmap.ic_default_adimage)
                        .resize(320, 320)
                        .into(binding.ivImage);
            } else {
                Picasso.with(context)
                        .load(R.mipmap.ic_default_adimage)
                        .resize(320,320)
                        .into(binding.ivImage);

            }
        }
        // Both button handlers are set even when the item is null, in which case null is passed to
        // the listener, so the listener must be non-null.
        binding.btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.edit(item);
            }
        });

        binding.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.delete(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        if (items == null || items.size() == 0) {
            return 0;
        }
        return items.size();
    }

    public interface OnPostActionListener {
        void edit(NeighbourBean bean);
        void delete(NeighbourBean bean);
    }
}
