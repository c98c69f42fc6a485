/*
 * Shows a text document read from the app's assets under a title, with a back button that closes
 * the screen. onCreate must set up binding before it creates ProtocolPresenterImpl and passes it
 * the launch intent, because the presenter calls straight back into initListener and the setters,
 * and those use binding. The asset file name comes in the STATEMENT_NAME extra and the title in
 * STATEMENT_TITLE.
 */
package thwy.cust.android.ui.protocol;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import java.io.InputStream;

import codec.StringCodec;

import app.databinding.ActivityProtocolBinding;

import log.Logger;

import thwy.cust.android.R;
import thwy.cust.android.ui.Base.BaseActivity;

public class ProtocolActivity extends BaseActivity implements ProtocolView
{

	public static String STATEMENT_NAME = "statementType";
	public static String STATEMENT_TITLE = "statementTitle";
	private ActivityProtocolBinding binding;
	private ProtocolPresenter presenter;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		initStatusBar(true);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_protocol);
		presenter = new ProtocolPresenterImpl(this);
		presenter.handleIntent(getIntent());
	}

	@Override
	public void initListener()
	{
		binding.titleBar.btnBack.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				finish();
			}
		});
	}

	@Override
	public void setTvProtocolText(String text)
	{

		// The presenter passes an asset file name, not the text itself, so the file is loaded here
		// before it is shown.
		binding.tvProtocol.setText(getFromAssets(text));
	}

	@Override
	public void setTvProtocolTitleText(String text)
	{
		binding.titleBar.tvTitle.setText(text);
	}

	@Override
	public void exit()
	{
		finish();
	}

	//读取assets中的数据
	public String getFromAssets(String fileName)
	{
		// Stays empty if opening, reading or decoding throws; the error is logged and the view
		// shows empty text.
		String result = "";
		try
		{
			InputStream is = getResources().getAssets().open(fileName);
			int length = is.available();
			// The buffer is sized from available() and filled by one read() call, then decoded as
			// UTF-8.
			byte[] buffer = new byte[length];
			is.read(buffer);
			result = StringCodec.newString(buffer, "UTF-8");
		} catch (Exception e)
		{
			Logger.error(e);
		}
		return result;
	}
}
