/*
 * Shows the details of one issued invoice as read-only text. onCreate binds the layout and passes
 * the launch intent to InvoiceDetailPresenter; ReceiptHistoryActivity puts the invoice id under
 * the mInvoiceID extra. getSearch fetches the detail and hands the parsed result to
 * presenter.showDetail. The setTv*Text setters only call setText on their matching view and do no
 * formatting.
 */
package thwy.cust.android.ui.receipt;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import app.databinding.ActivityReceiptDetailBinding;

import app.receipt.contract.InvoiceDetailContract;

import app.receipt.presenter.InvoiceDetailPresenter;

import http.RequestCallback;

import thwy.cust.android.R;
import thwy.cust.android.bean.Receipt.ReceiptHistoryBean;
import thwy.cust.android.service.CustServiceApi;
import thwy.cust.android.ui.Base.BaseActivity;

public class ReceiptDetailActivity extends BaseActivity implements InvoiceDetailContract.View2
{
	//页面传值KEY
	public static final String mInvoiceID = "mInvoiceID";
	private InvoiceDetailContract.Presenter presenter;
	private ActivityReceiptDetailBinding binding;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		initStatusBar();
		binding = DataBindingUtil.setContentView(this, R.layout.activity_receipt_detail);
		presenter = new InvoiceDetailPresenter(this);
		presenter.initData(getIntent());
	}

	@Override
	public void initListener()
	{

		binding.titleBar.tvTitle.setText("开票详情");
		binding.titleBar.btnBack.setOnClickListener(v -> finish());
	}

	/**
	 * 获取开票详情
	 *
	 * @param InvoiceID
	 */
	@Override
	public void getSearch(String InvoiceID)
	{
		// The response data is parsed as a JSON array of ReceiptHistoryBean, so showDetail always
		// receives a list. A non-200 status or a network error only shows the message, and
		// showDetail is not called. The progress indicator runs from onStart to onFinished.
		addRequest(CustServiceApi.getBillingHistoryDetail(InvoiceID), new RequestCallback()
		{
			@Override
			protected void onResponse(int status, String resultMessage, Object data)
			{
				super.onResponse(status, resultMessage, data);
				if (status == 200)
				{
					Gson gson = new Gson();
					List<ReceiptHistoryBean> list = gson.fromJson(data.toString(), new TypeToken<List<ReceiptHistoryBean>>()
					{
					}.getType());
					presenter.showDetail(list);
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
		});
	}

	@Override
	public void setTvAmountText(String text)
	{
		binding.tvAmount.setText(text);
	}

	@Override
	public void setTvTitleText(String text)
	{
		binding.tvTitle.setText(text);
	}

	@Override
	public void setTvDutyText(String text)
	{
		binding.tvDuty.setText(text);
	}

	@Override
	public void setTvContentText(String text)
	{
		binding.tvContent.setText(text);
	}

	@Override
	public void setTvBackText(String text)
	{
		binding.tvBack.setText(text);
	}

	@Override
	public void setTvNumberText(String text)
	{
		binding.tvNumber.setText(text);
	}

	@Override
	public void setTvPhoneText(String text)
	{
		binding.tvPhone.setText(text);
	}

	@Override
	public void setTvMailText(String text)
	{
		binding.tvMail.setText(text);
	}

	@Override
	public void setTvIdText(String text)
	{
		binding.tvId.setText(text);
	}
}
