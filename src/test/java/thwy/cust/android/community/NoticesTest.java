/*
 * Checks the notice screen's tabs and how opening a notice marks it read. PropertyActivity opens
 * on the list that the seed fills with two notices, switches to the community tab and back, and
 * its first row is tapped. The tap must open MyWebViewActivity on the server's detail URL for
 * community 1001 and notice N1. The test fetches that URL's HTML over a real connection, and
 * afterwards the server's notices table must hold the read flag written by the open.
 */
package thwy.cust.android.community;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import com.google.gson.JsonObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import thwy.cust.android.AppDriver;
import thwy.cust.android.AppTestCase;
import thwy.cust.android.R;
import thwy.cust.android.ui.MyWebView.MyWebViewActivity;
import thwy.cust.android.ui.property.PropertyActivity;

/** The notice list (three tabs), opening a notice marks it read and shows its page. */
@RunWith(RobolectricTestRunner.class)
public class NoticesTest extends AppTestCase {

    @Test
    public void tabsListTheirNoticesAndOpeningOneMarksItRead() throws Exception {
        AppDriver app = Screens.signIn();
        PropertyActivity notices = (PropertyActivity) Screens.open(app, new Intent(app.current(), PropertyActivity.class)
                .putExtra("Is_Active", false).putExtra("curr_Type", 0));
        RecyclerView list = notices.findViewById(R.id.rv_property);
        Screens.await(app, () -> list.getAdapter().getItemCount() == 2);
        assertEquals(2, list.getAdapter().getItemCount());

        AppDriver.tap(notices.findViewById(R.id.tv_community_notice));
        // The community tab holds one notice, so the drop from two to one shows that the list was
        // reloaded for that tab.
        Screens.await(app, () -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, list.getAdapter().getItemCount());

        AppDriver.tap(notices.findViewById(R.id.tv_property));
        // Going back to the property tab must reload its two rows before row 0 can be tapped.
        Screens.await(app, () -> list.getAdapter().getItemCount() == 2);
        Screens.clickRow(list, 0);
        android.app.Activity page = Screens.run(app, 1);
        assertEquals(MyWebViewActivity.class, page.getClass());
        android.webkit.WebView web = page.findViewById(R.id.wv_myweb);
        String url = org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl();
        assertEquals("http://127.0.0.1:8099/CommunityInfo/CommunityInfoDetail?CommunityId=1001&InfoId=N1", url);
        // The page the web view loads is the stand-in server's, made from the notice.
        try (java.util.Scanner html = new java.util.Scanner(new java.net.URL(url).openStream(), "UTF-8")) {
            org.junit.Assert.assertTrue(html.useDelimiter("\\A").next().contains("<h3>停水通知</h3>"));
        }
        // The table is read on the server side, so the check covers what the open request wrote
        // rather than what the list shows.
        JsonObject read = server.store().table("notices").get(0).getAsJsonObject();
        assertEquals(4, read.get("IsRead").getAsInt());
    }
}
