/*
 * Dagger-style factory that returns the view held by HouseListModule. If provideView gives null,
 * Preconditions throws a NullPointerException with the message shown. Each get returns the
 * module's stored view, not a new one.
 */
package thwy.cust.android.ui.HouseList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HouseListProvideViewFactory implements Factory {
    private final HouseListModule module;

    public HouseListProvideViewFactory(HouseListModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return getView();
    }

    public HouseListContract.View2 getView() {
        return Preconditions.checkNotNull(
                module.provideView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<HouseListContract.View2> create(HouseListModule module) {
        return new HouseListProvideViewFactory(module);
    }
}
