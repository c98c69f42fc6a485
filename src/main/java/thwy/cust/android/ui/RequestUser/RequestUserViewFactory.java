/*
 * Factory that supplies the household screen's view from its module.
 */
package thwy.cust.android.ui.RequestUser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RequestUserViewFactory implements Factory<RequestUserContract.RequestUserView> {

    private final RequestUserModule module;

    public RequestUserViewFactory(RequestUserModule module) {
        this.module = module;
    }

    @Override
    public RequestUserContract.RequestUserView get() {
        return provideView();
    }

    public RequestUserContract.RequestUserView provideView() {
        // checkNotNull enforces the non-null contract of the @Provides method and throws
        // NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static creator that only wraps the given module.
     */
    public static Factory<RequestUserContract.RequestUserView> create(RequestUserModule module) {
        return new RequestUserViewFactory(module);
    }
}
