/*
 * Adapts PayResultModule.provideView to the Factory interface, so each get returns the module's
 * stored view. A null view causes a NullPointerException with the non-@Nullable message instead of
 * being passed on. create is a static shortcut for the constructor.
 */
package thwy.cust.android.ui.PayResult;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PayResultModule_ProvideViewFactory implements Factory<PayResultContract.View2> {
  private final PayResultModule module;

  public PayResultModule_ProvideViewFactory(PayResultModule module) {
    this.module = module;
  }

  @Override
  public PayResultContract.View2 get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PayResultContract.View2> create(PayResultModule module) {
    return new PayResultModule_ProvideViewFactory(module);
  }
}
