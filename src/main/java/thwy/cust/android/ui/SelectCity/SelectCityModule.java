/*
 * Dagger module that keeps the view passed in at construction, which is the activity in onCreate,
 * and supplies it wherever the contract's view is needed.
 */
package thwy.cust.android.ui.SelectCity;

import dagger.Module;
import dagger.Provides;

@Module
public class SelectCityModule implements SelectCityContract.ModuleTag {

    private SelectCityContract.View2 view;

    public SelectCityModule(SelectCityContract.View2 view) {
        this.view = view;
    }

    @Provides
    public SelectCityContract.View2 provideView() {
        return view;
    }
}
