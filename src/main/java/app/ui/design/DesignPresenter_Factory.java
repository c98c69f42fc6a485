/*
 * Builds DesignPresenter instances for Dagger from a view provider and a UserModel provider. get
 * goes through newPresenter, while the static newInstance takes the two values directly.
 */
package app.ui.design;

import javax.inject.Provider;

import dagger.internal.Factory;

import thwy.cust.android.model.User.UserModel;

public final class DesignPresenter_Factory implements Factory<DesignPresenter> {
    private final Provider<DesignContract.DesignView> viewProvider;

    private final Provider<UserModel> userProvider;

    public DesignPresenter_Factory(Provider<DesignContract.DesignView> viewProvider, Provider<UserModel> userProvider) {
        this.viewProvider = viewProvider;
        this.userProvider = userProvider;
    }

    @Override
    public DesignPresenter get() {
        return newPresenter();
    }

    public DesignPresenter newPresenter() {
        // Both providers are queried on every call and nothing is cached, so each get returns a
        // new presenter.
        return new DesignPresenter(viewProvider.get(), userProvider.get());
    }

    public static Factory<DesignPresenter> create(Provider<DesignContract.DesignView> viewProvider, Provider<UserModel> userProvider) {
        return new DesignPresenter_Factory(viewProvider, userProvider);
    }

    public static DesignPresenter newInstance(DesignContract.DesignView view, UserModel userModel) {
        return new DesignPresenter(view, userModel);
    }
}
