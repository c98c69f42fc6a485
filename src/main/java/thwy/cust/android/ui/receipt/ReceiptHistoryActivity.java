/*
 * Lists invoices that have already been issued, page by page, with pull-to-refresh and load-more.
 * onCreate creates binding before the presenter and initPage, because the view methods the
 * presenter can call depend on it. A pull goes to presenter.resetPage and load-more goes to
 * loadNextPage. getReceiptHistory fetches one page and passes the parsed list to
 * presenter.onReceiptsLoaded. setList replaces the adapter's items and addList appends to them. An
 * item tap goes through presenter.openDetail to toReceiptDetailActivity, and the title bar's right
 * action leads to ReceiptRecordActivity.
 */
package thwy.cust.android.ui.receipt;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.google.gson.Gson;

import java.util.List;

import app.databinding.ActivityReceiptHistoryBinding;

import app.receipt.ReceiptHistoryAdapter;

import app.receipt.contract.ReceiptHistoryContract;

import app.receipt.presenter.ReceiptHistoryPresenter;

import com.google.gson.reflect.TypeToken;

import http.RequestCallback;

import thwy.cust.android.R;
import thwy.cust.android.bean.Receipt.ReceiptHistoryBean;
import thwy.cust.android.service.CustServiceApi;
import thwy.cust.android.ui.Base.BaseActivity;

public class ReceiptHistoryActivity extends BaseActivity implements ReceiptHistoryAdapter.OnReceiptHistoryClickListener, ReceiptHistoryContract.View2
{
	private ActivityReceiptHistoryBinding binding;
	private ReceiptHistoryContract.Presenter presenter;
	private ReceiptHistoryAdapter adapter;

	//==============================================================================================
	//		LIFECYCLE
	//==============================================================================================


	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		initStatusBar();
		binding = DataBindingUtil.setContentView(this, R.layout.activity_receipt_history);
		presenter = new ReceiptHistoryPresenter(this);
		presenter.initPage();
	}

	//==============================================================================================
	//		CLASS METHOD
	//==============================================================================================

	@Override
	public void initRecycleView()
	{
		// The activity is also given as the OnReceiptHistoryClickListener, so item taps come back
		// through onClick.
		adapter = new ReceiptHistoryAdapter(this, this);
		binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
		// Declares that the RecyclerView's own size does not depend on its contents, so changes to
		// the item list need not trigger a relayout of the view.
		binding.recyclerView.setHasFixedSize(true);
		binding.recyclerView.setAdapter(adapter);
	}

	@Override
	public void initListener()
	{
		binding.titleBar.tvTitle.setText("已开发票");
		binding.titleBar.tvRight.setText("开发票");
		binding.titleBar.btnBack.setOnClickListener(v -> finish());
		binding.titleBar.tvRight.setOnClickListener(v -> presenter.openRecordPage());//跳转到待开发票页面
	}

	@Override
	public void initFresh()
	{
		binding.refreshLayout.setSunStyle(true);
		binding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener()
		{
			@Override
			public void onRefresh(MaterialRefreshLayout materialRefreshLayout)
			{

				presenter.resetPage();
			}


			@Override
			public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout)
			{
				presenter.loadNextPage();
			}
		});
	}

	@Override
	public void onFresh()
	{
		// Starts a refresh without a pull gesture.
		binding.refreshLayout.autoRefresh();
	}

	@Override
	public void toReceiptRecordActivity()
	{
		Intent intent = new Intent();
		// SINGLE_TOP keeps a second copy from being stacked when that screen is already on top.
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.setClass(this, ReceiptRecordActivity.class);
		startActivity(intent);
	}

	@Override
	public void exit()
	{
		finish();
	}

	@Override
	public void getReceiptHistory(String commId, String custId, int pageIndex, int pageSize, String invoiced, String roomID)
	{
		// No progress dialog is used here; the refresh layout's animation is the indicator.
		// onFinished stops both the refresh and the load-more animation, because either gesture
		// may have started this request.
		addRequest(CustServiceApi.getBillingHistory(commId, custId, pageIndex, pageSize, invoiced, roomID), new RequestCallback()
		{
			@Override
			protected void onStart()
			{
			}

			@Override
			protected void onFinished()
			{
				binding.refreshLayout.finishRefresh();
				binding.refreshLayout.finishRefreshLoadMore();
			}

			@Override
			protected void onResponse(int status, String resultMessage, Object data)
			{
				super.onResponse(status, resultMessage, data);

				if (status == 200)
				{
					Gson gson = new Gson();
					// Each page is a JSON array of ReceiptHistoryBean. A non-200 status only shows
					// the message and leaves the adapter unchanged.
					List<ReceiptHistoryBean> list = gson.fromJson(data.toString(), new TypeToken<List<ReceiptHistoryBean>>()
					{
					}.getType());
					presenter.onReceiptsLoaded(list);
				} else
				{
					showMsg(resultMessage);
				}
			}

			@Override
			protected void onError(Throwable ex, boolean isOnCallback, String resultMessage)
			{
				showMsg(resultMessage);
			}
		});
	}


	@Override
	public void setList(List<ReceiptHistoryBean> list)
	{
		adapter.setItems(list);
	}

	@Override
	public void addList(List<ReceiptHistoryBean> list)
	{
		adapter.addItems(list);
	}

	@Override
	public void toReceiptDetailActivity(ReceiptHistoryBean itemBean)
	{
		Intent intent = new Intent();
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.setClass(this, ReceiptDetailActivity.class);
		// Only the invoice id is passed; the detail screen fetches everything else itself.
		intent.putExtra(ReceiptDetailActivity.mInvoiceID, itemBean.getInvoiceID());
		startActivity(intent);
	}

	@Override
	public void onClick(ReceiptHistoryBean itemBean)
	{
		presenter.openDetail(itemBean);
	}

}

/*
 * 已开发票页
 */
