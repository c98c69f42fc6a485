package thwy.cust.android.ui.HouseList;

import gr.e_2;

import javax.inject.Provider;

/**
 * Every get builds a new presenter with the view from the provider; nothing is cached.
 */
public final class HouseListPresenterFactory implements e_2 {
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

    public static e_2<HouseListPresenter> create(Provider<HouseListContract.View2> viewProvider) {
        return new HouseListPresenterFactory(viewProvider);
    }
}
