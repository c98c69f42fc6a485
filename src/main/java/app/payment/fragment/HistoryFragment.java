/*
 * Shows a house's fee history as a refreshable list and opens a bill's details when one is tapped.
 * onCreateView inflates the binding and builds the presenter. onActivityCreated registers a
 * receiver for house-change broadcasts and then starts the presenter. loadHistory sends the
 * request and passes the response text, or null on any failure, to presenter.loadFeesByHouse.
 * initAdapter must run before showFees or updateFeesBean, because both use the adapter it creates.
 */
package app.payment.fragment;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

import java.util.List;

import app.databinding.FragmentPaymentHistoryBinding;
import app.payment.contract.HistoryContract;
import app.payment.fees.PaymentFeesNewAdapter;

import http.RequestCallback;

import presenter.ArrearsListPresenter;

import thwy.cust.android.R;
import thwy.cust.android.bean.House.HousesBean;
import thwy.cust.android.bean.Payment.PaymentFeesNewBean;
import thwy.cust.android.service.CustServiceApi;
import thwy.cust.android.ui.Base.BaseFragment;
import thwy.cust.android.ui.BillInfo.BillInfoActivity;
import thwy.cust.android.utils.StringUtils;

public class HistoryFragment extends BaseFragment implements PaymentFeesNewAdapter.FeesClickListener,
        HistoryContract.View2 {

    /**
     * Set in onCreateView with this fragment as its view; the receiver, listeners and request
     * callbacks below all use it, so none of them may fire before onCreateView.
     */
    private HistoryContract.Presenter presenter;

    /**
     * The inflated layout; refresh, recyclerView and rlNoContent are all reached through it.
     */
    private FragmentPaymentHistoryBinding binding;

    private PaymentFeesNewAdapter adapter;

    /**
     * Stays non-null once registered: the null check in onActivityCreated keeps a repeat call from
     * registering a second receiver, and onDestroy uses the field to unregister it.
     */
    private HouseReceiver receiver;

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater,
                             @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        // Binding  Inflate
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_payment_history, container, false);
        // InitPresenter
        presenter = new ArrearsListPresenter(this);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Register Broadcast
        if (receiver == null) {
            receiver = new HouseReceiver();
            // Registered on the application context, so it stays registered after the fragment is
            // gone unless onDestroy unregisters it.
            getContext().getApplicationContext().registerReceiver(receiver, new IntentFilter("tw.cust.android.NOTIFY_DATA"));
        }
        // Start
        presenter.start();
    }

    /**
     * Non-static inner class so it can reach this fragment's presenter; getSerializableExtra
     * returns null when the broadcast has no house extra, and that null is passed on unchecked.
     */
    class HouseReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            final HousesBean house = (HousesBean) intent.getSerializableExtra("house");
            presenter.setHouse(house);
        }
    }

    /**
     * setPaid(true) is what sets this list apart from NewFeesFragment, which uses the same adapter
     * class without it; setFocusable(false) keeps the list from taking focus.
     */
    @Override
    @SuppressLint("NewApi")
    public void initAdapter() {
        // Init
        adapter = new PaymentFeesNewAdapter(getActivity(), this);
        adapter.setPaid(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setHasFixedSize(true);
        // setup
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setFocusable(false);
    }

    /**
     * Enables pull-to-refresh only; load-more is switched off, and its callback just calls the
     * default.
     */
    @Override
    public void bindListeners() {
        binding.refresh.setSunStyle(true);
        binding.refresh.setRefreshEnable(true);
        binding.refresh.setLoadMore(false);
        binding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(final MaterialRefreshLayout view) {
                presenter.detach();
            }

            @Override
            public void onRefreshLoadMore(final MaterialRefreshLayout view) {
                super.onRefreshLoadMore(view);
            }
        });
    }

    @Override
    public void finishActivity() {
        getActivity().finish();
    }

    /**
     * Every outcome reaches presenter.loadFeesByHouse: the result text when the server reports
     * success, and null when it reports an error or the request itself fails.
     */
    @Override
    public void loadHistory(final String houseId, final String roomId, final String custId, final String feesYears) {
        request(CustServiceApi.getFeesHistoryList(houseId, roomId, custId, feesYears), new RequestCallback() {

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            // Hides the progress and ends both refresh animations, so a pull that fails doesn't
            // leave the spinner showing.
            @Override
            protected void onFinish() {
                setProgressVisible(false);
                binding.refresh.finishRefresh();
                binding.refresh.finishRefreshLoadMore();
            }

            @Override
            protected void onFailure(final Throwable e, final boolean networkError, final String errMsg) {
                showMsg(errMsg);
                presenter.loadFeesByHouse(null);
            }

            // super.onResult runs first; when success is false, result.toString() is shown to the
            // user as the error message.
            @Override
            protected void onResult(final boolean success, final Object result) {
                super.onResult(success, result);
                if (success)
                    presenter.loadFeesByHouse(result.toString());
                else {
                    // error
                    showMsg(result.toString());
                    presenter.loadFeesByHouse(null);
                }
            }
        });
    }

    /**
     * StringUtils.isEmpty on the list chooses between showing the list and the empty placeholder.
     * Each non-null item is collapsed with setExpanded(0). The list is passed to the adapter even
     * when it is null or empty. For example, three fees with one null entry give two collapsed
     * items, and all three go to the adapter.
     */
    @Override
    public void showFees(final List<PaymentFeesNewBean.FeesBean> fees) {
        if (!StringUtils.isEmpty(fees)) {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.rlNoContent.setVisibility(View.GONE);
            for (int i = 0; i < fees.size(); i++) {
                if (fees.get(i) != null)
                    fees.get(i).setExpanded(0);
            }
        } else {
            binding.recyclerView.setVisibility(View.GONE);
            binding.rlNoContent.setVisibility(View.VISIBLE);
        }
        adapter.setFees(fees);
    }

    @Override
    public void updateFeesBean(final PaymentFeesNewBean feesBean) {
        adapter.setPaymentFees(feesBean);
    }

    /**
     * Sends isFeesState false and no house extra, where NewFeesFragment sends true plus the house;
     * FLAG_ACTIVITY_SINGLE_TOP reuses a BillInfoActivity already on top instead of stacking
     * another.
     */
    @Override
    public void openBillInfo(final String feesId, final String feesDate, final String costName, final double amount) {
        final Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), BillInfoActivity.class);
        intent.putExtra("isFeesState", false);
        intent.putExtra("mFeesId", feesId);
        intent.putExtra("mFeesDate", feesDate);
        intent.putExtra("mCostName", costName);
        intent.putExtra("mAmount", amount);
        startActivity(intent);
    }

    /**
     * Selection changes in the history list trigger nothing.
     */
    @Override
    public void onFessClick(final List<PaymentFeesNewBean.FeesBean> selectedFees) {
    }

    /**
     * Runs on every return to the fragment, including the first display after onActivityCreated.
     */
    @Override
    public void onResume() {
        super.onResume();
        presenter.detach();
    }

    /**
     * Unregisters before super, so the application context no longer holds a receiver that points
     * at this fragment's presenter.
     */
    @Override
    public void onDestroy() {
        if (receiver != null)
            getContext().getApplicationContext().unregisterReceiver(receiver);
        super.onDestroy();
    }
}
