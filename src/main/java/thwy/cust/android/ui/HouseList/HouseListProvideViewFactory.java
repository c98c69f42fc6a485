package thwy.cust.android.ui.HouseList;

import gr.e_2;
import gr.m_2;

public final class HouseListProvideViewFactory implements e_2 {
    private final HouseListModule module;

    public HouseListProvideViewFactory(HouseListModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return getView();
    }

    /**
     * get and getView return the same view; get only exposes it untyped.
     */
    public HouseListContract.View2 getView() {
        return m_2.a(
                module.provideView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static e_2<HouseListContract.View2> create(HouseListModule module) {
        return new HouseListProvideViewFactory(module);
    }
}
