/*
 * Drives the dashboard's performance page under Robolectric against the test backend. Each test
 * seeds a new driver with one completed trip worth 25, signs in, and opens the page from the
 * navigation drawer through openPerformanceWithOneTrip. The page fills in asynchronously, so every
 * check first polls with waitUntil until the completed-trip count and the sum read back from a
 * chart agree, and only then asserts labels and the visibility of the paging arrows. showWeekly
 * switches the basis through the overflow popup, so it must run after the page is shown. The
 * after-hook signs out because the session lives in statics.
 */
package sd.dispatch.performance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sd.dispatch.AppTestSupport.backend;
import static sd.dispatch.AppTestSupport.newMobileNumber;
import static sd.dispatch.AppTestSupport.session;
import static sd.dispatch.AppTestSupport.signIn;
import static sd.dispatch.AppTestSupport.waitUntil;

import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.Entry;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import sd.dispatch.R;
import sd.dispatch.dispatches.presentation.DispatchActivity;
import sd.dispatch.domain.dispatch.model.Dispatch;

@RunWith(RobolectricTestRunner.class)
public class PerformanceFragmentTest {

    /** Session keeps the driver and token in statics: leave no driver signed in for later tests. */
    @After
    public void signOut() {
        session().logout();
    }

    /**
     * The cast is unchecked and the lookup can return null before the page is inflated. That is
     * why the first wait tests findViewById for null before calling this.
     */
    private static String text(DispatchActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Sum of the earnings drawn on the chart, if it is the one shown. */
    private static float earnings(DispatchActivity activity, int id) {
        Chart<?> chart = activity.findViewById(id);
        // -1 marks a hidden chart or one with no data. A wait for 25 or 0 on that chart therefore
        // keeps polling until the chart is visible and filled.
        if (chart.getVisibility() != View.VISIBLE || chart.getData() == null) return -1;
        float sum = 0;
        // Only the first data set is summed. With the single trip of 25, the sum is 25 for the
        // period holding it and 0 for any other period.
        for (Entry entry : chart.getData().getDataSets().get(0).getEntries()) {
            sum += entry.getY();
        }
        return sum;
    }

    /** A new driver with one completed trip of 25, signed in, on the dashboard's performance page. */
    private static DispatchActivity openPerformanceWithOneTrip(String driverName) {
        // A fresh number gives each test its own driver. Its trip then never mixes with those
        // seeded by other tests.
        String mobile = newMobileNumber();
        String driverId = backend().addDriver(mobile, driverName, null);
        JsonObject completed = new JsonObject();
        // A completed trip with a total of 25 is what the tests later expect to see as a count of
        // 1 and earnings of 25.
        completed.addProperty("status_id", Dispatch.Status.Completed.getValue());
        completed.addProperty("total_price", 25);
        completed.addProperty("paid_cash", 25);
        backend().addDispatch(driverId, completed);
        // Signing in comes before the activity is built, so the dashboard starts with this
        // driver's session.
        signIn(mobile);
        DispatchActivity dashboard = Robolectric.buildActivity(DispatchActivity.class).setup().get();
        // This is the drawer action a user tap would trigger. The page data loads afterwards, so
        // callers must wait before reading it.
        dashboard.<NavigationView>findViewById(R.id.nav_view).getMenu().performIdentifierAction(R.id.nav_performance, 0);
        return dashboard;
    }

    /** Picks the weekly basis from the overflow menu and waits for the week's one trip. */
    private static void showWeekly(DispatchActivity dashboard) {
        dashboard.findViewById(R.id.overflowMenuImageView).performClick();
        // Item 1 of the popup is the weekly basis. performItemAction is not on the Menu interface,
        // so it is called reflectively with the item and flags 0.
        Menu menu = ShadowPopupMenu.getLatestPopupMenu().getMenu();
        ReflectionHelpers.callInstanceMethod(menu, "performItemAction",   // weekly
                ClassParameter.from(MenuItem.class, menu.getItem(1)), ClassParameter.from(int.class, 0));
        // The trip falls in the current week, so the wait ends once the count reads 1 and the
        // weekly bar chart sums to 25.
        waitUntil(() -> "1".equals(text(dashboard, R.id.completedOrdersCountTextView))
                && earnings(dashboard, R.id.weeklyEarningBarChart) == 25f);
    }

    @Test
    public void dailyAndWeeklyPerformanceWithPaging() {
        DispatchActivity dashboard = openPerformanceWithOneTrip("Performance Driver");

        waitUntil(() -> dashboard.findViewById(R.id.completedOrdersCountTextView) != null
                && "1".equals(text(dashboard, R.id.completedOrdersCountTextView))
                && earnings(dashboard, R.id.hourlyEarningChart) == 25f);
        // The earnings label shows the amount with one decimal and the currency suffix.
        assertEquals("25.0 SDG", text(dashboard, R.id.totalEarningsTextView));
        assertFalse(dashboard.findViewById(R.id.bottom_sheet).isShown());   // the home sheet stays with the home map
        // Today is the newest day, so the newer arrow is hidden. INVISIBLE rather than GONE keeps
        // its layout space.
        assertEquals(View.INVISIBLE, dashboard.findViewById(R.id.newerViewGroup).getVisibility());

        dashboard.findViewById(R.id.olderViewGroup).performClick();   // yesterday
        // Yesterday has no trip. A sum of 0, not -1, means the hourly chart is still shown, but
        // with no earnings.
        waitUntil(() -> "0".equals(text(dashboard, R.id.completedOrdersCountTextView))
                && earnings(dashboard, R.id.hourlyEarningChart) == 0f);
        // Once the page has stepped back a day, there is a newer day to return to, so the arrow
        // appears.
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.newerViewGroup).getVisibility());
        assertTrue(text(dashboard, R.id.rangeTextView).startsWith("Yesterday"));

        showWeekly(dashboard);
        assertEquals(dashboard.getString(R.string.weekly_performance), text(dashboard, R.id.performanceBasisTextView));

        for (int week = 1; week <= 3; week++) {
            dashboard.findViewById(R.id.olderViewGroup).performClick();
            shadowOf(Looper.getMainLooper()).idle();   // clicks are debounced until the next frame
        }
        // Three steps back from the current week land on a week with no trips.
        waitUntil(() -> "0".equals(text(dashboard, R.id.completedOrdersCountTextView)));
        // The older arrow is hidden there, so paging cannot go further back than three weeks
        // before the current one.
        assertEquals(View.INVISIBLE, dashboard.findViewById(R.id.olderViewGroup).getVisibility());
    }

    /** A locale whose weeks start on Monday still gets the Sunday-to-Saturday week. */
    @Test
    public void weeklyPerformanceOnMondayFirstLocale() {
        // The default locale is global to the JVM. It is saved here and restored in the finally
        // block so that later tests run under their usual locale.
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.UK);
        try {
            DispatchActivity dashboard = openPerformanceWithOneTrip("Weekly Driver");
            // There is no explicit assert. The check is the wait inside showWeekly, which needs
            // this week's trip to show as 1 and 25 on the weekly chart.
            waitUntil(() -> dashboard.findViewById(R.id.overflowMenuImageView) != null);
            showWeekly(dashboard);
        } finally {
            Locale.setDefault(locale);
        }
    }
}
