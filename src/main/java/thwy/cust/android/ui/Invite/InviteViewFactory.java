/*
 * Dagger factory that reads the View2 from an InviteModule and throws NullPointerException with a
 * message, rather than returning null, when the module holds none.
 */
package thwy.cust.android.ui.Invite;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InviteViewFactory implements Factory<InviteContract.View2> {
  private final InviteModule module;

  public InviteViewFactory(InviteModule module) {
    this.module = module;
  }

  @Override
  public InviteContract.View2 get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InviteContract.View2> create(InviteModule module) {
    return new InviteViewFactory(module);
  }
}
