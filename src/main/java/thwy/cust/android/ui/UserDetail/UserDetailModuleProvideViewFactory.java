/*
 * Wraps a UserDetailModule as a Factory whose get returns the module's view and throws
 * NullPointerException with the message below if that view is null; create is a static shortcut
 * for the constructor.
 */
package thwy.cust.android.ui.UserDetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("all")
public final class UserDetailModuleProvideViewFactory implements Factory<UserDetailContract.View2> {
  private final UserDetailModule module;

  public UserDetailModuleProvideViewFactory(UserDetailModule module) {
    this.module = module;
  }

  @Override
  public UserDetailContract.View2 get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserDetailContract.View2> create(UserDetailModule module) {
    return new UserDetailModuleProvideViewFactory(module);
  }
}
