/*
 * Shows the list of SunPropertyDetailBean items for one type and community with pull-to-refresh,
 * acting as the view side of SunPropertyContract. onCreate builds the binding and a
 * SunPropertyPresenter, then passes the launching intent to the presenter. The setup methods and
 * getSunPropertyList are contract overrides that this class never calls itself, so the presenter
 * decides when they run. Fetched JSON goes back through presenter.showList rather than straight
 * into the adapter, and a pull-down calls presenter.reload.
 */
package thwy.cust.android.ui.SunShineProperty;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.google.gson.Gson;

import java.util.List;

import home.adapter.SunPropertyDetailAdapter;

import app.databinding.ActivitySunPropertyBinding;

import app.sunshine.contract.SunPropertyContract;

import thwy.cust.android.R;
import thwy.cust.android.bean.Index.SunPropertyDetailBean;
import thwy.cust.android.service.CustServiceApi;
import thwy.cust.android.ui.Base.BaseActivity;
import thwy.cust.android.utils.StringUtils;
import http.RequestCallback;
import com.google.gson.reflect.TypeToken;
import app.sunshine.presenter.SunPropertyPresenter;

/**
 * 操作界面
 *
 */

public class SunShinePropertyActivity extends BaseActivity implements
        SunPropertyContract.View2 {
    private ActivitySunPropertyBinding binding;
    private SunPropertyContract.Presenter presenter;
    private SunPropertyDetailAdapter adapter;

    //作为获取类型的的参数
    public static String TYPE_NAME = "TYPE_NAME";


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // Binding and presenter are both created before handleIntent, because every view override
        // below dereferences binding, presenter or both.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sun_property);
        presenter = new SunPropertyPresenter(this);
        presenter.handleIntent(getIntent());
    }

    @Override
    public void initActionBar(String typeName) {
        // Falls back to a fixed default title when typeName is empty.
        binding.titleBarNew.tvTitle.setText(StringUtils.isEmpty(typeName) ? "巡检任务" : typeName);
    }

    @Override
    public void initRecycleView() {
        // The adapter only exists after this runs, and setList dereferences it, so this must run
        // before the first setList.
        adapter = new SunPropertyDetailAdapter(this);
        binding.rvMoreGoods.setLayoutManager(new LinearLayoutManager(this));
        binding.rvMoreGoods.setHasFixedSize(true);
        binding.rvMoreGoods.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        binding.titleBarNew.ivBack.setOnClickListener(v -> finish());
    }

    @Override
    public void initReFresh() {
        //设置下拉刷新为太阳风格
        binding.myFresh.setSunStyle(true);
        //关闭上拉加载更多
        binding.myFresh.setLoadMore(false);
        //设置下拉监听
        binding.myFresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                //下拉刷新
                presenter.reload();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                //上拉加载更多
            }
        });
    }


    @Override
    public void setNoContentViewVisible(int visible) {
        binding.noContent.setVisibility(visible);
    }

    @Override
    public void setList(List<SunPropertyDetailBean> list) {
        adapter.setItems(list);
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void getSunPropertyList(String type_id, String community_id) {
        // On success the body is parsed as a JSON array of SunPropertyDetailBean. On failure the
        // result text is shown as a message and showList(null) is still called, so the presenter
        // hears back on either outcome.
        addRequest(CustServiceApi.getSunPropertyTaskDetail(type_id, community_id), new RequestCallback() {
            @Override
            protected void onResult(boolean success, String result) {
                super.onResult(success, result);
                if (success) {
                    List<SunPropertyDetailBean> list = new Gson().fromJson(result,
                            new TypeToken<List<SunPropertyDetailBean>>() {
                            }.getType());
                    presenter.showList(list);
                } else {
                    showMsg(result);
                    presenter.showList(null);
                }
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onError(Throwable e, boolean requestSuccess, String errMsg) {

            }

            @Override
            protected void onFinish() {
                // Both refresh indicators are stopped here whichever way the request ends, so a
                // pull-down spinner never keeps spinning after a failed call.
                // finishRefreshLoadMore is called even though load-more is switched off.
                setProgressVisible(false);
                binding.myFresh.finishRefresh();
                binding.myFresh.finishRefreshLoadMore();
            }
        });
    }
}
