/*
 * Shows one second-hand market post and its comments in two passes: onCreate draws the post from
 * the intent extras, then loadDetail and loadComments ask the server for the full post and the
 * first comment page. Both answers redraw through the same paths (showPost for the post,
 * reviewAdapter.setReviews for the comments), so either reply can arrive first. Sending or
 * deleting a comment ends, on success, with another loadComments, so the list always shows the
 * server's state rather than a local edit. The signed-in user is read from UserModel again on
 * every action instead of being kept in a field.
 */
package thwy.cust.android.ui.PostDetails;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import adapter.PictureGridAdapter;

import app.databinding.PostDetailsBinding;
import app.review.ReviewAdapter;

import http.RequestCallback;

import thwy.cust.android.R;
import thwy.cust.android.bean.Community.NeighbourBean;
import thwy.cust.android.bean.Reviews.ReviewsBean;
import thwy.cust.android.model.User.UserBean;
import thwy.cust.android.model.User.UserModel;
import thwy.cust.android.service.CustServiceApi;
import thwy.cust.android.ui.Base.BaseActivity;
import thwy.cust.android.utils.DialogBuilder;
import thwy.cust.android.utils.StringUtils;
import thwy.cust.android.view.PictureViewer.ImagePagerActivity;
import thwy.cust.android.view.PictureViewer.PictureConfig;

/**
 * 帖子详情: one second-hand market post and its comments. The post is shown at once from the
 * extras the list passes (Type, title, infoId, userPic, userName, userId, imgs, price, quality,
 * time) and then completed from the server (its text); the first page of comments is loaded, a new
 * comment is sent from the input at the bottom, and the user's own comments can be deleted.
 */
public class PostDetailsActivity extends BaseActivity implements PictureGridAdapter.OnListClickListener,
        ReviewAdapter.ReviewActionListener {

    /**
     * Comments shown: the first page, of up to this many.
     */
    private static final int PAGE_SIZE = 50;

    private PostDetailsBinding binding;
    private PictureGridAdapter imageAdapter;
    /**
     * Holds the comment rows and reports their taps back to this activity through
     * ReviewActionListener.
     */
    private ReviewAdapter reviewAdapter;
    private UserModel userModel;

    /**
     * Sent unchanged with the comment list and add-comment requests; a missing "Type" extra gives
     * 0.
     */
    private int type;
    /**
     * Names the post in every request; when it is null or empty, onCreate stops after drawing the
     * extras, so no request is ever made.
     */
    private String infoId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_post_details);
        userModel = new UserModel();

        Intent intent = getIntent();
        // getIntExtra falls back to 0 when the caller sent no "Type" extra.
        type = intent.getIntExtra("Type", 0);
        infoId = intent.getStringExtra("infoId");

        binding.titleBar.tvTitle.setText("详情");
        binding.titleBar.ivBack.setOnClickListener(v -> finish());

        imageAdapter = new PictureGridAdapter(this, this);
        binding.rvImages.setLayoutManager(new GridLayoutManager(this, 3));
        binding.rvImages.setNestedScrollingEnabled(false);
        binding.rvImages.setAdapter(imageAdapter);

        reviewAdapter = new ReviewAdapter(this, this);
        binding.rvComments.setLayoutManager(new LinearLayoutManager(this));
        binding.rvComments.setNestedScrollingEnabled(false);
        binding.rvComments.setAdapter(reviewAdapter);

        binding.btnSend.setText("发送");
        binding.etComment.setHint("说点什么吧");
        // The text is trimmed before sendComment sees it, so a comment of only spaces counts as
        // empty and is refused there.
        binding.btnSend.setOnClickListener(v -> sendComment(binding.etComment.getText().toString().trim()));

        // The post is drawn from the extras first so the screen is not blank while loadDetail
        // runs; the extras carry no body text, so tvContent stays empty until the server answers.
        showPost(intent.getStringExtra("title"), intent.getStringExtra("userPic"), intent.getStringExtra("userName"),
                intent.getStringExtra("imgs"), intent.getStringExtra("price"), intent.getStringExtra("quality"),
                intent.getStringExtra("time"));

        // Without an infoId there is nothing to fetch: the extras stay on screen and neither
        // request runs.
        if (StringUtils.isEmpty(infoId)) {
            showMsg("数据错误");
            return;
        }
        loadDetail();
        loadComments();
    }

    /**
     * Called twice, first with the extras and then with the server's values; every call overwrites
     * all of these views, including the picture grid, so the second call fully replaces the first.
     */
    private void showPost(String title, String userPic, String userName, String images, String price,
                          String quality, String time) {
        binding.tvTitle.setText(text(title));
        binding.tvUserName.setText(text(userName));
        binding.tvTime.setText(text(time));
        // The price view is hidden when the price is empty, but its text is still set; a price of
        // "120" shows as "¥120".
        binding.tvPrice.setVisibility(StringUtils.isEmpty(price) ? View.GONE : View.VISIBLE);
        binding.tvPrice.setText("¥" + text(price));
        binding.tvQuality.setVisibility(StringUtils.isEmpty(quality) ? View.GONE : View.VISIBLE);
        binding.tvQuality.setText(text(quality));
        // With no picture address the default head is loaded directly; otherwise the same default
        // covers loading and failure.
        if (StringUtils.isEmpty(userPic)) {
            Picasso.with(this).load(R.mipmap.default_head_user).into(binding.ivUserPic);
        } else {
            Picasso.with(this).load(userPic).placeholder(R.mipmap.default_head_user)
                    .error(R.mipmap.default_head_user).into(binding.ivUserPic);
        }
        // The pictures come as one comma-separated string; empty entries are dropped.
        List<String> urls = new ArrayList<>();
        // Example: "a,, b ," splits into "a", "" and " b " (String.split drops trailing empties),
        // and the blank entry is skipped, leaving [a, b].
        if (!StringUtils.isEmpty(images)) {
            for (String url : images.split(",")) {
                if (!StringUtils.isEmpty(url.trim())) {
                    urls.add(url.trim());
                }
            }
        }
        // The adapter still receives an empty array when there are no pictures, so a server copy
        // without pictures clears the ones the extras showed.
        binding.rvImages.setVisibility(urls.isEmpty() ? View.GONE : View.VISIBLE);
        imageAdapter.setImages(urls.toArray(new String[0]));
    }

    /**
     * The server's copy of the post replaces what the extras showed, and adds its text.
     */
    private void loadDetail() {
        // The detail is requested even when nobody is signed in, with an empty string as the user
        // id.
        UserBean user = userModel.loadUserBean();
        addRequest(new CustServiceApi().getSecondHandMarketDetail(infoId, user == null ? "" : user.getId()),
                new RequestCallback() {
                    @Override
                    protected void onResult(boolean isSuccess, String result) {
                        // On failure the result string is the message to show.
                        if (!isSuccess) {
                            showMsg(result);
                            return;
                        }
                        NeighbourBean bean = parsePost(result);
                        // An empty or unparseable body leaves the extras' version on screen
                        // untouched.
                        if (bean == null) {
                            return;
                        }
                        // The last edit date fills the same time view that the "time" extra
                        // filled.
                        showPost(bean.getTitle(), bean.getUserPic(), bean.getUserName(), bean.getImages(),
                                bean.getPrice(), bean.getQuality(), bean.getLastEditDate());
                        binding.tvContent.setText(text(bean.getContent()));
                    }

                    @Override
                    protected void onError(Throwable e, boolean isNetWorkError, String msg) {
                        showMsg(msg);
                    }

                    @Override
                    protected void onStart() {
                        setProgressVisible(true);
                    }

                    @Override
                    protected void onFinish() {
                        setProgressVisible(false);
                    }
                });
    }

    /**
     * The detail comes either as one object or as a list holding it; anything else gives null.
     */
    private NeighbourBean parsePost(String json) {
        // An empty body gives null before Gson is reached.
        if (StringUtils.isEmpty(json)) {
            return null;
        }
        try {
            Gson gson = new Gson();
            // Leading whitespace is ignored when choosing between the list form and the object
            // form.
            if (json.trim().startsWith("[")) {
                List<NeighbourBean> list = gson.fromJson(json, new TypeToken<List<NeighbourBean>>() {
                }.getType());
                return StringUtils.isEmpty(list) ? null : list.get(0);
            }
            return gson.fromJson(json, NeighbourBean.class);
        } catch (JsonParseException e) {
            return null;
        }
    }

    /**
     * Comments need the signed-in user (the list marks the user's own ones). The first page
     * replaces the list.
     */
    private void loadComments() {
        UserBean user = userModel.loadUserBean();
        // Without a user no request is made and the count label asks the user to sign in; the list
        // keeps whatever rows it already had.
        if (user == null) {
            binding.tvCommentCount.setText("登录后查看评论");
            return;
        }
        // Always page 1 of PAGE_SIZE, so at most 50 comments are ever shown, and each load
        // replaces the list rather than appending to it.
        addRequest(new CustServiceApi().getBBSCommentListByInfo(user.getId(), infoId, type, PAGE_SIZE, 1),
                new RequestCallback() {
                    @Override
                    protected void onResult(boolean isSuccess, String result) {
                        if (!isSuccess) {
                            showMsg(result);
                            return;
                        }
                        List<ReviewsBean> list = null;
                        try {
                            list = new Gson().fromJson(result, new TypeToken<List<ReviewsBean>>() {
                            }.getType());
                        } catch (JsonParseException ignored) {
                            // shown as no comments
                        }
                        // A null body or a parse failure both end here as an empty list, so the
                        // count reads 暂无评论 instead of the list being left stale.
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        reviewAdapter.setReviews(list);
                        // The count is read back from the adapter after setReviews; with 3
                        // comments the label reads "评论 (3)".
                        binding.tvCommentCount.setText(reviewAdapter.getItemCount() == 0 ? "暂无评论"
                                : "评论 (" + reviewAdapter.getItemCount() + ")");
                    }

                    @Override
                    protected void onError(Throwable e, boolean isNetWorkError, String msg) {
                        showMsg(msg);
                    }
                });
    }

    private void sendComment(String content) {
        UserBean user = userModel.loadUserBean();
        if (user == null) {
            showMsg("登录已失效，请重新登录");
            return;
        }
        if (StringUtils.isEmpty(content)) {
            showMsg("请输入评论内容");
            return;
        }
        // The same infoId and type as the list request tie the comment to this post; the last
        // argument is always an empty string here.
        addRequest(new CustServiceApi().addComment(user.getId(), content, infoId, type, ""), new RequestCallback() {
            @Override
            protected void onResult(boolean isSuccess, String result) {
                if (isSuccess) {
                    showMsg("评论成功");
                    // The input is cleared only on success, so a failed send keeps the text for
                    // another try; loadComments then redraws the list with the new comment.
                    binding.etComment.setText("");
                    loadComments();
                } else {
                    showMsg(result);
                }
            }

            @Override
            protected void onError(Throwable e, boolean isNetWorkError, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    private void deleteComment(ReviewsBean review) {
        UserBean user = userModel.loadUserBean();
        if (user == null) {
            showMsg("登录已失效，请重新登录");
            return;
        }
        // The request carries the comment's ID, the current user's id and 0; the row is not
        // removed locally, only by the reload on success.
        addRequest(new CustServiceApi().deleteBBSComment(review.getID(), user.getId(), 0), new RequestCallback() {
            @Override
            protected void onResult(boolean isSuccess, String result) {
                if (isSuccess) {
                    showMsg("删除成功");
                    loadComments();
                } else {
                    showMsg(result);
                }
            }

            @Override
            protected void onError(Throwable e, boolean isNetWorkError, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void onListClick(int position, String url, List<String> list) {
        // Any address containing "mp4" anywhere in it shows a message instead of opening the
        // picture viewer.
        if (url.contains("mp4")) {
            showMsg("图片格式错误");
            return;
        }
        // The tapped list is copied into a new ArrayList for the viewer, which opens at the tapped
        // position with numbering and downloading turned on.
        ImagePagerActivity.startActivity(this, new PictureConfig.Builder()
                .setListData(new ArrayList<>(list))
                .setPosition(position)
                .setDownloadPath("pictureviewer")
                .setIsShowNumber(true)
                .needDownload(true)
                .setPlacrHolder(R.mipmap.sync_no_imgae)
                .build());
    }

    /**
     * The comment rows hide their like control, so a like never reaches here.
     */
    @Override
    public void onAgreeClick(ReviewsBean review, int position) {
    }

    @Override
    public void onDeleteClick(final ReviewsBean review) {
        // A null row is ignored; otherwise nothing is deleted until the user confirms in the
        // dialog.
        if (review == null) {
            return;
        }
        new DialogBuilder(this).builder()
                .setTitle("提示")
                .setMessage("确定删除这条评论吗?")
                .setNegativeButton("取消", null)
                .setPositiveButton("删除", v -> deleteComment(review))
                .show();
    }

    /**
     * A long press copies the comment's text.
     */
    @Override
    public void onLongClickLister(ReviewsBean review, View v) {
        // Nothing is copied when there is no text, and no message appears.
        if (review == null || StringUtils.isEmpty(review.getContent())) {
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // The "已复制" message is shown only after the clip was actually set.
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("评论", review.getContent()));
            showMsg("已复制");
        }
    }

    /**
     * The comment rows hide their reply count, so a reply tap never reaches here.
     */
    @Override
    public void onFollowClick(ReviewsBean review) {
    }

    /**
     * Turns null into "" so setText never receives null and "¥" + text(null) gives "¥" rather than
     * "¥null".
     */
    private static String text(String value) {
        return value == null ? "" : value;
    }
}
