/*
 * Dagger module that provides the Context given to its constructor and a CustServiceApi. Both
 * providers are @Singleton, so each component calls them at most once and then reuses the result.
 */
package thwy.cust.android.ui.Base;

import android.content.Context;

import javax.inject.Singleton;

import thwy.cust.android.service.CustServiceApi;

@dagger.Module
public class AppModule {
    private Context context;
    public AppModule(Context context) {
        this.context = context;
    }

    @dagger.Provides
    @Singleton
    public Context provideContext(){
        return context;
    }

    @dagger.Provides
    @Singleton
    public CustServiceApi provideService(){
        // Runs only on the first request inside a component; later requests reuse that first
        // instance.
        return new CustServiceApi();
    }
}
