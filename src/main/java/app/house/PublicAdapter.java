/*
 * Lists PublicBean entries for an adapter view, reusing the dialog_item_house row layout to show
 * each entry's regional place as one line of text. The list set through setItems drives getCount
 * and getView, and getPublicBean gives callers typed access to the entry at a position.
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
import thwy.cust.android.bean.Repair.PublicBean;
import thwy.cust.android.utils.StringUtils;

public class PublicAdapter extends BaseAdapter {

	private Context context;
	private List<PublicBean> items;

	public PublicAdapter(Context context) {
		this.context = context;
		this.items = new ArrayList<PublicBean>();
	}

	/**
	 * Null is replaced by an empty list, so the field is never null when get or size is called on
	 * it.
	 */
	public void setItems(List<PublicBean> items) {
		this.items = items == null ? new ArrayList<PublicBean>() : items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {

		return items == null || items.size() == 0 ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {

		return getPublicBean(position);
	}

	public PublicBean getPublicBean(int position) {

		return items.get(position);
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
		// Each row is inflated once and cached with its binding in the view tag; recycled views
		// skip inflation.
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

		PublicBean bean = items.get(i);
		if (bean != null) {
			// When StringUtils.isEmpty flags the place, an empty string is set rather than the raw
			// value, so the row never shows the previous entry's place.
			binding.houseText.setText(StringUtils.isEmpty(bean.getRegionalPlace()) ? ""
					: bean.getRegionalPlace());
		}

		return view;
	}

}
