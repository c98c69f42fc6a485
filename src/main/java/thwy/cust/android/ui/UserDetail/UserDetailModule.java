/*
 * Gives the graph the View2 passed to its constructor, the same reference on every provideView
 * call.
 */
package thwy.cust.android.ui.UserDetail;

import dagger.Module;
import dagger.Provides;

@Module
public class UserDetailModule implements UserDetailContract.Marker {
    private UserDetailContract.View2 view;

    public UserDetailModule(UserDetailContract.View2 view) {
        this.view = view;
    }

    @Provides public UserDetailContract.View2 provideView(){
        return view;
    }
}
