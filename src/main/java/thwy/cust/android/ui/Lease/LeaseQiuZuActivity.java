/*
 * Shows a paged list of rooms from CustServiceApi.searchRoom, with a dropdown for choosing a city
 * and then a community. LeaseListPresenter2 is built on this activity, starts from the launch
 * Intent through handleResult, and drives the screen through the View2 callbacks. The activity
 * fetches cities, communities and rooms, parses each JSON reply with Gson and returns the lists to
 * the presenter. The set* and add* methods then fill the adapters. Pull-to-refresh and load-more
 * are also routed to the presenter.
 */
package thwy.cust.android.ui.Lease;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.ListViewCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import adapter2.CitySelectAdapter;
import adapter2.CommunityAdapter;
import adapter2.QualityRoomAdapter2;

import app.databinding.LayoutLeaseQiuZuBinding;

import http.RequestCallback;

import app.lease.LeaseCityListContract;

import lease.publish.LeaseListPresenter2;

import thwy.cust.android.R;
import thwy.cust.android.bean.Lease.QualityRoomsBean;
import thwy.cust.android.bean.Select.CityBean;
import thwy.cust.android.bean.Select.CommunityBean;
import thwy.cust.android.service.CustServiceApi;
import thwy.cust.android.ui.Base.BaseActivity;
import thwy.cust.android.ui.Login.LoginActivity;
import thwy.cust.android.view.CitySortModel;

public class LeaseQiuZuActivity extends BaseActivity implements QualityRoomAdapter2.OnPhoneClickListener, LeaseCityListContract.View2 {
    private LayoutLeaseQiuZuBinding binding;
    private View popupView;
    private ListViewCompat cityListView, communityListView;
    private QualityRoomAdapter2 leaseAdapter;
    private CitySelectAdapter cityAdapter;
    private CommunityAdapter communityAdapter;
    private PopupWindow cityPopup;
    private List<CitySortModel> cityList;
    private LeaseCityListContract.Presenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.layout_lease_qiu_zu);
        presenter = new LeaseListPresenter2(this);
        // Startup goes through handleResult with the Intent, not through init. init is called
        // later, on pull-to-refresh.
        presenter.handleResult(getIntent());
    }

    @Override
    public void initTitleBar(String location) {
        binding.titleBar.tvTitle.setText(location);
    }

    @Override
    public void onPhoneClick(String phoneNumber) {

    }

    @Override
    public void initListener() {
        binding.titleBar.btnBack.setOnClickListener(v -> finish());
        binding.cityText.setOnClickListener(v -> showCityMenu());
    }

    @Override
    public void initPopupView() {
        // The popup content holds both lists. This must run before initLvCity, initLvCommunity and
        // showCityMenu, because they use these views.
        popupView = LayoutInflater.from(this).inflate(R.layout.item_lease_city, null, false);
        cityListView = popupView.findViewById(R.id.lv_city);
        communityListView = popupView.findViewById(R.id.lv_community);
    }

    @Override
    public void getCity() {
        // Cities are requested for this app's package name. Only a successful reply is parsed, as
        // a JSON array of CityBean, and this request shows no progress.
        addRequest(new CustServiceApi().getCityListByPackage(getPackageName()), new RequestCallback() {
            @Override
            protected void onResult(boolean success, Object data) {
                if (success) {
                    List<CityBean> cityList = new Gson().fromJson(data.toString(), new TypeToken<List<CityBean>>() {
                    }.getType());
                    presenter.showCityList(cityList);
                }
            }

            @Override
            protected void onFailure(Throwable t, boolean flag, String hint) {
                showMsg(hint);
            }

            @Override
            protected void onStart() {
            }

            @Override
            protected void onFinish() {
            }
        });
    }

    @Override
    public void initLvAdapter() {
        // The two listeners are field initialisers, so they are already set when the adapters are
        // built here.
        cityAdapter = new CitySelectAdapter(this, cityClickListener);
        communityAdapter = new CommunityAdapter(this, communityClickListener);
    }

    @Override
    public void initLvCity() {
        cityListView.setAdapter(cityAdapter);
    }

    @Override
    public void initLvCommunity() {
        communityListView.setAdapter(communityAdapter);
    }

    @Override
    public void setCityList(List<CitySortModel> list) {
        // The list is kept in the cityList field as well as given to the adapter.
        this.cityList = list;
        cityAdapter.setCities(cityList);
    }

    @Override
    public void getCommunityList(String id) {
        // Communities are requested for the given city id and this package, with the same handling
        // as getCity.
        addRequest(new CustServiceApi().getCommList(id, getPackageName()), new RequestCallback() {
            @Override
            protected void onResult(boolean success, Object data) {
                if (success) {
                    List<CommunityBean> communityList = new Gson().fromJson(data.toString(),
                            new TypeToken<List<CommunityBean>>() {
                            }.getType());
                    presenter.showCommunityList(communityList);
                }
            }

            @Override
            protected void onFailure(Throwable t, boolean flag, String hint) {
                showMsg(hint);
            }

            @Override
            protected void onStart() {
            }

            @Override
            protected void onFinish() {
            }
        });
    }

    @Override
    public void setCommunityList(List<CommunityBean> list) {
        communityAdapter.setCommunities(list);
    }

    @Override
    public void initMaterialRefresh() {
        binding.refreshLayout.setSunStyle(true);
        binding.refreshLayout.setMaterialRefreshListener(refreshListener);
    }


    @Override
    public void showCityMenu() {
        if (cityPopup == null) {
            // Built once with width MATCH_PARENT (-1), height WRAP_CONTENT (-2) and focus enabled,
            // then reused. It drops down directly below the city label.
            cityPopup = new PopupWindow(popupView, -1, -2, true);
            cityPopup.setContentView(popupView);
            cityPopup.setBackgroundDrawable(new ColorDrawable(0));
        }
        cityPopup.showAsDropDown(binding.cityText, 0, 0);
    }

    @Override
    public void setTvCityText(String city) {
        binding.cityText.setText(city);
    }

    @Override
    public void DismissCityPopupWindow() {
        // Does nothing if the menu was never opened.
        if (cityPopup != null) {
            cityPopup.dismiss();
        }
    }

    @Override
    public void getLeaseHouseList(String communityId, String roomType, String countbegin, String countend, int pageindex, int pagesize) {
        addRequest(CustServiceApi.searchRoom(communityId
                , roomType
                , countbegin
                , countend
                , ""
                , ""
                , pageindex
                , pagesize
        ), new RequestCallback() {
            @Override
            protected void onResult(boolean success, Object data) {
                // A successful reply is parsed as a JSON array of QualityRoomsBean, and an
                // unsuccessful one shows its text as the message.
                super.onResult(success, data);
                if (success) {
                    List<QualityRoomsBean> list = new Gson().fromJson(data.toString(), new TypeToken<List<QualityRoomsBean>>() {
                    }.getType());
                    presenter.showRoomList(list);
                } else {
                    showMsg(data.toString());
                }
            }

            @Override
            protected void onFailure(Throwable t, boolean flag, String hint) {
                showMsg(hint);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                // Ends both the pull-down and the load-more indicator, whichever one started this
                // request.
                setProgressVisible(false);
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishRefreshLoadMore();
            }
        });
    }

    @Override
    public void initLvLease() {
        // This activity is also the adapter's phone-click listener.
        leaseAdapter = new QualityRoomAdapter2(this, this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setAdapter(leaseAdapter);
    }

    @Override
    public void addLeaseHouseList(List<QualityRoomsBean> list) {
        leaseAdapter.appendRooms(list);
    }

    @Override
    public void setLeaseHouseList(List<QualityRoomsBean> list) {
        leaseAdapter.setRooms(list);
    }

    @Override
    public void enableLoadMore(boolean enable) {
        // Turns the load-more gesture on or off, as the presenter decides.
        binding.refreshLayout.setLoadMore(enable);
    }

    @Override
    public void toLogin() {
        Intent intent = new Intent();
        intent.setClass(this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Opened with request code 2.
        startActivityForResult(intent, 2);
    }

    @Override
    public void setNoContentVisible(int visible) {
        // Takes a View visibility constant such as View.GONE.
        binding.noContentLayout.setVisibility(visible);
    }

    /**
     * 选择城市
     */
    CitySelectAdapter.OnCitySelectedListener cityClickListener = new CitySelectAdapter.OnCitySelectedListener() {
        @Override
        public void onCitySelected(CitySortModel city) {
            // A null city is ignored. Otherwise only the city's name reaches the presenter.
            if (city != null) {
                presenter.selectArea(city.getName());
            }
        }
    };
    //选择小区
    CommunityAdapter.OnCommunitySelectedListener communityClickListener = new CommunityAdapter.OnCommunitySelectedListener() {
        @Override
        public void onCommunitySelected(CommunityBean community) {
            presenter.selectCommunity(community);
        }
    };

    //下拉刷新
    MaterialRefreshListener refreshListener = new MaterialRefreshListener() {
        @Override
        public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
            // Pull-down restarts the presenter through init, and load-more below calls loadCity.
            presenter.init();
        }

        @Override
        public void onfinish() {
            super.onfinish();
        }

        @Override
        public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
            super.onRefreshLoadMore(materialRefreshLayout);
            presenter.loadCity();
        }
    };

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
