/*
 * Dagger-style factory that builds visitor invitation presenters from a view provider and a
 * UserModel provider.
 */
package thwy.cust.android.ui.RequestCaller;

import dagger.internal.Factory;

import javax.inject.Provider;

import thwy.cust.android.model.User.UserModel;

public final class RequestCallerPresenterFactory implements Factory<RequestCallerPresenterImpl> {

    private final Provider<RequestCallerContract.RequestCallerView> viewProvider;
    private final Provider<UserModel> userModelProvider;

    public RequestCallerPresenterFactory(Provider<RequestCallerContract.RequestCallerView> viewProvider, Provider<UserModel> userModelProvider) {
        this.viewProvider = viewProvider;
        this.userModelProvider = userModelProvider;
    }

    @Override
    public RequestCallerPresenterImpl get() {
        // get delegates to newInstance, so every call builds a new presenter instead of reusing
        // one.
        return newInstance();
    }

    public RequestCallerPresenterImpl newInstance() {
        // Each provider is asked once per call. A provider that creates objects therefore gives
        // each presenter its own view and model.
        return new RequestCallerPresenterImpl(viewProvider.get(), userModelProvider.get());
    }

    /**
     * Static entry point in the shape of Dagger's generated factories. It only wraps the two
     * providers.
     */
    public static Factory<RequestCallerPresenterImpl> create(Provider<RequestCallerContract.RequestCallerView> viewProvider, Provider<UserModel> userModelProvider) {
        return new RequestCallerPresenterFactory(viewProvider, userModelProvider);
    }
}
