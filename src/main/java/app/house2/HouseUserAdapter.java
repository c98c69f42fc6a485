/*
 * Lists people as rows with an avatar, a name and a role label built from their mobile number,
 * plus three buttons per row. Each button hands the row's bean to the HouseUserActionListener:
 * btRemove calls remove, tvAdd calls onAdd and tvRemove calls onRemove. Roles follow the identity
 * string: "0" is owner, "1" family member, "2" tenant, and anything else, empty included, visitor.
 * The listener decides what each action does; rows change only through setBeans.
 */
package app.house2;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import app.databinding.ItemHouseUserBinding;

import thwy.cust.android.R;
import thwy.cust.android.adapter.Base.BaseViewHolder;
import thwy.cust.android.bean.User.HousePresentBean;
import thwy.cust.android.utils.StringUtils;

public class HouseUserAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private final Context context;

    private final LayoutInflater inflater;

    private List<HousePresentBean> beans;

    private final HouseUserActionListener actionListener;

    public HouseUserAdapter(Context context, HouseUserActionListener listener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.actionListener = listener;
        beans = new ArrayList<>();
    }

    public void setBeans(List<HousePresentBean> beans) {
        this.beans = beans == null ? new ArrayList<>() : beans;
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemHouseUserBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_house_user, parent,
                false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        final HousePresentBean bean = beans.get(position);
        if (bean != null) {
            // The role word is joined without a space. A mobile longer than four characters gives
            // e.g. "业主(手机尾号5678 )"; one of four or fewer is appended whole followed by " )", e.g.
            // "业主1234 )"; an empty mobile leaves only the role word.
            String identi = "";
            if (!StringUtils.isEmpty(bean.getIdentity())) {
                switch (bean.getIdentity()) {
                    case "0":
                        identi = "业主" + (StringUtils.isEmpty(bean.getMobile()) ? "" :
                                (bean.getMobile().length() > 4 ?
                                        "(手机尾号" + bean.getMobile().substring(bean.getMobile().length() - 4)
                                                + " )"
                                        : bean.getMobile() + " )"));
                        break;
                    case "1":
                        identi = "家属" + (StringUtils.isEmpty(bean.getMobile()) ? "" :
                                (bean.getMobile().length() > 4 ?
                                        "(手机尾号" + bean.getMobile().substring(bean.getMobile().length() - 4)
                                                + " )"
                                        : bean.getMobile() + " )"));
                        break;
                    case "2":
                        identi = "租户" + (StringUtils.isEmpty(bean.getMobile()) ? "" :
                                (bean.getMobile().length() > 4 ?
                                        "(手机尾号" + bean.getMobile().substring(bean.getMobile().length() - 4)
                                                + " )"
                                        : bean.getMobile() + " )"));
                        break;
                    default:
                        identi = "游客" + (StringUtils.isEmpty(bean.getMobile()) ? "" :
                                (bean.getMobile().length() > 4 ?
                                        "(手机尾号" + bean.getMobile().substring(bean.getMobile().length() - 4)
                                                + " )"
                                        : bean.getMobile() + " )"));
                        break;
                }
            } else {
                identi = "游客" + (StringUtils.isEmpty(bean.getMobile()) ? "" :
                        (bean.getMobile().length() > 4 ?
                                "(手机尾号" + bean.getMobile().substring(bean.getMobile().length() - 4)
                                        + " )"
                                : bean.getMobile() + " )"));
            }
            ItemHouseUserBinding itemBinding = (ItemHouseUserBinding) holder.getBinding();

            // The llRenlian row is made visible only when the VERSION_TYPE string resource starts
            // with one of the two listed prefixes; other builds keep the visibility set by the
            // layout.
            if(context.getString(R.string.VERSION_TYPE).startsWith("lanvano")
                    || context.getString(R.string.VERSION_TYPE).startsWith("nuode")){
                itemBinding.llRenlian.setVisibility(View.VISIBLE);
            }

            if (!StringUtils.isEmpty(bean.getUserPic())) {
                Picasso
                        .with(context)
                        .load(bean.getUserPic())
                        .placeholder(R.mipmap.default_head_user)
                        .into(itemBinding.imSwipePortrait);
            } else {
                // Cancelling any pending load for this recycled ImageView stops an earlier
                // person's picture from arriving after the default head is set.
                Picasso.with(context).cancelRequest(itemBinding.imSwipePortrait);
                itemBinding.imSwipePortrait.setImageResource(R.mipmap.default_head_user);
            }
            itemBinding.tvSwipeUsername.setText(StringUtils.isEmpty(bean.getName()) ? "姓名未设置" : bean.getName());
            itemBinding.tvSwipeUserState.setText(identi);
            // Each lambda captures this bind's bean, so a recycled row reports the person it
            // currently shows; a click only forwards the bean and leaves the list unchanged.
            itemBinding.btRemove.setOnClickListener(view -> actionListener.remove(bean));
            itemBinding.tvAdd.setOnClickListener(v -> actionListener.onAdd(bean));
            itemBinding.tvRemove.setOnClickListener(v -> actionListener.onRemove(bean));

        }
    }

    @Override
    public int getItemCount() {
        if (beans != null && beans.size() != 0) {
            return beans.size();
        }
        return 0;
    }

    public interface HouseUserActionListener {
        void remove(HousePresentBean bean);
        void onAdd(HousePresentBean bean);
        void onRemove(HousePresentBean bean);
    }
}
