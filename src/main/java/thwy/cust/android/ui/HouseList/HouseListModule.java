package thwy.cust.android.ui.HouseList;

import gq.h_2;
import gq.i_2;

/**
 * Holds the view passed in by the activity so it can be provided to the presenter.
 */
@h_2
public class HouseListModule implements HouseListContract.ModuleContract {
    private HouseListContract.View2 view;

    public HouseListModule(HouseListContract.View2 view) {
        this.view = view;
    }

    @i_2
    public HouseListContract.View2 provideView() {
        return view;
    }
}
