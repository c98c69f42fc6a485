/*
 * Lists notices and community activities with pull-to-refresh and paging. onCreate builds a Dagger
 * component from the app component and two modules, injects the activity and takes the presenter
 * from that component. The presenter then calls back to set the title, tabs and list, and to start
 * requests. getNotifyInfo picks the activity or notification endpoint by type and sends a tracking
 * request every time. Item clicks go to the presenter, which opens a web view or marks the item
 * read; on every resume the presenter's checkExit runs.
 */
package thwy.cust.android.ui.property;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

import java.util.List;

import app.databinding.ActivityPropertyBinding;

import app.property.PropertyAdapter;

import http.RequestCallback;

import thwy.cust.android.R;
import thwy.cust.android.app.App;
import thwy.cust.android.app.AppPrefs;
import thwy.cust.android.bean.Property.PropertyBean;
import thwy.cust.android.service.CustServiceApi;
import thwy.cust.android.ui.Base.BaseActivity;
import thwy.cust.android.ui.Base.ActivityModule;
import thwy.cust.android.ui.MyWebView.MyWebViewActivity;
import thwy.cust.android.utils.StringUtils;

public class PropertyActivity extends BaseActivity implements PropertyContract.View2, PropertyAdapter.OnPropertyClickListener {

    private ActivityPropertyBinding binding;
    private PropertyAdapter adapter;
    private PropertyContract.Presenter presenter;

    /**
     * These are extra keys that callers can use when starting this screen.
     */
    public static final String Is_Active = "Is_Active";
    public static final String curr_Type = "curr_Type";
    public static final String InfoID = "InfoID";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_property);

        PropertyComponent component = PropertyComponentImpl.builder().baseComponent(getAppComponent())
                .baseModule(new ActivityModule(this)).propertyModule(new PropertyModule(this)).build();
        // The presenter comes from the same component graph rather than being created with new.
        component.inject(this);

        presenter = component.providePresenter();
        // init receives the launching intent; the presenter decides from it which setup callbacks
        // to make.
        presenter.init(getIntent());
    }

    @Override
    public void initTitleBar(boolean isCommunityHome) {
        // In community-home mode the title is fixed. Otherwise the title and the first tab label
        // are both chosen by the prefix of the VERSION_TYPE string resource.
        binding.titlebar.tvTitle.setText(isCommunityHome ? "社区活动" : (
                App.getApplication().getString(R.string.VERSION_TYPE).startsWith("lanvano")
                ||App.getApplication().getString(R.string.VERSION_TYPE).startsWith("nuode")  ? "社区公告" : "物业公告"));
        binding.tvProperty.setText(App.getApplication().getString(R.string.VERSION_TYPE).startsWith("lanvano")
                ||App.getApplication().getString(R.string.VERSION_TYPE).startsWith("nuode") ? "社区公告" : "物业公告");
        // The tab strip only appears outside community-home mode.
        binding.llTab.setVisibility(isCommunityHome ? View.GONE : View.VISIBLE);
    }

    @Override
    public void initListener() {
        binding.titlebar.ivBack.setOnClickListener(view -> finish());
        binding.tvProperty.setOnClickListener(view -> {
            // The tabs map to types 0, 1 and 2; getNotifyInfo handles type 3 separately.
            presenter.setType(0);
        });
        binding.tvCommunityNotice.setOnClickListener(view -> {
            presenter.setType(1);
        });
        binding.tvService.setOnClickListener(view -> {
            presenter.setType(2);
        });
    }

    @Override
    public void initRecycleView() {
        adapter = new PropertyAdapter(this, this);
        binding.rvProperty.setLayoutManager(new LinearLayoutManager(this));
        binding.rvProperty.setAdapter(adapter);
    }

    @Override
    public void initRefreshView() {
        binding.refreshLayout.setSunStyle(true);
        // A pull calls refresh and a load-more gesture calls loadMore; both end in a request whose
        // onFinish stops the indicators.
        binding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                presenter.refresh();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                presenter.loadMore();
            }
        });
    }

    @Override
    public void getNotifyInfo(String userId, String communityId, int type, int pageIndex, int pageSize, String createTime) {
        // Type 3 uses the community activity endpoint, keyed by communityId only. Every other type
        // uses the notification list, keyed by user id and createTime.
        if (type == 3) {
        addRequest(new CustServiceApi().getCommunityActivityOnline(communityId,pageIndex,pageSize), new RequestCallback() {
            @Override
            protected void onResult(boolean isSuccess, Object message) {
                super.onResult(isSuccess, message);
                if (isSuccess) {
                    presenter.setData(message.toString());
                } else {
                    showMsg(message.toString());
                }
            }

            @Override
            protected void onError(Throwable e, boolean isNetWorkError, String message) {
                showMsg(message);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
                // Both indicators are stopped because the callback cannot tell whether a refresh
                // or a load-more started the request.
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishRefreshLoadMore();
            }
        });
        } else {
            addRequest(new CustServiceApi().getNotificationList(userId,type,pageIndex,pageSize,createTime), new RequestCallback() {
                @Override
                protected void onResult(boolean isSuccess, Object message) {
                    super.onResult(isSuccess, message);
                    if (isSuccess) {
                        presenter.setData(message.toString());
                    } else {
                        showMsg(message.toString());
                    }
                }

                @Override
                protected void onError(Throwable e, boolean isNetWorkError, String message) {
                    showMsg(message);
                }

                @Override
                protected void onStart() {
                    setProgressVisible(true);
                }

                @Override
                protected void onFinish() {
                    setProgressVisible(false);
                    binding.refreshLayout.finishRefresh();
                    binding.refreshLayout.finishRefreshLoadMore();
                }
            });
        }
        // This request is sent after either branch and carries type + 1 (type 0 sends 1, type 3
        // sends 4). Its callbacks are empty, so it shows no progress and no messages.
        addRequest(new CustServiceApi().getBuryingPoint(AppPrefs.getInstance().getLocation(),type+1), new RequestCallback() {
            @Override
            protected void onResult(boolean isSuccess, Object message) {
                super.onResult(isSuccess, message);

            }

            @Override
            protected void onFinish() {
            }

            @Override
            protected void onError(Throwable e, boolean isNetWorkError, String message) {
            }

            @Override
            protected void onStart() {
            }
        });
    }

    @Override
    public void setList(List<PropertyBean> list, int notifyType) {
        // setList replaces the whole list, so it also decides the empty state. An empty list shows
        // emptyView and hides the RecyclerView.
        if (StringUtils.isEmpty(list)) {
            binding.emptyView.setVisibility(View.VISIBLE);
            binding.rvProperty.setVisibility(View.GONE);
        } else {
            binding.emptyView.setVisibility(View.GONE);
            binding.rvProperty.setVisibility(View.VISIBLE);
        }
        // The type is set before the items so the adapter binds the new rows under the right type.
        adapter.setType(notifyType);
        adapter.setItems(list);
    }

    @Override
    public void addList(List<PropertyBean> list, int notifyType) {
        // addList is the paging path: it appends without touching the empty view.
        adapter.setType(notifyType);
        adapter.addItems(list);
    }

    @Override
    public void toMyWebViewActivity(String title, String link) {
        Intent intent=new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this,MyWebViewActivity.class);
        // This path uses the keys "heading" and "url"; toNewWebViewDetail uses "Url" and "InfoId"
        // instead.
        intent.putExtra("heading",title);
        intent.putExtra("url",link);
        startActivity(intent);
    }

    @Override
    public void toNewWebViewDetail(String type, String infoID, PropertyBean item) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, MyWebViewActivity.class);
        // The type argument travels under the "Url" key.
        intent.putExtra("Url", type);
        intent.putExtra("InfoId", infoID);
        intent.putExtra("NewType", item.getType());
        intent.putExtra("IsEnd", item.getIsEnd());
        // Passing the whole bean as an extra means PropertyBean is Serializable or Parcelable for
        // this overload of putExtra to compile.
        intent.putExtra("Property_Bean", item);
        startActivity(intent);
    }

    @Override
    public void SetInfoRead(String s, String s1, final boolean isRead) {
        addRequest(CustServiceApi.getInstance().setInfoRead(s, s1), new RequestCallback() {
            @Override
            protected void onResult(boolean isSuccess, Object message) {
                super.onResult(isSuccess, message);
                // On success, isRead true reloads the whole list, while false only asks the
                // presenter to update the read count.
                if (isSuccess) {
                    if (isRead) {
                        presenter.loadData();
                    } else {
                        presenter.updateReadCount();
                    }
                } else {
                    showMsg(message.toString());
                }
            }

            @Override
            protected void onError(Throwable e, boolean isNetWorkError, String message) {
                showMsg(message);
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
    public void exit() {
        finish();
    }

    @Override
    public void tvPropertyBackground(int resId) {
        binding.tvProperty.setBackgroundResource(resId);
    }

    @Override
    public void tvPropertyTextColor(int resId) {
        binding.tvProperty.setTextColor(ContextCompat.getColor(this, resId));
    }

    @Override
    public void tvCommunityNoticeBackground(int resId) {
        binding.tvCommunityNotice.setBackgroundResource(resId);
    }

    @Override
    public void tvCommunityNoticeTextColor(int resId) {
        binding.tvCommunityNotice.setTextColor(ContextCompat.getColor(this, resId));
    }

    @Override
    public void tvServiceBackground(int resId) {
        binding.tvService.setBackgroundResource(resId);
    }

    @Override
    public void tvServiceTextColor(int resId) {
        binding.tvService.setTextColor(ContextCompat.getColor(this, resId));
    }

    @Override
    public void setCanLoadMore(boolean isCanLoadMore) {
        // This turns the load-more gesture on or off, so paging stops when the presenter passes
        // false.
        binding.refreshLayout.setLoadMore(isCanLoadMore);
    }

    @Override
    public void onclick(PropertyBean item) {
        presenter.onItemClick(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // checkExit runs on every resume, including the first one after onCreate.
        presenter.checkExit();
    }
}
