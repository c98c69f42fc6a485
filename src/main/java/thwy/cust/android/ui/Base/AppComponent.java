/*
 * Dagger component that exposes the Context and the CustServiceApi built by AppModule. Its
 * @Singleton scope matches the module's scoped bindings, so each is created once per component.
 */
package thwy.cust.android.ui.Base;

import android.content.Context;

import javax.inject.Singleton;

import thwy.cust.android.service.CustServiceApi;

@Singleton
@dagger.Component(modules = AppModule.class)
public interface AppComponent {
    Context getContext();
    CustServiceApi getService();
}
