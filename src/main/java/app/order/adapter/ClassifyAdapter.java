/*
 * Shows category tiles in a RecyclerView, each with a name and an icon loaded by Picasso. A tapped
 * tile's ClassifyBean goes to the listener given at construction. ClassifyGroupAdapter builds one
 * of these per group row and passes itself as that listener.
 */
package app.order.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import app.databinding.ItemItemServiceTypeBinding;

import thwy.cust.android.R;
import thwy.cust.android.adapter.Base.BaseViewHolder;
import thwy.cust.android.bean.shop.ClassifyBean;
import thwy.cust.android.utils.StringUtils;

public class ClassifyAdapter extends RecyclerView.Adapter {
    private Context context;
    private ClassifyClickListener listener;
    private List<ClassifyBean> classifies;

    /**
     * 分类点击监听
     */
    public interface ClassifyClickListener {
        void onClassifyClick(ClassifyBean bean);
    }

    public ClassifyAdapter(Context context, ClassifyClickListener listener) {
        this.context = context;
        this.listener = listener;
        classifies = new ArrayList<>();
    }

    public void setClassifies(List<ClassifyBean> classifies) {
        // An empty or null list is swapped for a fresh empty one; otherwise the caller's list is
        // kept as is.
        this.classifies = StringUtils.isEmpty(classifies) ? new ArrayList<>() : classifies;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is one row layout, so viewType is not used.
        return createItemHolder(parent,viewType);
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemHolder always returns a BaseViewHolder carrying an
        // ItemItemServiceTypeBinding.
        bindItem((BaseViewHolder) holder,position);
    }

    public BaseViewHolder createItemHolder(ViewGroup parent, int viewType) {
        ItemItemServiceTypeBinding binding = DataBindingUtil
                .inflate(LayoutInflater.from(context), R.layout.item_item_service_type, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        // Storing the binding on the holder lets bindItem reach the views on every rebind without
        // inflating again.
        holder.setBinding(binding);
        return holder;
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    public void bindItem(BaseViewHolder holder, int i) {
        ItemItemServiceTypeBinding binding = (ItemItemServiceTypeBinding) holder.getBinding();
        ClassifyBean bean = classifies.get(i);
        if (bean != null) {
            binding.contentText.setText(StringUtils.isEmpty(bean.getResourcesTypeName()) ? "" : bean.getResourcesTypeName());
            if (!StringUtils.isEmpty(bean.getResourcesTypeImgUrl())) {
                // A comma-separated value lists several images and only the first is shown, e.g.
                // "a.png,b.png" loads "a.png".
                if (bean.getResourcesTypeImgUrl().contains(",")) {
                    Picasso.with(context)
                            .load((bean.getResourcesTypeImgUrl().split(","))[0])
                            .into(binding.avatar);
                } else {
                    Picasso.with(context)
                            .load(bean.getResourcesTypeImgUrl())
                            .into(binding.avatar);
                }
            } else {
                // Without a URL the bundled default image is loaded, so a recycled tile does not
                // keep the icon of the bean it showed before.
                Picasso.with(context)
                        .load(R.mipmap.ic_default_adimage)
                        .into(binding.avatar);
            }
            // The lambda captures this position's bean; rebinding the holder replaces it, so a tap
            // reports the bean last bound to the tile.
            binding.root.setOnClickListener(v -> {
                listener.onClassifyClick(bean);
            });
        }
    }

    @Override
    public int getItemCount() {
        return classifies.size();
    }
}
