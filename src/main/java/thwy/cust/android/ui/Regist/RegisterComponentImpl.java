/*
 * Implements RegisterComponent in Dagger's style. The Builder collects the three required parts
 * and refuses to build if any is missing. initialize wraps the activity provider in DoubleCheck,
 * so getActivity returns the same instance for the component's whole life, while getPresenter
 * builds a new presenter around the module's view on every call.
 */
package thwy.cust.android.ui.Regist;

import android.app.Activity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import thwy.cust.android.ui.Base.ActivityContextModule;
import thwy.cust.android.ui.Base.ActivityModule;
import thwy.cust.android.ui.Base.AppComponent;

public final class RegisterComponentImpl implements RegisterComponent {

    private Provider<Activity> activityProvider;

    private RegisterModule registerModule;

    private RegisterComponentImpl(Builder builder) {

        initialize(builder);
    }

    public static Builder builder() {

        return new Builder();
    }

    private void initialize(final Builder builder) {

        // DoubleCheck keeps the first Activity it produces, so every later getActivity call
        // returns that same object.
        this.activityProvider = DoubleCheck.provider(ActivityContextModule.create(builder.activityModule));
        this.registerModule = builder.registerModule;
    }

    @Override
    public Activity getActivity() {

        return activityProvider.get();
    }

    @Override
    public RegisterPresenter getPresenter() {

        // Creates a new presenter on each call. The check throws with this message if the module
        // has no view.
        return new RegisterPresenter(Preconditions.checkNotNull(
                registerModule.provideView(), "Cannot return null from a non-@Nullable @Provides method"));
    }

    public static final class Builder {

        private ActivityModule activityModule;

        private RegisterModule registerModule;

        private AppComponent appComponent;

        private Builder() {

        }

        /**
         * Each missing part is named in an IllegalStateException; the setters below already reject
         * null as soon as they are called.
         */
        public RegisterComponent build() {

            if (activityModule == null) {
                throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
            }
            if (registerModule == null) {
                throw new IllegalStateException(RegisterModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new RegisterComponentImpl(this);
        }

        public Builder activityModule(ActivityModule activityModule) {

            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        public Builder registerModule(RegisterModule registerModule) {

            this.registerModule = Preconditions.checkNotNull(registerModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {

            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
