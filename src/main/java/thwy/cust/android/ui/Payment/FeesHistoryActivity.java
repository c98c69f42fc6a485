/*
 * Lists a user's paid fee records. onCreate builds a FeesHistoryPresenter around this activity,
 * starts it and sets the title. The PaymentContract.View2 methods here set up the list,
 * pull-to-refresh and back button, and fetch history through getFeesHistory. They also display
 * whatever the presenter hands back through setFeesNewBean and setBillList. Every network outcome
 * reaches presenter.loadFeesByHouse, with a JSON string on success and null otherwise. onResume
 * and pull-to-refresh both call presenter.detach.
 */
package thwy.cust.android.ui.Payment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

import java.util.List;

import app.databinding.ActivityFeesHistoryBinding;

import app.payment.contract.PaymentContract;

import app.payment.fees.PaymentFeesNewAdapter;

import http.RequestCallback;

import presenter.FeesHistoryPresenter;

import thwy.cust.android.R;
import thwy.cust.android.bean.Payment.PaymentFeesNewBean;
import thwy.cust.android.service.CustServiceApi;
import thwy.cust.android.ui.Base.BaseActivity;
import thwy.cust.android.ui.BillInfo.BillInfoActivity;
import thwy.cust.android.utils.StringUtils;

public class FeesHistoryActivity extends BaseActivity implements PaymentFeesNewAdapter.FeesClickListener,PaymentContract.View2 {
    /**
     * Created in initRecycleView; setFeesNewBean and setBillList dereference it, so they need
     * initRecycleView to have run first.
     */
    private  PaymentFeesNewAdapter adapter;
    private  PaymentContract.Presenter presenter;
    private ActivityFeesHistoryBinding binding;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_fees_history);
        presenter = new FeesHistoryPresenter(this);
        presenter.start();
        // The title is set here after start, not through a presenter callback.
        initTitleBar();
    }

    public void initTitleBar() {
        binding.titlebar.titleText.setText("缴费记录");
    }

    @Override
    public void initRecycleView() {
        adapter = new PaymentFeesNewAdapter(this,this);
        adapter.setPaid(true);
        binding.rvView.setLayoutManager(new LinearLayoutManager(this));
        // Fixed size lets RecyclerView skip re-measuring itself when items change. Making the list
        // non-focusable stops it from taking focus when the screen opens.
        binding.rvView.setHasFixedSize(true);
        binding.rvView.setAdapter(adapter);
        binding.rvView.setFocusable(false);
    }

    @Override
    public void initFresh() {
        binding.refresh.setSunStyle(true);
        binding.refresh.setRefreshEnable(true);
        // Only pull-down refresh is enabled, so onRefreshLoadMore merely forwards to the base
        // listener.
        binding.refresh.setLoadMore(false);
        binding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Refresh calls the same presenter.detach that onResume calls. The spinner is
                // stopped later, in getFeesHistory's onFinish.
                presenter.detach();
            }
            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
            }
        });
    }

    @Override
    public void initListener() {
        binding.titlebar.backButton.setOnClickListener(v -> finish());
    }

    @Override
    public void exit() {
       finish();
    }

    //获取欠费缴费历史
    @Override
    public void getFeesHistory(String userId,String houseId,String queryType,String queryDate) {
        // On success the raw result string goes to the presenter. A failed result or an error
        // shows a message and then passes null, so the presenter is notified on every outcome.
        // onFinish hides progress and ends both refresh animations regardless of the result.
        addRequest(CustServiceApi.getFeesHistoryList(userId,houseId,queryType,queryDate), new RequestCallback() {
            @Override
            protected void onResult(boolean succeed, Object result) {
                super.onResult(succeed,result);
                if(succeed) {
                    presenter.loadFeesByHouse(result.toString());
                }else {
                    showMsg(result.toString());
                    presenter.loadFeesByHouse(null);
                }
            }
            @Override
            protected void onError(Throwable e, boolean isOnCallback, String msg) {
                showMsg(msg);
                presenter.loadFeesByHouse(null);
            }
            @Override
            protected void onStart() {
                setProgressVisible(true);
            }
            @Override
            protected void onFinish() {
                setProgressVisible(false);
                binding.refresh.finishRefresh();
                binding.refresh.finishRefreshLoadMore();
            }});
    }
    //加载新缴费信息
    @Override
    public void setFeesNewBean(PaymentFeesNewBean bean) {
        adapter.setPaymentFees(bean);
    }
    //设置账单信息
    @Override
    public void setBillList(List<PaymentFeesNewBean.FeesBean> billList) {
        // A null or empty list, per StringUtils.isEmpty, hides the list and shows the no-content
        // layout. Otherwise each non-null fee's expanded value is reset to 0, and null entries are
        // skipped. The adapter receives the list in both cases.
        if(!StringUtils.isEmpty(billList)) {
            binding.rvView.setVisibility(View.VISIBLE);
            binding.rlNoContent.setVisibility(View.GONE);
            for (PaymentFeesNewBean.FeesBean fees: billList) {
                if(fees != null)
                    fees.setExpanded(0);
            }
        }else {
            binding.rvView.setVisibility(View.GONE);
            binding.rlNoContent.setVisibility(View.VISIBLE);
        }
        adapter.setFees(billList);
    }
    //跳转到账单详情
    @Override
    public void toBillInfoActivity(String feesId, String billDate, String costName,double amount) {
        // SINGLE_TOP reuses a BillInfoActivity already at the top of the stack instead of stacking
        // another. The extras carry isFeesState false plus the bill's id, date, cost name and
        // amount.
        Intent it = new Intent();
        it.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        it.setClass(this, BillInfoActivity.class);
        it.putExtra("isFeesState",false);
        it.putExtra("mFeesId",feesId);
        it.putExtra("mFeesDate",billDate);
        it.putExtra("mCostName",costName);
        it.putExtra("mAmount",amount);
        startActivity(it);
    }
    @Override
    public void onFessClick(List<PaymentFeesNewBean.FeesBean> fees) {}

    @Override
    public void onResume() {
        super.onResume();
        // Android calls onResume right after onCreate, so detach runs on first display as well as
        // on every return to this screen.
        presenter.detach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
