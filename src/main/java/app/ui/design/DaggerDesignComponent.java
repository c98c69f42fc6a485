/*
 * Implements DesignComponent through a builder that collects a DesignModule and an AppComponent.
 * build throws unless both have been set. getPresenter then assembles a DesignPresenter from the
 * module's view and a new UserModel. Nothing is cached, so each getPresenter call yields a
 * separate presenter with its own UserModel.
 */
package app.ui.design;

import dagger.internal.Preconditions;

import thwy.cust.android.model.User.UserModel;
import thwy.cust.android.ui.Base.ActivityModule;
import thwy.cust.android.ui.Base.AppComponent;

public final class DaggerDesignComponent implements DesignComponent {
    private DesignModule designModule;

    private DaggerDesignComponent(DesignComponentBuilder builder) {
        this.initialize(builder);
    }

    public static DesignComponentBuilder builder() {
        return new DesignComponentBuilder();
    }

    private void initialize(final DesignComponentBuilder builder) {
        this.designModule = builder.designModule;
    }

    @Override
    public DesignPresenter getPresenter() {
        // checkNotNull throws a NullPointerException with this message if the module's view is
        // null, so a module built with a null view fails here rather than later inside the
        // presenter.
        return new DesignPresenter(Preconditions.checkNotNull(designModule.provideView(), "Cannot return null from a non-@Nullable @Provides method"), new UserModel());
    }

    public static final class DesignComponentBuilder {
        private DesignModule designModule;

        private AppComponent appComponent;

        private DesignComponentBuilder() {
        }

        public DesignComponent build() {
            // Both checks run before construction, so a missing module or component surfaces as an
            // IllegalStateException naming the missing type.
            if(designModule == null) {
                throw new IllegalStateException(DesignModule.class.getCanonicalName() + " must be set");
            }
            if(appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerDesignComponent(this);
        }

        /**
         * @deprecated This module is declared, but an instance is not used in the component; calling this
         * method has no effect.
         */
        @Deprecated
        public DesignComponentBuilder setAppModule(ActivityModule activityModule) {
            Preconditions.checkNotNull(activityModule);
            return this;
        }

        public DesignComponentBuilder setDesignModule(DesignModule designModule) {
            // Null is rejected at once with a NullPointerException, so build's own checks only
            // catch setters that were never called.
            this.designModule = Preconditions.checkNotNull(designModule);
            return this;
        }

        public DesignComponentBuilder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
