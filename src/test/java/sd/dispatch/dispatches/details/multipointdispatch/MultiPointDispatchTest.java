/*
 * Drives the multi-point dispatch details screen end to end under Robolectric against the test
 * backend. Each test seeds a driver and a dispatch made of named points and client orders, signs
 * in, and opens the screen from My dispatches. It then taps through the route buttons and checks
 * both what the screen shows and the dispatch as the backend stores it. Every helper reads the
 * shared screen field, so openDispatch must run first, and each step waits for the next label to
 * appear instead of assuming a tap takes effect at once.
 */
package sd.dispatch.dispatches.details.multipointdispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sd.dispatch.AppTestSupport.backend;
import static sd.dispatch.AppTestSupport.newMobileNumber;
import static sd.dispatch.AppTestSupport.session;
import static sd.dispatch.AppTestSupport.showsText;
import static sd.dispatch.AppTestSupport.signIn;
import static sd.dispatch.AppTestSupport.waitUntil;
import static sd.dispatch.dispatches.list.MyDispatchesTest.openDashboard;
import static sd.dispatch.dispatches.list.MyDispatchesTest.openDrawerItem;
import static sd.dispatch.dispatches.list.MyDispatchesTest.started;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.afollestad.materialdialogs.input.DialogInputExtKt;
import com.google.gson.JsonObject;

import sd.dispatch.R;
import sd.dispatch.chat.MessagingActivity;
import sd.dispatch.dispatches.cancelreasons.CancelReasonsActivity;
import sd.dispatch.dispatches.presentation.DispatchActivity;

@RunWith(RobolectricTestRunner.class)
public class MultiPointDispatchTest {

    /**
     * Set by openDispatch; tap, completeOrder and every lookup in the tests read it, so it is null
     * until openDispatch has run.
     */
    private MultiPointDispatchDetailsDetailsActivity screen;

    @After
    public void signOut() {
        // Signs out after each test so the next openDispatch starts from a fresh sign-in.
        session().logout();
    }

    /** An accepted dispatch through the points, opened from its card's details button in My dispatches. */
    private String openDispatch(boolean chat, String[] points, int[][] orders) {
        // A new number per call gives each test its own driver on the shared backend.
        String mobile = newMobileNumber();
        String driverId = backend().addDriver(mobile, "Route Driver", null);
        signIn(mobile);
        JsonObject fields = new JsonObject();
        // Only the chat variant gets a channel_id, opened between this driver and "Client 1";
        // without it the screen hides the chat row, as the no-show test asserts.
        if (chat) fields.addProperty("channel_id", backend().openChatChannel(driverId, "Client 1"));
        // Each orders row is used as {pickup point, drop-off point, price}, indexing into points:
        // {0, 2, 30} with points Mall, Souq, Home 1 picks up at Mall and drops at Home 1 for 30.
        String id = backend().addMultiPointDispatch(driverId, fields, points, orders);
        DispatchActivity dashboard = openDashboard();
        openDrawerItem(dashboard, R.id.nav_orders);
        // The details button exists only once the list has loaded the dispatch card.
        waitUntil(() -> dashboard.findViewById(R.id.dispatchDetailsButton) != null);
        dashboard.findViewById(R.id.dispatchDetailsButton).performClick();
        // Under Robolectric the click only records an intent, so the activity is built from that
        // recorded intent to receive whatever extras the details button put in it.
        screen = Robolectric.buildActivity(MultiPointDispatchDetailsDetailsActivity.class,
                started(dashboard, MultiPointDispatchDetailsDetailsActivity.class)).setup().get();
        return id;
    }

    /** Taps the button, then waits until the screen shows the text (on the next button). */
    private void tap(int buttonId, String next) {
        // The wait text is the label the screen shows once it has moved on, so returning means the
        // backend step behind the tap has finished.
        screen.findViewById(buttonId).performClick();
        waitUntil(() -> showsText(screen.findViewById(R.id.rootView), next));
    }

    /** Completing a client's order asks first. */
    private void completeOrder(String next) {
        // Remembers the current dialog so the wait below notices the confirmation dialog itself; a
        // plain non-null check would pass at once if any earlier dialog had shown.
        Dialog before = ShadowDialog.getLatestDialog();
        screen.findViewById(R.id.completeOrderButton).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != before);
        // Confirms with the positive button, then waits for the following label, just as tap does.
        DialogActionExtKt.getActionButton((MaterialDialog) ShadowDialog.getLatestDialog(), WhichButton.POSITIVE).performClick();
        waitUntil(() -> showsText(screen.findViewById(R.id.rootView), next));
    }

    private int orderStatus(String dispatchId, int index) {
        // Reads status_id of one order as the backend stores it; index follows the order of the
        // rows passed to openDispatch, so 0 is the first client.
        return backend().dispatch(dispatchId).getAsJsonArray("dispatch_point_orders").get(index).getAsJsonObject().get("status_id").getAsInt();
    }

    @Test
    public void twoOrdersArePickedUpDroppedOffAndChangeReturned() {
        // Client 1 rides Mall to Home 1 for 30 and Client 2 Souq to Home 2 for 45, with chat on.
        String id = openDispatch(true, new String[]{"Mall", "Souq", "Home 1", "Home 2"}, new int[][]{{0, 2, 30}, {1, 3, 45}});
        waitUntil(() -> screen.findViewById(R.id.startButton).isShown());
        // The chat row is shown because this dispatch has a channel; tapping it must start
        // MessagingActivity.
        screen.findViewById(R.id.chatViewGroup).performClick();
        assertEquals(MessagingActivity.class.getName(), started(screen, MessagingActivity.class).getComponent().getClassName());

        // Both pickups come before either drop-off, so the labels run: arrived at Client 1, picked
        // up Client 1, arrived at Client 2, picked up Client 2, complete Client 1, complete Client
        // 2.
        tap(R.id.startButton, screen.getString(R.string.arrived_to_next_station, "Client 1"));
        tap(R.id.arrivedButton, screen.getString(R.string.client_picked_up, "Client 1"));
        // After arriving, the order sheet opens as a tagged fragment showing the client and the
        // drop-off point with ", Riyadh" appended.
        waitUntil(() -> screen.getSupportFragmentManager().findFragmentByTag("OrderDetailsDialogFragment") != null);
        View orderSheet = screen.getSupportFragmentManager().findFragmentByTag("OrderDetailsDialogFragment").requireView();
        assertTrue(showsText(orderSheet, "Client 1") && showsText(orderSheet, "Home 1, Riyadh"));
        tap(R.id.pickedupButton, screen.getString(R.string.arrived_to_next_station, "Client 2"));
        tap(R.id.arrivedButton, screen.getString(R.string.client_picked_up, "Client 2"));
        tap(R.id.pickedupButton, screen.getString(R.string.complete_client_dispatch, "Client 1"));
        completeOrder(screen.getString(R.string.complete_client_dispatch, "Client 2"));
        // The last completion shows the cash total rather than another button label, which is why
        // a number is awaited here.
        completeOrder("75.0");   // paid in cash: 30 + 45
        JsonObject done = backend().dispatch(id);
        // 7 is the dispatch status the backend holds once every order is complete; the no-show
        // test expects the same value.
        assertEquals(7, done.get("status_id").getAsInt());
        assertEquals(75, done.get("total_price").getAsInt());

        // Once the dispatch is done, each order row offers a client remainder button; row 0 is
        // Client 1's order.
        RecyclerView orders = screen.findViewById(R.id.stationsRecyclerView);
        waitUntil(() -> orders.getChildCount() > 0 && orders.getChildAt(0).findViewById(R.id.clientRemainderButton).isShown());
        // The same before-and-after dialog check as in completeOrder, this time for the amount
        // input dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        orders.getChildAt(0).findViewById(R.id.clientRemainderButton).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != before);
        MaterialDialog amount = (MaterialDialog) ShadowDialog.getLatestDialog();
        DialogInputExtKt.getInputField(amount).setText("5");
        DialogActionExtKt.getActionButton(amount, WhichButton.POSITIVE).performClick();
        // The remainder is saved asynchronously, so the field is awaited before its value is read.
        waitUntil(() -> backend().dispatch(id).getAsJsonArray("dispatch_point_orders").get(0).getAsJsonObject().has("client_remainder"));
        assertEquals(5, backend().dispatch(id).getAsJsonArray("dispatch_point_orders").get(0).getAsJsonObject().get("client_remainder").getAsInt());
    }

    @Test
    public void clientWhoDoesNotShowIsDroppedFromTheRoute() {
        // Both clients are dropped at Office: Client 1 from Mall for 30, Client 2 from Souq for
        // 45.
        String id = openDispatch(false, new String[]{"Mall", "Souq", "Office"}, new int[][]{{0, 2, 30}, {1, 2, 45}});
        waitUntil(() -> screen.findViewById(R.id.startButton).isShown());
        assertEquals(View.GONE, screen.findViewById(R.id.chatViewGroup).getVisibility());   // no chat channel

        tap(R.id.startButton, screen.getString(R.string.arrived_to_next_station, "Client 1"));
        tap(R.id.arrivedButton, screen.getString(R.string.client_picked_up, "Client 1"));
        // Marking Client 1 as not shown skips straight to arriving at Client 2.
        tap(R.id.notShowButton, screen.getString(R.string.arrived_to_next_station, "Client 2"));
        // The skipped order carries status 13 on the backend.
        assertEquals(13, orderStatus(id, 0));
        // showsText matches a view's whole text, which is why the label with " (1)" is found here
        // while the bare label, checked next, is not.
        assertTrue(showsText(screen.findViewById(R.id.rootView), screen.getString(R.string.orders) + " (1)"));
        assertFalse(showsText(screen.findViewById(R.id.rootView), screen.getString(R.string.orders)));   // no second label
        tap(R.id.arrivedButton, screen.getString(R.string.client_picked_up, "Client 2"));
        tap(R.id.pickedupButton, screen.getString(R.string.complete_client_dispatch, "Client 2"));
        // Only Client 2's 45 is charged; the dropped client's 30 never enters the total.
        completeOrder("45.0");
        assertEquals(7, backend().dispatch(id).get("status_id").getAsInt());
        assertEquals(45, backend().dispatch(id).get("total_price").getAsInt());
    }

    @Test
    public void aFailedPollShowsTheBackendsMessage() {
        TestScheduler clock = new TestScheduler();   // the poll's delay, moved on another thread as on a phone
        // Every computation-scheduler Rx operator now runs on the test clock, so the poll's delay
        // passes only when the test advances it; the finally block restores the real schedulers
        // for later tests.
        RxJavaHooks.setOnComputationScheduler(scheduler -> clock);
        try {
            String id = openDispatch(false, new String[]{"Mall", "Office"}, new int[][]{{0, 1, 30}});
            waitUntil(() -> screen.findViewById(R.id.startButton).isShown());
            // Removing the dispatch makes the screen's next poll fail on the backend.
            backend().deleteDispatch(id);
            waitUntil(() -> {
                // Each check of the condition pushes the clock 20 seconds on a separate thread and
                // joins it at once, so polls keep firing until the backend's error reaches a
                // toast.
                Thread delay = new Thread(() -> clock.advanceTimeBy(20, TimeUnit.SECONDS));
                delay.start();
                try {
                    delay.join();
                } catch (InterruptedException e) {
                    // The condition lambda cannot throw a checked exception, so an interrupt ends
                    // the test as a failure.
                    throw new AssertionError(e);
                }
                return "Dispatch not found".equals(ShadowToast.getTextOfLatestToast());
            });
        } finally {
            RxJavaHooks.reset();
        }
    }

    @Test
    public void driverCancelsThroughTheCancelReasons() {
        String id = openDispatch(false, new String[]{"Mall", "Office"}, new int[][]{{0, 1, 30}});
        session().updateOnlineStatus(true);
        waitUntil(() -> screen.findViewById(R.id.startButton).isShown());
        // The toolbar cancel item must start CancelReasonsActivity.
        shadowOf(screen).clickMenuItem(R.id.cancelAction);
        Intent cancel = started(screen, CancelReasonsActivity.class);
        // The default of 1 means a missing extra fails this check instead of passing by accident.
        assertEquals(2, cancel.getIntExtra(CancelReasonsActivity.DISPATCH_VERSION_EXTRA, 1));
        CancelReasonsActivity reasons = Robolectric.buildActivity(CancelReasonsActivity.class, cancel).setup().get();
        waitUntil(() -> reasons.findViewById(R.id.cancelReasonViewGroup) != null);
        // Picking a reason opens a confirmation dialog; the same dialog check is used before
        // confirming with the positive button.
        Dialog before = ShadowDialog.getLatestDialog();
        reasons.findViewById(R.id.cancelReasonViewGroup).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != before);
        DialogActionExtKt.getActionButton((MaterialDialog) ShadowDialog.getLatestDialog(), WhichButton.POSITIVE).performClick();
        // The reasons screen finishes once the backend has taken the cancellation.
        waitUntil(reasons::isFinishing);
        // After cancelling, the backend holds dispatch status 10 and order status 4.
        assertEquals(10, backend().dispatch(id).get("status_id").getAsInt());
        assertEquals(4, orderStatus(id, 0));
        // Robolectric does not send results between separately built activities, so RESULT_OK is
        // fed back by hand; the details screen must then finish.
        shadowOf(screen).receiveResult(cancel, Activity.RESULT_OK, null);
        assertTrue(screen.isFinishing());
    }
}
