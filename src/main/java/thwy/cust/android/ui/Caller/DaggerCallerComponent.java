/*
 * Wires the caller screen's dependencies by hand. The Builder collects ActivityModule,
 * CallerModule and AppComponent: each setter rejects null, and build throws IllegalStateException
 * naming the first one still unset. initialize wraps the activity module's provider in
 * DoubleCheck, so getActivity returns one cached Activity. It also keeps the CallerModule.
 * presenter() makes a new CallerPresenter on every call from the module's view and a new
 * UserModel, so callers must keep the instance they receive.
 */
package thwy.cust.android.ui.Caller;

import android.app.Activity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import thwy.cust.android.model.User.UserModel;
import thwy.cust.android.ui.Base.ActivityContextModule;
import thwy.cust.android.ui.Base.ActivityModule;
import thwy.cust.android.ui.Base.AppComponent;

public final class DaggerCallerComponent implements CallerComponent {
  private Provider<Activity> activityProvider;

  private CallerModule callerModule;

  private DaggerCallerComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // DoubleCheck memoizes: the first get() creates the Activity, and later calls return that same
    // object.
    this.activityProvider = DoubleCheck.provider(ActivityContextModule.create(builder.activityModule));
    this.callerModule = builder.callerModule;
  }

  @Override
  public Activity getActivity() {
    return activityProvider.get();
  }

  @Override
  public CallerPresenter presenter() {
    // A null view from provideView fails here with the given message rather than reaching the
    // presenter.
    return new CallerPresenter(
        Preconditions.checkNotNull(
            callerModule.provideView(),
            "Cannot return null from a non-@Nullable @Provides method"),
        new UserModel());
  }

  /**
   * The body is empty, so inject sets nothing on the activity. The activity fetches its presenter
   * from presenter() instead.
   */
  @Override
  public void inject(CallerActivity activity) {}

  public static final class Builder {
    private ActivityModule activityModule;

    private CallerModule callerModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The checks run in order, activity module first, so a build with nothing set reports
     * ActivityModule as missing.
     */
    public CallerComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (callerModule == null) {
        throw new IllegalStateException(CallerModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCallerComponent(this);
    }

    public Builder setBaseModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder setCallerModule(CallerModule callerModule) {
      this.callerModule = Preconditions.checkNotNull(callerModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
