/*
 * Dagger component for the invite screen; it extends AppComponent, so it re-exposes the app's
 * context and service alongside inject and getPresenter.
 */
package thwy.cust.android.ui.Invite;

import dagger.Component;

import thwy.cust.android.ui.Base.ActivityModule;
import thwy.cust.android.ui.Base.AppComponent;
import thwy.cust.android.ui.Base.PerActivity;

@Component(
    dependencies = {AppComponent.class},
    modules = {ActivityModule.class, InviteModule.class})
@PerActivity
public interface InviteComponent extends AppComponent {
  void inject(InviteActivity activity);

  InvitePresenter getPresenter();
}
