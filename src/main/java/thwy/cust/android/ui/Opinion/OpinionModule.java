package thwy.cust.android.ui.Opinion;

import gq.h_2;
import gq.i_2;

/**
 * Holds the view the activity passes in and hands it back unchanged.
 */
@h_2
public class OpinionModule implements OpinionContract.OpinionModuleContract{
    private OpinionContract.OpinionView view;
    public OpinionModule(OpinionContract.OpinionView view){
        this.view=view;
    }
    @i_2
    public OpinionContract.OpinionView provideView(){
        return this.view;
    }
}
