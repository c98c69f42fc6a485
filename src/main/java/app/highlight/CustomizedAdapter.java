/*
 * Feeds a RecyclerView with HighBean entries, each row showing a Picasso-loaded image and a type
 * label, and reports row taps to the OnCustomizedClickListener given at construction. RecyclerView
 * calls onCreateViewHolder, which delegates to createHolder to inflate item_design through data
 * binding and store the binding in a BaseViewHolder. onBindViewHolder casts back and calls
 * bindHolder, which takes that binding out again. Both casts rely on every holder coming from
 * createHolder.
 */
package app.highlight;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import app.databinding.ItemDesignBinding;

import thwy.cust.android.R;
import thwy.cust.android.adapter.Base.BaseViewHolder;
import thwy.cust.android.bean.High.HighBean;

public class CustomizedAdapter extends
		RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private List<HighBean> items = new ArrayList<HighBean>();
	private OnCustomizedClickListener listener;
	private Context context;
	private LayoutInflater inflater;

	public CustomizedAdapter(Context context, OnCustomizedClickListener listener) {
		this.listener = listener;
		this.context = context;
		this.inflater = LayoutInflater.from(context);
	}

	public interface OnCustomizedClickListener {
		public void onItemClick(HighBean item, int position);
	}

	/**
	 * A null list becomes an empty one so getItemCount and items.get stay usable; a non-null list
	 * is kept by reference, not copied.
	 */
	public void setItems(List<HighBean> items) {
		this.items = items == null ? new ArrayList<HighBean>() : items;
		notifyDataSetChanged();
	}

	public BaseViewHolder createHolder(ViewGroup parent, int viewType) {

		// attachToRoot is false because RecyclerView adds the row view to the parent itself.
		ItemDesignBinding binding = DataBindingUtil.inflate(inflater,
				R.layout.item_design, parent, false);
		BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
		holder.setBinding(binding);
		return holder;

	}

	public void bindHolder(BaseViewHolder holder, final int i) {

		ItemDesignBinding binding = (ItemDesignBinding) holder.getBinding();

		final HighBean bean = items.get(i);
		if (bean != null) {
			Picasso.with(context).load(bean.getCustomizedImage()).into(binding.image);
			binding.typeText.setText(bean.getCustomizedType());

			binding.itemLayout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The bean and position captured at bind time are passed, so a click reports
					// the index the row had when it was last bound.
					listener.onItemClick(bean, i);

				}
			});
		}

	}

	@Override
	public int getItemCount() {
		return items == null || items.size() == 0 ? 0 : items.size();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup,
			int viewType) {

		return createHolder(viewGroup, viewType);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder,
			int position) {

		bindHolder((BaseViewHolder) viewHolder, position);

	}

}
