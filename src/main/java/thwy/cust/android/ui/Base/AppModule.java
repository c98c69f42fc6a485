package thwy.cust.android.ui.Base;

import android.content.Context;

import javax.inject.Singleton;

import thwy.cust.android.service.CustServiceApi;

/**
 * Keeps the context it was constructed with for as long as the module lives.
 */
@gq.h_2
public class AppModule {
    private Context context;
    public AppModule(Context context) {
        this.context = context;
    }

    @gq.i_2
    @Singleton
    public Context provideContext(){
        return context;
    }

    @gq.i_2
    @Singleton
    public CustServiceApi provideService(){
        return new CustServiceApi();
    }
}
