/*
 * Calls initListener first, then reads the asset name and title from the intent. A non-empty name
 * is passed to the view with the title. If the name is empty, an error message is shown and the
 * view closes.
 */
package thwy.cust.android.ui.protocol;

import android.content.Intent;

import thwy.cust.android.utils.StringUtils;

public class ProtocolPresenterImpl implements ProtocolPresenter
{
	private ProtocolView view;

	public ProtocolPresenterImpl(ProtocolView view)
	{
		this.view = view;
	}

	@Override
	public void handleIntent(Intent intent)
	{
		view.initListener();
		String statementName = intent.getStringExtra(ProtocolActivity.STATEMENT_NAME);
		String statementTitle = intent.getStringExtra(ProtocolActivity.STATEMENT_TITLE);
		if (!StringUtils.isEmpty(statementName))
		{

			view.setTvProtocolText(statementName);
			view.setTvProtocolTitleText(statementTitle);
		} else
		{
			view.showMsg("参数有误");
			view.exit();
		}
	}
}
