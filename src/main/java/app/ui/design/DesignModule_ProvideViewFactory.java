/*
 * Adapts DesignModule.provideView to Dagger's Factory interface: get and provideView both return
 * the module's view, null-checked on every call.
 */
package app.ui.design;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DesignModule_ProvideViewFactory implements Factory<DesignContract.DesignView> {
    private final DesignModule module;

    public DesignModule_ProvideViewFactory(DesignModule module) {
        this.module = module;
    }

    @Override
    public DesignContract.DesignView get() {
        return provideView();
    }

    public DesignContract.DesignView provideView() {
        // Delegates to the module on each call instead of caching, so a module returning null
        // fails here with a NullPointerException.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<DesignContract.DesignView> create(DesignModule module) {
        return new DesignModule_ProvideViewFactory(module);
    }
}
