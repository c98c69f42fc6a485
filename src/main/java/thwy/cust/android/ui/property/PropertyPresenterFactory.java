/*
 * Factory that builds a new presenter on each get from the current values of its view and user
 * model providers. The static newInstance builds one straight from given objects, without
 * providers.
 */
package thwy.cust.android.ui.property;

import dagger.internal.Factory;

import javax.inject.Provider;

import thwy.cust.android.model.User.UserModel;

public final class PropertyPresenterFactory implements Factory<PropertyPresenter>{
    private final Provider<PropertyContract.View2> viewProvider;

    private final Provider<UserModel> userModelProvider;

    public PropertyPresenterFactory(Provider<PropertyContract.View2> viewProvider, Provider<UserModel> userModelProvider) {
        this.viewProvider = viewProvider;
        this.userModelProvider = userModelProvider;
    }

    @Override
    public PropertyPresenter get() {
        return newInstance();
    }

    public PropertyPresenter newInstance() {
        // Both providers are queried on every call, so each presenter gets whatever view and model
        // they supply at that moment.
        return new PropertyPresenter(viewProvider.get(),userModelProvider.get());
    }

    public static Factory<PropertyPresenter> create(Provider<PropertyContract.View2> viewProvider, Provider<UserModel> userModelProvider) {
        return new PropertyPresenterFactory(viewProvider, userModelProvider);
    }
    public static PropertyPresenter newInstance(PropertyContract.View2 view, UserModel usermodel) {
        return new PropertyPresenter(view, usermodel);
    }
}
