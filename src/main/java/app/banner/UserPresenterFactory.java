package app.banner;

import javax.inject.Provider;

import app.contract.FileContract;
import di.ObjectFactory;

/**
 * Creates {@link UserPresenter} instances from a view provider.
 */
public final class UserPresenterFactory implements ObjectFactory<UserPresenter> {
    /**
     * The provider is queried on every get, so each presenter receives the view the provider
     * supplies at that moment.
     */
    private final Provider<FileContract.FileView> viewProvider;

    public UserPresenterFactory(Provider<FileContract.FileView> viewProvider) {
        this.viewProvider = viewProvider;
    }

    @Override
    public UserPresenter get() {
        return newInstance();
    }

    public UserPresenter newInstance() {
        return new UserPresenter(viewProvider.get());
    }

    /**
     * Returns the factory typed as ObjectFactory for the injector.
     */
    public static ObjectFactory<UserPresenter> create(Provider<FileContract.FileView> viewProvider) {
        return new UserPresenterFactory(viewProvider);
    }
}
