/*
 * Dagger factory that returns the view held by an OpinionModule. provideView throws a
 * NullPointerException with a fixed message when the module returns null, and create builds a
 * factory around the given module.
 */
package thwy.cust.android.ui.Opinion;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OpinionViewFactory implements Factory<OpinionContract.OpinionView> {
  private final OpinionModule module;

  public OpinionViewFactory(OpinionModule module) {  
    this.module = module;
  }

  @Override
  public OpinionContract.OpinionView get() {    return provideView();  }

  public static Factory<OpinionContract.OpinionView> create(OpinionModule module) {    return new OpinionViewFactory(module);  }

  public OpinionContract.OpinionView provideView() {    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");  }
}
