/*
 * Shows a list of KeeperBean entries in a RecyclerView as one line of phone text per row, and
 * reports row taps to an OnKeeperClickListener. setItems replaces the backing list and refreshes
 * the view. RecyclerView's onCreateViewHolder and onBindViewHolder pass their work to
 * createItemViewHolder and bindItem. The holder carries the data-binding object, so bindItem
 * reaches the views through it without looking them up.
 */
package home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import app.databinding.ItemPhoneBinding;

import thwy.cust.android.R;
import thwy.cust.android.adapter.Base.BaseViewHolder;
import thwy.cust.android.bean.KeeperBean.KeeperBean;
import thwy.cust.android.utils.StringUtils;

public class KeeperAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Never null after construction or setItems, because a null argument is replaced by an empty
     * list.
     */
    private List<KeeperBean> items;
    private OnKeeperClickListener listener;

    public KeeperAdapter(Context context, OnKeeperClickListener listener) {
        this.context = context;
        this.listener = listener;
        this.items = new ArrayList<>();
    }

    /**
     * The caller's list is stored by reference, not copied, so the caller's own changes to it
     * reach the view only after another refresh.
     */
    public void setItems(List<KeeperBean> items) {
        this.items = items == null ? new ArrayList<KeeperBean>() : items;
        this.notifyDataSetChanged();
    }

    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        ItemPhoneBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_phone, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @SuppressLint("SetTextI18n")
    public void bindItem(BaseViewHolder holder, int position) {

        final ItemPhoneBinding binding = (ItemPhoneBinding) holder.getBinding();
        final KeeperBean info = items.get(position);
        if (info != null) {
            // Builds "name:" followed by the tel and drops either part when it is empty. User name
            // U with tel 100 gives "U:100", no name gives "100", and neither gives blank text.
            String temp = "";
            if (StringUtils.isEmpty(info.getUserName())) {
                temp = "";
            } else {
                temp = info.getUserName() + ":";
            }
            String temp2 = "";
            if (StringUtils.isEmpty(info.getTel())) {
                temp2 = "";
            } else {
                temp2 = info.getTel();
            }
            binding.phoneText.setText(temp + temp2);
            // The listener is set on every bind, so a recycled row reports the bean now at its
            // position. A null bean leaves the previous text and listener on the row.
            binding.phoneLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onclick(info);
                }
            });
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        // Equals the list size, and 0 for an empty list.
        return items == null || items.size() == 0 ? 0 : items.size();
    }

    public interface OnKeeperClickListener {
        void onclick(KeeperBean item);
    }
}
