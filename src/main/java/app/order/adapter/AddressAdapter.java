/*
 * Backs a ListView of saved addresses. getView inflates a data-binding row once per recycled view,
 * then fills in the name, province plus street, phone and default marker. It wires the row, edit,
 * delete and default controls to an optional AddressClickListener, which receives the address
 * bound to that row. setAddresses swaps in a new list and redraws; the adapter keeps the caller's
 * list object rather than a copy.
 */
package app.order.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;

import java.util.ArrayList;
import java.util.List;

import app.databinding.AddressItemBinding;

import thwy.cust.android.R;
import thwy.cust.android.bean.shop.ShopAddressBean;
import thwy.cust.android.utils.StringUtils;

public class AddressAdapter extends BaseAdapter {
    /*
    * 地址项点击监听
    * */
    public interface AddressClickListener {
        /**
         * Every callback gets the tapped view and the address captured when the row was last
         * bound, not one looked up at click time.
         */
        void onItemClick(View v, ShopAddressBean address);
        void onEditClick(View v, ShopAddressBean address);
        void onDelClick(View v, ShopAddressBean address);
        void onSetDefaultClick(View v, ShopAddressBean address);
    }
    private Context context;
    private List<ShopAddressBean> addresses;
    /**
     * May stay null; each click handler checks it before calling, so rows work without a listener
     * set.
     */
    private AddressClickListener listener;
    public AddressAdapter(Context context){
        this.context = context;
        addresses = new ArrayList<>();
    }
    public void setClickListener(AddressClickListener listener){
        this.listener = listener;
    }
    @Override
    public int getCount() {
        if (addresses == null){
            return 0;
        }
        return addresses.size();
    }

    public ShopAddressBean getAddressAt(int position) {
        if(addresses == null){
            return null;
        }
        // Position must lie in 0 to getCount()-1, or List.get throws.
        return addresses.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getAddressAt(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AddressItemBinding binding;
        View view = convertView;
        // A new row is inflated once and its binding is stored as the view tag; a recycled row
        // reads the binding back, so every view passed in holds an AddressItemBinding.
        if (view == null) {
            binding = DataBindingUtil
                    .inflate(LayoutInflater.from(context), R.layout.item_address_manager, parent, false);
            view = binding.getRoot();
            view.setTag(binding);
        } else {
            binding = (AddressItemBinding) view.getTag();
        }
        ShopAddressBean address = addresses.get(position);
        if (address != null){
            // An empty street address blanks both the name and the address text, even if a user
            // name exists. Otherwise the province is prefixed with no separator, e.g. province
            // "Hubei" and address "5 Lake Rd" show "Hubei5 Lake Rd"; a missing province adds
            // nothing.
            if(StringUtils.isEmpty(address.getAddress())){
                binding.nameText.setText("");
                binding.addressText.setText("");
            }else{
                binding.nameText.setText(address.getUserName());
                binding.addressText.setText((StringUtils.isEmpty(address.getProvince()) ? "" : address.getProvince()) + address.getAddress());
            }
            binding.phoneText.setText(address.getMobile());
            // Only isDefault == 1 counts as default; any other value gets the normal text colour
            // and an unchecked button.
            if(address.getIsDefault() == 1){
                binding.defaultRadioButton.setTextColor(context.getResources().getColor(R.color.color_btn));
            } else {
                binding.defaultRadioButton.setTextColor(context.getResources().getColor(R.color.textColor));
            }

            // a recycled view still carries the previous item's listener
            binding.defaultRadioButton.setOnCheckedChangeListener(null);
            // Setting the checked state while the handler is cleared keeps this bind from firing
            // onCheckedChanged and reporting a set-default tap the user never made.
            binding.defaultRadioButton.setChecked(address.getIsDefault() == 1);
            binding.addressEditLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null){
                        listener.onEditClick(v,address);
                    }
                }
            });
            binding.addressDeleteLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null){
                        listener.onDelClick(v,address);
                    }
                }
            });
            // Reacts only to becoming checked. The bean's flag is set to 1 in place. With a
            // listener the refresh is left to it; without one, notifyDataSetChanged redraws so the
            // text colour follows the new flag.
            binding.defaultRadioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked){
                        address.setIsDefault(1);
                        if (listener != null){
                            listener.onSetDefaultClick(buttonView,address);
                        } else {
                            notifyDataSetChanged();
                        }
                    }
                }
            });
            binding.rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null){
                        listener.onItemClick(v,address);
                    }
                }
            });
        }
        return view;
    }
    public void setAddresses(List<ShopAddressBean> addresses){
        // Null becomes an empty list, so getView's addresses.get never meets a null list.
        this.addresses = addresses == null ? new ArrayList<>() :addresses;
        notifyDataSetChanged();
    }
}
