/*
 * Wires the payment result component by hand. The nested builder collects three dependencies and
 * refuses to build until all are set. initialize then keeps a cached Activity provider and the
 * PayResultModule. getPresenter creates a new PayResultPresenter on every call, from the module's
 * view and a new UserModel, so callers must hold on to the instance they receive.
 */
package thwy.cust.android.ui.PayResult;

import android.app.Activity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import thwy.cust.android.model.User.UserModel;
import thwy.cust.android.ui.Base.ActivityContextModule_ProvideActivityFactory;
import thwy.cust.android.ui.Base.ActivityModule;
import thwy.cust.android.ui.Base.AppComponent;

public final class PayResultComponentImpl implements PayResultComponent {
  private Provider<Activity> activityProvider;

  private PayResultModule module;

  private PayResultComponentImpl(PayResultComponentBuilder builder) {
    initialize(builder);
  }

  public static PayResultComponentBuilder builder() {
    return new PayResultComponentBuilder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final PayResultComponentBuilder builder) {

    // DoubleCheck caches the result, so the ActivityModule factory runs once and every later
    // getActivity returns the same Activity.
    this.activityProvider =
        DoubleCheck.provider(ActivityContextModule_ProvideActivityFactory.create(builder.activityModule));

    this.module = builder.payResultModule;
  }

  @Override
  public Activity getActivity() {
    return activityProvider.get();
  }

  @Override
  public PayResultPresenter getPresenter() {
    // Preconditions.checkNotNull throws a NullPointerException with this message if provideView
    // returns null. The UserModel is constructed here, not taken from appComponent.
    return new PayResultPresenter(Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method"), new UserModel());
  }

  @Override
  public void inject(PayResultActivity activity) {
  }

  public static final class PayResultComponentBuilder {
    private ActivityModule activityModule;

    private PayResultModule payResultModule;

    private AppComponent appComponent;

    private PayResultComponentBuilder() {}

    /**
     * Checks run in the order activityModule, payResultModule, appComponent, and the exception
     * names the first one missing.
     */
    public PayResultComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (payResultModule == null) {
        throw new IllegalStateException(PayResultModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new PayResultComponentImpl(this);
    }

    public PayResultComponentBuilder activityModule(ActivityModule activityModule) {
      // Each setter rejects null immediately, so build's null checks only catch setters that were
      // never called.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public PayResultComponentBuilder payResultModule(PayResultModule payResultModule) {
      this.payResultModule = Preconditions.checkNotNull(payResultModule);
      return this;
    }

    public PayResultComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
