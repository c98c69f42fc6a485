/*
 * Factory that supplies the visitor screen's view from its module.
 */
package thwy.cust.android.ui.RequestCaller;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RequestCallerViewFactory implements Factory<RequestCallerContract.RequestCallerView> {

    private final RequestCallerModule module;

    public RequestCallerViewFactory(RequestCallerModule module) {
        this.module = module;
    }

    @Override
    public RequestCallerContract.RequestCallerView get() {
        return provideView();
    }

    public RequestCallerContract.RequestCallerView provideView() {
        // checkNotNull enforces the non-null contract of the @Provides method and throws
        // NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static creator that only wraps the given module.
     */
    public static Factory<RequestCallerContract.RequestCallerView> create(RequestCallerModule module) {
        return new RequestCallerViewFactory(module);
    }
}
