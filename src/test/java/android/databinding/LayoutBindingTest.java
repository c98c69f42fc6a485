/*
 * Inflates, under the app theme, every layout in R.layout that has a generated binding, and
 * records each one whose binding fails to inflate, does not lead back from its root, or leaves a
 * public view or included-binding field null. Failures are gathered in one list and reported
 * together, so one broken layout does not hide the rest. A second test gives the mapper a root
 * tagged for another layout and expects it to be refused.
 */
package android.databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import thwy.cust.android.AppTestCase;
import thwy.cust.android.R;

/** Inflates every binding layout through DataBindingUtil and checks that its binding holds the views. */
@RunWith(RobolectricTestRunner.class)
public class LayoutBindingTest extends AppTestCase {

    /**
     * The theme wrapper lets theme attributes used in the layouts resolve during inflation.
     */
    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    @Test
    public void everyBindingLayoutFillsItsBinding() throws Exception {
        List<String> failures = new ArrayList<>();
        int bound = 0;
        for (Field layout : R.layout.class.getFields()) {
            String name = layout.getName();
            int layoutId = layout.getInt(null);
            // Only layouts whose root tag maps back to their own id are bound: for a layout named
            // x, the tag "layout/x_0" must give R.layout.x, otherwise x is skipped.
            if (new DataBinderMapperImpl().getLayoutId("layout/" + name + "_0") != layoutId) {
                continue;
            }
            try {
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, null, false);
                assertNotNull(name, binding);
                // The root view must lead back to this very binding object.
                assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
                for (Field field : binding.getClass().getFields()) {
                    boolean viewOrInclude = View.class.isAssignableFrom(field.getType())
                            || ViewDataBinding.class.isAssignableFrom(field.getType());
                    if (viewOrInclude && !Modifier.isStatic(field.getModifiers()) && field.get(binding) == null) {
                        failures.add(name + "." + field.getName());
                    }
                }
                bound++;
            } catch (Throwable e) {
                // Throwable is caught, not just Exception, so a failed assertion or an inflation
                // error in one layout is recorded and the loop goes on.
                failures.add(name + ": " + e);
            }
        }
        assertTrue(failures.toString(), failures.isEmpty());
        // The floor on the count keeps the test from passing when the filter above skips nearly
        // every layout.
        assertTrue("bound " + bound, bound > 190);
    }

    @Test
    public void aRootWithAnotherLayoutsTagIsRefused() {
        // A plain view carrying another layout's root tag must be refused, with a message that
        // names the layout asked for.
        View plain = new View(inflater.getContext());
        plain.setTag("layout/activity_about_0");
        try {
            new DataBinderMapperImpl().getDataBinder(null, plain, R.layout.activity_splash);
            throw new AssertionError("a wrong tag must be refused");
        } catch (IllegalArgumentException expected) {
            assertTrue(expected.getMessage().contains("activity_splash"));
        }
    }
}
