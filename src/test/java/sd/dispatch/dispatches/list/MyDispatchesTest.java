/*
 * Drives the driver's orders screens under Robolectric against the test backend reached through
 * AppTestSupport. Each test registers a fresh driver, seeds trips with dispatch(), signs in and
 * opens the screens the way the app does. openDashboard follows the splash to the dashboard,
 * openDrawerItem taps drawer entries, and started picks the next screen of a given class out of
 * the queue of started activities. list() and dayTotals() read the RecyclerView inside a
 * StatefulRecyclerView page and the day totals its adapter holds. Tabs, paging, rotation, an
 * expired session and the order history are checked by waiting on what the views show.
 */
package sd.dispatch.dispatches.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sd.dispatch.AppTestSupport.backend;
import static sd.dispatch.AppTestSupport.newMobileNumber;
import static sd.dispatch.AppTestSupport.session;
import static sd.dispatch.AppTestSupport.showsText;
import static sd.dispatch.AppTestSupport.signIn;
import static sd.dispatch.AppTestSupport.waitUntil;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import sd.dispatch.R;
import sd.dispatch.dispatches.events.OrderCanceledEvent;
import sd.dispatch.dispatches.presentation.DispatchActivity;
import sd.dispatch.domain.dispatch.model.DatePriceItem;
import sd.dispatch.domain.dispatch.model.Dispatch;
import sd.dispatch.domain.dispatch.model.ListItem;
import sd.dispatch.onboarding.OnboardingActivity;

@RunWith(RobolectricTestRunner.class)
public class MyDispatchesTest {

    @After
    public void signOut() {
        // Every test signs in its own driver, so logging out here keeps the next test from
        // starting with that session.
        session().logout();
    }

    /** The launcher's splash opens the dashboard of the signed-in driver. */
    public static DispatchActivity openDashboard() {
        // The package's launcher intent, so the splash starts as it would from the home screen.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("sd.dispatch");
        Activity splash = Robolectric.buildActivity(OnboardingActivity.class, launch).setup().get();
        // Two seconds of main-looper time let the splash finish its posted work. The intent it
        // then starts is handed to the dashboard, so the dashboard gets whatever extras the splash
        // puts on it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return Robolectric.buildActivity(DispatchActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
    }

    /** Taps an item of the dashboard's drawer. */
    public static void openDrawerItem(DispatchActivity dashboard, int itemId) {
        ((NavigationView) dashboard.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(itemId, 0);
        // Lets the work that the drawer selection posts to the main thread run before the caller
        // looks at the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity the screen started of this class (the home map may start others first). */
    public static Intent started(Activity activity, Class<?> type) {
        // Each poll drops at most one queued intent of another class, so a queue of [X, Y, type]
        // takes three polls before the condition holds. peek leaves the matching intent in place
        // for the final get.
        waitUntil(() -> {
            Intent next = shadowOf(activity).peekNextStartedActivity();
            if (next != null && !next.getComponent().getClassName().equals(type.getName())) {
                shadowOf(activity).getNextStartedActivity();
            }
            return next != null && next.getComponent().getClassName().equals(type.getName());
        });
        return shadowOf(activity).getNextStartedActivity();
    }

    /** A dispatch of the driver with this status and price, created at noon UTC the given days ago. */
    public static String dispatch(String driverId, int status, int price, int daysAgo) {
        JsonObject fields = new JsonObject();
        fields.addProperty("status_id", status);
        fields.addProperty("total_price", price);
        fields.addProperty("reference_type", Dispatch.TAXI_REFERENCE_TYPE);
        // The address carries the price, so a test finds the 15 trip on screen by "Street 15".
        fields.addProperty("to_address", "Street " + price);
        // Takes midnight UTC today, moves back daysAgo days and forward 12 hours. Instant prints a
        // whole second with no fraction, so the Z is replaced to add milliseconds; for example,
        // daysAgo 1 gives yesterday at 12:00:00.000Z.
        fields.addProperty("created_at", Instant.now().truncatedTo(ChronoUnit.DAYS).minus(daysAgo, ChronoUnit.DAYS)
                .plus(12, ChronoUnit.HOURS).toString().replace("Z", ".000Z"));
        return backend().addDispatch(driverId, fields);
    }

    /**
     * Collects only the day rows' totals, in adapter order, and skips trip items. The adapter is
     * cast to DispatchListAdapter to reach its items by position.
     */
    private static List<String> dayTotals(RecyclerView list) {
        List<String> totals = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            ListItem item = ((DispatchListAdapter) list.getAdapter()).getDispatch(i);
            if (item instanceof DatePriceItem) totals.add(((DatePriceItem) item).getTotalPrice().toPlainString());
        }
        return totals;
    }

    private static RecyclerView list(View page) {
        // Each page wraps its list in a StatefulRecyclerView; the inner RecyclerView holds the
        // adapter and the laid-out children.
        return ((sd.dispatch.commons.widgets.StatefulRecyclerView) page.findViewById(R.id.statefulRecyclerView)).getRecyclerView();
    }

    @Test
    public void activeAndCompletedTabsGroupByDayAndPage() {
        String mobile = newMobileNumber();
        String driverId = backend().addDriver(mobile, "List Driver", null);
        signIn(mobile);
        // Active trips are 15 and 20 today and 40 yesterday, so the day rows read 35 and 40.
        dispatch(driverId, Dispatch.Status.Accepted.getValue(), 15, 0);
        dispatch(driverId, Dispatch.Status.Ongoing.getValue(), 20, 0);
        dispatch(driverId, Dispatch.Status.Arrived.getValue(), 40, 1);
        // Completed trips as {price, days ago}: today 11+12+13+14 = 50, yesterday 15+16+17 = 48,
        // two days ago 18+19+20 = 57, three days ago 21+22 = 43.
        int[][] completed = {{11, 0}, {12, 0}, {13, 0}, {14, 0}, {15, 1}, {16, 1}, {17, 1}, {18, 2}, {19, 2}, {20, 2}, {21, 3}, {22, 3}};
        for (int[] trip : completed) {
            dispatch(driverId, Dispatch.Status.Completed.getValue(), trip[0], trip[1]);
        }
        DispatchActivity dashboard = openDashboard();
        openDrawerItem(dashboard, R.id.nav_orders);

        View pages = dashboard.findViewById(R.id.viewPager);
        waitUntil(() -> showsText(pages, "40 SAR"));   // yesterday's day row
        assertTrue(showsText(pages, "35 SAR") && showsText(pages, "Street 15") && showsText(pages, "Street 20"));   // today: 15 + 20
        // The first child of the active page's list is a day row. A date view with nonzero width
        // shows the date is laid out on that row.
        assertTrue(list(((ViewGroup) pages).getChildAt(0)).getChildAt(0).findViewById(R.id.dateTextView).getWidth() > 0);   // the day beside its total

        ((TabLayout) dashboard.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // The ViewPager's second child is the Completed page.
        RecyclerView history = list(((ViewGroup) pages).getChildAt(1));
        // The first page holds ten trips, 4 + 3 + 3 from the three newest days, plus their three
        // day rows.
        waitUntil(() -> history.getAdapter().getItemCount() == 13);   // 10 trips of 3 days and the 3 day rows
        assertEquals(Arrays.asList("50", "48", "57"), dayTotals(history));
        // Scrolling far past the end makes the list ask for its next page.
        history.scrollBy(0, 10000);
        waitUntil(() -> history.getAdapter().getItemCount() == 15);   // the second page: 2 more trips
        ((TabLayout) dashboard.findViewById(R.id.tabLayout)).getTabAt(0).select();
        ((TabLayout) dashboard.findViewById(R.id.tabLayout)).getTabAt(1).select();
        waitUntil(() -> history.getAdapter().getItemCount() == 13);   // coming back reloads the first page
        history.scrollBy(0, 10000);
        waitUntil(() -> history.getAdapter().getItemCount() == 15);   // and paging goes on from it

        // This trip is added after the active page loaded, so it shows once the page loads again.
        // The posted event triggers that reload, and today's row becomes 15 + 20 + 99 = 134.
        String late = dispatch(driverId, Dispatch.Status.Accepted.getValue(), 99, 0);
        EventBus.getDefault().post(new OrderCanceledEvent(late));   // as the tracker does when a trip is canceled
        waitUntil(() -> showsText(pages, "134 SAR"));
    }

    @Test
    public void tabSwitchAfterRotationReloadsTheTab() {
        String mobile = newMobileNumber();
        String driverId = backend().addDriver(mobile, "Rotated Driver", null);
        signIn(mobile);
        dispatch(driverId, Dispatch.Status.Completed.getValue(), 24, 0);
        ActivityController<DispatchActivity> controller = Robolectric.buildActivity(DispatchActivity.class).setup();
        openDrawerItem(controller.get(), R.id.nav_orders);
        // recreate() destroys and rebuilds the activity as a configuration change does.
        controller.recreate();
        // Looked up on the new instance, because the old activity's views went with it.
        View pages = controller.get().findViewById(R.id.viewPager);
        waitUntil(() -> showsText(pages, "Street 24"));   // the restored Completed page has loaded

        // Added after the page loaded; it appears once selecting the tab loads the page again.
        dispatch(driverId, Dispatch.Status.Completed.getValue(), 25, 0);
        ((TabLayout) controller.get().findViewById(R.id.tabLayout)).getTabAt(1).select();
        waitUntil(() -> showsText(pages, "Street 25"));
    }

    @Test
    public void expiredSessionOnActiveTabSignsOut() {
        String mobile = newMobileNumber();
        backend().addDriver(mobile, "Gone Driver", null);
        signIn(mobile);
        DispatchActivity dashboard = openDashboard();
        // Waits for the driver profile to finish loading, so the replaced token is first carried
        // by requests made after this point, here the orders tab's.
        waitUntil(() -> dashboard.findViewById(R.id.driverProfileLoadProgressBar).getVisibility() == View.GONE);
        // A token the backend rejects; the orders tab's request then sends the app back to
        // onboarding.
        session().saveAccessToken("expired-token");
        openDrawerItem(dashboard, R.id.nav_orders);

        Intent next = started(dashboard, OnboardingActivity.class);
        // The default is true, so the check fails if the extra is missing as well as if it is
        // true.
        assertFalse(next.getBooleanExtra("is_delayed", true));
        // The stored driver is cleared along with the sign-out.
        assertNull(session().getDriver());
    }

    /** The order history, opened from the dashboard's drawer. */
    private static DispatchListActivity openHistory() {
        DispatchActivity dashboard = openDashboard();
        openDrawerItem(dashboard, R.id.nav_orders_history);
        // The drawer entry starts a separate DispatchListActivity, and its intent is replayed into
        // a built activity.
        return Robolectric.buildActivity(DispatchListActivity.class, started(dashboard, DispatchListActivity.class)).setup().get();
    }

    /** Taps the first trip card of the order history; returns what it started. */
    public static Intent openHistoryCard(Class<?> type) {
        DispatchListActivity history = openHistory();
        RecyclerView list = list(history.getWindow().getDecorView());
        // Child 0 is the day row, so more than one child means a trip card is laid out.
        waitUntil(() -> list.getChildCount() > 1);
        list.getChildAt(1).findViewById(R.id.parentView).performClick();
        return started(history, type);
    }

    @Test
    public void orderHistoryFromDrawerListsCompletedTrips() {
        String mobile = newMobileNumber();
        String driverId = backend().addDriver(mobile, "History Driver", null);
        signIn(mobile);
        // One completed trip yesterday and one accepted today; the history must list only the
        // first.
        dispatch(driverId, Dispatch.Status.Completed.getValue(), 33, 1);
        dispatch(driverId, Dispatch.Status.Accepted.getValue(), 44, 0);
        DispatchListActivity history = openHistory();
        View root = history.getWindow().getDecorView();
        waitUntil(() -> showsText(root, "Street 33"));
        assertTrue(showsText(root, history.getString(R.string.orders_history)));
        assertFalse(showsText(root, "Street 44"));
        assertEquals(2, list(root).getAdapter().getItemCount());   // the day and its trip
    }
}
