/*
 * Opens the parking-space list from the user tab and checks the one space the stub server returns,
 * reading its row through data binding.
 */
package thwy.cust.android.house;

import static org.junit.Assert.assertEquals;

import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import app.databinding.ActivityCarportBinding;
import app.databinding.CarportItemBinding;
import thwy.cust.android.AppDriver;
import thwy.cust.android.AppTestCase;
import thwy.cust.android.R;
import thwy.cust.android.ui.Carport.CarportActivity;

/** My parking spaces, from the user tab's "my car" row. */
@RunWith(RobolectricTestRunner.class)
public class CarportTest extends AppTestCase {

    @Test
    public void listsTheUsersParkingSpaces() throws Exception {
        AppDriver app = HouseScreens.signInAndClickMine(R.id.ll_my_car, CarportActivity.class);
        ActivityCarportBinding screen = HouseScreens.binding(app.current(), R.id.rv_carport);
        // rlContent must be hidden while the list has a row.
        assertEquals(View.GONE, screen.rlContent.getVisibility());
        assertEquals(1, screen.rvCarport.getChildCount());
        CarportItemBinding space = HouseScreens.row(screen.rvCarport, 0);
        // Each label joins the layout's prefix text to the server's value, so these strings pin
        // both the layout and the data.
        assertEquals("车位号: B1-023  业主", space.tvName.getText().toString());
        assertEquals("结束时间: 2026-12-31", space.tvEndDate.getText().toString());
        assertEquals("费用到期: 2025-12-31", space.tvStopDate.getText().toString());
    }
}
