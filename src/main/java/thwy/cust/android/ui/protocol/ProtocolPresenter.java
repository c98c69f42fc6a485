/*
 * A single call links the statement screen to its presenter.
 */
package thwy.cust.android.ui.protocol;

import android.content.Intent;

/**
 * Reads which statement to show from the screen's intent.
 */
public interface ProtocolPresenter
{
	void handleIntent(Intent intent);
}
