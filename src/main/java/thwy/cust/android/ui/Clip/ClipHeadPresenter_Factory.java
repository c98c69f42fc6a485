/*
 * Builds a ClipHeadPresenter from a view provider and a UserModel provider. Every get call
 * constructs a new presenter with fresh values from both providers. Nothing is cached here, so any
 * sharing depends on the providers passed to create.
 */
package thwy.cust.android.ui.Clip;

import dagger.internal.Factory;

import javax.inject.Provider;

import thwy.cust.android.model.User.UserModel;

public final class ClipHeadPresenter_Factory implements Factory<ClipHeadPresenter> {
    private final Provider<ClipHeadContract.ViewContract> viewProvider;
    private final Provider<UserModel> userModelProvider;

    public ClipHeadPresenter_Factory(Provider<ClipHeadContract.ViewContract> viewProvider, Provider<UserModel> userModelProvider) {
        this.viewProvider = viewProvider;
        this.userModelProvider = userModelProvider;
    }

    @Override
    public ClipHeadPresenter get() {
        return new ClipHeadPresenter(viewProvider.get(), userModelProvider.get());
    }

    public static Factory<ClipHeadPresenter> create(Provider<ClipHeadContract.ViewContract> viewProvider, Provider<UserModel> userModelProvider) {
        return new ClipHeadPresenter_Factory(viewProvider, userModelProvider);
    }
}
