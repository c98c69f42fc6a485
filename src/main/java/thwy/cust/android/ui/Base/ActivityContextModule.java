/*
 * On each get, hands out the activity held by the ActivityModule, failing at once instead of
 * returning null.
 */
package thwy.cust.android.ui.Base;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory of the activity held by an ActivityModule.
 */
public final class ActivityContextModule implements Factory<Activity> {
  private final ActivityModule module;

  public ActivityContextModule(ActivityModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    // Preconditions.checkNotNull throws a NullPointerException with this message when the module
    // holds no activity.
    return Preconditions.checkNotNull(
        module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Activity> create(ActivityModule module) {
    return new ActivityContextModule(module);
  }

  /**
   * Like create, this gives a new factory on every call.
   */
  public static Factory<Activity> provideActivity(ActivityModule module) {
    return create(module);
  }
}
