/*
 * Screen where the user picks a city and then a community, acting as the passive view for
 * SelectCityPresenter. onCreate builds the component, injects the API service and hands the
 * launching intent to the presenter, which calls back into the init methods here. onResume asks
 * the presenter to load either the city list or the community list. Network results arrive as text
 * and go back to the presenter for parsing, with an empty JSON array on failure. A location fix
 * fills the located-city row, and the screen closes with a community, a city name or a community
 * id from the house picker.
 */
package thwy.cust.android.ui.SelectCity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;

import java.util.List;

import javax.inject.Inject;

import app.databinding.SelectCityBinding;

import adapters.SectionAdapter;

import http.RequestCallback;

import thwy.cust.android.R;
import thwy.cust.android.bean.Base.SectionBean;
import thwy.cust.android.bean.Select.CityBean;
import thwy.cust.android.bean.Select.CommunityBean;
import thwy.cust.android.service.CustServiceApi;
import thwy.cust.android.ui.Base.ActivityModule;
import thwy.cust.android.ui.Base.BaseActivity;
import thwy.cust.android.ui.SelectHouse.SelectHouseActivity;
import thwy.cust.android.utils.LocationHelper;
import thwy.cust.android.utils.StringUtils;

public class SelectCityActivity extends BaseActivity implements
        SectionAdapter.ItemClickListener
        , SelectCityContract.View2 {
    /**
     * Intent extra read by the presenter's initialize; true makes a chosen community lead on to
     * the house picker instead of being returned.
     */
    public static final String IsSelectHouse = "isHouse";

    private SectionAdapter adapter;
    private SelectCityContract.Presenter presenter;

    @Inject
    protected CustServiceApi apiService;
    private SelectCityBinding binding;
    /**
     * Extra key under which setResult returns the chosen community to the caller.
     */
    public static final String  result_community_bean=" result_community_bean";
    /**
     * Intent extra read by the presenter; true makes a chosen city end the screen straight away
     * with its name as the result.
     */
    public static final String IsSelect="IsSelect";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // The binding must exist before presenter.initialize, because initialize calls
        // initListener and initRecyclerView, and both use it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_city);
        SelectCityComponent selectCityComponent =
                DaggerSelectCityComponent.builder().appComponent(getAppComponent())
                        .activityModule(new ActivityModule(this))
                        .selectCityModule(new SelectCityModule(this))
                        .build();
        // apiService has to be set before onResume, which triggers loadData and then initCity.
        selectCityComponent.inject(this);
        presenter = selectCityComponent.getPresenter();
        // initialize reads the two mode flags and then calls initTitleBar, initListener,
        // initRecyclerView, initSideBar and initBaiDuMap in that order.
        presenter.initialize(getIntent());
    }


    @Override
    public void initListener() {
        binding.titleBar.backButton.setOnClickListener(v->
        {
            presenter.onBackPressed();
        });

        // Tapping the located-city row wraps its shown text in a CityBean. The presenter ignores
        // it while that text is empty or still the locating placeholder.
        binding.cityNameText.setOnClickListener(v->
        {
            CityBean cityBean = new CityBean();
            cityBean.setCity(binding.cityNameText.getText().toString());
            presenter.onCitySelected(cityBean);
        });
    }

    @Override
    public void initRecyclerView() {
        // One adapter serves both lists. setCityList and setCommunityList each replace its data,
        // and taps come back through onSelectCity or onSelectCommunity.
        adapter = new SectionAdapter(this, this);
        binding.selectRecycler.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration decoration = new DividerItemDecoration(
                this,
                DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(this,R.drawable.drawable_recyclerview_divider_eeeeee));
        binding.selectRecycler.addItemDecoration(decoration);
        binding.selectRecycler.setAdapter(adapter);
    }

    @Override
    public void initCity() {
        // Fetches the cities for this app's package name, with the progress indicator shown from
        // onStart to onFinish. Every outcome ends in presenter.onCityListLoaded, and failures pass
        // "[]" so an empty section replaces the old rows.
        addRequest(apiService.getCityListByPackage(getPackageName()), new RequestCallback() {
            @Override
            protected void onResult(boolean success, Object object) {
                if (success) {
                    presenter.onCityListLoaded(object.toString());
                } else {
                    showMsg(object.toString());
                    presenter.onCityListLoaded("[]");
                }
            }

            @Override
            protected void onError(Throwable e, boolean isHttpError, String code) {
                showMsg(code);
                presenter.onCityListLoaded("[]");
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
    public void initCommunity(String cityCode) {
        // Works the same way as initCity, but for communities. The argument is the presenter's
        // currentCity, the value taken from CityBean.getCity().
        addRequest(
                CustServiceApi.getCommunityList(cityCode),
                new RequestCallback() {
                    @Override
                    protected void onResult(boolean success, Object object) {
                        if (success) {
                            presenter.onCommunityListLoaded(object.toString());
                        }else {
                            presenter.onCommunityListLoaded("[]");
                            showMsg(object.toString());
                        }
                    }

                    @Override
                    protected void onError(Throwable e, boolean isHttpError, String code) {
                        showMsg(code);
                        presenter.onCommunityListLoaded("[]");
                    }

                    @Override
                    protected void onStart() {
                        setProgressVisible(true);
                    }

                    @Override
                    protected void onFinish() {
                        setProgressVisible(false);
                    }
                }
        );
    }

    @Override
    public void getMyLocation() {
    }

    @Override
    public void initBaiDuMap() {
        // Location starts only when the GPS provider is on. Otherwise a message is shown and the
        // located-city row keeps its current text.
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean isOpenGPS = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (isOpenGPS) {
            // If the permission is already held, the listener is registered at once. Otherwise the
            // answer arrives in onRequestPermissionsResult under request code 200.
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 200);
            } else {
                LocationHelper.getInstance().registerListener(new MyLocationListener());
            }
        } else {
            showMsg("系统检测到未开启GPS定位服务");
        }
    }

    @Override
    public void setCityList(List<SectionBean<CityBean>> data) {
        // Both list setters hand a one-section list to the shared adapter, replacing what it
        // showed before.
        adapter.setData(data);
    }

    @Override
    public void setCommunityList(List<SectionBean<CommunityBean>> data) {
        adapter.setData(data);
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void setTvTitleText(String text) {
        binding.titleBar.titleText.setText(text);
    }

    @Override
    public void initTitleBar() {

    }

    @Override
    public void setTvTitleLeftText(String text) {
    }

    @Override
    public void initSideBar() {
    }

    @Override
    public void setLocationCity(String text) {
        binding.cityNameText.setText(text);
    }

    @Override
    public void setResult(CommunityBean data) {
        Intent intent = new Intent();
        intent.putExtra(result_community_bean, data);
        SelectCityActivity.this.setResult(RESULT_OK, intent);
        exit();
    }

    @Override
    public void toSelectActivity(String communtiyId) {
        Intent intent2 = new Intent();
        // Request code 61444 must match the check in onActivityResult, or the house picker's
        // answer is ignored.
        intent2.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent2.setClass(SelectCityActivity.this, SelectHouseActivity.class);
        intent2.putExtra("communityId", communtiyId);
        startActivityForResult(intent2, 61444);
    }

    @Override
    public void setCityResult(CityBean cityBean) {
        Intent intent = new Intent();
        // Only the city name goes back, under the "City" extra.
        intent.putExtra("City", cityBean.getCity());
        SelectCityActivity.this.setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the house picker ends this screen, passing its
        // "CommunityId" extra along. Any other return leaves the user here, and the following
        // onResume reloads the current list.
        if (requestCode == 61444 && resultCode == RESULT_OK) {
            Intent intent = new Intent();
            intent.putExtra("CommunityId", data.getStringExtra("CommunityId"));
            SelectCityActivity.this.setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onSelectCity(CityBean cityBean) {
        presenter.onCitySelected(cityBean);
    }

    @Override
    public void onSelectCommunity(CommunityBean bean) {
        presenter.onCommunitySelected(bean);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the house picker or the permission
        // dialog, so the current list is fetched again each time.
        presenter.loadData();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes to the presenter, which either steps from communities back to cities
        // or exits. Returning true for every key keeps the default back handling from ever
        // running.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            presenter.onBackPressed();
        }
        return true;
    }

    /**
     * 百度定位监听
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        /**
         * A null fix or an empty city name hides both location rows. A non-null fix also stops the
         * location helper.
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location == null) {
                Log.e("sssss", "location  Null");
                binding.categoryText.setVisibility(View.GONE);
                binding.cityNameText.setVisibility(View.GONE);
            } else {
                Log.e("sssss", "city:" + location.getCity());
                if (StringUtils.isEmpty(location.getCity())) {
                    binding.categoryText.setVisibility(View.GONE);
                    binding.cityNameText.setVisibility(View.GONE);
                } else {
                    binding.categoryText.setVisibility(View.VISIBLE);
                    binding.cityNameText.setVisibility(View.VISIBLE);
                    // The presenter stores the city and pushes it to cityNameText through
                    // setLocationCity.
                    presenter.onLocationCityDetected(location.getCity());
                }
                LocationHelper.getInstance().stop();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Location starts when the first result for request 200 is granted; otherwise the denial
        // message is shown.
        if (requestCode == 200 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            LocationHelper.getInstance().registerListener(new MyLocationListener());
        } else {
            showMsg("定位权限被禁止，定位功能将无法使用");
        }
    }
}
