/*
 * Wires up the select-city screen with Dagger. The Builder gathers an activity module, the
 * screen's own module and the app-wide component, and build() refuses to continue while any of the
 * three is unset. The component then supplies the activity, injects the API service into
 * SelectCityActivity and creates presenters bound to the module's view. The activity provider is
 * wrapped once in DoubleCheck, so every getActivity call returns the same instance, while
 * getPresenter builds a fresh presenter on each call.
 */
package thwy.cust.android.ui.SelectCity;

import android.app.Activity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import thwy.cust.android.ui.Base.ActivityContextModule;
import thwy.cust.android.ui.Base.ActivityModule;
import thwy.cust.android.ui.Base.AppComponent;

public final class DaggerSelectCityComponent implements SelectCityComponent {
  private Provider<Activity> activityProvider;

  private AppComponent appComponent;

  private SelectCityModule selectCityModule;

  private DaggerSelectCityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // DoubleCheck keeps the first Activity the wrapped provider yields, giving this per-activity
    // component a single Activity for its whole life.
    this.activityProvider =
        DoubleCheck.provider(ActivityContextModule.provideActivity(builder.baseModule));

    this.appComponent = builder.appComponent;
    this.selectCityModule = builder.selectCityModule;
  }

  @Override
  public Activity getActivity() {
    return activityProvider.get();
  }

  @Override
  public void inject(SelectCityActivity arg0) {
    injectMembers(arg0);
  }

  @Override
  public SelectCityPresenter getPresenter() {
    // Nothing is cached here: each call creates a new SelectCityPresenter around the view held by
    // SelectCityModule, and a null view fails at once with NullPointerException.
    return new SelectCityPresenter(
        Preconditions.checkNotNull(
            selectCityModule.provideView(),
            "Cannot return null from a non-@Nullable @Provides method"));
  }

  /**
   * Only the apiService field is set. The service comes from the app component, and a null from it
   * throws instead of leaving the field empty.
   */
  private SelectCityActivity injectMembers(SelectCityActivity instance) {
    SelectCityMembersInjector.injectApiService(
        instance,
        Preconditions.checkNotNull(
            appComponent.getService(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private ActivityModule baseModule;

    private SelectCityModule selectCityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * All three dependencies are required. The setters already reject null, so these checks only
     * catch a setter that was never called.
     */
    public SelectCityComponent build() {
      if (baseModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (selectCityModule == null) {
        throw new IllegalStateException(SelectCityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSelectCityComponent(this);
    }

    public Builder activityModule(ActivityModule baseModule) {
      this.baseModule = Preconditions.checkNotNull(baseModule);
      return this;
    }

    public Builder selectCityModule(SelectCityModule selectCityModule) {
      this.selectCityModule = Preconditions.checkNotNull(selectCityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
