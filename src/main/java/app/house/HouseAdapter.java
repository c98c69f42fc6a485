/*
 * Supplies a BaseAdapter with HousesBean rows, each rendered as one line of text in the
 * dialog_item_house layout holding the community name and room sign separated by a space.
 * setHouses replaces the list and triggers a refresh. getView recycles row views by keeping a
 * BaseViewHolder, and through it the data binding, in each view's tag.
 */
package app.house;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import app.databinding.DialogItemHouseBinding;

import thwy.cust.android.R;
import thwy.cust.android.adapter.Base.BaseViewHolder;
import thwy.cust.android.bean.House.HousesBean;

public class HouseAdapter extends BaseAdapter {

	private Context context;

	private List<HousesBean> houses;

	public HouseAdapter(Context context) {
		this.context = context;
		this.houses = new ArrayList<HousesBean>();
	}

	public void setHouses(List<HousesBean> houses) {
		this.houses = houses == null ? new ArrayList<HousesBean>() : houses;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {

		return houses == null || houses.size() == 0 ? 0 : houses.size();
	}

	@Override
	public Object getItem(int position) {

		return getHouse(position);
	}

	/**
	 * There is no bounds check, so a position outside 0 to getCount()-1 throws from List.get.
	 */
	public HousesBean getHouse(int position) {

		return houses.get(position);
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int i, View convertView, ViewGroup parent) {
		DialogItemHouseBinding binding;
		View view = null;
		BaseViewHolder holder;
		// A fresh row is inflated with no parent and its holder is stored as the tag, so the else
		// branch can recover the binding from a recycled convertView without inflating again.
		if (convertView == null) {

			LayoutInflater inflater = LayoutInflater.from(context);
			binding = DataBindingUtil.inflate(inflater,
					R.layout.dialog_item_house, null, false);
			holder = new BaseViewHolder(binding.getRoot());
			holder.setBinding(binding);
			view = binding.getRoot();
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (BaseViewHolder) view.getTag();
			binding = (DialogItemHouseBinding) holder.getBinding();
		}

		HousesBean bean = houses.get(i);
		if (bean != null) {
			binding.houseText.setText(bean.getCommName() + " " + bean.getRoomSign());
		}

		return view;
	}

}
