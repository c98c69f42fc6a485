package phone;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.databinding.ItemPhoneBinding;

import thwy.cust.android.R;
import thwy.cust.android.adapter.Base.BaseViewHolder;

/**
 * The numbers of the "call" bottom sheet (pop_select_phone's list), one item_phone row each; a tap
 * hands the row's number to the listener, which dismisses the sheet and dials.
 * setPhones, setData and setItems are the same call under the names the screens use.
 */
public class PhoneAdapter extends RecyclerView.Adapter {

    private Context context;
    private String[] phones;
    private OnPhoneClickListener listener;

    public PhoneAdapter(Context context, OnPhoneClickListener listener) {
        this.context = context;
        this.listener = listener;
        this.phones = new String[0];
    }

    /**
     * A null array becomes an empty one, so getItemCount and onBindViewHolder never see null.
     */
    public void setPhones(String[] phones) {
        this.phones = phones == null ? new String[0] : phones;
        notifyDataSetChanged();
    }

    public void setData(String[] phones) {
        setPhones(phones);
    }

    public void setItems(String[] phones) {
        setPhones(phones);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemPhoneBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_phone, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemPhoneBinding binding = (ItemPhoneBinding) ((BaseViewHolder) holder).getBinding();
        final String phone = phones[position] == null ? "" : phones[position];
        binding.phoneText.setText(phone);
        binding.phoneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onclick(phone);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return phones.length;
    }

    public interface OnPhoneClickListener {
        void onclick(String phone);
    }
}
