/*
 * Factory that yields the module's view on each get and throws if the module returns null. The
 * static create is only a shorthand for the constructor.
 */
package thwy.cust.android.ui.property;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PropertyModuleViewFactory implements Factory<PropertyContract.View2>{
    private final PropertyModule module;

    public PropertyModuleViewFactory(PropertyModule module) {
        this.module = module;
    }

    @Override
    public PropertyContract.View2 get() {
        return provideView();
    }

    public PropertyContract.View2 provideView() {
        return Preconditions.checkNotNull(
                module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PropertyContract.View2> create(PropertyModule module) {
        return new PropertyModuleViewFactory(module);
    }
}
