/*
 * Checks the lease lists fed by the seeded rentals table. These are the whole-rent list and its
 * size filter, the home's quality and recommended carousels with their "more" screen, the city and
 * community menu, and the wanted-ads list. The store is extended before sign-in where a test needs
 * extra cities or records, because the app reads it on loading. Titles are read through
 * Lease.texts, so the expected lists are in screen order.
 */
package thwy.cust.android.lease;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import com.google.gson.JsonObject;
import java.time.Duration;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import thwy.cust.android.AppDriver;
import thwy.cust.android.AppTestCase;
import thwy.cust.android.R;
import thwy.cust.android.ui.Lease.LeaseListActivity;
import thwy.cust.android.ui.Lease.LeaseMoreActivity;
import thwy.cust.android.ui.Lease.LeaseQiuZuActivity;
import thwy.cust.android.ui.Main.LeaseActivity;

/** Room lists from the lease home, with their filters. */
@RunWith(RobolectricTestRunner.class)
public class LeaseListTest extends AppTestCase {

    @Test
    public void wholeRentListShowsAuditedRoomsAndFiltersBySize() throws Exception {
        AppDriver app = Lease.openLeaseHome();
        assertEquals(LeaseActivity.class, app.current().getClass());
        Activity list = Lease.click(app, R.id.ll_whole_rent);
        assertEquals(LeaseListActivity.class, list.getClass());
        // Only audited whole-rent records appear, in this order. A user's unaudited listing in the
        // seed does not show.
        assertEquals(Arrays.asList("锦华苑四室大宅整租", "锦华苑两室精装整租"), Lease.texts(list.findViewById(R.id.lv_lease), R.id.tv_title));

        Lease.click(app, R.id.rl_size);
        // Choosing the size triggers a new load, so the list must settle before its titles are
        // read again.
        Lease.choose("二室");
        app.settle(Duration.ofSeconds(2));
        assertEquals(Arrays.asList("锦华苑两室精装整租"), Lease.texts(list.findViewById(R.id.lv_lease), R.id.tv_title));
    }

    @Test
    public void leaseHomeShowsQualityAndRecommendedRoomsAndMoreOfThem() throws Exception {
        AppDriver app = Lease.openLeaseHome();
        Activity home = app.current();
        // Quality rooms scroll sideways: the newest shows first, of four.
        RecyclerView quality = home.findViewById(R.id.fine_view);
        // get(0) relies on the quality list showing the newest room first.
        assertEquals("锦华苑三室出售", Lease.texts(quality, R.id.tv_content).get(0));
        assertEquals(4, quality.getAdapter().getItemCount());
        // The recommended carousel holds three rooms. The more screen lists the same three titles,
        // in its own order.
        assertEquals(3, ((RecyclerView) home.findViewById(R.id.nominate_view)).getAdapter().getItemCount());
        Activity more = Lease.click(app, R.id.iv_recommend_more);
        assertEquals(LeaseMoreActivity.class, more.getClass());
        assertEquals(Arrays.asList("锦华苑四室大宅整租", "锦华苑主卧合租", "锦华苑两室精装整租"),
                Lease.texts(more.findViewById(R.id.lv_lease), R.id.tv_title));
    }

    @Test
    public void cityMenuSortsCitiesByPinyinAndFiltersByCommunity() throws Exception {
        // The three cities are added to the store before sign-in so the city menu loads them
        // together with the seeded 成都市.
        for (String city : new String[]{"重庆市", "北京市", "上海市"}) {
            JsonObject record = new JsonObject();
            record.addProperty("Id", city);
            record.addProperty("Name", city);
            server.store().table("cities").add(record);
        }
        AppDriver app = Lease.openLeaseHome();
        Activity list = Lease.click(app, R.id.ll_whole_rent);
        Lease.click(app, R.id.rl_city);
        View menu = Lease.popup();
        // 重庆 reads "zhongqing" letter by letter, and is filed under C.
        assertEquals(Arrays.asList("全部", "北京市", "成都市", "重庆市", "上海市"), Lease.texts(menu.findViewById(R.id.lv_city), 0));
        Lease.clickText(menu.findViewById(R.id.lv_city), "成都市");
        app.settle(Duration.ofSeconds(2));
        // Picking a city loads its communities into the second list, headed by 全部小区.
        assertEquals(Arrays.asList("全部小区", "锦华苑"), Lease.texts(menu.findViewById(R.id.lv_community), 0));
        Lease.clickText(menu.findViewById(R.id.lv_community), "锦华苑");
        app.settle(Duration.ofSeconds(2));
        // The chosen community's name replaces the city label, and the list keeps its two audited
        // whole-rent rooms.
        assertEquals("锦华苑", ((TextView) list.findViewById(R.id.tv_city)).getText().toString());
        assertEquals(Arrays.asList("锦华苑四室大宅整租", "锦华苑两室精装整租"), Lease.texts(list.findViewById(R.id.lv_lease), R.id.tv_title));
    }

    @Test
    public void wantedAdsListShowsTheAuditedOnes() throws Exception {
        // The copy keeps every other field of the first seeded rental, so only the changed Id,
        // Title and BussType distinguish it. A deep copy keeps the seed record itself unchanged.
        JsonObject wanted = server.store().table("rentals").get(0).getAsJsonObject().deepCopy();
        wanted.addProperty("Id", "R6");
        wanted.addProperty("Title", "求租锦华苑两室");
        wanted.addProperty("BussType", "求租");
        server.store().table("rentals").add(wanted);
        AppDriver app = Lease.openLeaseHome();
        // Nothing in the code starts this list: it is opened as the lease lists are, by its name.
        Activity list = Lease.back(app, Robolectric.buildActivity(LeaseQiuZuActivity.class,
                new Intent(app.current(), LeaseQiuZuActivity.class).putExtra("LEASE_TYPE", "房屋求租")).setup().get());
        // The hand-built list loads after creation, so settling comes before its titles are read.
        app.settle(Duration.ofSeconds(2));
        // Only the added 求租 record shows; the seeded rentals are other business types.
        assertEquals(Arrays.asList("求租锦华苑两室"), Lease.texts(list.findViewById(R.id.lv_lease), R.id.tv_title));
    }
}
