/*
 * Implements HouseUserComponent from the parts a Builder collects. The app component supplies the
 * service injected into the activity, the HouseUser module supplies the view given to each new
 * presenter, and the activity module backs getActivity. Builder.build refuses to run unless all
 * three are set, so the methods here read their fields without null checks of their own.
 */
package thwy.cust.android.ui.HouseUser;

import android.app.Activity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import thwy.cust.android.model.User.UserModel;
import thwy.cust.android.ui.Base.ActivityContextModule;
import thwy.cust.android.ui.Base.ActivityModule;
import thwy.cust.android.ui.Base.AppComponent;

public final class HouseUserComponentImpl implements HouseUserComponent {
  private Provider<Activity> activityProvider;

  private AppComponent appComponent;

  private HouseUserModule houseUserModule;

  private HouseUserComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // DoubleCheck memoizes the provider, so getActivity returns the same Activity for the life of
    // this component.
    this.activityProvider = DoubleCheck.provider(ActivityContextModule.create(builder.activityModule));
    this.appComponent = builder.appComponent;
    this.houseUserModule = builder.houseUserModule;
  }

  @Override
  public Activity getActivity() {
    return activityProvider.get();
  }

  @Override
  public void inject(HouseUserActivity activity) {
    injectActivity(activity);
  }

  @Override
  public HouseUserPresenter getPresenter() {
    return new HouseUserPresenter(
        Preconditions.checkNotNull(houseUserModule.getView(), "Cannot return null from a non-@Nullable @Provides method"), new UserModel());
  }

  /**
   * Throws NullPointerException with the given message if the app component yields no service,
   * rather than injecting null.
   */
  private HouseUserActivity injectActivity(HouseUserActivity instance) {
    HouseUserActivity_MembersInjector.injectService(instance, Preconditions.checkNotNull(appComponent.getService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private HouseUserModule houseUserModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails fast with IllegalStateException naming the first missing part, checked in the order
     * activity module, HouseUser module, app component.
     */
    public HouseUserComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (houseUserModule == null) {
        throw new IllegalStateException(HouseUserModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new HouseUserComponentImpl(this);
    }

    public Builder setActivityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder setHouseUserModule(HouseUserModule houseUserModule) {
      this.houseUserModule = Preconditions.checkNotNull(houseUserModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
