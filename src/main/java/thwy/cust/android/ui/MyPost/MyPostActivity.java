/*
 * Lists the signed-in user's market posts with pull-to-refresh paging. pageIndex is the last page
 * that loaded successfully. Pull-down reloads page 1, and pull-up asks for pageIndex + 1. The
 * adapter reports edit and delete actions back here. edit opens the post detail screen with the
 * post's fields as extras. delete asks for confirmation, sends the delete request, and on success
 * reloads from page 1.
 */
package thwy.cust.android.ui.MyPost;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import app.community.post.MyPostAdapter;
import app.databinding.MyPostBinding;
import http.RequestCallback;
import thwy.cust.android.R;
import thwy.cust.android.bean.Community.NeighbourBean;
import thwy.cust.android.model.User.UserBean;
import thwy.cust.android.model.User.UserModel;
import thwy.cust.android.service.CustServiceApi;
import thwy.cust.android.ui.Base.BaseActivity;
import thwy.cust.android.ui.PostDetails.PostDetailsActivity;
import thwy.cust.android.utils.DialogBuilder;

/**
 * 我的发布: the second-hand market posts of the signed-in user, PAGE_SIZE a page. A post opens in
 * the post detail screen and can be deleted after a confirmation.
 */
public class MyPostActivity extends BaseActivity implements MyPostAdapter.OnPostActionListener {

    private static final int PAGE_SIZE = 10;

    private MyPostBinding binding;
    private MyPostAdapter adapter;
    private UserBean user;
    /**
     * Advances only when a page arrives, so a failed pull-up retries the same page.
     */
    private int pageIndex = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_post);
        binding.titlebar.tvTitle.setText("我的发布");
        binding.titlebar.back.setOnClickListener(v -> finish());

        adapter = new MyPostAdapter(this, this);
        binding.postList.setLayoutManager(new LinearLayoutManager(this));
        binding.postList.setAdapter(adapter);

        binding.refreshLayout.setSunStyle(true);
        binding.refreshLayout.setLoadMore(true);
        binding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                loadPosts(1);
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                loadPosts(pageIndex + 1);
            }
        });

        // With no signed-in user, the empty view is shown and nothing loads. Pulls still reach
        // loadPosts, which stops them at once.
        user = new UserModel().loadUserBean();
        if (user == null) {
            showMsg("请先登录");
            binding.noContentLayout.setVisibility(View.VISIBLE);
            return;
        }
        loadPosts(1);
    }

    /**
     * Page 1 replaces the list, later pages are appended. A short page turns pull-up off; an
     * empty first page shows the no-content view.
     */
    private void loadPosts(final int page) {
        if (user == null) {
            finishRefresh();
            return;
        }
        // Unlike the hint list, this call takes the page size before the page number.
        addRequest(new CustServiceApi().getMyPubSecondHandMarketList(user.getId(), PAGE_SIZE, page), new RequestCallback() {
            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onResult(boolean success, String data) {
                if (!success) {
                    showMsg(data);
                    return;
                }
                List<NeighbourBean> posts = new Gson().fromJson(data, new TypeToken<List<NeighbourBean>>() {
                }.getType());
                // A null parse result, such as from a JSON null, is treated as an empty page.
                if (posts == null) {
                    posts = new ArrayList<>();
                }
                pageIndex = page;
                if (page == 1) {
                    adapter.setItems(posts);
                    // The empty view is decided on page 1 only, so a short or empty later page
                    // never hides posts already shown.
                    binding.noContentLayout.setVisibility(posts.isEmpty() ? View.VISIBLE : View.GONE);
                } else {
                    adapter.addItems(posts);
                }
                // With PAGE_SIZE 10, a full page of 10 keeps pull-up on, and a page of 3 turns it
                // off until a refresh brings a full first page.
                binding.refreshLayout.setLoadMore(posts.size() >= PAGE_SIZE);
            }

            @Override
            protected void onError(Throwable e, boolean networkError, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onFinish() {
                // Runs after both results and errors, so the progress view and any pull always
                // end.
                setProgressVisible(false);
                finishRefresh();
            }
        });
    }

    private void finishRefresh() {
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishRefreshLoadMore();
    }

    @Override
    public void edit(NeighbourBean bean) {
        if (bean == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, PostDetailsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("title", bean.getTitle());
        intent.putExtra("infoId", bean.getID());
        intent.putExtra("userPic", bean.getUserPic());
        intent.putExtra("userName", bean.getUserName());
        intent.putExtra("userId", bean.getUserID());
        intent.putExtra("imgs", bean.getImages());
        intent.putExtra("price", bean.getPrice());
        intent.putExtra("quality", bean.getQuality());
        intent.putExtra("time", bean.getLastEditDate());
        startActivity(intent);
    }

    @Override
    public void delete(final NeighbourBean bean) {
        // user is checked because deletePost needs the user's id alongside the post id.
        if (bean == null || user == null) {
            return;
        }
        new DialogBuilder(this)
                .builder()
                .prepare()
                .setTitle("提示")
                .setMsg("确定删除该条发布?")
                .setNegativeButton("取消", null)
                .setPositiveButton("删除", view -> deletePost(bean)).show();
    }

    private void deletePost(NeighbourBean bean) {
        // The server call takes the post id, then the user id.
        addRequest(new CustServiceApi().deleteSecondHandMarketInfo(bean.getID(), user.getId()), new RequestCallback() {
            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onResult(boolean success, String data) {
                if (success) {
                    showMsg("删除成功");
                    // Reloading page 1 refreshes the list without the deleted post and resets
                    // pageIndex. That reload runs its own progress and spinner handling.
                    loadPosts(1);
                } else {
                    // On failure the server's text is shown and the list is left as it was.
                    showMsg(data);
                }
            }

            @Override
            protected void onError(Throwable e, boolean networkError, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onFinish() {
                // Only the progress is hidden, because a delete is never started by a pull.
                setProgressVisible(false);
            }
        });
    }
}
