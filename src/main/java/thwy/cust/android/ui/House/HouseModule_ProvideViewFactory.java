/*
 * Wraps a HouseModule as a Factory of the view; every get call asks the module again and throws a
 * NullPointerException with the given message if the module returns null.
 */
package thwy.cust.android.ui.House;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HouseModule_ProvideViewFactory implements Factory<HouseContract.View2> {
  private final HouseModule module;

  public HouseModule_ProvideViewFactory(HouseModule module) {
    this.module = module;
  }

  @Override
  public HouseContract.View2 get() {
    return provideView();
  }

  public HouseContract.View2 provideView() {
    return Preconditions.checkNotNull(module.provideView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HouseContract.View2> create(HouseModule module) {
    return new HouseModule_ProvideViewFactory(module);
  }
}
