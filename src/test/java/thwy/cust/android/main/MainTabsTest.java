/*
 * Signs in, checks that the main activity holds exactly the four pages in tab order, then taps
 * each tab label and checks which pager index becomes current. The taps go user, service, shop,
 * home, jumping between indexes 3, 1, 2 and 0. A label wired to the wrong page therefore shows up
 * as an unexpected index.
 */
package thwy.cust.android.main;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.databinding.MainActivityBinding;
import app.home.ServiceFragment;
import thwy.cust.android.AppDriver;
import thwy.cust.android.AppTestCase;
import thwy.cust.android.ui.Main.Fragment.HomeFragment;
import thwy.cust.android.ui.Main.Fragment.ShopFragment;
import thwy.cust.android.ui.Main.Fragment.UserFragment;
import thwy.cust.android.ui.Main.MainActivity;

/** After sign-in the main screen holds its four pages and the tab bar switches between them. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest extends AppTestCase {

    @Test
    public void tabsHoldTheirPagesAndSwitch() throws Exception {
        AppDriver app = AppDriver.signIn("13800000000", "123456");
        AppCompatActivity main = (AppCompatActivity) app.current();
        assertEquals(MainActivity.class, main.getClass());
        List<Class<?>> pages = new ArrayList<>();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            pages.add(fragment.getClass());
        }
        // Comparing with a list checks the order of the fragments as well as which types are
        // present.
        assertEquals(java.util.Arrays.asList(HomeFragment.class, ServiceFragment.class, ShopFragment.class, UserFragment.class), pages);

        MainActivityBinding bar = MainScreen.bar(main);
        assertEquals(0, bar.viewPager.getCurrentItem());
        AppDriver.tap(bar.userText);
        assertEquals(3, bar.viewPager.getCurrentItem());
        AppDriver.tap(bar.designText);
        assertEquals(1, bar.viewPager.getCurrentItem());
        AppDriver.tap(bar.communityText);
        assertEquals(2, bar.viewPager.getCurrentItem());
        AppDriver.tap(bar.indexText);
        // Only the return to home waits before its check. The final assert also makes sure that
        // going home started no other activity.
        app.settle(Duration.ofMillis(500));
        assertEquals(0, bar.viewPager.getCurrentItem());
        assertEquals(MainActivity.class, app.current().getClass());
    }
}
