/*
 * Shows plain strings as rows of the dialog_item_house layout, starting with two built-in labels
 * until setItems replaces them. getEntry and getItem both return the string at a position. getView
 * recycles rows through a BaseViewHolder kept in each view's tag.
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
import thwy.cust.android.utils.StringUtils;

public class StringListAdapter extends BaseAdapter {

	private Context context;
	private List<String> items;

	public StringListAdapter(Context context) {
		this.context = context;
		this.items = new ArrayList<String>();
		// These two entries are shown before any setItems call; passing null to setItems clears
		// them instead of restoring them.
		items.add("戶內报事");
		items.add("公区报事");
	}

	public void setItems(List<String> items) {
		this.items = items == null ? new ArrayList<String>() : items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {

		return items == null || items.size() == 0 ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {

		return getEntry(position);
	}

	public String getEntry(int position) {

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

		String bean = items.get(i);
		// Empty entries skip setText and leave the text view untouched.
		if (!StringUtils.isEmpty(bean)) {
			binding.houseText.setText(bean);
		}

		return view;
	}

}
