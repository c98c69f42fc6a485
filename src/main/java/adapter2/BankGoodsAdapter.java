/*
 * Shows a list of BankGoods rows in a RecyclerView, each with an image, service name, publish time
 * and phone, and hands the tapped item to an OnGoodsClickListener. setGoods replaces the backing
 * list and addGoods appends to it, and both then refresh the whole list. onCreateViewHolder
 * inflates a data-bound row and keeps it in a BaseViewHolder, and onBindViewHolder fills that row
 * through bindRoom by position. Images load through Picasso, which crops them to a centred square
 * only when the bitmap is at least as wide as the row's image view.
 */
package adapter2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.util.ArrayList;
import java.util.List;

import app.databinding.ItemLeaseBankGoodsBinding;

import thwy.cust.android.R;
import thwy.cust.android.adapter.Base.BaseViewHolder;
import thwy.cust.android.bean.Lease.BankGoods;
import thwy.cust.android.utils.StringUtils;

public class BankGoodsAdapter extends RecyclerView.Adapter {

    private Context context;
    private OnGoodsClickListener listener;
    /**
     * Never null after construction or setGoods, because both put in an empty list. addGoods
     * appends into whichever list setGoods last stored, so a list passed to setGoods is itself
     * extended.
     */
    private List<BankGoods> goods;
    private LayoutInflater inflater;

    public BankGoodsAdapter(Context context, OnGoodsClickListener listener) {
        this.context = context;
        this.listener = listener;

        inflater = LayoutInflater.from(context);
        this.goods = new ArrayList<>();
    }

    public void setGoods(List<BankGoods> goods) {
        this.goods = goods == null ? new ArrayList<>() : goods;
        notifyDataSetChanged();
    }

    public void addGoods(List<BankGoods> goods) {
        // A null argument becomes an empty list so addAll does not throw, and the refresh still
        // runs.
        List<BankGoods> dataList = goods==null?new ArrayList<>():goods;
        this.goods.addAll(dataList);
        notifyDataSetChanged();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindRoom((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    public BaseViewHolder inflateHolder(ViewGroup root, int viewType) {
        // Inflated with attachToRoot false so the RecyclerView attaches the row itself. The
        // binding is stored on the holder so bindRoom can cast it back.
        ItemLeaseBankGoodsBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_lease_bank_goods, root,false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @SuppressLint("SetTextI18n")
    public void bindRoom(BaseViewHolder holder, int position) {
        ItemLeaseBankGoodsBinding binding = (ItemLeaseBankGoodsBinding) holder.getBinding();
        // A null entry skips all binding, so the row keeps whatever its recycled view last showed.
        BankGoods item = goods.get(position);

        if (item!=null){
            // Created on every bind because transform reads the width of this row's image view at
            // the time Picasso applies it.
            Transformation transformation = new Transformation() {
                @Override
                public Bitmap transform(Bitmap source) {
                    if (source.getWidth()==0) {
                        return source;
                    }
                    // Bitmaps narrower than the image view are returned uncropped.
                    if (source.getWidth()<binding.image.getWidth()){
                        return source;
                    }
                    // Keeps the centred square of the shorter side. For example, a 400x300 source
                    // gives size 300, x 50 and y 0, so columns 50 to 349 are kept.
                    int size = Math.min(source.getWidth(), source.getHeight());
                    int x = (source.getWidth() - size) / 2;
                    int y = (source.getHeight() - size) / 2;
                    Bitmap squaredBitmap = Bitmap.createBitmap(source, x, y, size, size);
                    // createBitmap can hand back the source itself when the crop covers all of it.
                    // Recycling only a distinct source keeps the returned bitmap usable.
                    if (squaredBitmap != source) {
                        source.recycle();
                    }
                    return squaredBitmap;
                }

                @Override
                public String key() {
                    // Picasso uses this key when caching transformed results, and every instance
                    // returns the same constant.
                    return "transformation desiredWidth";
                }
            };

            if (!StringUtils.isEmpty(item.getCustomizedImage())){
                Picasso.with(context)
                        .load(item.getCustomizedImage())
                        .placeholder(R.mipmap.bg_user_head)
                        .transform(transformation)
                        .into(binding.image);
            } else {
                // Cancelling stops an earlier request for this recycled view from later filling it
                // with another item's image.
                Picasso.with(context).cancelRequest(binding.image);
                binding.image.setImageDrawable(null);
            }

            binding.titleText.setText(item.getCustomizedServiceName());
            binding.dateText.setText("发布时间："+item.getAddTime());
            binding.linkPhoneText.setText("联系电话："+item.getPhone());

            // The lambda captures this position's item, so a click reports the item most recently
            // bound to the row.
            binding.container.setOnClickListener(view -> listener.onClick(item));
        }
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }

    public interface OnGoodsClickListener{
        void onClick(BankGoods goods);
    }
}
