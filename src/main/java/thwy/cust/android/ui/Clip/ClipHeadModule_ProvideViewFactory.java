/*
 * Supplies the view from ClipHeadModule on each get call. If the module returns null, the not-null
 * check throws a NullPointerException with a message, so no presenter is built around a null view.
 */
package thwy.cust.android.ui.Clip;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClipHeadModule_ProvideViewFactory implements Factory<ClipHeadContract.ViewContract> {
    private final ClipHeadModule module;

    public ClipHeadModule_ProvideViewFactory(ClipHeadModule module) {
        this.module = module;
    }

    @Override
    public ClipHeadContract.ViewContract get() {
        return Preconditions.checkNotNull(
                module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ClipHeadContract.ViewContract> create(ClipHeadModule module) {
        return new ClipHeadModule_ProvideViewFactory(module);
    }
}
