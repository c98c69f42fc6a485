/*
 * Shows a list of picture addresses as square thumbnails in a RecyclerView, each cell an
 * item_image binding held by a BaseViewHolder. setImages builds a fresh list and redraws.
 * onBindViewHolder loads the address at the position with Picasso, cropped to THUMB_SIZE, and sets
 * a listener that passes the position, the address and the list to the OnListClickListener when
 * there is one.
 */
package adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import app.databinding.ItemImageBinding;

import thwy.cust.android.R;
import thwy.cust.android.adapter.Base.BaseViewHolder;
import thwy.cust.android.utils.StringUtils;

/**
 * A grid of pictures given by their web addresses, shown read-only (thumbnails cropped square).
 * A tap reports the position, the address and the whole list (an ArrayList), for the picture
 * viewer.
 */
public class PictureGridAdapter extends RecyclerView.Adapter {

    /**
     * Edge length, in pixels, that every picture is resized to before centre cropping.
     */
    private static final int THUMB_SIZE = 240;

    private Context context;
    private OnListClickListener listener;
    private ArrayList<String> images = new ArrayList<>();

    public PictureGridAdapter(Context context, OnListClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Replaces the pictures; null shows none. Each address is trimmed.
     */
    public void setImages(String[] urls) {
        // A new list each time, so a list handed out earlier by getImages or by a click is not
        // changed by later calls.
        images = new ArrayList<>();
        if (urls != null) {
            for (String url : urls) {
                // A null entry becomes an empty address, which shows the placeholder, so the cell
                // count always equals urls.length. For example, three entries with one null give
                // three cells.
                images.add(url == null ? "" : url.trim());
            }
        }
        notifyDataSetChanged();
    }

    public List<String> getImages() {
        return images;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemImageBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_image,
                parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ItemImageBinding binding = (ItemImageBinding) ((BaseViewHolder) holder).getBinding();
        final String url = images.get(position);
        // Scale type and view bounds are set on every bind, whatever the layout declares.
        binding.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        binding.image.setAdjustViewBounds(true);
        // An empty address shows the placeholder, so a recycled cell never keeps another picture.
        if (StringUtils.isEmpty(url)) {
            Picasso.with(context).load(R.mipmap.sync_no_imgae).resize(THUMB_SIZE, THUMB_SIZE).centerCrop()
                    .into(binding.image);
        } else {
            Picasso.with(context).load(url).placeholder(R.mipmap.sync_no_imgae).error(R.mipmap.sync_no_imgae)
                    .resize(THUMB_SIZE, THUMB_SIZE).centerCrop().into(binding.image);
        }
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The list passed is the adapter's own list, the same one getImages returns.
                    listener.onListClick(position, url, images);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public interface OnListClickListener {
        void onListClick(int position, String url, List<String> list);
    }
}
