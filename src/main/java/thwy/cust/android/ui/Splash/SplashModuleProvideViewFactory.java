/*
 * Factory that returns the view held by a SplashModule each time get is called. A null view throws
 * a NullPointerException with the standard non-nullable provider message.
 */
package thwy.cust.android.ui.Splash;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SplashModuleProvideViewFactory implements Factory<SplashContract.View2> {
  private final SplashModule module;

  public SplashModuleProvideViewFactory(SplashModule module) {
    this.module = module;
  }

  @Override
  public SplashContract.View2 get() {  
    return provideView();
  }

  public SplashContract.View2 provideView() {  
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SplashContract.View2> create(SplashModule module) {  
    return new SplashModuleProvideViewFactory(module);
  }
}
