/*
 * Holds the view given at construction and provides it to Dagger as the ViewContract the presenter
 * is built with.
 */
package thwy.cust.android.ui.Clip;

import dagger.Module;
import dagger.Provides;

@Module
public class ClipHeadModule implements ClipHeadContract.ModuleContract{
    private ClipHeadContract.ViewContract view;

    public ClipHeadModule(ClipHeadContract.ViewContract view) {
        this.view = view;
    }

    @Provides
    public ClipHeadContract.ViewContract provideView(){
        return view;
    }
}
