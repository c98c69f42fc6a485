/*
 * Shows the rooms on one floor of a building as a list and lets the user pick one to go on to
 * identity checking. onCreate builds the Dagger component, injects the service and hands the
 * launching Intent to the presenter, which calls initTitleBar, initListener, initListView and
 * getRoomSign in that order. The room reply goes back to the presenter as text and returns here,
 * parsed, through setRoomSignList. A tapped row goes through the presenter to
 * toUserProvingActivity, and a successful result from that screen is passed on to this screen's
 * caller before it closes.
 */
package thwy.cust.android.ui.HouseList;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;

import java.util.List;

import javax.inject.Inject;

import app.databinding.HouseRoomSignSelectBinding;

import roomadapter.HouseRoomSignAdapter;

import http.RequestCallback;

import thwy.cust.android.R;
import thwy.cust.android.bean.SelectHouse.RoomSignBean;
import thwy.cust.android.service.CustServiceApi;
import thwy.cust.android.ui.Base.ActivityModule;
import thwy.cust.android.ui.Base.BaseActivity;
import thwy.cust.android.ui.UserProving.UserProvingActivity;

public class HouseListActivity extends BaseActivity implements HouseListContract.View2 {

    /**
     * 小区id：ID，社区id
     */
    public static final String CommUnityId = "CommUnityId";
    /**
     * 栋数：Build
     */
    public static final String BuildSum = "BuildSum";
    /**
     * 单元：Unit
     */
    public static final String UnitSum = "UnitSum";
    /**
     * 楼层：Floor
     */
    public static final String FloorSum = "FloorSum";
    /**
     * 房屋
     */
    public static final String RoomSignBean = "RoomSignBean";

    private HouseRoomSignSelectBinding binding;
    private HouseListContract.Presenter presenter;
    @Inject
    protected CustServiceApi service;


    /**
     * The adapter is created in initListView. The presenter calls initListView before getRoomSign,
     * so the adapter exists by the time setRoomSignList or a row click uses it.
     */
    private HouseRoomSignAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding= DataBindingUtil.setContentView(this,R.layout.activity_house_room_sign_select);

        // The builder throws IllegalStateException if any of the three parts is missing.
        // HouseListModule wraps this activity, so the presenter receives it as its view.
        HouseListComponent component= HouseListComponentImpl.builder()
                .setAppComponent(getAppComponent())
                .setActivityModule(new ActivityModule(this))
                .setHouseListModule(new HouseListModule(this))
                .build();
        component.inject(this);
        presenter=component.getPresenter();
        // If the extras fail the presenter's check, it only shows a message. In that case the
        // title, listeners and list are never set up and no request is made.
        presenter.handleIntent(getIntent());

    }

    @Override
    public void initTitleBar() {
        binding.titlebar.titleText.setText("选择房屋");
    }

    @Override
    public void initListener() {
        binding.titlebar.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initListView() {
        adapter=new HouseRoomSignAdapter(this);
        binding.homeList.setAdapter(adapter);
        binding.homeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position maps straight to the adapter's item. Null items are dropped by
                // presenter.onRoomSelected.
                RoomSignBean bean=adapter.getItem(position);
                presenter.onRoomSelected(bean);
            }
        });

    }

    @Override
    public void getRoomSign(String commId, int build, String Unit, String floor) {
        // The progress indicator is shown for the length of the call. On success the data is
        // passed to the presenter as text, and the presenter then calls setRoomSignList. When ok
        // is false, the data text is shown as a message instead.
        addRequest(service.getFloorRoomList(commId,build,Unit,floor), new RequestCallback() {
            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }

            @Override
            protected void onFailure(Throwable err, boolean ok, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onResult(boolean ok, Object data) {
                super.onResult(ok, data);
                if(ok==true){
                    presenter.handleRoomSignsJson(data.toString());
                }else{
                    showMsg(data.toString());
                }
            }
        });
    }

    @Override
    public void setRoomSignList(List<RoomSignBean> beans) {
        adapter.setBeans(beans);
    }

    @Override
    public void toUserProvingActivity(String commId, RoomSignBean bean) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, UserProvingActivity.class);
        intent.putExtra("CommunityId", commId);
        intent.putExtra("Roomsign", bean.getRoomSign());
        intent.putExtra("RoomID", bean.getRoomID());
        // This request code is the one checked in onActivityResult. Only a RESULT_OK coming back
        // from that screen closes this one.
        startActivityForResult(intent, 0xF006);
    }

    @Override
    public void setTvPresenterText(String names) {
        binding.presenterText.setText(names);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and non-OK results leave this screen open. On success, the community
        // id forwarded to this screen's caller is the one returned by the next screen, not the one
        // this screen was opened with.
        if (requestCode == 0xF006) {
            if(resultCode == RESULT_OK) {
                Intent intent = new Intent();
                intent.putExtra("CommunityId",data.getStringExtra("CommunityId"));
                setResult(RESULT_OK, intent);
                finish();
            }
        }

    }
}
