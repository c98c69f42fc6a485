/*
 * Declares the per-activity injector for the user detail screen: it needs the activity module, the
 * detail module and the app component, and it injects the activity and supplies its presenter.
 */
package thwy.cust.android.ui.UserDetail;

import dagger.Component;

import thwy.cust.android.ui.Base.ActivityModule;
import thwy.cust.android.ui.Base.AppComponent;
import thwy.cust.android.ui.Base.BaseComponent;
import thwy.cust.android.ui.Base.PerActivity;

@PerActivity
@Component(
    modules = {ActivityModule.class, UserDetailModule.class},
    dependencies = AppComponent.class)
public interface UserDetailComponent extends BaseComponent {
  void inject(UserDetailActivity activity);

  UserDetailPresenter getPresenter();
}
