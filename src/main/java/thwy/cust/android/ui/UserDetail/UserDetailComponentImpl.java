/*
 * Builds and holds the user detail screen's dependency graph. The Builder collects the activity
 * module, the detail module and the app component, and build stops unless all three are set.
 * initialize wraps the activity provider so it is created at most once and keeps the other two.
 * inject copies the app component's service into the activity, and getPresenter joins the module's
 * view with a new UserModel.
 */
package thwy.cust.android.ui.UserDetail;

import android.app.Activity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import thwy.cust.android.model.User.UserModel;
import thwy.cust.android.ui.Base.ActivityContextModule_ProvideActivityFactory;
import thwy.cust.android.ui.Base.ActivityModule;
import thwy.cust.android.ui.Base.AppComponent;

public final class UserDetailComponentImpl implements UserDetailComponent {

  private Provider<Activity> activityProvider;

  private AppComponent baseComponent;

  private UserDetailModule userDetailModule;

  private UserDetailComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck caches the first Activity the factory returns, so every getActivity call on this
    // component yields that same instance.
    this.activityProvider =
        DoubleCheck.provider(ActivityContextModule_ProvideActivityFactory.create(builder.activityModule));
    this.baseComponent = builder.appComponent;
    this.userDetailModule = builder.userDetailModule;
  }

  @Override
  public Activity getActivity() {
    return activityProvider.get();
  }

  @Override
  public void inject(UserDetailActivity userDetailActivity) {
    injectActivity(userDetailActivity);
  }

  @Override
  public UserDetailPresenter getPresenter() {
    // Each call makes a new presenter with its own new UserModel, and nothing here caches it, so
    // callers should keep the one they get; a null view from the module throws here with the
    // message below.
    return new UserDetailPresenter(
        Preconditions.checkNotNull(
            userDetailModule.provideView(),
            "Cannot return null from a non-@Nullable @Provides method"),
        new UserModel());
  }

  private UserDetailActivity injectActivity(UserDetailActivity instance) {
    // Throws NullPointerException if the app component returns no service, instead of leaving the
    // field null.
    UserDetailActivityMembersInjector.injectUserService(instance, Preconditions.checkNotNull(baseComponent.getService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private UserDetailModule userDetailModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * The checks run in the order activity module, detail module, app component, so only the first
     * missing one is named in the exception.
     */
    public UserDetailComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (userDetailModule == null) {
        throw new IllegalStateException(UserDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new UserDetailComponentImpl(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // Null is rejected when set, so build's null checks trip only for setters that were never
      // called.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder userDetailModule(UserDetailModule userDetailModule) {
      this.userDetailModule = Preconditions.checkNotNull(userDetailModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
