/*
 * Dagger factory that supplies the screen's View2 from a HouseUserModule, throwing
 * NullPointerException with a message instead of returning null when the module holds no view.
 */
package thwy.cust.android.ui.HouseUser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HouseUserViewFactory implements Factory<HouseUserContract.View2> {
  private final HouseUserModule module;

  public HouseUserViewFactory(HouseUserModule module) {
    this.module = module;
  }

  @Override
  public HouseUserContract.View2 get() {
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HouseUserContract.View2> create(HouseUserModule module) {
    return new HouseUserViewFactory(module);
  }
}
