/*
 * Builds the splash screen's dependency graph. The Builder collects three modules and refuses to
 * build until all are set. The component then hands out the activity and creates a SplashPresenter
 * wired to the module's view and a new UserModel. The activity provider is wrapped once when the
 * component is built, while a new presenter is created on each request.
 */
package thwy.cust.android.ui.Splash;

import android.app.Activity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import thwy.cust.android.model.User.UserModel;
import thwy.cust.android.ui.Base.ActivityContextModule;
import thwy.cust.android.ui.Base.ActivityModule;
import thwy.cust.android.ui.Base.AppComponent;

public final class DaggerSplashComponent implements SplashComponent {
  /**
   * Wrapped in DoubleCheck, so the first activity the underlying provider yields is cached and
   * returned by every later getActivity call.
   */
  private Provider<Activity> getActivityProvider;

  /**
   * Kept from the builder because each providePresenter call asks it for the view again.
   */
  private SplashModule splashModule;

  private DaggerSplashComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Copies only what the component uses out of the builder. The AppComponent is checked in build
   * but not kept.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {  this.getActivityProvider = DoubleCheck.provider(ActivityContextModule.provideActivity(builder.activityModule));
    this.splashModule = builder.splashModule;
  }

  @Override
  public Activity getActivity() {  
    return getActivityProvider.get();
  }

  @Override
  public SplashPresenter providePresenter() {
    // Each call makes a new presenter. A null view from the module throws a NullPointerException
    // with this message instead of reaching the presenter.
    return new SplashPresenter(Preconditions.checkNotNull(splashModule.getView(), "Cannot return null from a non-@Nullable @Provides method"), new UserModel());
  }

  public static final class Builder {
    private ActivityModule activityModule;
    private SplashModule splashModule;
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * All three setters must have been called first. A missing module throws IllegalStateException
     * naming its class, so a half-configured component is never created.
     */
    public SplashComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (splashModule == null) {
        throw new IllegalStateException(SplashModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSplashComponent(this);
    }

    /**
     * Each setter rejects null at once and returns the builder, so the calls can be chained in any
     * order before build.
     */
    public Builder setActivityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder setSplashModule(SplashModule splashModule) {
      this.splashModule = Preconditions.checkNotNull(splashModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
