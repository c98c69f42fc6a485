/*
 * Robolectric tests of the signed-in home page and service tab, run against the test server from
 * AppTestCase. Some tests edit the server's store tables (fees, bindingRooms) before signing in,
 * so the app's first requests already see the changed data. Each test signs in through AppDriver
 * and waits with settle or settleUntil. It then reads fragment bindings through MainScreen.page
 * and checks either what is shown or the intent the app started.
 */
package thwy.cust.android.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.google.gson.JsonElement;

import java.time.Duration;

import androidx.test.platform.app.InstrumentationRegistry;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.databinding.FragmentIndexBinding;
import app.databinding.ServiceBinding;
import app.home.ServiceFragment;
import thwy.cust.android.AppDriver;
import thwy.cust.android.AppTestCase;
import thwy.cust.android.ui.Main.Fragment.HomeFragment;
import thwy.cust.android.ui.MyWebView.MyWebViewActivity;

/** The home page: community, bound room, the notice ticker and the fee badge; the service tab's carousel and classifies. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppTestCase {

    @Test
    public void homeShowsCommunityRoomCarouselAndOwedFeesBadge() throws Exception {
        // Signs in as the test user. The store's rows for this user decide which community and
        // room are shown.
        AppDriver app = AppDriver.signIn("13800000000", "123456");
        // The one-second wait lets the first request results arrive before the views are read.
        app.settle(Duration.ofSeconds(1));
        FragmentIndexBinding home = MainScreen.page((AppCompatActivity) app.current(), HomeFragment.class);
        assertEquals("锦华苑", home.tvSelectCommunity.getText().toString());
        // The room label is the community name followed by the room's building-unit-number, here
        // 1-1-101.
        assertEquals("锦华苑1-1-101", home.tvRoom.getText().toString());
        // The page's first load asks for the owed fees before the house is known, and that answer
        // can come last; back on the page, they are asked for with the house.
        app.settle(Duration.ofSeconds(2));
        // Pausing and then resuming through Instrumentation mimics leaving the page and coming
        // back without finishing the activity. This runs the page's resume logic again.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(app.current());
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(app.current());
        // This waits for the badge instead of a fixed time, because the order in which responses
        // arrive varies.
        app.settleUntil(() -> home.dotPropertPayment.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, home.dotPropertPayment.getVisibility());
        // One dot per carousel picture of community 1001.
        assertEquals(2, home.indicatorList.getChildCount());
    }

    @Test
    public void noticeTickerShowsNoticesAndOpensTheTappedOne() throws Exception {
        AppDriver app = AppDriver.signIn("13800000000", "123456");
        AppCompatActivity main = (AppCompatActivity) app.current();
        FragmentIndexBinding home = MainScreen.page(main, HomeFragment.class);
        String shown = home.looperView.getText().toString();
        // The ticker may be showing either notice when the test reads it, so both are accepted.
        assertTrue(shown, shown.equals("停水通知") || shown.equals("电梯检修"));
        AppDriver.tap(home.looperView);
        // getNextStartedActivity returns the next started intent that the test has not yet
        // consumed, here the one caused by the tap.
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(MyWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(shown, page.getStringExtra("heading"));
        // The expected id follows the text that was shown: N1 for 停水通知, N2 for the other notice.
        // endsWith leaves the host out of the check.
        assertTrue(page.getStringExtra("url").endsWith("CommunityInfoDetail?CommunityId=1001&InfoId="
                + (shown.equals("停水通知") ? "N1" : "N2")));
    }

    @Test
    public void carouselPicturesOpenWhatTheirBannerNames() throws Exception {
        AppDriver app = AppDriver.signIn("13800000000", "123456");
        AppCompatActivity main = (AppCompatActivity) app.current();
        FragmentIndexBinding home = MainScreen.page(main, HomeFragment.class);
        // Autoplay is stopped so the pager does not move while the loop selects and taps pages.
        home.banner.stopAutoPlay();
        // The banner's first child is taken to be its ViewPager.
        ViewPager pages = (ViewPager) home.banner.getChildAt(0);
        // Collecting results in a set makes the check independent of page order and of a picture
        // appearing twice among the pager's children.
        java.util.Set<String> opened = new java.util.HashSet<>();
        for (int i = 0; i < pages.getChildCount(); i++) {
            pages.setCurrentItem(i, false); // swiped to the picture
            android.widget.ImageView page = (android.widget.ImageView) pages.getChildAt(i);
            // Waits until the picture has loaded before tapping it.
            app.settleUntil(() -> page.getDrawable() != null);
            AppDriver.tap(page);
            Intent intent = shadowOf(main).getNextStartedActivity();
            // The record is the short class name plus the "url" extra. An intent without one
            // records the text "null".
            opened.add(intent.getComponent().getShortClassName() + " " + intent.getStringExtra("url"));
        }
        // HB-1 is a web notice without its own URL; HB-2 jumps inside the app to the repair report
        // (the user has a bound house).
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList(
                ".ui.MyWebView.MyWebViewActivity http://127.0.0.1:8099/Notice/NoticeView/HB-1",
                ".ui.Repair.ReportSelectActivity null")), opened);
    }

    @Test
    public void feesBadgeStaysHiddenWhenNothingIsOwed() throws Exception {
        // Every fee is marked paid before sign-in, so the home page's first fee request finds
        // nothing owed.
        for (JsonElement fee : server.store().table("fees")) {
            fee.getAsJsonObject().addProperty("IsPaid", "1");
        }
        AppDriver app = AppDriver.signIn("13800000000", "123456");
        app.settle(Duration.ofSeconds(1));
        FragmentIndexBinding home = MainScreen.page((AppCompatActivity) app.current(), HomeFragment.class);
        assertEquals(View.GONE, home.dotPropertPayment.getVisibility());
    }

    @Test
    public void serviceTabShowsTheCommunityCarouselAndClassifies() throws Exception {
        AppDriver app = AppDriver.signIn("13800000000", "123456");
        AppCompatActivity main = (AppCompatActivity) app.current();
        // The bar's designText entry opens the service tab.
        AppDriver.tap(MainScreen.bar(main).designText);
        app.settle(Duration.ofSeconds(1));
        ServiceBinding service = MainScreen.page(main, ServiceFragment.class);
        // One dot per banner of community 1001; the three second types fit one page of eight.
        assertEquals(2, service.indicatorList.getChildCount());
        // Eight classifies fit on a page, so three make ceil(3/8) = 1 page, and the adapter holds
        // one item.
        assertEquals(1, service.serviceType.getAdapter().getItemCount());
    }

    @Test
    public void aUserWithoutAHouseIsLedFromTheBindQuestionToChoosingOne() throws Exception {
        com.google.gson.JsonArray bindings = server.store().table("bindingRooms");
        com.google.gson.JsonElement owned = bindings.remove(0); // user 1's house 3001
        bindings.remove(0); // and 3003
        AppDriver app = AppDriver.signIn("13800000000", "123456");
        app.settle(Duration.ofSeconds(1));
        AppCompatActivity main = (AppCompatActivity) app.current();
        // The repair tile asks the bind question because this user now has no house.
        AppDriver.tap(MainScreen.<FragmentIndexBinding>page(main, HomeFragment.class).btnPropertRepair);
        // btn_pos is the dialog's confirm button.
        AppDriver.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(thwy.cust.android.R.id.btn_pos));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(thwy.cust.android.ui.SelectCity.SelectCityActivity.class.getName(), next.getComponent().getClassName());
        // The flag asks the chooser to pick a house rather than only a city.
        assertTrue(next.getBooleanExtra("isHouse", false));

        // The house chooser binds 3001 and hands its community back.
        bindings.add(owned);
        // Delivers RESULT_OK with community 1001 to the main activity, as the reply to the intent
        // it started.
        shadowOf(main).receiveResult(next, android.app.Activity.RESULT_OK, new Intent().putExtra("CommunityId", "1001"));
        // A new UserModel is read on each poll, so the wait ends as soon as a house has been
        // saved.
        app.settleUntil(() -> new thwy.cust.android.model.User.UserModel().loadHousesBean() != null);
        assertEquals("3001", new thwy.cust.android.model.User.UserModel().loadHousesBean().getRoomID());
    }
}
