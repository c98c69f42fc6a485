package thwy.cust.android.ui.Splash;

import gq.h_2;
import gq.i_2;

@h_2
public class SplashModule implements SplashContract.Model {
    private SplashContract.View2 view;

    /**
     * The activity passes itself here, so the presenter's view is that same activity instance.
     */
    public SplashModule(SplashContract.View2 view) {
        this.view = view;
    }

    @i_2
    public SplashContract.View2 getView() {
        return view;
    }
}
