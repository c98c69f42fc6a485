/*
 * Lists records still awaiting an invoice, lets the user tick several, shows the amount that can
 * be invoiced, and moves on to the invoice form. The list reloads through autoRefresh in onResume,
 * so it is fetched on first show and again on every return to this screen. Lists given to
 * setRecordList go to presenter.onSelectionChanged. getCanAmount fetches an amount for a set of
 * relation ids and reports it through presenter.onAmountChanged. The next button calls
 * presenter.submitSelection, which can open the form through toReceiptActivity. Paging uses
 * resetPage and loadNextPage in the same way as the issued-invoice list.
 */
package thwy.cust.android.ui.receipt;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import app.databinding.ActivityReceiptRecordBinding;

import app.receipt.ReceiptRecordAdapter;

import app.receipt.contract.ReceiptRecordContract;

import app.receipt.presenter.ReceiptRecordPresenter;

import http.RequestCallback;

import thwy.cust.android.R;
import thwy.cust.android.bean.Receipt.ReceiptRecordBean;
import thwy.cust.android.service.CustServiceApi;
import thwy.cust.android.ui.Base.BaseActivity;

public class ReceiptRecordActivity extends BaseActivity implements ReceiptRecordAdapter.RecordListListener, ReceiptRecordContract.View2
{

	private ActivityReceiptRecordBinding binding;
	private ReceiptRecordContract.Presenter presenter;
	private ReceiptRecordAdapter adapter;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		initStatusBar();
		binding = DataBindingUtil.setContentView(this, R.layout.activity_receipt_record);
		presenter = new ReceiptRecordPresenter(this);
		presenter.initPage();
	}


	@Override
	public void initRecycleView()
	{
		// The activity is also given as the adapter's RecordListListener.
		adapter = new ReceiptRecordAdapter(this, this);
		binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
		binding.recyclerView.setHasFixedSize(true);
		binding.recyclerView.setAdapter(adapter);
	}

	@Override
	public void initListener()
	{
		binding.titleBar.tvTitle.setText("代开发票");
		binding.titleBar.btnBack.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				finish();
			}
		});
		binding.ivSelectAll.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Toggles the whole list: if every row is checked, all are cleared; otherwise all
				// are checked. For example, with 3 of 5 rows ticked, a tap checks all 5.
				adapter.setAllChecked(!adapter.isAllChecked());
			}
		});
		binding.btNext.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				presenter.submitSelection();
			}
		});
	}

	@Override
	public void initRefresh()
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
	public void exit()
	{
		finish();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// Runs on every resume, not only after creation, so the pending list is fetched again
		// whenever the screen returns to the foreground.
		binding.refreshLayout.autoRefresh();
	}

	@Override
	public void getReceiptHistory(String commId, String customerId, int pageIndex, int pageSize, String receiptStatus, String roomID)
	{

		// Same paging flow as the issued-invoice list, but against the pending-invoice endpoint
		// and parsing ReceiptRecordBean items. onFinished ends both the refresh and the load-more
		// animations, because either one may be running.
		addRequest(CustServiceApi.getPendingInvoiceList(commId, customerId, pageIndex, pageSize, receiptStatus, roomID), new RequestCallback()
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
					List<ReceiptRecordBean> list = gson.fromJson(data.toString(), new TypeToken<List<ReceiptRecordBean>>()
					{
					}.getType());
					presenter.onPageLoaded(list);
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
	public void setList(List<ReceiptRecordBean> list)
	{
		adapter.setItems(list);
	}

	@Override
	public void addList(List<ReceiptRecordBean> list)
	{
		adapter.addItems(list);
	}

	@Override
	public void toReceiptActivity(String id, double amount, String content)
	{
		Intent intent = new Intent();
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.setClass(this, ReceiptActivity.class);
		intent.putExtra(ReceiptActivity.ReceiptId, id);
		// Amount goes in as a double extra under ReceiptActivity's key.
		intent.putExtra(ReceiptActivity.Amount, amount);
		intent.putExtra(ReceiptActivity.ReceiptContent, content);
		startActivity(intent);
	}

	@Override
	public void setImViewResource(int resId)
	{
		binding.ivSelectAll.setImageResource(resId);
	}

	/**
	 * 获取选择的待开发票金额
	 *
	 * @param m_Community
	 * @param RelationID
	 */
	@Override
	public void getCanAmount(String m_Community, String RelationID)
	{
		addRequest(CustServiceApi.getCanInvoiceAmount(m_Community, RelationID), new RequestCallback()
		{
			@Override
			protected void onStart()
			{
				setProgressVisible(true);
			}

			@Override
			protected void onFinished()
			{
				setProgressVisible(false);
			}

			@Override
			protected void onResult(boolean success, Object data)
			{
				super.onResult(success, data);
				if (success)
				{
					// On success, data is cast directly to a double before it is reported. A
					// failed result reports 0 to the presenter, while a network error only shows
					// the message and does not call onAmountChanged.
					double amount = (double) data;
					presenter.onAmountChanged(amount);
				} else
				{
					presenter.onAmountChanged(0);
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
	public void setAmountText(String text)
	{
		binding.tvAmount.setText(text);
	}

	@Override
	public void setBtNextColor(int resId)
	{
		// resId is a colour resource that ContextCompat resolves to a colour value; it is not a
		// drawable.
		binding.btNext.setBackgroundColor(ContextCompat.getColor(this, resId));
	}

	@Override
	public void setRecordList(List<ReceiptRecordBean> list)
	{
		presenter.onSelectionChanged(list);
	}

}
