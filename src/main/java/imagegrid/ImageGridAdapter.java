package imagegrid;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.databinding.ItemImageItemBinding;

import thwy.cust.android.R;
import thwy.cust.android.adapter.Base.BaseViewHolder;
import thwy.cust.android.utils.StringUtils;

/**
 * The picked-images grid of the report and upload forms: each picked image (a local file path, or
 * a web address for images already uploaded) with a delete mark, then one "add" cell while fewer
 * than the maximum are shown (9 unless setMaxCount says otherwise). So getItemCount is the image
 * count plus one until the grid is full. Taps go to the OnImageActionListener.
 */
public class ImageGridAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private static final int TYPE_IMAGE = 0;
    private static final int TYPE_ADD = 1;
    private static final int THUMB_SIZE = 240;

    private Context context;
    private LayoutInflater inflater;
    private List<String> images;
    private int maxCount = 9;
    private OnImageActionListener listener;

    public ImageGridAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.images = new ArrayList<>();
    }

    public void setOnImageActionListener(OnImageActionListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the shown images with a copy of the list; null shows none.
     */
    public void setImages(List<String> images) {
        this.images = images == null ? new ArrayList<>() : new ArrayList<>(images);
        notifyDataSetChanged();
    }

    public void setImageList(List<String> images) {
        setImages(images);
    }

    /**
     * The most images the grid takes; the add cell disappears once that many are shown.
     */
    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        notifyDataSetChanged();
    }

    public void setMaxImageCount(int maxCount) {
        setMaxCount(maxCount);
    }

    public List<String> getImages() {
        return images;
    }

    @Override
    public int getItemViewType(int position) {
        return position < images.size() ? TYPE_IMAGE : TYPE_ADD;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemImageItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_image_item, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        ItemImageItemBinding binding = (ItemImageItemBinding) holder.getBinding();
        binding.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The thumbnail is scaled down to fit its column.
        binding.image.setAdjustViewBounds(true);
        if (getItemViewType(position) == TYPE_ADD) {
            binding.deleteImage.setVisibility(View.GONE);
            binding.image.setImageResource(R.mipmap.ic_image_add);
            binding.image.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAddImageClick();
                }
            });
            return;
        }
        final String path = images.get(position);
        binding.deleteImage.setVisibility(View.VISIBLE);
        binding.deleteImage.setImageResource(R.mipmap.ic_image_delete);
        if (StringUtils.isEmpty(path)) {
            binding.image.setImageResource(R.mipmap.sync_no_imgae);
        } else if (path.startsWith("http://") || path.startsWith("https://")) {
            Picasso.with(context).load(path).placeholder(R.mipmap.sync_no_imgae).error(R.mipmap.sync_no_imgae)
                    .resize(THUMB_SIZE, THUMB_SIZE).centerCrop().into(binding.image);
        } else {
            Picasso.with(context).load(new File(path)).placeholder(R.mipmap.sync_no_imgae).error(R.mipmap.sync_no_imgae)
                    .resize(THUMB_SIZE, THUMB_SIZE).centerCrop().into(binding.image);
        }
        binding.image.setOnClickListener(v -> {
            if (listener != null) {
                listener.onImageClick(path);
            }
        });
        binding.deleteImage.setOnClickListener(v -> {
            if (listener != null) {
                listener.onImageDelClick(path);
            }
        });
    }

    @Override
    public int getItemCount() {
        return images.size() < maxCount ? images.size() + 1 : images.size();
    }

    public interface OnImageActionListener {
        /** A picked image was tapped. */
        void onImageClick(String path);

        /** An image's delete mark was tapped; the grid changes only when the owner sets a new list. */
        void onImageDelClick(String path);

        /** The add cell was tapped. */
        void onAddImageClick();
    }
}
