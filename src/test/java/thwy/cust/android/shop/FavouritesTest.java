package thwy.cust.android.shop;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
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
        assertEquals(1, list.getAdapter().getCount());

        GoodsDetailActivity detail = (GoodsDetailActivity) Shop.click(app, list.getChildAt(0).findViewById(R.id.item_left));
        assertEquals("G4", detail.getIntent().getStringExtra("TYPE_ID"));

        com.daimajia.swipe.SwipeLayout row = list.getChildAt(0).findViewById(R.id.swip);
        Shop.swipeOpen(row);
        AppDriver.tap(row.findViewById(R.id.item_right_txt));
        app.settle(Duration.ofSeconds(2));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.store().table("collections").size());
        assertEquals(0, list.getAdapter().getCount());
    }
}
