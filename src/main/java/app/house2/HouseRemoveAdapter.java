/*
 * Lists people as rows with an avatar, a name and a role label that ends with the last four
 * characters of their mobile number; the rows have no click handling. The role comes from the
 * identity string: "0" is owner, "1" family member, "2" tenant, and anything else, empty included,
 * visitor. setBeans replaces the list, storing null as empty, and redraws every row.
 */
package app.house2;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import app.databinding.ItemHouseRemoveBinding;

import thwy.cust.android.R;
import thwy.cust.android.adapter.Base.BaseViewHolder;
import thwy.cust.android.bean.User.HousePresentBean;
import thwy.cust.android.utils.StringUtils;

public class HouseRemoveAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private Context context;

    private LayoutInflater inflater;

    private List<HousePresentBean> beans;

    public HouseRemoveAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        beans = new ArrayList<>();
    }

    public void setBeans(List<HousePresentBean> beans) {
        this.beans = beans == null ? new ArrayList<>() : beans;
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemHouseRemoveBinding itemBinding = DataBindingUtil.inflate(inflater, R.layout.item_house_remove,
                parent, false);
        BaseViewHolder holder = new BaseViewHolder(itemBinding.getRoot());
        holder.setBinding(itemBinding);
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        final HousePresentBean bean = beans.get(position);
        if (bean != null) {
            // Each label is the role word, a space, then "(手机尾号" and the last four mobile
            // characters, closed by ")" for owners and " )" for the rest; identity "2" with mobile
            // 12345678 gives "租户 (手机尾号5678 )".
            String identi = "";
            if (!StringUtils.isEmpty(bean.getIdentity())) {
                switch (bean.getIdentity()) {
                    case "0":
                        // The start index is clamped to 0, so a mobile shorter than four
                        // characters, such as "123", is shown whole.
                        identi = "业主 " + (StringUtils.isEmpty(bean.getMobile()) ? "" : "(手机尾号" +
                                bean.getMobile().substring(Math.max(0, bean.getMobile().length() - 4), bean.getMobile().length())) + ")";
                        break;
                    case "1":
                        identi = "家属 " + (StringUtils.isEmpty(bean.getMobile()) ? "" : "(手机尾号" +
                                bean.getMobile().substring(Math.max(0, bean.getMobile().length() - 4), bean.getMobile().length()))
                                + " )";
                        break;
                    case "2":
                        identi = "租户 " + (StringUtils.isEmpty(bean.getMobile()) ? "" : "(手机尾号" +
                                bean.getMobile().substring(Math.max(0, bean.getMobile().length() - 4), bean.getMobile().length()))
                                + " )";
                        break;
                    default:
                        identi = "游客 " + (StringUtils.isEmpty(bean.getMobile()) ? "" : "(手机尾号" +
                                bean.getMobile().substring(Math.max(0, bean.getMobile().length() - 4), bean.getMobile().length()))
                                + " )";
                        break;
                }
            } else {
                identi = "游客 " + (StringUtils.isEmpty(bean.getMobile()) ? "" : "(手机尾号" +
                        bean.getMobile().substring(Math.max(0, bean.getMobile().length() - 4), bean.getMobile().length())) + " )";
            }
            ItemHouseRemoveBinding itemBinding = (ItemHouseRemoveBinding) holder.getBinding();
            // Picasso loads only for a non-empty picture URL; otherwise the default head is shown.
            if (!StringUtils.isEmpty(bean.getUserPic())) {
                Picasso
                        .with(context)
                        .load(bean.getUserPic())
                        .placeholder(R.mipmap.default_head_user)
                        .into(itemBinding.imHeadPortrait);
            } else {
                // Cancelling any pending load for this recycled ImageView stops an earlier
                // person's picture from arriving after the default head is set.
                Picasso.with(context).cancelRequest(itemBinding.imHeadPortrait);
                itemBinding.imHeadPortrait.setImageResource(R.mipmap.default_head_user);
            }
            // A missing name shows 姓名未设置, meaning the name is not set.
            itemBinding.tvUsername.setText(StringUtils.isEmpty(bean.getName()) ? "姓名未设置" : bean.getName());
            itemBinding.tvUserState.setText(identi);
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields 0 rows.
        if (beans != null && beans.size() != 0) {
            return beans.size();
        }
        return 0;
    }

}
