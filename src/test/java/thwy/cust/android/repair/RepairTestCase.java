package thwy.cust.android.repair;

import org.junit.Before;
import thwy.cust.android.AppTestCase;
import thwy.cust.android.model.User.UserModel;
import thwy.cust.android.service.CustServiceApi;

/**
 * AppTestCase for these screens. AppDriver.endProcess empties CustServiceApi's static user model
 * after a test, but a new process would create it again (its field initialiser): done here before
 * each test, so that a second test in the same class finds it too.
 */
public abstract class RepairTestCase extends AppTestCase {

    @Before
    public void newProcessUserModel() throws Exception {
        java.lang.reflect.Field userModel = CustServiceApi.class.getDeclaredField("userModel");
        userModel.setAccessible(true);
        if (userModel.get(null) == null) {
            userModel.set(null, new UserModel());
        }
    }
}
