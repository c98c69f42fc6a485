/*
 * Dagger component for the bill info screen, assembled by its Builder from an ActivityModule, a
 * BillInfoModule and an AppComponent. The Activity comes from ActivityContextModule over the
 * ActivityModule and is cached by DoubleCheck, so getActivity returns one instance per component.
 * getPresenter builds a new presenter on each call from the module's view and a new UserModel.
 */
package thwy.cust.android.ui.BillInfo;

import android.app.Activity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import thwy.cust.android.model.User.UserModel;
import thwy.cust.android.ui.Base.ActivityContextModule;
import thwy.cust.android.ui.Base.ActivityModule;
import thwy.cust.android.ui.Base.AppComponent;

public final class DaggerBillInfoComponent implements BillInfoComponent {
    private Provider<Activity> activityProvider;
    private BillInfoModule module;

    private DaggerBillInfoComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        this.activityProvider =
                DoubleCheck.provider(ActivityContextModule.create(builder.baseModule));
        this.module = builder.billInfoModule;
    }

    @Override
    public Activity getActivity() {
        return activityProvider.get();
    }

    @Override
    public BillInfoPresenter getPresenter() {
        // A null from provideView throws a NullPointerException with this message instead of
        // reaching the presenter.
        return new BillInfoPresenter(Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method"), new UserModel());
    }

    /**
     * Does nothing; this component sets no fields on the activity.
     */
    @Override
    public void injectBillInfoActivity(BillInfoActivity billInfoActivity) {
    }

    public static final class Builder {
        private ActivityModule baseModule;
        private BillInfoModule billInfoModule;
        private AppComponent baseComponent;

        private Builder() {
        }

        /**
         * All three setters must be called before build, or it throws IllegalStateException naming
         * the missing type. The setters themselves reject null.
         */
        public BillInfoComponent build() {
            if (baseModule == null) {
                throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
            }
            if (billInfoModule == null) {
                throw new IllegalStateException(BillInfoModule.class.getCanonicalName() + " must be set");
            }
            if (baseComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerBillInfoComponent(this);
        }

        public Builder setBaseModule(ActivityModule baseModule) {
            this.baseModule = Preconditions.checkNotNull(baseModule);
            return this;
        }

        public Builder setBillInfoModule(BillInfoModule billInfoModule) {
            this.billInfoModule = Preconditions.checkNotNull(billInfoModule);
            return this;
        }

        public Builder setBaseComponent(AppComponent baseComponent) {
            this.baseComponent = Preconditions.checkNotNull(baseComponent);
            return this;
        }
    }
}
