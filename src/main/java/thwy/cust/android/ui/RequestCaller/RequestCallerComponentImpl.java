/*
 * Implements the visitor screen component by hand. The builder requires the activity module, the
 * screen module and the app component before build succeeds. The constructor then caches an
 * activity provider and keeps the screen module. getPresenter builds a presenter from the module's
 * view and a new UserModel each time it is called, and inject does no field injection.
 */
package thwy.cust.android.ui.RequestCaller;

import android.app.Activity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import thwy.cust.android.model.User.UserModel;
import thwy.cust.android.ui.Base.ActivityContextModule;
import thwy.cust.android.ui.Base.ActivityModule;
import thwy.cust.android.ui.Base.AppComponent;

/**
 * 依赖注入器实现类
 */
public final class RequestCallerComponentImpl implements RequestCallerComponent {

    /**
     * Wrapped in DoubleCheck, so the activity is produced on the first get and the same instance
     * is returned on later calls.
     */
    private Provider<Activity> activityProvider;
    /**
     * Supplies the view handed to each presenter that getPresenter builds.
     */
    private RequestCallerModule module;

    private RequestCallerComponentImpl(RequestCallerComponentBuilder builder) {
        initialize(builder);
    }

    public static RequestCallerComponentBuilder builder() {
        return new RequestCallerComponentBuilder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final RequestCallerComponentBuilder builder) {
        // The builder has already checked the activity module for null, so this runs only with a
        // complete builder.
        this.activityProvider = DoubleCheck.provider(ActivityContextModule.provideActivity(builder.activityModule));
        this.module = builder.module;
    }

    @Override
    public Activity getActivity() {
        return this.activityProvider.get();
    }

    @Override
    public RequestCallerPresenterImpl getPresenter() {
        // Each call creates a new presenter and a new UserModel. If the module holds a null view,
        // checkNotNull throws NullPointerException with this message.
        return new RequestCallerPresenterImpl(Preconditions.checkNotNull(module.provideView(),
                "Cannot return null from a non-@Nullable @Provides method"), new UserModel());
    }

    @Override
    public void inject(RequestCallerActivity target) {
    }

    public static final class RequestCallerComponentBuilder {
        
        private ActivityModule activityModule;

        private RequestCallerModule module;

        private AppComponent appComponent;

        private RequestCallerComponentBuilder() {
        }

        public RequestCallerComponent build() {
            // The checks run in this order. If several parts are unset, the exception names the
            // activity module first, then the screen module, then the app component.
            if (this.activityModule == null) {
                throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
            }
            if (this.module == null) {
                throw new IllegalStateException(RequestCallerModule.class.getCanonicalName() + " must be set");
            }
            if (this.appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new RequestCallerComponentImpl(this);
        }

        public RequestCallerComponentBuilder setActivityModule(ActivityModule activityModule) {
            // Each setter rejects null at once with checkNotNull. The checks in build therefore
            // only catch setters that were never called.
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        public RequestCallerComponentBuilder setModule(RequestCallerModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public RequestCallerComponentBuilder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
