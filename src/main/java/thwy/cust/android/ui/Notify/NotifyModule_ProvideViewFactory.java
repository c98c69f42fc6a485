/*
 * Factory that supplies View2 from a NotifyModule. get and provideView both return the module's
 * view and throw NullPointerException if it is null.
 */
package thwy.cust.android.ui.Notify;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotifyModule_ProvideViewFactory implements Factory<NotifyContract.View2> {
  private final NotifyModule module;

  @Override
  public NotifyContract.View2 get() {
    return provideView();
  }

  public NotifyModule_ProvideViewFactory(NotifyModule module) {
    this.module = module;
  }

  public NotifyContract.View2 provideView() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Wraps the given module without checking it for null.
   */
  public static Factory<NotifyContract.View2> create(NotifyModule module) {
    return new NotifyModule_ProvideViewFactory(module);
  }
}
