/*
 * Builds PostingPresenterImpl instances for Dagger by taking one view and one UserModel from the
 * two injected providers on each request. Nothing is cached, so every get call creates a new
 * presenter bound to whatever the providers return at that moment.
 */
package thwy.cust.android.ui.Posting;

import dagger.internal.Factory;

import javax.inject.Provider;

import thwy.cust.android.model.User.UserModel;

public final class PostingPresenterFactory implements Factory<PostingPresenterImpl> {
    private final Provider<PostingContract.PostingView> viewProvider;

    private final Provider<UserModel> userModelProvider;

    public PostingPresenterFactory(
            Provider<PostingContract.PostingView> viewProvider, Provider<UserModel> userModelProvider) {
        this.viewProvider = viewProvider;
        this.userModelProvider = userModelProvider;
    }

    @Override
    public PostingPresenterImpl get() {
        return provideInstance();
    }

    public PostingPresenterImpl provideInstance() {
        // Both providers are asked on every call, so the providers passed to create decide whether
        // the view or UserModel is shared; this factory does not.
        return new PostingPresenterImpl(viewProvider.get(), userModelProvider.get());
    }

    public static Factory<PostingPresenterImpl> create(
            Provider<PostingContract.PostingView> viewProvider, Provider<UserModel> userModelProvider) {
        return new PostingPresenterFactory(viewProvider, userModelProvider);
    }
}
