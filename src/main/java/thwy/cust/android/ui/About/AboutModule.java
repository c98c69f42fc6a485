/*
 * Supplies the About view to Dagger by returning the instance given to its constructor, which is
 * the activity itself.
 */
package thwy.cust.android.ui.About;

@dagger.Module
public class AboutModule implements AboutContract.AboutModuleApi {
    private AboutContract.AboutView view;

    public AboutModule(AboutContract.AboutView view) {
        this.view = view;
    }

    @dagger.Provides
    public AboutContract.AboutView provideView () {
        return view;
    }
}
