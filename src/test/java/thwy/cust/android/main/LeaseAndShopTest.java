/*
 * Robolectric tests that open the rental page from home's lease tile and the shop tab from the
 * bottom bar, then count what their first lists and carousels hold. The counts come from the test
 * server's store for community 1001. The last test follows a shop ad into MyWebViewActivity and
 * checks that the ad's HTML is loaded as data, not as an address. openShopTab is the shared step
 * for the shop tests.
 */
package thwy.cust.android.main;

import static org.junit.Assert.assertEquals;

import android.support.v7.app.AppCompatActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.databinding.FragmentLeaseBinding;
import app.databinding.FragmentShopBinding;
import thwy.cust.android.AppDriver;
import thwy.cust.android.AppTestCase;
import thwy.cust.android.ui.Main.Fragment.HomeFragment;
import thwy.cust.android.ui.Main.Fragment.HomeLeaseFragment;
import thwy.cust.android.ui.Main.Fragment.ShopFragment;
import thwy.cust.android.ui.Main.LeaseActivity;

/** The rental page (home's lease tile) and the shop tab show their first lists. */
@RunWith(RobolectricTestRunner.class)
public class LeaseAndShopTest extends AppTestCase {

    @Test
    public void leaseTileShowsCarouselQualityAndRecommendedRooms() throws Exception {
        AppDriver app = AppDriver.signIn("13800000000", "123456");
        AppCompatActivity main = (AppCompatActivity) app.current();
        AppDriver.tap(MainScreen.<app.databinding.FragmentIndexBinding>page(main, HomeFragment.class).imLease);
        // settle returns the activity in front after the wait. The lease tile should have started
        // LeaseActivity.
        AppCompatActivity lease = (AppCompatActivity) app.settle(Duration.ofSeconds(2));
        assertEquals(LeaseActivity.class, lease.getClass());
        FragmentLeaseBinding page = MainScreen.page(lease, HomeLeaseFragment.class);
        // One indicator dot means one rental banner.
        assertEquals(1, page.indicatorList.getChildCount());
        // Community 1001 lists four offers (none sought), three of them for rent.
        assertEquals(4, page.fineView.getAdapter().getItemCount());
        assertEquals(3, page.nominateView.getAdapter().getItemCount());
    }

    @Test
    public void shopTabShowsCarouselClassifyTabsAndGoods() throws Exception {
        FragmentShopBinding shop = openShopTab(AppDriver.signIn("13800000000", "123456"));
        assertEquals(1, shop.indicatorList.getChildCount());
        // The home tab, then one tab per top goods type.
        assertEquals(3, shop.tabLayout.getTabCount());
        assertEquals("生鲜", shop.tabLayout.getTabAt(1).getText().toString());
        assertEquals("日用", shop.tabLayout.getTabAt(2).getText().toString());
        // Goods G1 and G2 are recommended, G4 is a points good.
        assertEquals(2, shop.hotSaleList.getAdapter().getItemCount());
        assertEquals(1, shop.baopinSaleList.getAdapter().getItemCount());
    }

    @Test
    public void shopAdBannerShowsTheAdsText() throws Exception {
        AppDriver app = AppDriver.signIn("13800000000", "123456");
        FragmentShopBinding shop = openShopTab(app);
        // Autoplay is stopped so the first pager child stays the ad that gets tapped.
        shop.bannerAd.stopAutoPlay();
        android.widget.ImageView ad = (android.widget.ImageView) ((android.support.v4.view.ViewPager) shop.bannerAd.getChildAt(0)).getChildAt(0);
        // Waits for the ad image to load before tapping it.
        app.settleUntil(() -> ad.getDrawable() != null);
        AppDriver.tap(ad);
        android.app.Activity page = app.settle(Duration.ofSeconds(1));
        assertEquals(thwy.cust.android.ui.MyWebView.MyWebViewActivity.class, page.getClass());
        android.webkit.WebView web = AppDriver.<app.databinding.NewWebViewBinding>binding(page).webView;
        // The ad's text is loaded through loadDataWithBaseURL, the isHtmlContent branch of
        // MyWebViewActivity. So the shadow's last data load holds the exact markup.
        assertEquals("<p>专业家政保洁</p>", org.robolectric.Shadows.shadowOf(web).getLastLoadDataWithBaseURL().data);
    }

    /** Opens the shop tab (the bar's community entry) of the signed-in main screen. */
    private static FragmentShopBinding openShopTab(AppDriver app) throws Exception {
        AppCompatActivity main = (AppCompatActivity) app.current();
        // The bar's communityText entry opens the shop tab. The one-second settle lets its first
        // lists load.
        AppDriver.tap(MainScreen.bar(main).communityText);
        app.settle(Duration.ofSeconds(1));
        return MainScreen.page(main, ShopFragment.class);
    }
}
