/*
 * Builds the opinion screen's dependencies. The Builder insists that the activity module, the
 * opinion module and the app component are all set before build. initialize wraps the activity
 * provider in DoubleCheck and keeps the OpinionModule for later use. providePresenter creates an
 * OpinionPresenter from the module's view and a new UserModel.
 */
package thwy.cust.android.ui.Opinion;

import android.app.Activity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import thwy.cust.android.model.User.UserModel;
import thwy.cust.android.ui.Base.ActivityContextModule;
import thwy.cust.android.ui.Base.ActivityModule;
import thwy.cust.android.ui.Base.AppComponent;

public final class DaggerOpinionComponent implements OpinionComponent {
  /**
   * Wrapped in DoubleCheck, so the Activity is produced once and returned again on each
   * getActivity call.
   */
  private Provider<Activity> activityProvider;

  private OpinionModule opinionModule;

  private DaggerOpinionComponent(Builder builder) {  initialize(builder);}
  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {    this.activityProvider = DoubleCheck.provider(ActivityContextModule.create(builder.activityModule));
    this.opinionModule = builder.opinionModule;
  }
  @Override  public Activity getActivity() {  return activityProvider.get();
  }


  public static final class Builder {
    private ActivityModule activityModule;
    private  OpinionModule opinionModule;

    private AppComponent appComponent;
    private Builder() {}
    /**
     * Each missing dependency fails with an IllegalStateException naming the missing type, checked
     * in this order: activity module, opinion module, app component.
     */
    public OpinionComponent build() {
      if (activityModule == null) {
      throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (opinionModule==null) {
        throw new IllegalStateException(OpinionModule.class.getCanonicalName() + " must be set");
      }

      if (appComponent == null) {
      throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }

      return new DaggerOpinionComponent(this);
    }
    /**
     * Setters reject null immediately through checkNotNull and return the builder so calls can be
     * chained.
     */
    public Builder setActivityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }
    public Builder setOpinionModule(OpinionModule OpinionModule) {
      this.opinionModule = Preconditions.checkNotNull(OpinionModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  @Override
  public void inject(OpinionActivity activity) {
    // This component currently has no target types to inject.
  }

  @Override
  public OpinionPresenter providePresenter() {    return new OpinionPresenter(Preconditions.checkNotNull(opinionModule.provideView(), "Cannot return null from a non-@Nullable @Provides method"), new UserModel());  }
}
