/*
 * Opens SunShinePropertyActivity for two task types, as the home page's list does, and checks its
 * list and empty view. The first type has one public task and hides no_content. The second has
 * none and shows it.
 */
package thwy.cust.android.community;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import thwy.cust.android.AppDriver;
import thwy.cust.android.AppTestCase;
import thwy.cust.android.R;
import thwy.cust.android.ui.SunShineProperty.SunShinePropertyActivity;

/** Sunshine property: a task type, as the home page's list opens it, shows its public tasks. */
@RunWith(RobolectricTestRunner.class)
public class SunshineTest extends AppTestCase {

    @Test
    public void taskTypeShowsItsTasks() throws Exception {
        AppDriver app = Screens.signIn();
        Activity tasks = Screens.open(app, new Intent(app.current(), SunShinePropertyActivity.class)
                .putExtra(SunShinePropertyActivity.TYPE_NAME, "秩序巡逻"));
        RecyclerView list = tasks.findViewById(R.id.rv_more_goods);
        // The count is read right after open's two-second run with no further wait, so the reply
        // must arrive within that run.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.GONE, tasks.findViewById(R.id.no_content).getVisibility());

        tasks = Screens.open(app, new Intent(app.current(), SunShinePropertyActivity.class)
                .putExtra(SunShinePropertyActivity.TYPE_NAME, "绿化养护"));
        // A type with no tasks must leave no_content visible.
        assertEquals(View.VISIBLE, tasks.findViewById(R.id.no_content).getVisibility());
    }
}
