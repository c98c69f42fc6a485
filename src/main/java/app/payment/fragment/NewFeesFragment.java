/*
 * Shows a house's arrears fees as a selectable, refreshable list with a select-all box, amount
 * labels and a pay button. onCreateView builds the binding and a FeeSelectPresenter tied to this
 * fragment. onActivityCreated registers a house-change receiver and starts the presenter. loadFees
 * turns the server JSON into a PaymentFeesNewBean and passes it, or null, to
 * presenter.setFeesBean. The remaining view methods render the list, the selection state and the
 * totals. Item taps come back from the adapter as onFessClick and go to presenter.filterFees, and
 * every resume clears that selection and reloads.
 */
package app.payment.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.google.gson.Gson;

import java.util.List;

import app.databinding.PaymentNewBinding;
import app.payment.contract.BillListContract;
import app.payment.fees.PaymentFeesNewAdapter;

import http.RequestCallback;

import org.json.JSONException;
import org.json.JSONObject;

import presenter.FeeSelectPresenter;

import thwy.cust.android.R;
import thwy.cust.android.bean.House.HousesBean;
import thwy.cust.android.bean.Payment.PaymentFeesNewBean;
import thwy.cust.android.service.CustServiceApi;
import thwy.cust.android.ui.Base.BaseFragment;
import thwy.cust.android.ui.BillInfo.BillInfoActivity;
import thwy.cust.android.utils.StringUtils;

import log.Logger;

import com.google.gson.reflect.TypeToken;

public class NewFeesFragment extends BaseFragment implements
        PaymentFeesNewAdapter.FeesClickListener,
        BillListContract.View2 {

    /**
     * The inflated layout: rlView is the fee list, rlNoContent the empty placeholder, cbAllSelect
     * the select-all box, and tvAmountSum and tvAmountLater the header and total labels.
     */
    private PaymentNewBinding binding;

    private PaymentFeesNewAdapter adapter;

    private BillListContract.Presenter presenter;

    /**
     * Set and registered in onActivityCreated and unregistered in onDestroy; the null check there
     * covers a fragment destroyed before its activity was created.
     */
    private HouseReceiver receiver;


    @Override
    @Nullable
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        /**
         *  获取控件
         */
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_payment_new, container, false);
        /**
         *  设置P层
         */
        presenter = new FeeSelectPresenter(this);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        /**
         *  注册广播
         */
        receiver = new HouseReceiver();
        // Uses the same action string as HistoryFragment, so one house-change broadcast reaches
        // both lists.
        getContext().getApplicationContext().registerReceiver(receiver, new IntentFilter("tw.cust.android.NOTIFY_DATA"));
        /**
         *  开始
         */
        presenter.start();
    }

    class HouseReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            final HousesBean house = (HousesBean) intent.getSerializableExtra("house");
            // The house is null when the broadcast lacks the extra, and it is passed on unchecked.
            presenter.setHouse(house);
        }
    }

    /**
     * Unlike HistoryFragment, setPaid is not called here. This must run before showFees,
     * updateFeesBean or any select-all click, because all of them use the adapter.
     */
    @Override
    public void initAdapter() {
        /**
         * 获取适配器
         */
        adapter = new PaymentFeesNewAdapter(getActivity(), this);
        binding.rlView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rlView.setHasFixedSize(true);
        binding.rlView.setAdapter(adapter);
        binding.rlView.setFocusable(false);
    }

    @Override
    public void bindListeners() {
        binding.btnPay.setOnClickListener((view) -> presenter.detach());
        // The box pushes its new checked state into the adapter; setSelectAll goes the other way,
        // setting the box without touching the adapter.
        binding.cbAllSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                adapter.selectAll(binding.cbAllSelect.isChecked());
            }
        });
    }

    /**
     * Pull-to-refresh calls presenter.refresh; load-more stays disabled.
     */
    @Override
    public void initRefresh() {
        binding.refresh.setSunStyle(true);
        binding.refresh.setRefreshEnable(true);
        binding.refresh.setLoadMore(false);
        binding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(final MaterialRefreshLayout view) {
                presenter.refresh();
            }

            @Override
            public void onRefreshLoadMore(final MaterialRefreshLayout view) {
                super.onRefreshLoadMore(view);
            }
        });
    }

    /**
     * The parameter named locationId fills the roomId slot of the View2 declaration; all four
     * values go to getArrearsFees in the order custId, locationId, houseId, feesYears.
     */
    @Override
    public void loadFees(final String custId, final String locationId, final String houseId, final String feesYears) {
        request(CustServiceApi.getArrearsFees(custId, locationId, houseId, feesYears), new RequestCallback() {

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            // Clears the progress and both refresh animations, so a failed pull doesn't leave the
            // spinner running.
            @Override
            protected void onFinish() {
                setProgressVisible(false);
                binding.refresh.finishRefresh();
                binding.refresh.finishRefreshLoadMore();
            }

            // A failed request still reaches the presenter as a null bean, so it learns of every
            // failed load.
            @Override
            protected void onFailure(final Throwable e, final boolean networkError, final String errMsg) {
                showMsg(errMsg);
                // setup Null
                presenter.setFeesBean(null);
            }

            // Expects an object such as {"Result": true, "data": "..."}, where data is itself the
            // fees bean as a JSON string. If Result is true and data is non-empty, data is parsed
            // with Gson. If Result is true with empty data, or Result is false, null is sent, and
            // a false Result also shows data as the error text. A JSONException, such as a missing
            // Result key, is only logged, and the presenter is not called.
            @Override
            protected void onSuccess(final String data) {
                try {
                    /**
                     *  解析文本
                     */
                    final JSONObject jsonObject = new JSONObject(data);
                    final boolean result = jsonObject.getBoolean("Result");
                    final String msg = jsonObject.getString("data");
                    if (result) {
                        if (!StringUtils.isEmpty(msg)) {
                            final PaymentFeesNewBean feesNewBean = new Gson().fromJson(msg, new TypeToken<PaymentFeesNewBean>() {
                            }.getType());
                            presenter.setFeesBean(feesNewBean);
                        } else {
                            presenter.setFeesBean(null);
                        }
                    } else {
                        // 错误提示
                        showMsg(msg);
                        presenter.setFeesBean(null);
                    }
                } catch (JSONException e) {
                    Logger.error(e);
                }
            }
        });
    }

    @Override
    public void setEmptyVisibility(final int visibility) {
        binding.rlNoContent.setVisibility(visibility);
    }

    @Override
    public void updateFeesBean(final PaymentFeesNewBean newBean) {
        adapter.setPaymentFees(newBean);
    }

    /**
     * Uses the same empty check and collapse step as HistoryFragment, then calls selectAll(true),
     * so a freshly loaded list starts fully selected; for example, loading four fees leaves all
     * four selected.
     */
    @Override
    public void showFees(final List<PaymentFeesNewBean.FeesBean> fees) {
        if (!StringUtils.isEmpty(fees)) {
            binding.rlView.setVisibility(View.VISIBLE);
            binding.rlNoContent.setVisibility(View.GONE);
            for (int i = 0; i < fees.size(); i++) {
                if (fees.get(i) != null)
                    fees.get(i).setExpanded(0);
            }
        } else {
            binding.rlView.setVisibility(View.GONE);
            binding.rlNoContent.setVisibility(View.VISIBLE);
        }
        adapter.setFees(fees);
        adapter.selectAll(true);
    }

    @Override
    public void setSelectAll(final boolean selected) {
        binding.cbAllSelect.setChecked(selected);
    }

    @Override
    public void setHeaderText(final String res) {
        binding.tvAmountSum.setText(res);
    }

    /**
     * The total label can be hidden or shown apart from its text, which setTotalText sets.
     */
    @Override
    public void setTotalVisibility(final int visibility) {
        binding.tvAmountLater.setVisibility(visibility);
    }

    @Override
    public void setTotalText(final String totalString) {
        binding.tvAmountLater.setText(totalString);
    }

    /**
     * Sends isFeesState true and the house along with the fee fields, where HistoryFragment sends
     * false and no house; HousesBean goes as a Serializable extra, as the receiver's cast also
     * relies on.
     */
    @Override
    public void openBillInfo(final String feesId, final String feesDate, final String costName, final double amount, final HousesBean house) {
        final Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), BillInfoActivity.class);
        intent.putExtra("isFeesState", true);
        intent.putExtra("mFeesId", feesId);
        intent.putExtra("mFeesDate", feesDate);
        intent.putExtra("mCostName", costName);
        intent.putExtra("mAmount", amount);
        intent.putExtra("mHouseBean", house);
        startActivity(intent);
    }

    /**
     * Forwards the adapter's current selection to the presenter; onResume uses the same entry
     * point with null.
     */
    @Override
    public void onFessClick(final List<PaymentFeesNewBean.FeesBean> selectedFees) {
        presenter.filterFees(selectedFees);
    }

    /**
     * On every resume, including the first after onActivityCreated, filterFees(null) is called
     * before refresh, so no selection is passed on before new fees are requested.
     */
    @Override
    public void onResume() {
        super.onResume();
        presenter.filterFees(null);
        presenter.refresh();
    }

    /**
     * Unregisters from the application context; otherwise the receiver would keep this destroyed
     * fragment's presenter reachable and keep calling setHouse on it.
     */
    @Override
    public void onDestroy() {
        if (receiver != null)
            getContext().getApplicationContext().unregisterReceiver(receiver);
        super.onDestroy();
    }
}
