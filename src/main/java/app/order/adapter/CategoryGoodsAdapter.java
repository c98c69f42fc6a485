/*
 * Renders one row per second-level category section: a title header and, under it, a nested grid
 * of that section's goods. setSections supplies the list and triggers a full rebind. For each row,
 * bindHolder builds a fresh GoodsAdapter for the section's goods and passes itself as that
 * adapter's listener. Goods taps therefore come back through onClick and go on to the
 * CategoryClickListener given at construction, while header and "more" taps go straight to
 * onMoreClick. The wide flag, read at bind time, switches between a two-column index layout and a
 * three-column list layout.
 */
package app.order.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import app.databinding.ItemGoodsListTitleBinding;

import thwy.cust.android.R;
import thwy.cust.android.adapter.Base.BaseViewHolder;
import thwy.cust.android.bean.shop.SecondCategoriesGoodsBean;
import thwy.cust.android.bean.shop.ShopGoodsBean;
import thwy.cust.android.utils.StringUtils;

/**
 * 二级目录商品列表
 */

public class CategoryGoodsAdapter extends RecyclerView.Adapter implements GoodsAdapter.GoodsClickListener, HotSaleAdapter.HotSaleClickListener {

    private Context context;
    private List<SecondCategoriesGoodsBean> sections;
    /**
     * Read only inside bindHolder, and setWide does not notify, so set it before setSections or
     * rows already on screen keep the old layout.
     */
    private boolean wide;
    private CategoryClickListener listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        return createHolder(viewGroup, position);
    }

    public CategoryGoodsAdapter(Context context, CategoryClickListener listener) {
        this.context = context;
        this.listener = listener;
        sections = new ArrayList<>();
    }

    public void setWide(boolean wide) {
        this.wide = wide;
    }

    public void setSections(List<SecondCategoriesGoodsBean> list) {
        // A list that StringUtils.isEmpty reports empty becomes a fresh empty list, so
        // getItemCount always has a list to size. A non-empty list is kept by reference, not
        // copied.
        this.sections = StringUtils.isEmpty(list) ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    public BaseViewHolder createHolder(ViewGroup viewGroup, int position) {
        ItemGoodsListTitleBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_goods_list_title, viewGroup, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    public void bindHolder(BaseViewHolder holder, int position) {
        ItemGoodsListTitleBinding binding = (ItemGoodsListTitleBinding) holder.getBinding();
        SecondCategoriesGoodsBean bean = sections.get(position);

        if (bean != null) {
            binding.titleSecondGoodsList.setText(StringUtils.isEmpty(bean.getResourcesTypeName()) ? "" : bean.getResourcesTypeName());
            binding.tvTypeName.setText(StringUtils.isEmpty(bean.getResourcesTypeName()) ? "" : bean.getResourcesTypeName());
            // The header container and the more icon open the same section, so the listener
            // receives the whole section bean either way.
            binding.llSecondGoodList.setOnClickListener(v -> listener.onMoreClick(bean));
            binding.ivMore.setOnClickListener(v -> listener.onMoreClick(bean));

            // Each branch sets the visibility of both containers, so a recycled row that was bound
            // in the other mode is fully reset.
            if (wide) {
                binding.llSecondGoodList.setVisibility(View.GONE);
                binding.llGoodsIndex.setVisibility(View.VISIBLE);

                // A new nested adapter is made on every bind; its taps call back into this class's
                // onClick, which forwards them to the outer listener.
                GoodsAdapter goodsAdapter = new GoodsAdapter(context, this);
                goodsAdapter.setWide(wide);

                // Wide mode lays goods two per row, matching GoodsAdapter's wide card width of
                // (screen width minus 40dp) / 2.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
                binding.secondGoodList.setLayoutManager(gridLayoutManager);
                binding.secondGoodList.setHasFixedSize(true);
                binding.secondGoodList.setFocusable(false);
                goodsAdapter.setGoods(bean.getGoodsList());
                binding.secondGoodList.setAdapter(goodsAdapter);
            } else {
                binding.llSecondGoodList.setVisibility(View.VISIBLE);
                binding.llGoodsIndex.setVisibility(View.GONE);

                GoodsAdapter goodsAdapter = new GoodsAdapter(context, this);

                // Narrow mode lays three per row, matching GoodsAdapter's default card width of
                // (screen width minus 130dp) / 3; setWide is not called, so the nested adapter
                // keeps its false default.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
                binding.secondGoodList.setLayoutManager(gridLayoutManager);
                binding.secondGoodList.setHasFixedSize(true);
                binding.secondGoodList.setFocusable(false);
                goodsAdapter.setGoods(bean.getGoodsList());
                binding.secondGoodList.setAdapter(goodsAdapter);
            }
        }
    }

    @Override
    public int getItemCount() {
        return sections.size();
    }

    @Override
    public void onClick(ShopGoodsBean bean) {
        listener.onGoodsClick(bean);
    }

    public interface CategoryClickListener {
        void onGoodsClick(ShopGoodsBean bean);

        void onMoreClick(SecondCategoriesGoodsBean bean);
    }
}
