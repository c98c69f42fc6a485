/*
 * Hand-written implementation of the property component. A builder collects the property module
 * and the app component, and refuses to build unless both are set. The component then creates
 * presenters from the module's view and forwards context and service lookups to the app component.
 */
package thwy.cust.android.ui.property;

import android.content.Context;

import dagger.internal.Preconditions;

import thwy.cust.android.model.User.UserModel;
import thwy.cust.android.service.CustServiceApi;
import thwy.cust.android.ui.Base.ActivityModule;
import thwy.cust.android.ui.Base.AppComponent;

public final class PropertyComponentImpl  implements PropertyComponent{
    private PropertyModule module;

    private AppComponent baseComponent;

    private PropertyComponentImpl(PropertyComponentBuilder builder) {
        this.initialize(builder);

    }

    public static PropertyComponentBuilder builder() {
        return new PropertyComponentBuilder();
    }


    @Override
    public void inject(PropertyActivity activity) {
    }

    @Override
    public PropertyPresenter providePresenter() {
        // Builds a new presenter on every call, with its own UserModel, so callers do not share
        // one presenter. A null view from the module throws here rather than inside the presenter.
        return new PropertyPresenter(Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method"),new UserModel());

    }

    private void initialize(PropertyComponentBuilder builder) {
    this.baseComponent = builder.baseComponent;
    this.module = builder.module;
}

    @Override
    public Context getContext() {
        // Delegates to the app component given to the builder and throws if it returns a null
        // context; getService below follows the same rule.
        return Preconditions.checkNotNull(baseComponent.getContext(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public CustServiceApi getService() {
        return Preconditions.checkNotNull(baseComponent.getService(), "Cannot return null from a non-@Nullable component method");
    }


    public static final class PropertyComponentBuilder {
        private PropertyModule module;

        private AppComponent baseComponent;

        private PropertyComponentBuilder() {
        }

        /**
         * Both setters must run before build, in either order; a missing one throws
         * IllegalStateException naming the absent type.
         */
        public PropertyComponent build() {
            if (module == null) {
                throw new IllegalStateException(PropertyModule.class.getCanonicalName() + " must be set");
            }
            if (baseComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new PropertyComponentImpl(this);
        }

        @Deprecated
        public PropertyComponentBuilder baseModule(ActivityModule baseModule) {
            Preconditions.checkNotNull(baseModule);
            return this;
        }

        public PropertyComponentBuilder propertyModule(PropertyModule propertyModule) {
            this.module = Preconditions.checkNotNull(propertyModule);
            return this;
        }


        /**
         * Null is rejected here at once, so build's own check only catches a setter that was never
         * called.
         */
        public PropertyComponentBuilder baseComponent(AppComponent baseComponent) {
            this.baseComponent = Preconditions.checkNotNull(baseComponent);
            return this;
        }
    }
}
