/*
 * Builds one review row for each ordered item: a product image, name and memo, a star rating, a
 * text box with a typed-character count, and a grid of up to four local photos. Edits are written
 * straight into that row's ShopOrderItemBean, so getOrderItems returns the list holding the
 * entered ratings, text and photos. Photo taps, deletes and adds go to the listener with the row
 * position, and the caller supplies the new photo list through setLocalImages, which redraws every
 * row.
 */
package app.order.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import app.databinding.ShopEvalItemBinding;

import imagegrid.ImageGridAdapter;

import thwy.cust.android.R;
import thwy.cust.android.adapter.Base.BaseViewHolder;
import thwy.cust.android.bean.shop.ShopOrderItemBean;
import thwy.cust.android.utils.StringUtils;

public class ShopEvalAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<ShopOrderItemBean> orderItems;
    private OnEvalImageListener listener;

    public interface OnEvalImageListener {
        /**
         * The string passed to each callback is the one ImageGridAdapter reports for the tapped
         * photo; position is the review row.
         */
        void onImgClick(String check, int position);

        void onImgDelClick(String del, int position);

        void onImgAddClick(int position);
    }

    public ShopEvalAdapter(Context ctx, OnEvalImageListener listener) {
        this.context = ctx;
        this.listener = listener;
        orderItems = new ArrayList<>();
        inflater = LayoutInflater.from(ctx);
    }

    public void setOrderItems(List<ShopOrderItemBean> orderItems) {
        // A null list becomes empty; any other list is kept by reference, so the caller sees the
        // edits made to its items.
        this.orderItems = (orderItems == null) ? new ArrayList<>() : orderItems;
        notifyDataSetChanged();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(BaseViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        ShopEvalItemBinding binding = (ShopEvalItemBinding) holder.getBinding();
        final ShopOrderItemBean item = orderItems.get(position);
        if (item == null) return;

        binding.tvGoodsTitle.setText(item.getResourcesName());
        binding.tvGoodsProperty.setText(StringUtils.isEmpty(item.getRpdMemo()) ? "" : item.getRpdMemo());
        String[] imgs;
        // Same comma-separated image field as elsewhere; only the first URL is used.
        if (StringUtils.isEmpty(item.getImg())) {
            imgs = new String[]{""};
        } else {
            imgs = item.getImg().split(",", -1);
        }
        // An empty first URL passes null, which makes Picasso show the placeholder instead of
        // loading anything.
        Picasso.with(context).load(StringUtils.isEmpty(imgs[0]) ? null : imgs[0]).resize(600, 600)
                .placeholder(R.mipmap.ic_default_adimage)
                .error(R.mipmap.ic_default_adimage)
                .into(binding.ivImg);
        // A fractional rating is raised to the next whole star: 2.5 gives (int) 2.5 + 1 = 3.
        // setRating then calls this listener again with 3, which stores 3 in the item.
        binding.rbScore.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            if (rating % 1 != 0) {
                int difference = (int) (rating / 1) + 1;
                binding.rbScore.setRating(difference);
            }
            item.setRating(binding.rbScore.getRating());
            Log.e("ssssss", "pingxing:" + binding.rbScore.getRating());
        });
        // A reused row shows this item's own rating and text, set once its listeners are its own.
        binding.rbScore.setRating(item.getRating());
        //同步评价内容并显示已输入字数
        Object oldWatcher = binding.etContent.getTag(R.layout.item_shop_eval);
        if (oldWatcher instanceof TextWatcher) {
            binding.etContent.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                item.setEvalContent(binding.etContent.getText().toString());
                // The count is the number of characters typed, shown against 100; typing "good"
                // shows "4/100".
                binding.tvInputCount.setText(binding.etContent.getText().toString().length() + "/100");
            }
        };
        // The watcher is added before setText, so setting the stored text also refreshes the count
        // for this row.
        binding.etContent.addTextChangedListener(watcher);
        binding.etContent.setTag(R.layout.item_shop_eval, watcher);
        binding.etContent.setText(item.getEvalContent());
        //网格显示评论图片
        ImageGridAdapter adapter = new ImageGridAdapter(context);
        //设置最多显示4张图片
        adapter.setMaxImageCount(4);
        // Four columns, matching the four-photo limit, so the photos fit in one row.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
        binding.rvImage.setLayoutManager(layoutManager);
        binding.rvImage.setHasFixedSize(true);
        binding.rvImage.setItemAnimator(new DefaultItemAnimator());
        binding.rvImage.setNestedScrollingEnabled(false);
        binding.rvImage.setAdapter(adapter);
        adapter.setOnImageActionListener(new ImageGridAdapter.OnImageActionListener() {
            @Override
            public void onImageClick(String check) {
                if (listener != null) {
                    // The row position is captured at bind time; setLocalImages rebinds every row,
                    // so it stays current after photo changes.
                    listener.onImgClick(check, position);
                }
            }

            @Override
            public void onImageDelClick(String del) {
                if (listener != null) {
                    listener.onImgDelClick(del, position);
                }
            }

            @Override
            public void onAddImageClick() {
                if (listener != null) {
                    listener.onImgAddClick(position);
                }
            }
        });

        List<String> localImageList = item.getLocalImageList();
        adapter.setImages(localImageList);
    }

    /**
     * The position must be a valid index, and that item's photo list must be non-null.
     */
    public int getImageCount(int position) {
        return orderItems.get(position).getLocalImageList().size();
    }

    public List<ShopOrderItemBean> getOrderItems() {
        return orderItems;
    }

    @Override
    public int getItemCount() {
        return StringUtils.isEmpty(orderItems) ? 0 : orderItems.size();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ShopEvalItemBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.item_shop_eval, parent, false);
        BaseViewHolder viewHolder = new BaseViewHolder(binding.getRoot());
        viewHolder.setBinding(binding);
        return viewHolder;
    }

    public void setLocalImages(List<String> images, int position) {
        // Replaces one row's photo list, then rebinds all rows, which rebuilds each row's grid
        // from its item.
        orderItems.get(position).setLocalImageList(images);
        notifyDataSetChanged();
    }
}
