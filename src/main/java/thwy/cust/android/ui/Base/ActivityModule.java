/*
 * A Dagger module that hands the activity given to its constructor to the per-screen component.
 */
package thwy.cust.android.ui.Base;

import android.app.Activity;

import dagger.Module;
import dagger.Provides;

/**
 * Keeps the activity a per-screen component is built for.
 */
@Module
public class ActivityModule {
    private final Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    /**
     * Because of the PerActivity scope, one component gives out this same activity every time.
     */
    @Provides
    @PerActivity
    public Activity provideActivity() {
        return activity;
    }
}
