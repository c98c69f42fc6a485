/*
 * Checks the favourites list reached from the user tab. The one seeded collection opens its goods
 * detail with the goods id in the intent. A swipe uncovers the delete control, and tapping it
 * empties both the server table and the adapter. A record whose Img holds only a comma must still
 * show its name and the default picture.
 */
package thwy.cust.android.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import java.time.Duration;
import app.databinding.ActivityStoreupBinding;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import thwy.cust.android.AppDriver;
import thwy.cust.android.AppTestCase;
import thwy.cust.android.R;
import thwy.cust.android.ui.business.GoodsDetailActivity;
import thwy.cust.android.ui.business.MyStoreUpActivity;

/** My favourites from the user tab: a tap opens the goods, its delete button drops it. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest extends AppTestCase {

    @Test
    public void openAndDeleteAFavourite() throws Exception {
        AppDriver app = Shop.signIn();
        View user = Shop.openUserTab(app);
        MyStoreUpActivity favourites = (MyStoreUpActivity) Shop.click(app, user.findViewById(R.id.tv_my_store_up));
        ListView list = Shop.<ActivityStoreupBinding>binding(favourites).rvStoreup;
        // One row is expected because the seeded collections table holds one record; both tests
        // read row 0 on that basis.
        assertEquals(1, list.getAdapter().getCount());

        GoodsDetailActivity detail = (GoodsDetailActivity) Shop.click(app, list.getChildAt(0).findViewById(R.id.item_left));
        // The detail screen is checked only through its TYPE_ID extra, so this step tests the
        // navigation and not the detail's views.
        assertEquals("G4", detail.getIntent().getStringExtra("TYPE_ID"));

        // The row is a SwipeLayout whose delete control stays covered until Shop.swipeOpen drags
        // the row open.
        com.daimajia.swipe.SwipeLayout row = list.getChildAt(0).findViewById(R.id.swip);
        Shop.swipeOpen(row);
        AppDriver.tap(row.findViewById(R.id.item_right_txt));
        app.settle(Duration.ofSeconds(2));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.store().table("collections").size());
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void aFavouriteWithoutPicturesShowsItsNameAndTheDefaultPicture() throws Exception {
        // Img is changed before sign-in so the list loads the edited record; splitting a lone
        // comma yields no usable picture name, which is the case under test.
        server.store().table("collections").get(0).getAsJsonObject().addProperty("Img", ",");
        AppDriver app = Shop.signIn();
        MyStoreUpActivity favourites = (MyStoreUpActivity) Shop.click(app, Shop.openUserTab(app).findViewById(R.id.tv_my_store_up));
        // An extra settle lets the list finish binding the row's image before the drawable is
        // read.
        app.settle(Duration.ofSeconds(2));
        View row = Shop.<ActivityStoreupBinding>binding(favourites).rvStoreup.getChildAt(0);
        assertEquals("抽纸", ((TextView) row.findViewById(R.id.tv_storename)).getText().toString());
        Bitmap shown = ((BitmapDrawable) ((ImageView) row.findViewById(R.id.im_storeimage)).getDrawable()).getBitmap();
        // sameAs compares the pixels, so the row must hold a BitmapDrawable with the same content
        // as the decoded mipmap; any other drawable type already fails at the cast.
        assertTrue(shown.sameAs(BitmapFactory.decodeResource(favourites.getResources(), R.mipmap.ic_default_adimage)));
    }
}
