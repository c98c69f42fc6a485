/*
 * Entry screen for repairs. It offers a house chooser, six repair categories, follow-up and
 * evaluation lists, and a keeper evaluation page. It is the view for a HouseSelectPresenter
 * created in onCreate. Each layout tap goes to the presenter, and the presenter calls back to
 * fetch and show the bound-room list, set the house label, or open a target screen through the
 * to…Activity methods. The room list is parsed here with Gson before it reaches the presenter. The
 * chooser dialog is built once and reused.
 */
package thwy.cust.android.ui.Repair;

import android.app.AlertDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import app.databinding.DialogHouseBinding;
import app.databinding.ReportSelectBinding;
import app.house.HouseAdapter;

import valriro.HouseSelectContract;
import pelrinex.RepairHomePresenter;

import thwy.cust.android.R;
import thwy.cust.android.app.AppPrefs;
import thwy.cust.android.bean.House.HousesBean;
import thwy.cust.android.service.CustServiceApi;
import thwy.cust.android.ui.Allwork.AllworkActivity;
import thwy.cust.android.ui.Base.BaseActivity;
import thwy.cust.android.ui.KeeperEvaluate.KeeperEvaluateActivity;

import http.RequestCallback;

/**
 * 故障报修选择页面
 */
public class ReportSelectActivity extends BaseActivity implements HouseSelectContract.HouseSelectView {

    private ReportSelectBinding binding;

    private HouseSelectContract.HouseSelectPresenter presenter;

    /**
     * A null builder marks the house dialog as not yet built.
     */
    private AlertDialog.Builder dialogBuilder;

    private AlertDialog houseDialog;
    private HouseAdapter houseAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_report_select);
        // The binding exists before presenter.init runs, so any view method it triggers can reach
        // the views.
        presenter = new RepairHomePresenter(this);
        presenter.init();
    }

    @Override
    public void initActionBar() {

        binding.titleBar.tvTitle.setText(getResources().getString(R.string.index_property_repair));
        // Sends getBuryingPoint with the stored location and 14 whenever the title bar is set up.
        // Every callback method is empty, so the screen neither waits on this request nor reports
        // its result or errors.
        addRequest(new CustServiceApi().getBuryingPoint(AppPrefs.getInstance().getLocation(), 14), new RequestCallback() {
            @Override
            protected void onResult(boolean success, Object data) {
                super.onResult(success, data);

            }

            @Override
            protected void onStart() {

            }

            @Override
            protected void onComplete() {

            }

            @Override
            protected void onError(Throwable e, boolean isNetWorkError, String msg) {

            }
        });

    }

    @Override
    public void initListener() {
        binding.titleBar.btnBack.setOnClickListener(v -> finish());
        binding.houseLayout.setOnClickListener(v -> {
            presenter.openRepairHouse();
        });

        // The six repair categories differ only in the number, 1 to 6, passed to openRepair.
        binding.indoorLayout.setOnClickListener(v -> {
            presenter.openRepair(1);
        });
        binding.publicLayout.setOnClickListener(v -> {
            presenter.openRepair(2);
        });
        binding.waterLayout.setOnClickListener(v -> {
            presenter.openRepair(3);
        });
        binding.electricityLayout.setOnClickListener(v -> {
            presenter.openRepair(4);
        });
        binding.userLayout.setOnClickListener(v -> {
            presenter.openRepair(5);
        });
        binding.carLayout.setOnClickListener(v -> {
            presenter.openRepair(6);
        });

        // Follow-up and evaluation share one presenter call and are told apart by 0 and 1.
        binding.followLayout.setOnClickListener(v -> {
            presenter.openAllWork(0);
        });

        binding.appraiseLayout.setOnClickListener(v -> {
            presenter.openAllWork(1);
        });
        binding.phoneLayout.setOnClickListener(v -> {
            presenter.openKeeperEvaluate();
        });


    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void setTvHousetext(String text) {
        binding.houseAddrText.setText(text);
    }

    @Override
    public void House(String userId, String communityId, String customerId) {
        //获取房间列表
        RequestCallback callback = new RequestCallback() {
            @Override
            protected void onResult(boolean success, Object data) {
                super.onResult(success, data);
                // The data text is parsed as a JSON array of HousesBean. The anonymous TypeToken
                // subclass keeps the generic List<HousesBean> type, which erasure would otherwise
                // lose. That is why Gson builds HousesBean objects rather than maps.
                if (success) {
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<HousesBean>>() {
                    }.getType();
                    List<HousesBean> list = gson.fromJson(data.toString(), type);
                    presenter.showHouseDialog(list);
                } else {
                    showMsg(data.toString());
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
            protected void onComplete() {
                setProgressVisible(false);
            }
        };
        addRequest(new CustServiceApi().getBindingRoomList(userId, communityId, customerId), callback);

    }

    @Override
    public void selectHouseDialog(List<HousesBean> housesList) {
        // Only the first call builds the dialog and fills the adapter. Later calls reuse them, and
        // their housesList argument is not used.
        if (dialogBuilder == null) {
            dialogBuilder = new AlertDialog.Builder(this);
            DialogHouseBinding popBinding = DataBindingUtil.inflate(LayoutInflater.from(this),
                    R.layout.dialog_house, null, false);
            dialogBuilder.setView(popBinding.getRoot());
            dialogBuilder.setCancelable(true);
            houseAdapter = new HouseAdapter(ReportSelectActivity.this);
            popBinding.listView.setAdapter(houseAdapter);
            houseAdapter.setHouses(housesList);
            popBinding.listView.setOnItemClickListener(houseItemClickListener);

            houseDialog = dialogBuilder.create();
        }
        houseDialog.show();
    }

    @Override
    public void toRepairActivity(int i, HousesBean house) {
        Intent intent = new Intent();
        // SINGLE_TOP reuses a RepairActivity already at the top of the task instead of stacking
        // another. The int and house go under RepairActivity's own keys, so the house object has
        // to be Serializable or Parcelable for putExtra to accept it.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, RepairActivity.class);
        intent.putExtra(RepairActivity.mState, i);
        intent.putExtra(RepairActivity.mHouseBean, house);
        startActivity(intent);

    }

    @Override
    public void toAllworkActivity(int i) {

        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, AllworkActivity.class);
        // The int from the presenter is passed under the key mIsEvaluate.
        intent.putExtra("mIsEvaluate", i);
        startActivity(intent);
    }

    @Override
    public void toKeeperEvaluateActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, KeeperEvaluateActivity.class);
        startActivity(intent);
    }

    @Override
    public void getIncidentAccept(String communityId, String buildingId, String houseId, String type, String roomId, String phoneNo, String linkMan, String doorType, String nickName, String plantTime, String incidentCategoryId, int isSecondname) {

        // The server message is shown for both outcomes and this screen stays open. The progress
        // indicator is the only sign of a pending request, since no button is disabled here.
        RequestCallback callback = new RequestCallback() {
            @Override
            protected void onResult(boolean success, String msg) {
                super.onResult(success, msg);
                showMsg(msg);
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
            protected void onComplete() {
                setProgressVisible(false);

            }
        };
        addRequest(CustServiceApi.incidentAcceptTyped(communityId, buildingId, houseId, type, roomId, phoneNo, linkMan, doorType, nickName, plantTime, incidentCategoryId, isSecondname), callback);

    }

    AdapterView.OnItemClickListener houseItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            HousesBean houseBean = houseAdapter.getHouse(position);
            // The activity is passed along with the chosen house, and the dialog closes after the
            // presenter has received both.
            presenter.selectHouse(houseBean, ReportSelectActivity.this);
            houseDialog.dismiss();

        }
    };

}
