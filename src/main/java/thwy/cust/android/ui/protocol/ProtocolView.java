/*
 * Operations a presenter uses to wire the statement screen, fill its title and body, and close it.
 */
package thwy.cust.android.ui.protocol;

import thwy.cust.android.ui.Base.BaseView;

/**
 * The statement screen (ProtocolActivity) as its presenter drives it.
 */
public interface ProtocolView extends BaseView
{
	void initListener();

	/**
	 * Shows the statement held in the asset file of that name.
	 */
	void setTvProtocolText(String assetName);

	void setTvProtocolTitleText(String text);

	void exit();
}
