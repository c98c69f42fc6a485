/*
 * Lays out shop channels as cards sized from the screen width, each with a square cover image,
 * name and description, and reports the tapped channel to the listener. setChannels swaps in a new
 * list and redraws every row. With more than three channels each card is 3/11 of the screen width,
 * so about three and two thirds cards span the screen; otherwise each card is a third of it.
 */
package app.order.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.util.ArrayList;
import java.util.List;

import app.databinding.StoreTypeItemBinding;

import thwy.cust.android.R;
import thwy.cust.android.adapter.Base.BaseViewHolder;
import thwy.cust.android.bean.shop.ShopChannelBean;
import thwy.cust.android.utils.DensityUtils;
import thwy.cust.android.utils.StringUtils;

public class ShopChannelAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private List<ShopChannelBean> channels;
    private Context context;
    private OnChannelClickListener listener;

    public interface OnChannelClickListener {
        void onItemClick(ShopChannelBean bean);
    }

    public ShopChannelAdapter(Context context, OnChannelClickListener listener) {
        this.context = context;
        this.listener = listener;
        channels = new ArrayList<>();
    }

    public void setChannels(List<ShopChannelBean> channels) {
        // When StringUtils.isEmpty judges the list empty, a fresh list is stored, so channels is
        // never null for getItemCount.
        this.channels = StringUtils.isEmpty(channels) ? new ArrayList<>() : channels;
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        StoreTypeItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.item_store_type, parent, false);
        BaseViewHolder viewHolder = new BaseViewHolder(binding.getRoot());
        viewHolder.setBinding(binding);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        StoreTypeItemBinding binding = (StoreTypeItemBinding) holder.getBinding();
        final ShopChannelBean channel = channels.get(position);
        // A null entry leaves the row as it was last bound.
        if (channel == null) return;
        //处理item长度
        FrameLayout.LayoutParams lp1 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // The margins are raw pixels, not dp.
        lp1.setMargins(10, 10, 10, 10);
        if (channels.size() > 3) {
            // On a 1080 px wide screen, the card is 3240 / 11 = 294 px wide, and it is 75 dp
            // taller than it is wide to leave room for the text under the image.
            lp1.width = (DensityUtils.getScreenWidth(context) * 3) / 11;
            lp1.height = (int) (lp1.width + DensityUtils.dip2px(context, 75));
        } else {
            // With three or fewer channels, the same 1080 px screen gives cards 360 px wide.
            lp1.width = DensityUtils.getScreenWidth(context) / 3;
            lp1.height = (int) (lp1.width + DensityUtils.dip2px(context, 75));
        }
        binding.cardView.setLayoutParams(lp1);

        //处理图片
        RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        if (channels.size() > 3) {
            lp2.width = (DensityUtils.getScreenWidth(context) * 3) / 11;
        } else {
            lp2.width = DensityUtils.getScreenWidth(context) / 3;
        }
        // The image is square, with the same width as its card.
        lp2.height = lp2.width;
        binding.avatarImage.setLayoutParams(lp2);

        // Missing names or descriptions are shown as empty text.
        binding.titleText.setText(StringUtils.isEmpty(channel.getName())? "" : channel.getName());
        binding.contentText.setText(StringUtils.isEmpty(channel.getDescribe())? "" : channel.getDescribe());

        Transformation transformation = new Transformation() {
            @Override
            public Bitmap transform(Bitmap source) {
                // A zero-width bitmap is passed through unchanged.
                if (source.getWidth() == 0) {
                    return source;
                }

                //如果图片小于设置的宽度，则返回原图
                if (source.getWidth() < binding.avatarImage.getWidth()) {
                    return source;
                } else {
                    //截取居中的正方形区域
                    int x = Math.min(source.getWidth(), source.getHeight());
                    Bitmap result = Bitmap.createBitmap(source, (source.getWidth() - x) / 2,
                            (source.getHeight() - x) / 2, x, x);
                    // createBitmap can return the source itself when the cut covers it all; only a
                    // distinct source is recycled, since Picasso expects a transform that returns
                    // a new bitmap to recycle the old one.
                    if (result != source) {
                        source.recycle();
                    }
                    return result;
                }
            }

            @Override
            public String key() {
                // Picasso uses this key to tell transformed results apart in its cache; it is the
                // same for every channel.
                return "transformation desiredWidth";
            }
        };

        // Without a cover URL no load is issued; any pending load is cancelled and the default image is shown.
        if (!StringUtils.isEmpty(channel.getCoverUrl())) {
            // Loads are scaled and centre-cropped to 600 by 600, then passed through the crop
            // above and decoded as RGB_565, which takes two bytes per pixel and has no alpha.
            Picasso.with(context).load(channel.getCoverUrl()).
                    error(R.mipmap.default_gray_no_image)
                    .resize(600, 600).centerCrop().transform(transformation).config(Bitmap.Config.RGB_565).
                    into(binding.avatarImage);
        } else {
            Picasso.with(context).cancelRequest(binding.avatarImage);
            binding.avatarImage.setImageResource(R.mipmap.default_gray_no_image);
        }

        // The listener is checked at tap time, so it may be null.
        binding.cardView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(channel);
            }
        });
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }

}
