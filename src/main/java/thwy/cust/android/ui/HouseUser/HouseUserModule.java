/*
 * Dagger module that keeps the View2 given at construction and provides it for the presenter.
 */
package thwy.cust.android.ui.HouseUser;

import dagger.Module;
import dagger.Provides;

@Module
public class HouseUserModule implements HouseUserContract.ModuleApi {
    private HouseUserContract.View2 view;

    public HouseUserModule(HouseUserContract.View2 view) {
        this.view = view;
    }

    @Provides
    public HouseUserContract.View2 getView() {
        return view;
    }
}
