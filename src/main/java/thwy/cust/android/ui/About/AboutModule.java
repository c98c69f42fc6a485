package thwy.cust.android.ui.About;

@gq.h_2
public class AboutModule implements AboutContract.AboutModuleApi {
    private AboutContract.AboutView view;

    public AboutModule(AboutContract.AboutView view) {
        this.view = view;
    }

    @gq.i_2
    public AboutContract.AboutView provideView () {
        return view;
    }
}
