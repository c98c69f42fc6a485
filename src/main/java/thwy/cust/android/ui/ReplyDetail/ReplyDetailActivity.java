/*
 * Screen that shows one suggestion with its reply and lets the user rate the reply. onCreate binds
 * the layout and hands the intent to a ReplyPresenterImpl, which calls back through ReplyView to
 * set up the title bar and listeners and to request the record. Results from getProposalInfo are
 * parsed into OpinionBean lists and passed to the presenter's showReply, which fills the fields
 * and decides whether rating is allowed. The rating popup feeds star values to the presenter,
 * whose submit leads to submitRating, and a successful submission closes the screen shortly after.
 */
package thwy.cust.android.ui.ReplyDetail;

import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import adapter.PictureGridAdapter;

import app.databinding.AikaReplyDetailBinding;
import app.databinding.PopEvaluateOpinionBinding;

import http.RequestCallback;

import thwy.cust.android.R;
import thwy.cust.android.bean.Opinion.OpinionBean;
import thwy.cust.android.service.CustServiceApi;
import thwy.cust.android.ui.Base.BaseActivity;
import thwy.cust.android.view.PictureViewer.ImagePagerActivity;
import thwy.cust.android.view.PictureViewer.PictureConfig;

/**
 * 描述：回复详情
 */
public class ReplyDetailActivity extends BaseActivity implements PictureGridAdapter.OnListClickListener, ReplyView {
    /**
     * Set in onCreate before the presenter starts, and every view callback writes through it.
     */
    private AikaReplyDetailBinding binding;
    private ReplyPresenter presenter;
    /**
     * Created in initListener, so setImageList depends on initListener having run first.
     */
    private PictureGridAdapter adapter;
    /**
     * Built on the first showEvaluatePopup call and kept for later shows.
     */
    private PopupWindow evaluatePopup;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.layout_aika_reply_detail);
        // Must follow setContentView, because the presenter's start immediately calls initTitleBar
        // and initListener, which use the binding.
        initPresenter();
    }

    private void initPresenter() {
        presenter = new ReplyPresenterImpl(this);
        presenter.start(getIntent());
    }

    @Override
    public void initTitleBar() {
        binding.titleBar.tvTitle.setText("建议详情");
    }

    @Override
    public void initListener() {
        binding.titleBar.btnBack.setOnClickListener(v -> finish());
        // The create button reopens the rating popup, and it is visible only after setCanSubmit
        // received true.
        binding.tvCreate.setOnClickListener(v -> showEvaluatePopup());

        adapter = new PictureGridAdapter(this, this);
        // Image grid with four thumbnails per row.
        binding.rvView.setLayoutManager(new GridLayoutManager(this, 4));
        binding.rvView.setHasFixedSize(true);
        binding.rvView.setItemAnimator(new DefaultItemAnimator());
        binding.rvView.setNestedScrollingEnabled(false);
        binding.rvView.setAdapter(adapter);
    }

    @Override
    public void getReplyDetail(String commId, String replynoteid) {
        // Requests the suggestion by community and record id, with the progress indicator shown
        // from start to finish of the call.
        addRequest(new CustServiceApi().getProposalInfo(commId, replynoteid), new RequestCallback() {
            @Override
            protected void onResult(boolean isSuccess, Object result) {
                super.onResult(isSuccess, result);
                if (isSuccess) {
                    // The success payload is a JSON array of OpinionBean. The parsed list, which
                    // may be null, goes to the presenter, and the presenter reports an error for a
                    // null or empty list.
                    Type dataType = new TypeToken<List<OpinionBean>>() {
                    }.getType();
                    presenter.showReply(new Gson().fromJson(result.toString(), dataType));
                } else {
                    // On failure the result carries the message text to show.
                    showMsg(result.toString());
                }
            }

            @Override
            protected void onError(Throwable error, boolean isOnCallback, String msg) {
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
    public void setSubmitDate(String content) {
        binding.tvSubmitDate.setText(content);
    }

    @Override
    public void setSubmitContent(String content) {
        binding.tvSubmitContent.setText(content);
    }

    @Override
    public void setReplyDate(String content) {
        binding.tvReplyDate.setText(content);
    }

    @Override
    public void setReplyContent(String content) {
        binding.tvReplyContent.setText(content);
    }

    @Override
    public void setImageVisible(int visible) {
        binding.llImg.setVisibility(visible);
    }

    @Override
    public void setImageList(String[] urls) {
        adapter.setImages(urls);
    }

    @Override
    public void setCanSubmit(boolean canSubmit) {
        // When rating is allowed, the popup opens right away and the create button stays visible
        // so it can be reopened.
        if (canSubmit) {
            showEvaluatePopup();
            binding.tvCreate.setVisibility(View.VISIBLE);
        } else {
            binding.tvCreate.setVisibility(View.GONE);
        }

    }

    private void showEvaluatePopup() {
        // A fresh layout is inflated and wired on every call.
        PopEvaluateOpinionBinding evaluateBing =
                DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.pop_evaluate_opinion, null, false);
        evaluateBing.btnClose.setOnClickListener(v -> evaluatePopup.dismiss());
        evaluateBing.ratingBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            // Fractional ratings are raised to the next whole star, e.g. 2.5 becomes
            // (int)(2.5/1)+1 = 3. Whole values pass untouched.
            if ((rating % 1) != 0) {
                evaluateBing.ratingBar.setRating((int) (rating / 1) + 1);
            }
            // The presenter stores this value, and its submit later rounds it with Math.round.
            presenter.setRating(rating);
        });
        evaluateBing.btnSubmit.setOnClickListener(v -> {
            // The popup closes after submit whether or not the presenter accepted the rating.
            presenter.submit();
            evaluatePopup.dismiss();
        });
        if (null == evaluatePopup) {
            // Full-screen focusable window, and 0xb0000000 paints a translucent black backdrop
            // around the content.
            evaluatePopup = new PopupWindow(evaluateBing.getRoot(), WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT, true);
            evaluatePopup.setContentView(evaluateBing.getRoot());
            evaluatePopup.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        }
        evaluatePopup.setAnimationStyle(R.style.pop_anim_style);
        // Above API 21 clipping is turned off, so the popup may extend past the screen bounds.
        if (Build.VERSION.SDK_INT > 21) {// 如果安卓版本比21大，设置下面属性
            evaluatePopup.setClippingEnabled(false);
        }
        // Shown at the bottom of the window, using the bottom line view as the anchor.
        evaluatePopup.showAtLocation(binding.lineBottom, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void submitRating(String opinionId, int rating, String commId, String remark) {
        // Sends the rating with the suggestion id, community id and remark. The server message is
        // shown on both success and failure.
        addRequest(new CustServiceApi().setEvaluation(opinionId, rating, commId, remark), new RequestCallback() {
            @Override
            protected void onResult(boolean isSuccess, Object result) {
                super.onResult(isSuccess, result);
                showMsg(result.toString());
                if (isSuccess) {
                    // On success the activity finishes 500 ms later.
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 500);
                }
            }

            @Override
            protected void onError(Throwable error, boolean isOnCallback, String msg) {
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
    public void setReplyDateVisible(int visible) {
        binding.llReplyDate.setVisibility(visible);
    }

    @Override
    public void onListClick(int position, String url, List<String> list) {
        openImagePreview(position, url, list);
    }

    private void openImagePreview(int position, String url, List<String> list) {
        // Any URL containing mp4 is refused with a format error instead of opening the viewer.
        if (url.contains("mp4")) {
            showMsg("图片格式错误");
            return;
        }
        // The cast requires the adapter to pass an ArrayList. The viewer opens at the tapped
        // position with numbering and download enabled.
        ImagePagerActivity.startActivity(this, new PictureConfig.Builder()
                .setListData((ArrayList<String>) list)
                .setPosition(position)
                .setDownloadPath("pictureviewer")
                .setIsShowNumber(true)
                .needDownload(true)
                .setPlacrHolder(R.mipmap.sync_no_imgae)
                .build());
    }

}
