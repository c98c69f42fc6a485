/*
 * Dagger module that supplies the component with the register view given at construction;
 * provideView returns that same instance every time.
 */
package thwy.cust.android.ui.Regist;

import dagger.Module;
import dagger.Provides;

/**
 * 注册部分的dagger2装饰器
 */
@Module
public class RegisterModule implements RegisterContract.RegisterModuleContract {

    private RegisterContract.RegisterView view;

    public RegisterModule(RegisterContract.RegisterView view) {
        this.view = view;
    }


    @Provides
    public RegisterContract.RegisterView provideView() {

        return view;
    }
}
