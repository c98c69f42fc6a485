/*
 * Opens a channel's goods from a shop-tab carousel picture, by rewriting the server's shopBanners
 * table so that the tab shows only one picture jumping to the given channel. The tests then drive
 * the goods list: sorting by price, paging by drag gestures on the refresh layout, and the refusal
 * of an empty channel id. addApples grows channel CH1 before the tab opens, so that the list spans
 * two pages. names reads the titles of every row in list order.
 */
package thwy.cust.android.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.databinding.DataBindingUtil;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.ViewGroup;
import app.databinding.ActivityChannelGoodsBinding;
import app.databinding.ChannelGoodsItemBinding;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import thwy.cust.android.AppDriver;
import thwy.cust.android.AppTestCase;
import thwy.cust.android.ui.business.ChannelGoodsActivity;

/** A channel's goods (ChannelGoodsActivity), opened from a shop-tab carousel picture that jumps to the channel. */
@RunWith(RobolectricTestRunner.class)
public class ChannelGoodsTest extends AppTestCase {

    @Test
    public void carouselOpensTheChannelsGoodsAndThePriceButtonSortsThem() throws Exception {
        AppDriver app = openChannel("CH1");
        assertEquals(ChannelGoodsActivity.class, app.current().getClass());
        ActivityChannelGoodsBinding channel = Shop.binding(app.current());
        assertEquals("频道商品", channel.tvTitle.getText().toString());
        // The first-page order the channel returns before any sorting.
        assertEquals(Arrays.asList("香蕉", "抽纸", "红富士苹果"), names(channel.rvGoods));

        AppDriver.tap(channel.btnFilter);               // price, highest first
        app.settle(Duration.ofSeconds(2));
        // The same goods after the sort.
        assertEquals(Arrays.asList("抽纸", "红富士苹果", "香蕉"), names(channel.rvGoods));
    }

    @Test
    public void pullingUpLoadsTheNextPageAndPullingDownStartsAgainFromTheFirst() throws Exception {
        addApples(9);                                   // 12 goods in the channel: pages of 10 and 2
        AppDriver app = openChannel("CH1");
        ActivityChannelGoodsBinding channel = Shop.binding(app.current());
        // The first page holds 10 goods.
        assertEquals(10, channel.rvGoods.getAdapter().getItemCount());

        // A negative dy drags upward, which loads the next page.
        pull(channel.refreshLayout, -1500);
        app.settle(Duration.ofSeconds(2));
        assertEquals(12, channel.rvGoods.getAdapter().getItemCount());
        // 苹果9 is the 12th good, at index 11.
        assertEquals("苹果9", names(channel.rvGoods).get(11));

        pull(channel.refreshLayout, 1500);
        app.settle(Duration.ofSeconds(2));
        // Dragging down reloads from page one, so the list drops back to 10 goods.
        assertEquals(10, channel.rvGoods.getAdapter().getItemCount());
    }

    @Test
    public void aPictureWithoutChannelShowsTheCodesMessageAndClosesTheList() throws Exception {
        AppDriver app = openChannel("");
        // An empty channel id is refused with a toast, and the goods screen finishes.
        assertEquals("参数错误", ShadowToast.getTextOfLatestToast());
        assertTrue(app.current() instanceof ChannelGoodsActivity && app.current().isFinishing());
    }

    /** Makes a picture jumping to the channel the shop tab's only one, opens the tab and clicks it. */
    private AppDriver openChannel(String channelId) throws Exception {
        // The table is changed before the tab opens, so the tab loads only this banner.
        JsonArray banners = server.store().table("shopBanners");
        // The copy keeps every other field of the first banner and stays valid after the original
        // row is removed below.
        JsonObject banner = banners.get(0).getAsJsonObject().deepCopy();
        banner.addProperty("JumpMode", "1");
        banner.addProperty("InternalJumpType", "2");
        banner.addProperty("InternalJumpID", channelId);
        banner.addProperty("ImageURL", ""); // the stand-in serves no pictures: the app's default one shows
        // Empties the array in place, so the table keeps the same array object with this banner as
        // its only row.
        while (banners.size() > 0) {
            banners.remove(0);
        }
        banners.add(banner);
        AppDriver app = Shop.openShopTab();
        // The carousel's first child holds its pages, and page 0 is the only picture.
        ViewGroup pages = (ViewGroup) Shop.tab(app).banner.getChildAt(0);
        Shop.click(app, pages.getChildAt(0));
        return app;
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Each row is bound through data binding, so its title is read through
            // ChannelGoodsItemBinding.
            ChannelGoodsItemBinding row = DataBindingUtil.findBinding(Shop.row(list, i));
            names.add(row.tvTitle.getText().toString());
        }
        return names;
    }

    /** A finger drag of dy pixels over the (tall, laid out) refresh layout: down pulls, up loads more. */
    private static void pull(ViewGroup layout, int dy) {
        // Lays the layout out first, so that the touch points fall inside its bounds.
        Shop.layOut(layout);
        long t = SystemClock.uptimeMillis();
        // An upward drag starts low, at 3000, and a downward one starts at 500. A 1500 px drag
        // therefore ends at 1500 or 2000 and stays on the layout.
        float y = dy < 0 ? 3000 : 500;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, y, 0));
        // The drag moves in two steps, a quarter of the distance and then all of it, before the
        // finger lifts at the final point.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 500, y + dy / 4f, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 500, y + dy, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 500, y + dy, 0));
    }

    @Test
    public void sortingAfterTheSecondPageShowsTheFirstPageSorted() throws Exception {
        addApples(8);                                   // 11 goods in the channel: pages of 10 and 1
        AppDriver app = openChannel("CH1");
        ActivityChannelGoodsBinding channel = Shop.binding(app.current());
        pull(channel.refreshLayout, -1500);
        app.settle(Duration.ofSeconds(2));
        assertEquals(11, channel.rvGoods.getAdapter().getItemCount());

        AppDriver.tap(channel.btnFilter);
        app.settle(Duration.ofSeconds(2));
        // Sorting reloads from page one, so the 11 goods shrink back to one page of 10.
        assertEquals(10, channel.rvGoods.getAdapter().getItemCount());
    }

    /** Adds copies of the first goods, 苹果1 to 苹果N, to channel CH1. */
    private void addApples(int count) {
        JsonArray goods = server.store().table("goods");
        for (int i = 1; i <= count; i++) {
            // Each copy of the first good gets a new id and name, GP1 and 苹果1 upward, and a link
            // row adds it to channel CH1.
            JsonObject copy = goods.get(0).getAsJsonObject().deepCopy();
            copy.addProperty("ResourcesID", "GP" + i);
            copy.addProperty("ResourcesName", "苹果" + i);
            goods.add(copy);
            JsonObject link = new JsonObject();
            link.addProperty("ChannelID", "CH1");
            link.addProperty("ResourcesID", "GP" + i);
            server.store().table("shopChannelGoods").add(link);
        }
    }
}
