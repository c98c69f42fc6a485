/*
 * Dagger module that keeps the View2 it is built with and provides it to the presenter.
 */
package thwy.cust.android.ui.Invite;

import dagger.Module;
import dagger.Provides;

@Module
public class InviteModule implements InviteContract.ModuleApi {
    private InviteContract.View2 view;

    public InviteModule(InviteContract.View2 view) {
        this.view = view;
    }

    @Provides
    public InviteContract.View2 provideView() {
        return view;
    }
}
