/*
 * Wires the head-clipping screen. The Builder collects the three required inputs, then the
 * component creates presenters, fills the activity's service field and exposes the activity.
 * presenter builds a new ClipHeadPresenter with a new UserModel on each call, so the activity
 * keeps the single instance it asks for in onCreate.
 */
package thwy.cust.android.ui.Clip;

import android.app.Activity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import thwy.cust.android.model.User.UserModel;
import thwy.cust.android.ui.Base.ActivityContextModule;
import thwy.cust.android.ui.Base.ActivityModule;
import thwy.cust.android.ui.Base.AppComponent;

public final class DaggerClipHeadComponent implements ClipHeadComponent {
  private Provider<Activity> activityProvider;
  private AppComponent appComponent;
  private ClipHeadModule module;
  private DaggerClipHeadComponent(Builder builder) {  
    initialize(builder);
  }
  
  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    // DoubleCheck caches the first activity the module returns, so getActivity yields the same
    // instance on every call.
    this.activityProvider = DoubleCheck.provider(ActivityContextModule.create(builder.activityModule));
    this.appComponent = builder.appComponent;
    this.module = builder.clipHeadModule;
  }

  @Override
  public Activity getActivity() {
    return activityProvider.get();
  }

  @Override
  public void inject(ClipHeadActivity clipHeadActivity) {
    injectClipHeadActivity(clipHeadActivity);
  }

  @Override
  public ClipHeadPresenter presenter() {
    // The view comes straight from the module. A null view throws here instead of reaching the
    // presenter.
    return new ClipHeadPresenter(
        Preconditions.checkNotNull(
            module.provideView(), "Cannot return null from a non-@Nullable @Provides method"),
            new UserModel());
  }

  private ClipHeadActivity injectClipHeadActivity(ClipHeadActivity instance) {
    // The service is taken from the app-level component on every inject. A null service throws a
    // NullPointerException with the message below.
    ClipHeadActivityMembersInjector.injectService(instance, Preconditions.checkNotNull(
        appComponent.getService(),
        "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private ActivityModule activityModule;
    private ClipHeadModule clipHeadModule;
    private AppComponent appComponent;
    private Builder() {  
    }
    
    /**
     * All three inputs must be set before build, or it throws IllegalStateException naming the
     * missing one. The setters already reject null.
     */
    public ClipHeadComponent build() {  
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (clipHeadModule == null) {
        throw new IllegalStateException(ClipHeadModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerClipHeadComponent(this);
    }
  
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }
  
    public Builder clipHeadModule(ClipHeadModule clipHeadModule) {
      this.clipHeadModule = Preconditions.checkNotNull(clipHeadModule);
      return this;
    }
  
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
