/*
 * Implements AboutComponent. The builder collects the three required parts and rejects nulls, and
 * initialize stores the activity provider and the module. getActivity returns a single cached
 * Activity. Each getPresenter call builds a new presenter around the module's view.
 */
package thwy.cust.android.ui.About;

import android.app.Activity;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import thwy.cust.android.ui.Base.ActivityContextModule_CreateFactory;
import thwy.cust.android.ui.Base.ActivityModule;
import thwy.cust.android.ui.Base.AppComponent;

public final class DaggerAboutComponent implements AboutComponent {
  private Provider<Activity> activityProvider;

  private AboutModule aboutModule;

  private DaggerAboutComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // DoubleCheck caches the first result, so every getActivity() call returns the same Activity.
    this.activityProvider =
        dagger.internal.DoubleCheck.provider(ActivityContextModule_CreateFactory.create(builder.activityModule));
    this.aboutModule = builder.aboutModuleInstance;
  }

  @Override
  public void inject(AboutActivity aboutActivity) {}

  @Override
  public Activity getActivity() {
    return activityProvider.get();
  }

  @Override
  public AboutPresenterImpl getPresenter() {
    // A new presenter on each call; AboutActivity calls it once and keeps the result.
    return new AboutPresenterImpl(
        Preconditions.checkNotNull(aboutModule.provideView(), "Cannot return null from a non-@Nullable @Provides method"));
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private AboutModule aboutModuleInstance;

    private AppComponent baseComponent;

    private Builder() {}

    /**
     * build() checks each required part in turn; the first one missing raises
     * IllegalStateException naming its class.
     */
    public AboutComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (aboutModuleInstance == null) {
        throw new IllegalStateException(AboutModule.class.getCanonicalName() + " must be set");
      }
      if (baseComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAboutComponent(this);
    }

    /**
     * The setters reject null at once through checkNotNull, so a bad argument fails here rather
     * than later in build().
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder aboutModule(AboutModule aboutModule) {
      this.aboutModuleInstance = Preconditions.checkNotNull(aboutModule);
      return this;
    }

    public Builder baseComponent(AppComponent baseComponent) {
      this.baseComponent = Preconditions.checkNotNull(baseComponent);
      return this;
    }
  }
}
