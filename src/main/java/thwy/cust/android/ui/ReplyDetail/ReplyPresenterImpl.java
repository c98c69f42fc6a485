/*
 * Presenter behind the suggestion detail screen. start reads the record id from the intent and the
 * stored community, then has the view set up and request the record. showReply formats the first
 * record's dates, text, images and reply state, pushes them to the view and decides whether rating
 * is offered. setRating keeps the latest star value, submit validates it and asks the view to send
 * it, and reloadAfterMessage shows a message and requests the record again.
 */
package thwy.cust.android.ui.ReplyDetail;

import android.content.Intent;
import android.view.View;

import java.util.List;

import thwy.cust.android.bean.Opinion.OpinionBean;
import thwy.cust.android.bean.Select.CommunityBean;
import thwy.cust.android.model.User.UserModel;
import thwy.cust.android.utils.DateUtils;
import thwy.cust.android.utils.StringUtils;

public class ReplyPresenterImpl implements ReplyPresenter {
    private ReplyView view;
    private String replyId;
    /**
     * Last star value from the popup. It stays 0 until set, and submit rejects 0.
     */
    private float rating;
    private UserModel userModel;

    public ReplyPresenterImpl(ReplyView view) {
        this.view = view;
        userModel = new UserModel();
    }

    @Override
    public void start(Intent intent) {
        // Both start and reloadAfterMessage use this id. start stops with an error when it is
        // missing, and nothing else is set up.
        replyId = intent.getStringExtra("Id");
        if (StringUtils.isEmpty(replyId)) {
            view.showMsg("数据错误!");
            return;
        }
        CommunityBean community = userModel.loadCommunity();
        if (null == community) {
            view.showMsg("数据错误!");
            return;
        }
        view.initTitleBar();
        view.initListener();
        view.getReplyDetail(community.getId(), replyId);
    }

    @Override
    public void showReply(List<OpinionBean> data) {
        if (data == null || data.size() == 0) {
            view.showMsg("数据错误!");
            return;
        }
        OpinionBean opinion = data.get(0);
        if (opinion == null) {
            view.showMsg("数据错误!");
            return;
        }
        // Dates containing slashes are parsed as yyyy/MM/dd HH:mm:ss and others as yyyy-MM-dd
        // HH:mm:ss. Both are output in the dashed form.
        if (opinion.getIssueDate().contains("/"))
            view.setSubmitDate(DateUtils.formatDate(opinion.getIssueDate(), "yyyy/MM/dd HH:mm:ss", "yyyy-MM-dd HH:mm:ss"));
        else
            view.setSubmitDate(DateUtils.formatDate(opinion.getIssueDate(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm:ss"));

        view.setSubmitContent(opinion.getSuggestionsContent());

        // The reply date row appears for any non-empty status other than 未回复, and it shows 暂无 when
        // the date is missing.
        if (!StringUtils.isEmpty(opinion.getReplyStats()) && !"未回复".equals(opinion.getReplyStats())) {
            view.setReplyDateVisible(View.VISIBLE);
            if (StringUtils.isEmpty(opinion.getReplyDate())) {
                view.setReplyDate("暂无");
            } else {
                if (opinion.getReplyDate().contains("/"))
                    view.setReplyDate(StringUtils.isEmpty(opinion.getReplyDate()) ? "暂无" : DateUtils.formatDate(opinion.getReplyDate(), "yyyy/MM/dd HH:mm:ss", "yyyy-MM-dd HH:mm:ss"));
                else
                    view.setReplyDate(StringUtils.isEmpty(opinion.getReplyDate()) ? "暂无" : DateUtils.formatDate(opinion.getReplyDate(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm:ss"));
            }
        } else
            view.setReplyDateVisible(View.GONE);
        view.setReplyContent(StringUtils.isEmpty(opinion.getReplyContent()) ? "暂未回复" : opinion.getReplyContent());
        if (!StringUtils.isEmpty(opinion.getSuggestionsImages())) {
            view.setImageVisible(View.VISIBLE);
            view.setImageList(opinion.getSuggestionsImages().split(","));
        } else
            view.setImageVisible(View.GONE);

        // Rating is offered only for a 已回复 record that has no evaluation level yet.
        if ("已回复".equals(opinion.getReplyStats()) && StringUtils.isEmpty(opinion.getEvaluationLevel()))
            view.setCanSubmit(true);
        else
            view.setCanSubmit(false);
    }

    @Override
    public void submit() {
        if (rating <= 0) {
            view.showMsg("请进行评星");
            return;
        }

        CommunityBean community = userModel.loadCommunity();
        if (null == community) {
            view.showMsg("数据错误!");
            return;
        }
        // Stars are rounded to an int, e.g. 3.5 becomes 4, and the remark passed is always empty.
        view.submitRating(replyId, Math.round(rating), community.getId(), "");
    }

    @Override
    public void reloadAfterMessage(String message) {
        view.showMsg(message);
        CommunityBean community = userModel.loadCommunity();
        if (null == community) {
            view.showMsg("数据错误!");
            return;
        }
        // Refetches with the id kept from start.
        view.getReplyDetail(community.getId(), replyId);
    }

    @Override
    public void setRating(float rating) {
        this.rating = rating;
    }
}
