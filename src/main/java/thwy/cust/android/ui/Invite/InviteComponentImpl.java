/*
 * Implements InviteComponent from the app component and invite module that a Builder collects.
 * App-level getters delegate to the app component with null checks, and getPresenter pairs the
 * module's view with a new UserModel.
 */
package thwy.cust.android.ui.Invite;

import android.content.Context;

import dagger.internal.Preconditions;

import thwy.cust.android.model.User.UserModel;
import thwy.cust.android.service.CustServiceApi;
import thwy.cust.android.ui.Base.ActivityModule;
import thwy.cust.android.ui.Base.AppComponent;

public final class InviteComponentImpl implements InviteComponent {
  private AppComponent appComponent;

  private InviteModule inviteModule;

  private InviteComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.inviteModule = builder.inviteModule;
  }

  @Override
  public Context getContext() {
    // Preconditions.checkNotNull turns a null from the app component into a NullPointerException
    // carrying this message.
    return Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CustServiceApi getService() {
    return Preconditions.checkNotNull(appComponent.getService(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public InvitePresenter getPresenter() {
    // A new presenter is built on each call; the activity keeps the one it gets in onCreate.
    return new InvitePresenter(
        Preconditions.checkNotNull(inviteModule.provideView(), "Cannot return null from a non-@Nullable @Provides method"), new UserModel());
  }

  @Override
  public void inject(InviteActivity activity) {
  }

  public static final class Builder {
    private InviteModule inviteModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The activity module is not required: only the invite module and the app component are
     * checked, invite module first.
     */
    public InviteComponent build() {
      if (inviteModule == null) {
        throw new IllegalStateException(InviteModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new InviteComponentImpl(this);
    }

    /**
     * Accepts an activity module only to null-check it; the value is not stored and has no effect
     * on the component.
     */
    @Deprecated
    public Builder setActivityModule(ActivityModule activityModule) {
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder setInviteModule(InviteModule inviteModule) {
      this.inviteModule = Preconditions.checkNotNull(inviteModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
