/*
 * Dagger module that keeps the View2 instance given to its constructor and returns that same
 * object whenever a View2 is injected.
 */
package thwy.cust.android.ui.BillInfo;

import dagger.Module;
import dagger.Provides;

/**
 * 账单详情: provides the screen as the presenter's view.
 */
@Module
public class BillInfoModule {
    private BillInfoContract.View2 view;

    public BillInfoModule(BillInfoContract.View2 view) {
        this.view = view;
    }

    @Provides
    public BillInfoContract.View2 provideView() {
        return view;
    }
}
