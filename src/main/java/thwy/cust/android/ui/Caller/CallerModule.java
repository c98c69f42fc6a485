/*
 * Dagger module that stores the view given to its constructor and hands back that same instance
 * from provideView, so the presenter talks to the activity itself.
 */
package thwy.cust.android.ui.Caller;

import dagger.Module;
import dagger.Provides;

@Module
public class CallerModule implements CallerContract.ModuleContract{

    private CallerContract.View2 view;

    public CallerModule(CallerContract.View2 view){
        this.view = view;
    }

    @Provides
    public CallerContract.View2 provideView(){
        return view;
    }
}
