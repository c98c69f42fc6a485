/*
 * Edits and submits an invoice request. onCreate binds the layout and then gives the launch intent
 * to MakeInvoicePresenter, which drives the screen through this view. It can fill form fields, ask
 * for saved purchaser details through getPurchaser, and send the invoice through getMakeInvoice.
 * Form values reach the presenter only when submit is pressed. Both network requests show the
 * progress indicator from onStart to onFinished, and results or errors come back through
 * RequestCallback.
 */
package thwy.cust.android.ui.receipt;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import app.databinding.ActivityReceiptBinding;

import app.receipt.contract.MakeInvoiceContract;

import app.receipt.presenter.MakeInvoicePresenter;

import http.RequestCallback;

import thwy.cust.android.R;
import thwy.cust.android.bean.Receipt.ReceiptHistoryBean;
import thwy.cust.android.service.CustServiceApi;
import thwy.cust.android.ui.Base.BaseActivity;
import thwy.cust.android.utils.StringUtils;

public class ReceiptActivity extends BaseActivity implements MakeInvoiceContract.View
{
	//上个页面的传值KEY
	public static final String ReceiptId = "mReceiptId";
	/**
	 * Intent extra keys shared with ReceiptRecordActivity, which puts the record id, a double
	 * amount and the content text under them before it starts this screen.
	 */
	public static final String ReceiptContent = "ReceiptContent";
	public static final String Amount = "mAmount";
	private ActivityReceiptBinding binding;
	private MakeInvoiceContract.Presenter presenter;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		initStatusBar();
		binding = DataBindingUtil.setContentView(this, R.layout.activity_receipt);
		presenter = new MakeInvoicePresenter(this);
		presenter.initData(getIntent());
	}

	@Override
	public void setTvAmount(String Amount)
	{
		binding.tvAmount.setText(Amount);
	}

	@Override
	public void setTvReceiptContentText(String text)
	{
		binding.tvReceiptContent.setText(text);
	}

	@Override
	public void initListener()
	{
		binding.titleBar.tvTitle.setText("开票信息编辑");
		binding.titleBar.btnBack.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				finish();
			}
		});
		//提交
		binding.btnSubmit.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Every value is read from its view and trimmed at click time, so prefilled and
				// typed text are handled the same way. The argument order must match
				// submitInvoice: amount comes first and remark comes last.
				presenter.submitInvoice(binding.tvAmount.getText().toString().trim(), binding.edTitle.getText().toString().trim(), binding.edDuty.getText().toString().trim(), binding.tvReceiptContent.getText().toString().trim(), binding.edBack.getText().toString().trim(), binding.edNumber.getText().toString().trim(), binding.edPhone.getText().toString().trim(), binding.edMail.getText().toString().trim(), binding.edId.getText().toString().trim(), binding.edRemark.getText().toString().trim());
			}
		});
		//抬头类型选择监听
		binding.edType.addTextChangedListener(new TextWatcher()
		{
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{
			}

			@Override
			public void afterTextChanged(Editable s)
			{
				// Only an exact match with the personal-type text makes the tax number optional.
				// Any other text, including empty, marks it as required. The presenter is told
				// either way, and the hint changes to match. The check also runs when
				// setEdTypeText calls setText, because setText fires this watcher.
				if (binding.edType.getText().toString().equals("个人"))
				{
					presenter.setNeedTaxNo(false);
					binding.edDuty.setHint("请输入纳税人识别号（非必填）");
				} else
				{
					presenter.setNeedTaxNo(true);
					binding.edDuty.setHint("请输入纳税人识别号（必填）");
				}
			}
		});
	}

	@Override
	public void exit()
	{
		finish();
	}

	@Override
	public void getPurchaser(String communityID)
	{
		// A 200 response body is parsed as a single ReceiptHistoryBean and handed to
		// presenter.showPurchaser. Any other status, or a network error, only shows the server
		// message.
		addRequest(CustServiceApi.getPurchaserInfo(communityID), new RequestCallback()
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
			protected void onResponse(int status, String resultMessage, Object data)
			{
				super.onResponse(status, resultMessage, data);
				if (status == 200)
				{
					Gson gson = new Gson();
					ReceiptHistoryBean bean = gson.fromJson(data.toString(), new TypeToken<ReceiptHistoryBean>()
					{
					}.getType());
					presenter.showPurchaser(bean);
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
	public void getMakeInvoice(String m_CommunityID, String dataInvoiceSelectIDs, String m_Amount, String m_InvoiceTitle, String m_InvoiceType, String perTaxNO, String m_Address, String m_Bank, String mPhone, String m_Email, String perIDNumber, String m_Remark)
	{
		// The server message is shown whatever the status, so the user sees both success and
		// rejection text.
		addRequest(CustServiceApi.runBilling(m_CommunityID, dataInvoiceSelectIDs, m_Amount, m_InvoiceTitle, m_InvoiceType, perTaxNO, m_Address, m_Bank, mPhone, m_Email, perIDNumber, m_Remark), new RequestCallback()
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
			protected void onResponse(int status, String resultMessage, Object data)
			{
				super.onResponse(status, resultMessage, data);
				showMsg(resultMessage);
				if (status == 200)
				{
					// On success the screen closes 1000 ms later, which keeps the message visible
					// for that second.
					postDelayed(() -> finish(), 1000);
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
	public void setEdTitleText(String text)
	{
		// Each setEd*Text method fills its field and then locks it when the value is non-empty by
		// StringUtils.isEmpty. Prefilled purchaser data stays read-only, while a field set to ""
		// stays editable for the user to complete.
		binding.edTitle.setText(text);
		binding.edTitle.setEnabled(StringUtils.isEmpty(text));
	}

	@Override
	public void setEdTypeText(String text)
	{
		binding.edType.setText(text);
		binding.edType.setEnabled(StringUtils.isEmpty(text));
	}

	@Override
	public void setEdDutyText(String text)
	{
		binding.edDuty.setText(text);
		binding.edDuty.setEnabled(StringUtils.isEmpty(text));
	}

	@Override
	public void setEdBackText(String text)
	{
		binding.edBack.setText(text);
		binding.edBack.setEnabled(StringUtils.isEmpty(text));
	}

	@Override
	public void setEdNumberText(String text)
	{
		binding.edNumber.setText(text);
		binding.edNumber.setEnabled(StringUtils.isEmpty(text));
	}

	@Override
	public void setEdPhoneText(String text)
	{
		binding.edPhone.setText(text);
		binding.edPhone.setEnabled(StringUtils.isEmpty(text));
	}

	@Override
	public void setEdMailText(String text)
	{
		binding.edMail.setText(text);
		binding.edMail.setEnabled(StringUtils.isEmpty(text));
	}

	@Override
	public void setEdIdText(String text)
	{
		binding.edId.setText(text);
		binding.edId.setEnabled(StringUtils.isEmpty(text));
	}

	@Override
	public void setEdRemarkText(String text)
	{
		binding.edRemark.setText(text);
		binding.edRemark.setEnabled(StringUtils.isEmpty(text));
	}

}
