/*
 * Dagger module that holds the splash view passed in at construction and provides it as
 * SplashContract.View2.
 */
package thwy.cust.android.ui.Splash;

import dagger.Module;
import dagger.Provides;

@Module
public class SplashModule implements SplashContract.Model {
    private SplashContract.View2 view;

    public SplashModule(SplashContract.View2 view) {
        this.view = view;
    }

    @Provides
    public SplashContract.View2 getView() {
        return view;
    }
}
