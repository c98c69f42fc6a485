/*
 * Starts screens directly with Intents and checks what each shows and where a tap on it leads.
 * open sends an Intent from the current activity and returns whatever activity is in front after
 * three seconds of settling. firstRow idles the main looper briefly so a RecyclerView row exists
 * before child 0 is read. Checks read the next Intent recorded for the tapping activity, the
 * latest dialog or toast, or the shared server store. The lead-page test builds its activity with
 * Robolectric alone and does not sign in.
 */
package thwy.cust.android.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import com.google.gson.Gson;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import app.databinding.FragmentDesignBinding;
import app.ui.design.DesignFragment;
import thwy.cust.android.bean.Main.BannerInfoBean;
import thwy.cust.android.ui.Lead.LeadActivity;
import thwy.cust.android.ui.Login.LoginActivity;
import thwy.cust.android.ui.Main.ADActivity;
import thwy.cust.android.ui.Main.Fragment.HomeFragment;

import com.google.gson.JsonElement;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import android.databinding.DataBindingUtil;
import app.databinding.HighActivityBinding;
import app.databinding.HintActivityBinding;
import app.databinding.MyPostBinding;
import thwy.cust.android.AppDriver;
import thwy.cust.android.AppTestCase;
import thwy.cust.android.R;
import thwy.cust.android.bean.High.HighBean;
import thwy.cust.android.ui.High.HighActivity;
import thwy.cust.android.ui.Hint.HintActivity;
import thwy.cust.android.ui.MyPost.MyPostActivity;
import thwy.cust.android.ui.MyWebView.MyWebViewActivity;

/**
 * The small hints, a community service's detail and the user's own posts: no row of the running
 * app opens them (their callers are not wired), so each is started as its caller would start it.
 * So are the screens that only other builds reach: the lead pages (lanvano's splash), the splash
 * advert (the older splash), the home's advert dialog (riverside) and the services grid
 * (DesignFragment, which no page holds).
 */
@RunWith(RobolectricTestRunner.class)
public class MoreScreensTest extends AppTestCase {

    @Test
    public void hintsListTheCommunityTipsAndOpenOne() throws Exception {
        AppDriver app = AppDriver.signIn("13800000000", "123456");
        Activity hint = open(app, new Intent(app.current(), HintActivity.class));
        // The activity's binding is reached through its rl_view view, the way the other screens
        // here are reached through one of their own ids.
        HintActivityBinding binding = DataBindingUtil.findBinding(hint.findViewById(R.id.rl_view));
        assertEquals(2, binding.recyclerView.getAdapter().getItemCount());
        AppDriver.tap(firstRow(binding.recyclerView));
        Intent page = shadowOf(hint).getNextStartedActivity();
        assertEquals(MyWebViewActivity.class.getName(), page.getComponent().getClassName());
        // This screen passes its address under the key Url, while the other web-page checks read
        // url.
        assertTrue(page.getStringExtra("Url").endsWith("CommunityInfoDetail?CommunityId=1001&InfoId=Q1"));
    }

    @Test
    public void highShowsTheServiceItIsGiven() throws Exception {
        AppDriver app = AppDriver.signIn("13800000000", "123456");
        HighBean service = new HighBean();
        // The title is expected from the type and the heading from the name. The phone number is
        // expected after a fixed label.
        service.setCustomizedType("家政");
        service.setCustomizedServiceName("家政保洁");
        service.setCarouselDescribe("专业保洁上门服务");
        service.setPhone("028-80000001");
        Activity high = open(app, new Intent(app.current(), HighActivity.class).putExtra("highBean", service));
        HighActivityBinding binding = DataBindingUtil.findBinding(high.findViewById(R.id.tv_heading));
        assertEquals("家政", binding.titlebar.tvTitle.getText().toString());
        assertEquals("家政保洁", binding.headingText.getText().toString());
        assertEquals("专业保洁上门服务", binding.hintText.getText().toString());
        assertEquals("联系电话：028-80000001", binding.phoneText.getText().toString());
    }

    @Test
    public void highWithoutAServiceSaysSo() throws Exception {
        AppDriver app = AppDriver.signIn("13800000000", "123456");
        Activity high = open(app, new Intent(app.current(), HighActivity.class));
        // isFinishing is already true once finish has been called, even before the activity is
        // destroyed.
        assertTrue(ShadowToast.showedToast("获取服务信息失败"));
        assertTrue(high.isFinishing());
    }

    @Test
    public void myPostsListOnlyTheUsersAndDeleteOne() throws Exception {
        AppDriver app = AppDriver.signIn("13800000000", "123456");
        Activity posts = open(app, new Intent(app.current(), MyPostActivity.class));
        MyPostBinding binding = DataBindingUtil.findBinding(posts.findViewById(R.id.rl_mypost));
        assertEquals(1, binding.postList.getAdapter().getItemCount());
        // The row's delete button opens a confirm dialog, and its btn_pos button carries out the
        // delete. The settle then lets the request reach the store before the toast and the rows
        // are checked.
        AppDriver.tap(firstRow(binding.postList).findViewById(R.id.btn_delete));
        AppDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos));
        app.settle(Duration.ofSeconds(1));
        assertTrue(ShadowToast.showedToast("删除成功"));
        for (JsonElement post : server.store().table("secondHandPosts")) {
            // A row without an ID would throw here rather than pass.
            assertTrue(!"P1".equals(post.getAsJsonObject().get("ID").getAsString()));
        }
        assertEquals(0, binding.postList.getAdapter().getItemCount());
        // With the list empty, the empty-state layout has to be visible.
        assertEquals(View.VISIBLE, binding.noContentLayout.getVisibility());
    }

    @Test
    public void leadPagesShowAfterAnInstallAndLeadOnToSignIn() throws Exception {
        android.app.Application application = RuntimeEnvironment.getApplication();
        // Marks the package as just updated and grants storage permission before the activity is
        // built. These are the conditions this test relies on for the lead pages to show.
        shadowOf(application.getPackageManager()).getInternalMutablePackageInfo(application.getPackageName())
                .lastUpdateTime = System.currentTimeMillis();
        shadowOf(application).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // setup runs create, start and resume and makes the window visible, so the pager is laid
        // out and can take touch events.
        Activity lead = Robolectric.buildActivity(LeadActivity.class, new Intent(application, LeadActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)).setup().get();
        ViewPager pages = lead.findViewById(R.id.my_viewpager);
        assertEquals(View.VISIBLE, pages.getVisibility());
        assertEquals(5, pages.getAdapter().getCount());
        // Dragging on past the last page goes on to sign in.
        pages.setCurrentItem(4, false);
        // The drag runs from x 300 to x 50 at y 200, moving 250 pixels left within 100 ms on page
        // index 4, the last of five. No ACTION_UP follows, so the move events alone must lead on
        // to sign-in.
        long now = SystemClock.uptimeMillis();
        pages.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 300, 200, 0));
        pages.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 200, 200, 0));
        pages.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, 50, 200, 0));
        // Idling the main looper runs anything the drag posted before the started activity is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(lead).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void splashAdvertOpensItsPage() throws Exception {
        AppDriver app = AppDriver.signIn("13800000000", "123456");
        // The first advert row is turned into BannerInfoBean with Gson, so the extra has the shape
        // the app's own bean gives it.
        BannerInfoBean advert = new Gson().fromJson(server.store().table("adverts").get(0), BannerInfoBean.class);
        app.current().startActivity(new Intent(app.current(), ADActivity.class).putExtra(ADActivity.LanvaNoADInfo, advert));
        // Tapped while the advert shows, before its countdown ends.
        Activity ad = app.settleUntil(() -> app.current() instanceof ADActivity
                && app.current().findViewById(R.id.btn_close).getVisibility() == View.VISIBLE);
        AppDriver.tap(ad, R.id.img_ad);
        // The web page is read as the front activity after a second because it is started by
        // ADActivity, not by the signed-in activity.
        Activity page = app.settle(Duration.ofSeconds(1));
        assertEquals(MyWebViewActivity.class, page.getClass());
        assertTrue(page.getIntent().getStringExtra("url").endsWith("/HomepageAdvertisementView/1"));
    }

    @Test
    public void homeAdvertDialogOpensItsPage() throws Exception {
        AppDriver app = AppDriver.signIn("13800000000", "123456");
        AppCompatActivity main = (AppCompatActivity) app.current();
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            // Calls the home page's advert load directly, with community 1001, on the HomeFragment
            // the main activity holds.
            if (page instanceof HomeFragment) {
                ((HomeFragment) page).loadAdvertisement("1001");
            }
        }
        // The dialog appears only after the load answers, so the wait checks both that a dialog
        // exists and that it is showing.
        app.settleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AppDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.iv_ad));
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(MyWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url").endsWith("Notice/NoticeView/1"));
    }

    @Test
    public void servicesGridOpensTheTappedService() throws Exception {
        AppDriver app = AppDriver.signIn("13800000000", "123456");
        AppCompatActivity main = (AppCompatActivity) app.current();
        // commitNow attaches DesignFragment to the content view at once, so MainScreen.page can
        // find it after the settle.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new DesignFragment()).commitNow();
        app.settle(Duration.ofSeconds(2));
        FragmentDesignBinding binding = MainScreen.page(main, DesignFragment.class);
        // Waits until the grid holds exactly one service, so the first row is the one whose Intent
        // is checked.
        app.settleUntil(() -> binding.rvView.getAdapter().getItemCount() == 1);
        AppDriver.tap(firstRow(binding.rvView).findViewById(R.id.item_layout));
        Intent high = shadowOf(main).getNextStartedActivity();
        assertEquals(HighActivity.class.getName(), high.getComponent().getClassName());
        // The service travels as a Serializable extra under highBean, the same key
        // highShowsTheServiceItIsGiven passes in by hand.
        assertEquals("家政保洁", ((HighBean) high.getSerializableExtra("highBean")).getCustomizedServiceName());
    }

    private static Activity open(AppDriver app, Intent intent) throws Exception {
        app.current().startActivity(intent);
        return app.settle(Duration.ofSeconds(3));
    }

    private static View firstRow(RecyclerView list) {
        // Idling 100 ms of main-looper time lets the list lay out its rows. Child 0 is then the
        // first row on screen, which is the first item only while the list is unscrolled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.getChildAt(0);
    }
}
