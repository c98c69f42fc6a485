/*
 * Supplies the view given to its constructor, so the presenter calls back into whichever activity
 * created the module.
 */
package thwy.cust.android.ui.House;

import dagger.Module;
import dagger.Provides;

@Module
public class HouseModule implements HouseContract.Base {
  private HouseContract.View2 view;
  public HouseModule(HouseContract.View2 view){
    this.view = view;
  }
  @Provides
  public HouseContract.View2 provideView() {
    return view;
  }
}
