/*
 * Factory that returns the view held by a CallerModule. Preconditions.checkNotNull throws a
 * NullPointerException with the given message if the module returns null. create wraps the
 * constructor.
 */
package thwy.cust.android.ui.Caller;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewFactory implements Factory<CallerContract.View2> {
  private final CallerModule module;

  public ViewFactory(CallerModule module) {
    this.module = module;
  }

  @Override
  public CallerContract.View2 get() {
    return provideView();
  }

  public CallerContract.View2 provideView() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CallerContract.View2> create(CallerModule module) {
    return new ViewFactory(module);
  }
}
