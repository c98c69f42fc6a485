/*
 * Dagger module that keeps the view passed to its constructor and returns that same instance from
 * every provideView call.
 */
package thwy.cust.android.ui.HouseList;

import dagger.Module;
import dagger.Provides;

@Module
public class HouseListModule implements HouseListContract.ModuleContract {
    private HouseListContract.View2 view;

    public HouseListModule(HouseListContract.View2 view) {
        this.view = view;
    }

    @Provides
    public HouseListContract.View2 provideView() {
        return view;
    }
}
