/*
 * Lists the user's parking spaces with pull-to-refresh. onCreate creates a CarportPresenter with
 * this activity as its view and calls init. The activity implements the CarportContract.View2
 * callbacks: list setup, listeners, refresh, loading and content visibility. getCarporList
 * performs the network call and parses the JSON into CarportBean objects, then returns them to
 * presenter.showCarports, and setList finally feeds them to the adapter.
 */
package thwy.cust.android.ui.Carport;

import com.google.gson.reflect.TypeToken;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.google.gson.Gson;

import java.util.List;

import app.databinding.ActivityCarportBinding;

import app.carport.presenter.CarportPresenter;
import app.carport.view.CarportContract;

import carportadapter.CarportAdapter;
import http.RequestCallback;

import thwy.cust.android.R;
import thwy.cust.android.app.AppPrefs;
import thwy.cust.android.bean.Carport.CarportBean;
import thwy.cust.android.service.CustServiceApi;
import thwy.cust.android.ui.Base.BaseActivity;

public class CarportActivity extends BaseActivity implements CarportContract.View2 {

    private ActivityCarportBinding binding;

    private CarportContract.Presenter presenter;

    private CarportAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_carport);
        // The binding is assigned first, because the view callbacks reached from init dereference
        // it.
        presenter = new CarportPresenter(this);
        presenter.init();
    }


    @Override
    public void initRecycleView() {
        adapter = new CarportAdapter(this);
        binding.rvCarport.setLayoutManager(new LinearLayoutManager(this));
        binding.rvCarport.setHasFixedSize(true);
        binding.rvCarport.setAdapter(adapter);
    }

    @Override
    public void initListener() {

        binding.btnBack.setOnClickListener(v -> finish());

        // Sends getBuryingPoint with the stored location and the fixed value 13. Every callback
        // here is empty or only calls super, so the response, errors and progress leave the screen
        // unchanged.
        addRequest(new CustServiceApi().getBuryingPoint(AppPrefs.getInstance().getLocation(),13), new RequestCallback() {
            @Override
            protected void onResult(boolean success, Object result) {
                super.onResult(success, result);
            }

            @Override
            protected void onStart() {

            }

            @Override
            protected void onFinish() {

            }

            @Override
            protected void onError(Throwable e, boolean isNetWorkError, String msg) {
            }
        });
    }

    @Override
    public void initReFresh(){
        // Sun style is the refresh layout's alternate indicator look.
        binding.refreshLayout.setSunStyle(true);
        binding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // A pull-down triggers loadCarports. The spinner is stopped later by finishRefresh
                // in getCarporList's onFinish, not here.
                presenter.loadCarports();
            }
        });
    }

    @Override
    public void getCarporList(String userid, String id) {
        // getMyParking is called statically, unlike the instance calls to CustServiceApi
        // elsewhere. On success the result string is parsed as a JSON array. Gson yields null for
        // an empty body, and that null is passed to the presenter unchanged.
        addRequest(CustServiceApi.getMyParking(userid, id), new RequestCallback() {
            @Override
            protected void onResult(boolean success, Object result) {
                super.onResult(success, result);
                if (success){
                    Gson gson = new Gson();
                    List<CarportBean> beans = gson.fromJson(result.toString(),new TypeToken<List<CarportBean>>(){}.getType());
                    presenter.showCarports(beans);
                }else {
                    showMsg(result.toString());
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
                // Ends the pull-to-refresh animation. It is also called after loads that were not
                // started by a pull.
                binding.refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void setRlContentVisible(int visiable) {
        // The parameter is passed straight to setVisibility, so it must be one of View.VISIBLE,
        // INVISIBLE or GONE.
        binding.rlContent.setVisibility(visiable);
    }

    @Override
    public void setList(List<CarportBean> my_park_data) {
        adapter.setList(my_park_data);
    }
}
