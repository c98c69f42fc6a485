/*
 * Lists groups of categories, one RecyclerView row per group, each row holding a nested
 * four-column grid driven by a new ClassifyAdapter. The group adapter is the ClassifyClickListener
 * of every nested adapter it creates. It relays a tapped ClassifyBean to its own
 * ClassifyGroupClickListener, so callers handle one listener for all grids.
 */
package app.order.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import app.databinding.ServiceTypeItemBinding;

import thwy.cust.android.R;
import thwy.cust.android.adapter.Base.BaseViewHolder;
import thwy.cust.android.bean.shop.ClassifyBean;
import thwy.cust.android.utils.StringUtils;

public class ClassifyGroupAdapter extends RecyclerView.Adapter implements ClassifyAdapter.ClassifyClickListener {
    private Context context;
    private ClassifyGroupClickListener listener;
    /**
     * Each inner list is one row; its beans become the tiles of that row's grid.
     */
    private List<List<ClassifyBean>> groups;

    /**
     * 分类组点击监听
     */
    public interface ClassifyGroupClickListener {
        void onClassifyClick(ClassifyBean bean);
    }

    public ClassifyGroupAdapter(Context context, ClassifyGroupClickListener listener) {
        this.context = context;
        this.listener = listener;
        groups = new ArrayList<>();
    }

    public void setGroups(List<List<ClassifyBean>> groups1) {
        // An empty or null outer list becomes a fresh empty one, so getItemCount returns 0.
        groups = StringUtils.isEmpty(groups1) ? new ArrayList<>() : groups1;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast is valid because createItemHolder returns a BaseViewHolder holding a
        // ServiceTypeItemBinding.
        bindItem((BaseViewHolder) holder, position);
    }

    public BaseViewHolder createItemHolder(ViewGroup parent, int viewType) {
        ServiceTypeItemBinding binding = DataBindingUtil
                .inflate(LayoutInflater.from(context), R.layout.item_service_type, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    public void bindItem(BaseViewHolder holder, int i) {
        ServiceTypeItemBinding binding = (ServiceTypeItemBinding) holder.getBinding();
        List<ClassifyBean> beans = groups.get(i);
        // An empty group leaves the row's nested list untouched.
        if (!StringUtils.isEmpty(beans)) {
            // Each bind builds a fresh adapter and GridLayoutManager; with four columns, a group
            // of 6 beans fills two grid rows of 4 and 2.
            ClassifyAdapter adapter = new ClassifyAdapter(context, this);
            binding.serviceTypeList.setLayoutManager(new GridLayoutManager(context, 4));
            binding.serviceTypeList.setHasFixedSize(true);
            binding.serviceTypeList.setFocusable(false);
            adapter.setClassifies(beans);
            binding.serviceTypeList.setAdapter(adapter);
        }
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    @Override
    public void onClassifyClick(ClassifyBean bean) {
        // Forwards the nested tap unchanged to the group listener.
        listener.onClassifyClick(bean);
    }
}
