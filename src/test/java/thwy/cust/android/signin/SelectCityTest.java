/*
 * Builds the city screen in house mode and steps through it by tapping rows found by their text,
 * then builds the house picker from the intent the city screen started. The lists fill from server
 * answers, so each step waits with idleUntil until the wanted text is present.
 */
package thwy.cust.android.signin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static thwy.cust.android.signin.SignInScreens.idleUntil;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import thwy.cust.android.AppDriver;
import thwy.cust.android.AppTestCase;
import thwy.cust.android.R;
import thwy.cust.android.app.AppPrefs;
import thwy.cust.android.ui.SelectCity.SelectCityActivity;
import thwy.cust.android.ui.SelectHouse.SelectHouseActivity;

/** Choosing a city, then a community, then (house mode) a building of it. */
@RunWith(RobolectricTestRunner.class)
public class SelectCityTest extends AppTestCase {

    @Test
    public void cityThenCommunityOpensTheHousePicker() throws Exception {
        AppDriver.signIn("13800000000", "123456");
        // As the home screen's "bind a house" opens it.
        Intent open = new Intent().putExtra("isHouse", true);
        SelectCityActivity city = Robolectric.buildActivity(SelectCityActivity.class, open).setup().get();
        RecyclerView list = city.findViewById(R.id.rv_select);
        idleUntil(() -> !rows(list, "成都市").isEmpty());
        click(list, "成都市");
        idleUntil(() -> !rows(list, "锦华苑").isEmpty());
        click(list, "锦华苑");
        Intent house = shadowOf(city).getNextStartedActivity();
        assertEquals(SelectHouseActivity.class.getName(), house.getComponent().getClassName());
        // The chosen community's id is passed to the house picker, and its phone number is saved
        // to AppPrefs.
        assertEquals("1001", house.getStringExtra("communityId"));
        assertEquals("028-80000000", AppPrefs.getInstance().getTel());

        SelectHouseActivity picker = Robolectric.buildActivity(SelectHouseActivity.class, house).setup().get();
        ListView builds = picker.findViewById(R.id.lv_build);
        idleUntil(() -> builds.getAdapter().getCount() > 0);
        assertEquals("1栋", builds.getAdapter().getItem(0));
    }

    /**
     * findViewsWithText matches any view whose text contains text, ignoring case, so a row with
     * longer text also counts.
     */
    private static ArrayList<View> rows(RecyclerView list, String text) {
        ArrayList<View> found = new ArrayList<>();
        list.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found;
    }

    private static void click(RecyclerView list, String text) {
        // Throws when no view has the text, so callers wait with idleUntil first.
        View row = rows(list, text).get(0);
        // Climbs to the item's root, the list's direct child, so the tap reaches the row rather
        // than the text inside it.
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        AppDriver.tap(row);
    }
}
