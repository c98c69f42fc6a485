/*
 * Adapts RegisterModule.provideView to Dagger's Factory interface. Each get call asks the module
 * again and throws with a fixed message if the module returns null. create is a static shortcut
 * that wraps a module.
 */
package thwy.cust.android.ui.Regist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegisterModuleProvideViewFactory implements Factory<RegisterContract.RegisterView> {

  private final RegisterModule module;

  public RegisterModuleProvideViewFactory(RegisterModule module) {
    this.module = module;
  }

  @Override
  public RegisterContract.RegisterView get() {
    return provideView();
  }

  public RegisterContract.RegisterView provideView() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RegisterContract.RegisterView> create(RegisterModule module) {
    return new RegisterModuleProvideViewFactory(module);
  }
}
