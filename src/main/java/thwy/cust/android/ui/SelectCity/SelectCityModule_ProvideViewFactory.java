/*
 * Provider that asks a SelectCityModule for its view on each get and throws a NullPointerException
 * with a message instead of returning null. create is a static shorthand for the constructor.
 */
package thwy.cust.android.ui.SelectCity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectCityModule_ProvideViewFactory
    implements Factory<SelectCityContract.View2> {
  private final SelectCityModule module;

  public SelectCityModule_ProvideViewFactory(SelectCityModule module) {
    this.module = module;
  }

  @Override
  public SelectCityContract.View2 get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SelectCityContract.View2> create(SelectCityModule module) {
    return new SelectCityModule_ProvideViewFactory(module);
  }
}
