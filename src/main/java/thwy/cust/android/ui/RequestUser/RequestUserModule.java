/*
 * Dagger module that holds the household screen's view and provides it to the component and the
 * view factory.
 */
package thwy.cust.android.ui.RequestUser;

import dagger.Module;
import dagger.Provides;

/**
 * Activity 标识的Module
 */
@Module
public class RequestUserModule implements RequestUserContract.RequestUserMarker {

    /**
     * Set once in the constructor. provideView returns it unchanged, including null.
     */
    private RequestUserContract.RequestUserView view;

    public RequestUserModule(RequestUserContract.RequestUserView view) {
        this.view = view;
    }

    @Provides
    public RequestUserContract.RequestUserView provideView() { return view; }

}
