/*
 * Holds the View2 handed in by the activity and returns it from provideView. The component and the
 * view factory both use it to give the presenter its view.
 */
package thwy.cust.android.ui.PayResult;

import dagger.Module;
import dagger.Provides;

/**
 * 支付结果
 */
@Module
public class PayResultModule implements PayResultContract.Marker {
    private PayResultContract.View2 view;

    public PayResultModule(PayResultContract.View2 view) {
        this.view = view;
    }

    @Provides
    public PayResultContract.View2 provideView() {
        return view;
    }
}
