/*
 * Renders ReviewsBean comments in a RecyclerView with avatar, user name, content and publication
 * date, and lets the hosting screen react through a ReviewActionListener. setReviews replaces the
 * list and addReviews appends to it. Binding goes through createHolder and bindHolder, which pass
 * the ItemReviewsBinding along inside a BaseViewHolder. While binding, the adapter loads the
 * current user from a UserModel to decide whether the row offers a delete control, so a user
 * record must be available whenever rows are bound.
 */
package app.review;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import app.databinding.ItemReviewsBinding;

import thwy.cust.android.R;
import thwy.cust.android.adapter.Base.BaseViewHolder;
import thwy.cust.android.bean.Reviews.ReviewsBean;
import thwy.cust.android.model.User.UserBean;
import thwy.cust.android.model.User.UserModel;
import thwy.cust.android.utils.StringUtils;

public class ReviewAdapter extends
		RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private Context context;
	private List<ReviewsBean> reviews;
	private UserModel userModel;
	private ReviewActionListener listener;

	public ReviewAdapter(Context context, ReviewActionListener listener) {
		this.context = context;
		this.listener = listener;
		this.reviews = new ArrayList<ReviewsBean>();
		// Created once here and queried on every bind, so the current user is read again for each
		// row.
		this.userModel = new UserModel();
	}

	public void setReviews(List<ReviewsBean> reviews) {
		this.reviews = reviews == null ? new ArrayList<ReviewsBean>() : reviews;
		notifyDataSetChanged();
	}

	/**
	 * Grows the current list in place, which may be the list last passed to setReviews; null adds
	 * nothing but still triggers a full refresh.
	 */
	public void addReviews(List<ReviewsBean> reviews) {

		List<ReviewsBean> temp = reviews == null ? new ArrayList<ReviewsBean>()
				: reviews;
		this.reviews.addAll(temp);
		notifyDataSetChanged();
	}

	public BaseViewHolder createHolder(ViewGroup parent, int viewType) {

		ItemReviewsBinding binding = DataBindingUtil.inflate(
				LayoutInflater.from(context), R.layout.item_reviews, parent,
				false);
		BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
		holder.setBinding(binding);
		return holder;
	}

	public void bindHolder(BaseViewHolder holder, final int i) {

		final ItemReviewsBinding binding = (ItemReviewsBinding) holder.getBinding();

		final ReviewsBean review = this.reviews.get(i);
		
		// Loaded for each row; getId() is called on the result below, so loadUserBean must return
		// a user whose id is not null.
		UserBean user = this.userModel.loadUserBean();

		
		Drawable greenCheck = context.getResources().getDrawable(
				R.mipmap.zan_red);
		greenCheck.setBounds(0, 0, greenCheck.getMinimumWidth(),
				greenCheck.getMinimumHeight());

		Drawable redCheck = context.getResources().getDrawable(
				R.mipmap.zan_gray);
		redCheck.setBounds(0, 0, redCheck.getMinimumWidth(),
				redCheck.getMinimumHeight());
		if (review != null) {

			int isAgree = review.getIsAgree();
			int agreeCount = review.getAgreeCount();

			// With a picture URL, Picasso falls back to the default head image if loading fails;
			// without one, the bundled default image is loaded directly and resized to 320 by 320
			// pixels.
			if (!StringUtils.isEmpty(review.getUserPic())) {

				Picasso.with(context).load(review.getUserPic())
						.error(R.mipmap.default_head_user).into(binding.userHead);

			} else {

				Picasso.with(context).load(R.mipmap.default_head_user)
						.resize(320, 320).into(binding.userHead);
			}

			binding.userNameText.setText(review.getUserName());
			binding.contentText.setText(review.getContent());
			binding.pubDateText.setText(review.getPubDate());
			// The follow count is shown with a fixed suffix appended, and the view is then hidden
			// a few lines below.
			binding.followText.setText(review.getFollowCount() + "回复");
			// Only the author of a review sees the delete control; both branches set visibility
			// because the row view may be recycled from another review.
			if (user.getId().equals(review.getUserId())) {
				binding.deleteView.setVisibility(View.VISIBLE);
			}else {
				binding.deleteView.setVisibility(View.GONE);
			}
			
			//隐藏回复和点赞功能
			binding.agreeView.setVisibility(View.GONE);
			// The agree and follow views are hidden on every bind, so this adapter never calls
			// onAgreeClick or onFollowClick.
			binding.followText.setVisibility(View.GONE);

			binding.commentLayout.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					listener.onLongClickLister(review, binding.commentLayout);
					// Returning true consumes the long press so no normal click is delivered after
					// it.
					return true;
				}
			});
			binding.deleteView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					listener.onDeleteClick(review);

				}
			});

		}

	}

	@Override
	public int getItemCount() {

		return reviews == null || reviews.size() == 0 ? 0 : reviews.size();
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

	public void setListener(ReviewActionListener listener) {
		this.listener = listener;
	}

	/**
	 * Callbacks for row actions; in this adapter only onLongClickLister and onDeleteClick are
	 * attached to views.
	 */
	public interface ReviewActionListener {

		void onAgreeClick(ReviewsBean review, int position);

		void onDeleteClick(ReviewsBean review);

		void onLongClickLister(ReviewsBean review, View v);

		void onFollowClick(ReviewsBean review);
	}

}
