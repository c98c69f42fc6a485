/*
 * Shows a list of property notice beans in a RecyclerView, one data-bound row per bean, and passes
 * the tapped bean to OnPropertyClickListener. setItems replaces the backing list and addItems
 * appends to it, and both then refresh every row. The int given to setType is shared by all rows.
 * It picks the category label and, for activities, the status badges and activity details, so it
 * should be set before the rows are bound. onCreateViewHolder and onBindViewHolder delegate to
 * createItemViewHolder and bindItem, which keep each row's binding on a BaseViewHolder.
 */
package app.property;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import app.databinding.PropertyItemBinding;

import thwy.cust.android.R;
import thwy.cust.android.app.App;
import thwy.cust.android.adapter.Base.BaseViewHolder;
import thwy.cust.android.bean.Property.PropertyBean;
import thwy.cust.android.utils.StringUtils;
import thwy.cust.android.utils.DateUtils;

public class PropertyAdapter extends RecyclerView.Adapter {

    /**
     * Used for inflating rows, for Picasso loads and for the heading color lookup.
     */
    private Context context;
    private List<PropertyBean> items;
    public interface OnPropertyClickListener {
        void onclick(PropertyBean bean);
    }
    private OnPropertyClickListener listener;
    /**
     * Read on every bind, so a later setType only shows once the rows are bound again, for example
     * after setItems.
     */
    private int type;//0-公告  1-通知  2-指南  3-活动

    public PropertyAdapter(Context context, OnPropertyClickListener listener) {
        this.context = context;
        this.listener = listener;
        items = new ArrayList<>();
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setItems(List<PropertyBean> items) {
        // Keeps the caller's list itself rather than a copy, so later addItems calls append into
        // that same list. A null argument becomes a new empty list.
        this.items = items == null ? new ArrayList<>() : items;
        notifyDataSetChanged();
    }

    public void addItems(List<PropertyBean> items) {
        // A null argument appends nothing but still triggers a full refresh.
        items = items == null ? new ArrayList<>() : items;
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView attaches the row view itself.
        PropertyItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_property, parent, false);
        BaseViewHolder vh = new BaseViewHolder(binding.getRoot());
        vh.setBinding(binding);
        return vh;
    }

    @SuppressLint("SetTextI18n")
    public void bindItem(BaseViewHolder holder, final int position) {
        // The cast holds because every holder here comes from createItemViewHolder, which stores a
        // PropertyItemBinding.
        PropertyItemBinding binding = (PropertyItemBinding) holder.getBinding();
        final PropertyBean bean = items.get(position);
        if (bean != null) {
            binding.headingText.setText(bean.getHeading());
            binding.issueDateText.setText(bean.getIssueDate());
            //广告图片
            if (!StringUtils.isEmpty(bean.getImageUrl())) {
                binding.adImage.setVisibility(View.VISIBLE);
                // The URL field may hold comma-separated URLs, but only one image is loaded. For
                // "a.jpg,b.jpg" the first part is loaded. For ",b.jpg" the first part is empty, so
                // b.jpg is loaded.
                if (bean.getImageUrl().contains(",")) {
                    if (!StringUtils.isEmpty(bean.getImageUrl().split(",", -1)[0])) {
                        // When Picasso cannot load the URL, the error drawable is shown instead.
                        Picasso.with(context).load(bean.getImageUrl().split(",")[0]).error(R.mipmap.ic_default_adimage).into(binding.adImage);
                    } else if (!StringUtils.isEmpty(bean.getImageUrl().split(",", -1)[1])) {
                        Picasso.with(context).load(bean.getImageUrl().split(",")[1]).error(R.mipmap.ic_default_adimage).into(binding.adImage);
                    }
                } else {
                    Picasso.with(context).load(bean.getImageUrl()).error(R.mipmap.ic_default_adimage).into(binding.adImage);
                }
            } else {
                // Hiding the view when there is no URL keeps a reused row from showing an image
                // bound for an earlier bean.
                binding.adImage.setVisibility(View.GONE);
            }


            //通知类别
            String priorityText = "";
            // A type outside 0–3 leaves the label empty. For type 0, builds whose VERSION_TYPE
            // starts with lanvano or nuode get a different label.
            switch (type) {
                case 0://公告
                    if (App.getApplication().getString(R.string.VERSION_TYPE).startsWith("lanvano")
                            || App.getApplication().getString(R.string.VERSION_TYPE).startsWith("nuode")) {
                        priorityText = "社区公告";
                    } else {
                        priorityText = "物业公告";
                    }
                    break;
                case 1://通知
                    priorityText = "社区通知";
                    break;
                case 2://指南
                    priorityText = "服务指南";
                    break;
                case 3://活动
                    priorityText = "社区活动";
                    break;
            }
            binding.typeText.setText(priorityText);

            //活动
            if (3 == type) {
                binding.activityStatusText.setVisibility(View.VISIBLE);
                // endDate and startDate stay 0 when the bean's matching date string is empty, and
                // both checks below compare against that 0.
                long nowDate = System.currentTimeMillis();
                long endDate = 0, startDate = 0;

                if(!StringUtils.isEmpty(bean.getEndDate())){
                    endDate = DateUtils.parseToMillis(bean.getEndDate(), "yyyy-MM-dd HH:mm:ss");
                }
                // With no end date, endDate is 0, so the current time is always past it and the
                // sign-up badge is hidden as expired. The badge shows only for an unexpired,
                // not-ended activity with online registration. A limit type of 0 gives the green
                // "not full" label, and any other value gives the grey "full" label.
                if (nowDate > endDate || 1 == bean.getIsEnd()) {//已过期
                    binding.limitStatusText.setVisibility(View.GONE);
                } else if (bean.getIsOnlineRegistr() == 0) {//线下活动
                    binding.limitStatusText.setVisibility(View.GONE);
                } else {//未过期且可报名
                    binding.limitStatusText.setVisibility(View.VISIBLE);
                    if (bean.getLimitType() == 0) {//未满员
                        binding.limitStatusText.setText("未满员");
                        binding.limitStatusText.setBackgroundResource(R.drawable.btn_active_limit_green);
                    } else {//已满员
                        binding.limitStatusText.setText("已满员");
                        binding.limitStatusText.setBackgroundResource(R.drawable.btn_active_status_grey);
                    }
                }
                //活动状态
                if (nowDate > endDate) {//已结束
                    // Taken when now is past the end time, including when the end date is empty.
                    // getIsEnd plays no part in this status badge.
                    binding.activityStatusText.setText("已过期");
                    binding.activityStatusText.setBackgroundResource(R.drawable.btn_active_status_grey);
                } else if (nowDate < (StringUtils.isEmpty(bean.getStartDate()) ? startDate :
                        DateUtils.parseToMillis(bean.getStartDate(), "yyyy-MM-dd HH:mm:ss"))) {//未开始
                    // The start date is parsed only when present. A missing one leaves the
                    // comparison against startDate, which is 0, so such an activity never counts
                    // as not started and shows as ongoing.
                    binding.activityStatusText.setText("未开始");
                    binding.activityStatusText.setBackgroundResource(R.drawable.btn_active_status_main_color);
                } else {//进行中
                    binding.activityStatusText.setText("进行中");
                    binding.activityStatusText.setBackgroundResource(R.drawable.btn_active_status_yellow);
                }

                // Only lanvano and nuode builds show the time range and sign-up count. Category
                // "0012" hides the text parts of the row.
                if (App.getApplication().getString(R.string.VERSION_TYPE).startsWith("lanvano")
                        || App.getApplication().getString(R.string.VERSION_TYPE).startsWith("nuode")) {

                    if (!StringUtils.isEmpty(bean.getActivitiesCategory()) &&
                            bean.getActivitiesCategory().equals("0012")) {
                        binding.contentLayout.setVisibility(View.GONE);
                        binding.headingText.setVisibility(View.GONE);
                        binding.issueDateText.setVisibility(View.GONE);
                        binding.activityInfoLayout.setVisibility(View.GONE);
                    } else {
                        // Every visibility is set in both branches because rows are reused, and a
                        // view hidden for one bean would otherwise stay hidden for the next.
                        binding.contentLayout.setVisibility(View.VISIBLE);
                        binding.headingText.setVisibility(View.VISIBLE);
                        binding.issueDateText.setVisibility(View.VISIBLE);
                        binding.activityInfoLayout.setVisibility(View.VISIBLE);
                    }

                    //活动时间
                    String startTime = !StringUtils.isEmpty(bean.getStartDate()) ? bean.getStartDate().contains("-") ?
                            DateUtils.convertFormat(bean.getStartDate(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd") :
                            bean.getStartDate().contains("/") ?
                                    DateUtils.convertFormat(bean.getStartDate(), "yyyy/MM/dd HH:mm:ss", "yyyy-MM-dd") :
                                    bean.getStartDate() : "";
                    // The end date is handled like the start date above. A string containing '-'
                    // is parsed as yyyy-MM-dd HH:mm:ss, and one containing '/' as yyyy/MM/dd
                    // HH:mm:ss, and either is shown as yyyy-MM-dd. Any other non-empty string is
                    // shown unchanged, and an empty one gives empty text.
                    String endTime = !StringUtils.isEmpty(bean.getEndDate()) ? bean.getEndDate().contains("-") ?
                            DateUtils.convertFormat(bean.getEndDate(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd") :
                            bean.getEndDate().contains("/") ?
                                    DateUtils.convertFormat(bean.getEndDate(), "yyyy/MM/dd HH:mm:ss", "yyyy-MM-dd") :
                                    bean.getEndDate() : "";

                    binding.activityTimeText.setText("活动时间：" + startTime + " 至 " + endTime);

                    //报名人数
                    if (bean.getActivitiesLimit() > 0) {
                        // A positive limit shows the count over the limit, so 3 sign-ups with a
                        // limit of 20 reads 3/20. A zero or negative limit shows sign-up as
                        // unlimited.
                        binding.signUpCountText.setText("报名人数：" + bean.getSignUpCount() + "/" + bean.getActivitiesLimit());
                    } else {
                        binding.signUpCountText.setText("报名人数：不限制");
                    }
                } else {
                    // Builds outside the prefix check hide the activity details row and keep the
                    // issue date visible.
                    binding.activityInfoLayout.setVisibility(View.GONE);
                    binding.issueDateText.setVisibility(View.VISIBLE);
                }
            } else {
                // Only activity rows show the status badge.
                binding.activityStatusText.setVisibility(View.GONE);
            }
            // The heading color is set on every bind, whatever the type.
            binding.headingText.setTextColor(ContextCompat.getColor(context, R.color.black_4c));
        }

        // This is set outside the null check, so a row whose bean is null still reports a tap,
        // passing null.
        binding.itemLayout.setOnClickListener(v -> listener.onclick(bean));

    }

    @Override
    public int getItemCount() {
        // Counts the current backing list, which setItems and addItems both change.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns BaseViewHolder instances.
        bindItem((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }
}
