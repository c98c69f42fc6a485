/*
 * Dagger-style factory that builds household invitation presenters from a view provider and a
 * UserModel provider.
 */
package thwy.cust.android.ui.RequestUser;

import dagger.internal.Factory;

import javax.inject.Provider;

import thwy.cust.android.model.User.UserModel;

public final class RequestUserPresenterFactory implements Factory<RequestUserPresenterImpl> {

    private final Provider<RequestUserContract.RequestUserView> viewProvider;
    private final Provider<UserModel> userModelProvider;

    public RequestUserPresenterFactory(Provider<RequestUserContract.RequestUserView> viewProvider, Provider<UserModel> userModelProvider) {
        this.viewProvider = viewProvider;
        this.userModelProvider = userModelProvider;
    }

    @Override
    public RequestUserPresenterImpl get() {
        // get delegates to newInstance, so every call builds a new presenter instead of reusing
        // one.
        return newInstance();
    }

    public RequestUserPresenterImpl newInstance() {
        // Each provider is asked once per call, so each presenter gets whatever the providers
        // return at that moment.
        return new RequestUserPresenterImpl(viewProvider.get(), userModelProvider.get());
    }

    /**
     * Static entry point in the shape of Dagger's generated factories. It only wraps the two
     * providers.
     */
    public static Factory<RequestUserPresenterImpl> create(Provider<RequestUserContract.RequestUserView> viewProvider, Provider<UserModel> userModelProvider) {
        return new RequestUserPresenterFactory(viewProvider, userModelProvider);
    }
}
