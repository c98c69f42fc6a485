/*
 * Drives a RecyclerView of NotifyInfoBean items, each row showing a heading, an issue date and a
 * Picasso-loaded image, with taps forwarded to a NotifyClickListener. setNotifies replaces the
 * list and addNotifies appends to it. onCreateViewHolder and onBindViewHolder delegate to
 * createHolder and bindHolder, which pass the TipsItemBinding between them inside a
 * BaseViewHolder.
 */
package app.notify;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import app.databinding.TipsItemBinding;

import thwy.cust.android.R;
import thwy.cust.android.adapter.Base.BaseViewHolder;
import thwy.cust.android.bean.Community.NotifyInfoBean;

public class NotifyAdapter extends
		RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private Context context;
	private List<NotifyInfoBean> notifies;
	private NotifyClickListener listener;

	public NotifyAdapter(Context context, NotifyClickListener listener) {
		this.context = context;
		this.listener = listener;
		this.notifies = new ArrayList<NotifyInfoBean>();
	}

	public void setNotifies(List<NotifyInfoBean> notifies) {
		this.notifies = notifies == null ? new ArrayList<NotifyInfoBean>()
				: notifies;
		notifyDataSetChanged();
	}

	/**
	 * Appends to the current list in place; if setNotifies was given a list the caller still
	 * holds, that same list grows. A null argument adds nothing but still refreshes the whole
	 * list.
	 */
	public void addNotifies(List<NotifyInfoBean> notifies) {

		List<NotifyInfoBean> temp = notifies == null ? new ArrayList<NotifyInfoBean>()
				: notifies;

		this.notifies.addAll(temp);
		notifyDataSetChanged();
	}

	public BaseViewHolder createHolder(ViewGroup parent, int viewType) {

		TipsItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_tips_item, parent, false);
		BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
		holder.setBinding(binding);
		return holder;
	}

	public void bindHolder(BaseViewHolder holder, int i) {

		final TipsItemBinding binding = (TipsItemBinding) holder.getBinding();

		final NotifyInfoBean notify = this.notifies.get(i);

		if (notify != null) {
			binding.titleText.setText(notify.getHeading());
			binding.dateText.setText(notify.getIssueDate());
			Picasso.with(context).load(notify.getImageUrl())
					.into(binding.image);

			// The listener field is read when the click happens, so a later setListener call also
			// affects rows that are already bound.
			binding.itemLayout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					listener.onClick(notify);

				}
			});

		}

	}

	@Override
	public int getItemCount() {
		return notifies == null || notifies.size() == 0 ? 0 : notifies.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder,
			int position) {

		bindHolder((BaseViewHolder) viewHolder, position);

	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup,
			int viewType) {

		return createHolder(viewGroup, viewType);
	}

	/**
	 * Replaces the listener given to the constructor, including for rows already bound.
	 */
	public void setListener(NotifyClickListener listener) {
		this.listener = listener;
	}

	public interface NotifyClickListener {

		void onClick(NotifyInfoBean notify);

	}

}
