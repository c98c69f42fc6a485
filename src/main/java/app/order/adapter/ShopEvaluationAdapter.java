/*
 * Displays a list of reviews in a RecyclerView, inflating one data-bound item layout per row and
 * filling it in bindItem. Each row shows the review text, the nickname with an anonymous fallback,
 * property and spec names, an avatar loaded by Picasso and a four-column picture grid. The list is
 * replaced by setEvaluations or grown by addEvaluations, and each redraws everything. The expanded
 * flag, set before binding, decides whether review text is cut to two lines.
 */
package app.order.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import adapter.PictureGridAdapter;
import app.databinding.ShopEvaluationItemBinding;

import thwy.cust.android.R;
import thwy.cust.android.adapter.Base.BaseViewHolder;
import thwy.cust.android.bean.shop.ShopEvaluationBean;
import thwy.cust.android.utils.StringUtils;
import thwy.cust.android.utils.ToastUtils;
import thwy.cust.android.view.PictureViewer.ImagePagerActivity;
import thwy.cust.android.view.PictureViewer.PictureConfig;

/**
 * @描述 商家评价 列表适配器
 */
public class ShopEvaluationAdapter extends RecyclerView.Adapter {
    /**
     * When false, bindItem caps the review text at two lines with a trailing ellipsis; when true,
     * bindItem leaves the line settings alone.
     */
    private boolean expanded;
    private Context context;
    private List<ShopEvaluationBean> evaluations;
    public ShopEvaluationAdapter(Context ctx){
        context = ctx;
        evaluations = new ArrayList<>();
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /**
     * The given list is stored as is. Null or empty input becomes a new list, so getItemCount and
     * addEvaluations never see null.
     */
    public void setEvaluations(List<ShopEvaluationBean> evaluations) {
       evaluations = StringUtils.isListEmpty(evaluations)? new ArrayList<>():evaluations;
        this.evaluations = evaluations;
        notifyDataSetChanged();
    }

    public void addEvaluations(List<ShopEvaluationBean> evaluations) {
        // Null or empty input appends nothing, but the whole list is still redrawn.
        evaluations = StringUtils.isListEmpty(evaluations)? new ArrayList<>():evaluations;
        this.evaluations.addAll(evaluations);
        notifyDataSetChanged();
    }



    /**
     * Keeps the binding on the holder so bindItem can cast it back without looking up views again.
     */
    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {

        ShopEvaluationItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.item_shop_evaluation, parent, false);

        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        return createHolder (parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((BaseViewHolder) holder ,position);
    }

    public void bindItem(BaseViewHolder holder, final int position) {
        ShopEvaluationItemBinding binding = (ShopEvaluationItemBinding) holder.getBinding();
        // A null entry returns here and leaves the row's earlier contents in place.
        final ShopEvaluationBean bean = evaluations.get(position);
        if (bean == null) {
            return;
        }
       if(!expanded){
           binding.reviewText.setMaxLines(2);
           binding.reviewText.setEllipsize(TextUtils.TruncateAt.END);
       }
        binding.reviewText.setText(StringUtils.isEmpty(bean.getEvaluateContent()) ? "" : bean.getEvaluateContent());
        binding.nicknameText.setText(StringUtils.isEmpty(bean.getNickName()) ? "匿名用户" : bean.getNickName());
        binding.propertyNameText.setText(StringUtils.isEmpty(bean.getPropertyName()) ? "" : bean.getPropertyName());
        binding.specNameText.setText(StringUtils.isEmpty(bean.getSpecName()) ? "" : bean.getSpecName());

        // With a URL, the default head image is shown only if loading fails. With no URL, the
        // default is loaded directly and resized to 320 by 320.
        if (!StringUtils.isEmpty(bean.getUserPic())) {
            Picasso.with(context).load(bean.getUserPic()).error(R.mipmap.default_head_user)
                    .into(binding.avatarImage);
        }else{

            Picasso.with(context).load( R.mipmap.default_head_user).resize(320,320)
                    .into(binding.avatarImage);
        }
        // A new grid adapter is built on every bind. A tapped path containing "mp4" is rejected
        // with a toast. Any other path opens the pager viewer at the tapped position over the
        // whole image list.
        PictureGridAdapter adapter = new PictureGridAdapter(
                context,  new PictureGridAdapter.OnListClickListener(){
            @Override
            public void onListClick(int position, String fileFullPath, List<String> images) {

                    if (fileFullPath.contains("mp4")) {
                        ToastUtils.show(context, "图片格式错误");
                        return;
                    }

                PictureConfig config = new PictureConfig.Builder()
                        .setListData((ArrayList<String>) images)
                        .setPosition(position)
                        .setDownloadPath("pictureviewer")
                        .setIsShowNumber(true)
                        .needDownload(true)
                        .setPlacrHolder(R.mipmap.sync_no_imgae)
                        .build();
                ImagePagerActivity.startActivity(context, config);
            }
        });

        // Four columns per row. Nested scrolling is off so the outer list handles scrolling.
        GridLayoutManager manager = new GridLayoutManager(context, 4);
        binding.picList.setLayoutManager(manager);
        binding.picList.setHasFixedSize(true);
        binding.picList.setItemAnimator(new DefaultItemAnimator());
        binding.picList.setNestedScrollingEnabled(false);
        binding.picList.setAdapter(adapter);
        // Starts as one empty string. For example, "a.jpg,b.jpg" splits into two entries, "a.jpg"
        // fills the single slot, and an empty value hides the grid while it still receives {""}.
        String [] imgs = {""};
        String uploadImg = bean.getUploadImg();

        if(!StringUtils.isEmpty(bean.getUploadImg())) {
            binding.picList.setVisibility(View.VISIBLE);
            if (uploadImg.contains(",")) {
                imgs =  uploadImg.split(",");
            } else {
                imgs[0] =  uploadImg;
            }
        }else{
            binding.picList.setVisibility(View.GONE);
        }
        adapter.setImages(imgs);

    }



    @Override
    public int getItemCount() {
        // Counts every entry, including null ones, which bind as blank returns.
        return evaluations.size();
    }
}
