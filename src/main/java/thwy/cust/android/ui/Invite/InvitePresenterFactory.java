/*
 * Dagger-style factory that builds an InvitePresenter from a view provider and a user-model
 * provider. Each get() call builds a new presenter, rather than caching one.
 */
package thwy.cust.android.ui.Invite;

import javax.inject.Provider;

import dagger.internal.Factory;
import thwy.cust.android.model.User.UserModel;

public final class InvitePresenterFactory implements Factory<InvitePresenter> {
    private final Provider<InviteContract.View2> viewProvider;
    private final Provider<UserModel> userModelProvider;

    public InvitePresenterFactory(Provider<InviteContract.View2> viewProvider,
                                  Provider<UserModel> userModelProvider) {
        this.viewProvider = viewProvider;
        this.userModelProvider = userModelProvider;
    }

    @Override
    public InvitePresenter get() {
        // Delegates to createPresenter, so both entry points build the presenter the same way.
        return createPresenter();
    }

    public InvitePresenter createPresenter() {
        // Both providers are queried on each call, so the presenter receives whatever instances
        // they supply at that moment.
        return new InvitePresenter(
                viewProvider.get(),
                userModelProvider.get()
        );
    }

    /**
     * Static entry point that wraps the two providers in a new factory.
     */
    public static Factory<InvitePresenter> create(
            Provider<InviteContract.View2> viewProvider,
            Provider<UserModel> userModelProvider) {
        return new InvitePresenterFactory(
                viewProvider,
                userModelProvider
        );
    }
}
