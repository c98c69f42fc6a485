/*
 * Dagger module that holds the view passed to its constructor and provides it as
 * OpinionContract.OpinionView.
 */
package thwy.cust.android.ui.Opinion;

import dagger.Module;
import dagger.Provides;

@Module
public class OpinionModule implements OpinionContract.OpinionModuleContract{
    private OpinionContract.OpinionView view;
    public OpinionModule(OpinionContract.OpinionView view){
        this.view=view;
    }
    @Provides
    public OpinionContract.OpinionView provideView(){
        return this.view;
    }
}
