/*
 * Dagger-style factory that creates a new HouseListPresenter on each get, taking the view from the
 * given provider every time. get is typed as Object because the class implements the raw Factory
 * type.
 */
package thwy.cust.android.ui.HouseList;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HouseListPresenterFactory implements Factory {
    private final Provider<HouseListContract.View2> viewProvider;

    public HouseListPresenterFactory(Provider<HouseListContract.View2> viewProvider) {
        this.viewProvider = viewProvider;
    }

    @Override
    public Object get() {
        return newInstance();
    }

    public HouseListPresenter newInstance() {
        return new HouseListPresenter(viewProvider.get());
    }

    public static Factory<HouseListPresenter> create(Provider<HouseListContract.View2> viewProvider) {
        return new HouseListPresenterFactory(viewProvider);
    }
}
