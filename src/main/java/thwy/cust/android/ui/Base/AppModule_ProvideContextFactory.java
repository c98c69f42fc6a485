/*
 * Factory for AppModule.provideContext. get delegates to provideContext, which passes the module's
 * result through Preconditions.checkNotNull. If the module was built with a null Context, the
 * first lookup throws a NullPointerException that carries the message below.
 */
package thwy.cust.android.ui.Base;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideContextFactory implements Factory {
  private final AppModule module;

  public AppModule_ProvideContextFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return provideContext();
  }

  public Context provideContext() {
    // A non-@Nullable @Provides method may not return null, so a null fails here, at the point of
    // lookup, rather than later at the point of use.
    return Preconditions.checkNotNull(
        module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(AppModule module) {
    return new AppModule_ProvideContextFactory(module);
  }
}
