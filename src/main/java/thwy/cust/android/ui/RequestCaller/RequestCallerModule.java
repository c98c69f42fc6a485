/*
 * Dagger module that holds the screen's view and provides it to the component and the view
 * factory.
 */
package thwy.cust.android.ui.RequestCaller;

import dagger.Module;
import dagger.Provides;

/**
 * Activity 标识的Module
 */
@Module
public class RequestCallerModule implements RequestCallerContract.RequestCallerMarker {

    /**
     * Set once in the constructor. provideView returns it unchanged, including null.
     */
    private RequestCallerContract.RequestCallerView view;

    public RequestCallerModule(RequestCallerContract.RequestCallerView view) {
        this.view = view;
    }

    @Provides
    public RequestCallerContract.RequestCallerView provideView() { return view; }

}
