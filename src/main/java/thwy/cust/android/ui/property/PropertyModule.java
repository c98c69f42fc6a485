/*
 * Dagger module that holds the screen's view, given at construction, and provides it wherever the
 * contract view is needed.
 */
package thwy.cust.android.ui.property;

import dagger.Module;
import dagger.Provides;

@Module
public class PropertyModule implements PropertyContract.PropertyModuleBase{
    private PropertyContract.View2 view;

    public PropertyModule(PropertyContract.View2 view) {
        this.view = view;
    }
    @Provides
    public PropertyContract.View2 provideView(){
        return view;
    }

}
