/*
 * Module that holds the activity given at construction and supplies it wherever
 * NotifyContract.View2 is needed.
 */
package thwy.cust.android.ui.Notify;

import dagger.Module;
import dagger.Provides;

@Module
public class NotifyModule implements NotifyContract.NotifyBase {
    private NotifyContract.View2 view;

    public NotifyModule(NotifyContract.View2 view) {
        this.view = view;
    }

    @Provides
    public NotifyContract.View2 provideView(){
        return view;
    }
}
