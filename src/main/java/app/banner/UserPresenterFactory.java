package app.banner;

import javax.inject.Provider;

import app.contract.FileContract;
import dagger.internal.Factory;

/**
 * Creates {@link UserPresenter} instances from a view provider.
 */
public final class UserPresenterFactory implements Factory<UserPresenter> {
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
     * Returns the factory typed as Factory for the injector.
     */
    public static Factory<UserPresenter> create(Provider<FileContract.FileView> viewProvider) {
        return new UserPresenterFactory(viewProvider);
    }
}
