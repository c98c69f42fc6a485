/*
 * Cannot be instantiated; its create forwards to ActivityContextModule.create, so it gives the
 * same kind of factory as ActivityContextModule_CreateFactory.
 */
package thwy.cust.android.ui.Base;

import android.app.Activity;

import dagger.internal.Factory;

/**
 * Factory of the activity held by an ActivityModule (see ActivityContextModule).
 */
public final class ActivityContextModule_ProvideActivityFactory {
  private ActivityContextModule_ProvideActivityFactory() {
  }

  public static Factory<Activity> create(ActivityModule module) {
    return ActivityContextModule.create(module);
  }
}
