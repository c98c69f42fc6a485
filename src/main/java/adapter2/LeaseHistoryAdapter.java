/*
 * Binds lease listings (QualityRoomsBean) into RecyclerView rows through the item_lease_history
 * data binding. Each row shows a square-cropped photo loaded by Picasso, the title and community,
 * a type/layout/area line, a price, audit and publish badges, and a flow of tags. setRooms
 * replaces the list and appendRooms adds a page to it; each triggers a full redraw. setShowActions
 * switches the action area and both badges for rows bound afterwards. Row taps and delete taps go
 * to LeaseHistoryListener, and a row tap also passes that row's audit result.
 */
package adapter2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.databinding.ItemLeaseHistoryBinding;

import thwy.cust.android.R;
import thwy.cust.android.adapter.Base.BaseViewHolder;
import thwy.cust.android.bean.Lease.QualityRoomsBean;
import thwy.cust.android.utils.StringUtils;
import thwy.cust.android.view.flowlayout.FlowLayout;
import thwy.cust.android.view.flowlayout.TagAdapter;

public class LeaseHistoryAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<QualityRoomsBean> rooms;
    private LeaseHistoryListener listener;
    /**
     * Read only at bind time. setShowActions does not notify, so visible rows follow a change only
     * after they are rebound, for example by setRooms.
     */
    private boolean showActions;
    private LayoutInflater inflater;

    public LeaseHistoryAdapter(Context context, LeaseHistoryListener listener) {
        this.context = context;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
        this.rooms = new ArrayList<>();
        this.showActions = false;
    }

    public void setShowActions(boolean value) {
        this.showActions = value;
    }

    public void setRooms(List<QualityRoomsBean> data) {
        // Keeps the given list object itself. appendRooms later adds into this same object, so the
        // caller's list grows too.
        rooms = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public void appendRooms(List<QualityRoomsBean> data) {
        // A null page adds nothing. The whole list is redrawn, not only the inserted range.
        rooms.addAll(data == null ? new ArrayList<>() : data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return rooms.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindRoom((BaseViewHolder) holder, position);
    }

    public BaseViewHolder createHolder(ViewGroup parent, int position) {
        // Inflates with attachToRoot false so the RecyclerView attaches the row itself. The
        // binding is stored on the BaseViewHolder so bindRoom can fetch it back with a cast.
        ItemLeaseHistoryBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_lease_history, parent, false);
        BaseViewHolder viewHolder = new BaseViewHolder(binding.getRoot());
        viewHolder.setBinding(binding);
        return viewHolder;
    }

    @SuppressLint("SetTextI18n")
    public void bindRoom(BaseViewHolder holder, int position) {
        ItemLeaseHistoryBinding binding = (ItemLeaseHistoryBinding) holder.getBinding();
        QualityRoomsBean bean = rooms.get(position);

        // Set before the null check, so even a row whose bean is null follows the current
        // showActions value.
        binding.layoutActions.setVisibility(showActions ? View.VISIBLE : View.GONE);
        binding.tvPublishState.setVisibility(showActions ? View.VISIBLE : View.GONE);
        binding.tvAuditState.setVisibility(showActions ? View.VISIBLE : View.GONE);

        if (bean != null) {
            // Crops the loaded image to a centered square
            Transformation transformation = new Transformation() {
                @Override
                public Bitmap transform(Bitmap source) {
                    // Zero-width sources, and sources narrower than the ImageView, are passed
                    // through uncropped.
                    if (source.getWidth() == 0) {
                        return source;
                    }

                    if (source.getWidth() < binding.ivImage.getWidth()) {
                        return source;
                    }

                    // Crops a centered square with the shorter side's length. A 400x300 source
                    // gives size 300, x = 50 and y = 0, so columns 50 to 349 are kept.
                    int size = Math.min(source.getWidth(), source.getHeight());

                    int x = (source.getWidth() - size) / 2;
                    int y = (source.getHeight() - size) / 2;

                    Bitmap squaredBitmap = Bitmap.createBitmap(source, x, y, size, size);
                    // Picasso expects the input to be recycled when a different bitmap is
                    // returned. createBitmap can return the source itself, and then it must stay
                    // alive.
                    if (squaredBitmap != source) {
                        source.recycle();
                    }

                    return squaredBitmap;
                }

                @Override
                public String key() {
                    // Picasso uses this key when caching transformed results; the same key is used
                    // for every row.
                    return "transformation desiredWidth";
                }
            };

            // With no image URL, any pending Picasso load into this recycled ImageView is
            // cancelled first, so a late result cannot overwrite the placeholder.
            if (!StringUtils.isEmpty(bean.getImg())) {
                Picasso.with(context).load(bean.getImg()).placeholder(R.mipmap.bg_user_head).transform(transformation).into(binding.ivImage);
            } else {
                Picasso.with(context).cancelRequest(binding.ivImage);
                binding.ivImage.setImageResource(R.mipmap.bg_user_head);
            }
            binding.tvTitle.setText(bean.getTitle());
            binding.tvCommName.setText(bean.getCommName());
            // Built as type | layout | area followed by ㎡, with a missing type or layout left
            // blank but its separator kept.
            String text = (StringUtils.isEmpty(bean.getBussType()) ? "" : bean.getBussType()) + " | " +
                    (StringUtils.isEmpty(bean.getHouseType()) ? "" : bean.getHouseType()) + " | " +
                    bean.getBuildingArea() + "㎡";
            SpannableStringBuilder builder = new SpannableStringBuilder(text);
            if (!StringUtils.isEmpty(bean.getBussType())) {
                ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_btn));
                // Colors characters 0 and 1, the start of the business type. The separators follow
                // the type, so this range is in bounds even for a one-character type.
                builder.setSpan(span, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            binding.tvInfo.setText(builder);
            // A business type containing 租 shows the amount per month, as is. Otherwise the amount
            // is divided by 10000 and shown in 万元, so 1500000 becomes 150.0 before rounding and
            // formatting.
            if (!StringUtils.isEmpty(bean.getBussType()) && bean.getBussType().contains("租")) {
                binding.tvPrice.setText(StringUtils.formatNumber(StringUtils.round(bean.getAmount()))
                        + "元/月");
            } else {
                binding.tvPrice.setText(StringUtils.formatNumber(StringUtils.round(bean.getAmount() / 10000.0))
                        + "万元");
            }

            boolean isAudited;
            // Only 0 counts as unaudited, and unaudited rows keep delete enabled in red. Any other
            // value shows the audited badge and greys out and disables delete.
            if (bean.getIsAudit() == 0) {
                binding.tvAuditState.setText("未审核");
                binding.tvAuditState.setBackgroundResource(R.drawable.btn_active_status_grey);
                binding.btnDelete.setBackgroundResource(R.color.red_e42e32);
                binding.btnDelete.setEnabled(true);
                binding.btnDelete.setClickable(true);
                isAudited = false;
            } else {
                binding.tvAuditState.setText("已审核");
                binding.tvAuditState.setBackgroundResource(R.drawable.btn_active_limit_green);
                binding.btnDelete.setBackgroundResource(R.color.black_7c);
                binding.btnDelete.setEnabled(false);
                binding.btnDelete.setClickable(false);
                isAudited = true;
            }

            // Shows published only when the process state is exactly 发布; null, empty or any other
            // value shows 未发布.
            if (!StringUtils.isEmpty(bean.getProcessState()) && bean.getProcessState().equals("发布")) {
                binding.tvPublishState.setText("已发布");
                binding.tvPublishState.setBackgroundResource(R.drawable.btn_active_limit_green);
            } else {
                binding.tvPublishState.setText("未发布");
                binding.tvPublishState.setBackgroundResource(R.drawable.btn_active_status_grey);
            }

            final List<String> tags = new ArrayList<>();
            // Tags arrive as a comma-separated string. INVISIBLE keeps the row's layout space when
            // there are none, and the flow still gets a new, empty adapter, so tags from a
            // recycled row disappear.
            if (StringUtils.isEmpty(bean.getTags())) {
                binding.flowTags.setVisibility(View.INVISIBLE);
            } else {
                binding.flowTags.setVisibility(View.VISIBLE);
                if (bean.getTags().contains(",")) {
                    tags.addAll(Arrays.asList(bean.getTags().split(",")));
                } else {
                    tags.add(bean.getTags());
                }
            }
            binding.flowTags.setAdapter(new TagAdapter(tags) {
                @Override
                public View getView(FlowLayout parent, int position, Object t) {
                    return createTagView(parent, position, (String) t);
                }

                public View createTagView(FlowLayout parent, int pos, String str) {
                    // Inflated against flowTags without attaching, so the flow layout supplies the
                    // layout params.
                    TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.tag_lease_history, binding.flowTags, false);
                    tv.setText(str);
                    return tv;
                }
            });

            boolean isAudited1 = isAudited;
            // Both listeners are re-set on every bind so they capture this row's bean and audit
            // result rather than those of a recycled row.
            binding.layoutContent.setOnClickListener(view -> listener.onClick(bean, isAudited1));
            binding.btnDelete.setOnClickListener(view -> listener.remove(bean));
        }
    }

    /**
     * onClick receives the room and its audit result. remove is called from the delete button,
     * which is disabled for audited rooms.
     */
    public interface LeaseHistoryListener {
        void onClick(QualityRoomsBean room, boolean isAudited);

        void remove(QualityRoomsBean room);
    }
}
