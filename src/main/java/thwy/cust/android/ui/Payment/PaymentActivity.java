/*
 * Hosts the payment screen: a total amount, the current house, and two tabs for unpaid and paid
 * bills. onCreate starts a PayAmountPresenter. The FeesTotalContract.View2 methods here build the
 * title, tabs and listeners, fetch fee totals through feesTotal, and fetch bound houses through
 * House for a picker dialog. Choosing a house updates the address text and broadcasts the chosen
 * HousesBean with action "tw.cust.android.NOTIFY_DATA". Both the title bar back button and the
 * hardware back key finish the activity.
 */
package thwy.cust.android.ui.Payment;

import android.app.AlertDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import app.databinding.DialogHouseBinding;
import app.databinding.PaymentActivityBinding;

import app.house.HouseAdapter;

import app.payment.contract.FeesTotalContract;

import app.payment.fragment.HistoryFragment;
import app.payment.fragment.NewFeesFragment;

import com.google.gson.reflect.TypeToken;

import http.RequestCallback;

import presenter.PayAmountPresenter;

import thwy.cust.android.R;
import thwy.cust.android.adapter.Base.TabPagerAdapter;
import thwy.cust.android.app.AppPrefs;
import thwy.cust.android.bean.House.HousesBean;
import thwy.cust.android.service.CustServiceApi;
import thwy.cust.android.ui.Base.BaseActivity;

public class PaymentActivity extends BaseActivity implements FeesTotalContract.View2 {
    private PaymentActivityBinding binding;
    private FeesTotalContract.Presenter presenter;
    /**
     * dialogBuilder, dialog and houseAdapter are created together on the first showHouseDialog; a
     * non-null dialogBuilder means all three exist.
     */
    private AlertDialog.Builder dialogBuilder;
    private AlertDialog dialog;
    private HouseAdapter houseAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_payment);
        presenter = new PayAmountPresenter(this);
        presenter.start();
    }


    @Override
    public void initTitleBar() {
        binding.titlebar.titleText.setText(getResources().getString(R.string.payment_title));

        // After setting the title, sends the stored location with modelType 15 through
        // getBuryingPoint. Every callback is empty apart from the base onResult, so the outcome
        // never changes the screen.
        CustServiceApi weixinApi = new CustServiceApi();
        String page = AppPrefs.getInstance().getLocation();
        int modelType = 15;
        addRequest(weixinApi.getBuryingPoint(page, modelType), new RequestCallback() {
            @Override
            protected void onStart() {

            }

            @Override
            protected void onFinish() {

            }

            @Override
            protected void onError(Throwable e, boolean isOnCallback, String msg) {

            }

            @Override
            protected void onResult(boolean succeed, Object result) {
                super.onResult(succeed, result);
            }
        });
    }

    @Override
    public void initTabLayout() {
        List<TabPagerAdapter.TabItem> tabList = new ArrayList<>();
        NewFeesFragment unpaidFragment = new NewFeesFragment();//未缴账单
        HistoryFragment historyFragment = new HistoryFragment();//历史账单
        tabList.add(new TabPagerAdapter.TabItem("待缴账单", unpaidFragment));
        tabList.add(new TabPagerAdapter.TabItem("已缴账单", historyFragment));
        // Icons are applied by tab position, which matches the order tabs were added to tabList: 0
        // is unpaid, 1 is paid. getTabAt returns null if the tabs do not exist yet.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        new TabPagerAdapter(getSupportFragmentManager(), binding.viewPager, tabList);
        TabLayout.Tab tab1 = binding.tabLayout.getTabAt(0);
        tab1.setIcon(R.drawable.drawable_payment_unpaid_bill);
        TabLayout.Tab tab2 = binding.tabLayout.getTabAt(1);
        tab2.setIcon(R.drawable.drawable_payment_history_bill);
    }

    @Override
    public void initListener() {
        binding.titlebar.backButton.setOnClickListener(v -> finish());
        // Tapping the house row asks the presenter to load totals.
        binding.houseLayout.setOnClickListener(v -> presenter.loadTotal());
    }

    @Override
    public void feesTotal(String userId, String communityId, String roomId) {
        // On success the raw result string goes to presenter.loadFeesByHouse. Failures and errors
        // only show a message, and the presenter is not called.
        addRequest(new CustServiceApi().getFeesStatistics(userId, communityId, roomId), new RequestCallback() {
            @Override
            protected void onResult(boolean succeed, Object result) {
                super.onResult(succeed, result);
                if (succeed) {
                    presenter.loadFeesByHouse(result.toString());
                } else {
                    showMsg(result.toString());
                }
            }
            @Override
            protected void onError(Throwable e, boolean isOnCallback, String msg) {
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
    public void setTvAmountText(String s) {
        binding.amountText.setText(s);
    }

    @Override
    public void setTvHousetext(String s) {
        binding.houseAddrText.setText(s);
    }

    @Override
    public void House(String userId, String roomId, String state) {
        addRequest(new CustServiceApi().getBindingRoomList(userId, roomId, state), new RequestCallback() {

            @Override
            protected void onResult(boolean succeed, Object result) {
                super.onResult(succeed, result);
                if (succeed) {
                    // TypeToken keeps the generic List<HousesBean> type so Gson builds HousesBean
                    // elements. Gson returns null for empty JSON input, which is replaced by an
                    // empty list so the dialog still opens.
                    Type type = new TypeToken<List<HousesBean>>() {
                    }.getType();
                    List<HousesBean> houseList = new Gson().fromJson(result.toString(), type);
                    if (houseList == null) {
                        houseList = new ArrayList<>();
                    }
                    showHouseDialog(houseList);
                } else {
                    showMsg(result.toString());
                }

            }

            @Override
            protected void onError(Throwable e, boolean isOnCallback, String msg) {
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

    /**
     * If the tapped position yields no house, the address text is left alone. The dialog is still
     * dismissed and the broadcast still sent, with a null "house" extra.
     */
    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            HousesBean bean = houseAdapter.getHouse(position);
            if (bean != null) {
                setTvHousetext(bean.getCommName() + " " + bean.getRoomName());
            }
            dialog.dismiss();

            Intent intent = new Intent("tw.cust.android.NOTIFY_DATA");
            intent.putExtra("house", bean);
            sendBroadcast(intent);
        }
    };

    /**
     * The builder, adapter and dialog are made only once, and houses reaches the adapter only on
     * that first call. Later calls show the existing dialog with the list it already holds.
     */
    private void showHouseDialog(List<HousesBean> houses) {
        if (dialogBuilder == null) {
            dialogBuilder = new AlertDialog.Builder(this);
            DialogHouseBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_house, null, false);
            dialogBuilder.setView(dialogBinding.getRoot());
            dialogBuilder.setCancelable(true);
            houseAdapter = new HouseAdapter(this);
            dialogBinding.listView.setAdapter(houseAdapter);
            houseAdapter.setHouses(houses);

            dialogBinding.listView.setOnItemClickListener(itemClickListener);
            dialog = dialogBuilder.create();
        }
        dialog.show();
    }

    @Override
    public void exit() {
       finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down event of Back finishes the activity and consumes it; all other keys go
        // to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
