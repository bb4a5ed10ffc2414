/*
 * Robolectric tests that take one taxi dispatch through the trip screen against the test backend:
 * arrival, pickup, completion, payment collection and rating, plus refusals, cancellation from
 * either side, returning change, navigation intents and ticket creation. Each test calls openTrip,
 * which creates a fresh driver and dispatch, brings the driver online, and reaches the trip screen
 * the way the app does, through the dashboard that resumes the open trip. The screen controller,
 * driver id and dispatch id are kept in fields so the helpers and the teardown can reach them.
 * Assertions check both the views and the record the backend holds, and waitUntil absorbs the
 * asynchronous loads and polling between steps.
 */
package sd.dispatch.dispatches.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sd.dispatch.AppTestSupport.appComponent;
import static sd.dispatch.AppTestSupport.backend;
import static sd.dispatch.AppTestSupport.clickText;
import static sd.dispatch.AppTestSupport.newMobileNumber;
import static sd.dispatch.AppTestSupport.placePhoneAt;
import static sd.dispatch.AppTestSupport.session;
import static sd.dispatch.AppTestSupport.showsText;
import static sd.dispatch.AppTestSupport.signIn;
import static sd.dispatch.AppTestSupport.waitUntil;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.afollestad.materialdialogs.input.DialogInputExtKt;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.willy.ratingbar.ScaleRatingBar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import sd.dispatch.R;
import sd.dispatch.appconfig.AppConfigService;
import sd.dispatch.data.user.UsersApiImpl;
import sd.dispatch.data.user.UsersRetrofitService;
import sd.dispatch.dispatches.cancelreasons.CancelReasonsActivity;
import sd.dispatch.dispatches.presentation.DispatchActivity;
import sd.dispatch.domain.user.UpdateDriverOnlineStatusUseCase;
import sd.dispatch.locationsync.LocationsSyncService;
import sd.dispatch.tickets.createticket.CreateTicketActivity;

@RunWith(RobolectricTestRunner.class)
public class TripTest {

    /**
     * Set by openTrip to the backend id of the driver created for the current test.
     */
    private String driverId;
    /**
     * Set by openTrip to the backend id of the dispatch under test, which status() and the
     * assertions read back.
     */
    private String dispatchId;
    /**
     * Kept so signOut can tear the trip screen down; stays null in a test that never reached
     * openTrip, which the teardown checks for.
     */
    private ActivityController<DispatchDetailsActivity> screen;

    @After
    public void signOut() {
        if (screen != null) screen.pause().stop().destroy();   // no polling left for the next test
        session().logout();
        // Puts radius validation back to off, since tests that turned it on would otherwise leave
        // it on for the next test.
        backend().setConfig("radius_validation_enabled", false);
    }

    /**
     * An online driver with a dispatch in the given status (pickup at 24.71,46.67, 30 SAR cash)
     * opens the dashboard, which resumes the trip on the trip screen.
     */
    private ActivityController<DispatchDetailsActivity> openTrip(int status, boolean radiusValidation) {
        // Set before sign-in and before the config job runs, so the value that job fetches is
        // already the one this test wants.
        backend().setConfig("radius_validation_enabled", radiusValidation);
        // A new number per call gives each test its own driver and, through the order id below,
        // its own order.
        String mobile = newMobileNumber();
        driverId = backend().addDriver(mobile, "Trip Driver", null);
        signIn(mobile);
        // Calls the users API directly and blocks until it finishes, so the backend has the driver
        // online before the dashboard opens.
        new UsersApiImpl(appComponent().retrofit().create(UsersRetrofitService.class), appComponent().responseBodyConverter())
                .setDriverOnline(new UpdateDriverOnlineStatusUseCase.Request(true)).toBlocking().lastOrDefault(null);
        // Gson's parser is lenient, so unquoted keys and single-quoted strings are accepted. With
        // total_price 30 and paid_balance 12, the trip screen is expected to show 18 still owed to
        // the driver, as the first test asserts.
        JsonObject trip = JsonParser.parseString("{status_id: " + status + ", reference_type: 1, order_id: 'ORD-" + mobile
                + "', from_address: 'King Fahd Rd', to_address: 'Olaya St', client_name: 'Client',"
                + " client_mobile: '+966511111111', pick_up_latitude: 24.71, pick_up_longitude: 46.67,"
                + " drop_off_latitude: 24.75, drop_off_longitude: 46.70, total_price: 30, paid_balance: 12,"
                + " payment_method_id: 'cash', route_ref: '_p~iF~ps|U_ulLnnqC_mqNvxq`@'}").getAsJsonObject();
        // addDispatch returns the backend id that status() and the tests use to read the record
        // back.
        dispatchId = backend().addDispatch(driverId, trip);

        // The dashboard is expected to find the driver's open dispatch and start the trip screen
        // itself; that started intent is what the trip screen is built from below.
        DispatchActivity dashboard = Robolectric.buildActivity(DispatchActivity.class).setup().get();
        // The dashboard's app-config job, run as the job scheduler would.
        ReflectionHelpers.callInstanceMethod(Robolectric.buildService(AppConfigService.class).create().get(),
                "onHandleWork", ReflectionHelpers.ClassParameter.from(Intent.class, new Intent()));
        // Goes on only once the session holds the radius setting this test asked for, so later
        // steps see that validation state.
        waitUntil(() -> session().getAppConfig().getRadiusValidationEnabled() == radiusValidation);
        // Peeks without consuming, so the started intent is still queued for the next line; the
        // online flag must be set too, since completion checks it.
        waitUntil(() -> shadowOf(dashboard).peekNextStartedActivity() != null && session().getOnlineStatus());
        // Built from the dashboard's own intent so the screen gets exactly the extras the app
        // passes.
        screen = Robolectric.buildActivity(DispatchDetailsActivity.class, shadowOf(dashboard).getNextStartedActivity()).setup();
        shadowOf(screen.get()).setIsTaskRoot(false);   // it sits on the dashboard
        // The screen counts as ready when its loading bar is gone and the payment line has text,
        // which needs the dispatch details to have loaded.
        waitUntil(() -> screen.get().findViewById(R.id.progressBar).getVisibility() == View.GONE
                && text(screen.get(), R.id.paymentMethodTextView).length() > 0);
        return screen;
    }

    /**
     * Reads a TextView's current text; a view of another type under that id throws
     * ClassCastException.
     */
    private static String text(DispatchDetailsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Reads status_id from the backend record rather than from the screen, so assertions see what
     * the app actually sent.
     */
    private static int status(String dispatchId) {
        return backend().dispatch(dispatchId).get("status_id").getAsInt();
    }

    /**
     * Waits for a showing dialog other than before and returns it cast to MaterialDialog. Passing
     * null accepts any showing dialog; passing the last one seen skips it, so only a newly opened
     * dialog is returned.
     */
    private static MaterialDialog dialogAfter(Dialog before) {
        waitUntil(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Presses the positive action of the next dialog, such as the confirmation that the complete
     * button opens.
     */
    private static void clickPositive(Dialog before) {
        DialogActionExtKt.getActionButton(dialogAfter(before), WhichButton.POSITIVE).performClick();
    }

    /** Confirms completion on the picked-up trip and waits for the payment to collect. */
    private static void complete(DispatchDetailsActivity activity) {
        // Completion asks for confirmation first; clickPositive with null takes whichever dialog
        // is showing.
        activity.findViewById(R.id.completeButton).performClick();
        clickPositive(null);
        // Returns only once the collect-payment panel is visible, which the callers' assertions
        // depend on.
        waitUntil(() -> activity.findViewById(R.id.collectPaymentViewGroup).getVisibility() == View.VISIBLE);
    }

    @Test
    public void driverRunsTheTripFromArrivalToRating() {
        // Starts at status 2, where the arrived button is the next step; the payment line reads 30
        // total less 12 paid, so 18 in cash.
        DispatchDetailsActivity activity = openTrip(2, false).get();
        assertEquals(activity.getString(R.string.you_will_be_paid, "18", activity.getString(R.string.cash_payment)),
                text(activity, R.id.paymentMethodTextView));

        // Each step button gives way to the next once the backend accepts it, and the backend
        // status moves from 2 to 5, then 6, then 7 on completion.
        activity.findViewById(R.id.arrivedButton).performClick();
        waitUntil(() -> activity.findViewById(R.id.pickedupButton).getVisibility() == View.VISIBLE);
        assertEquals(5, status(dispatchId));

        activity.findViewById(R.id.pickedupButton).performClick();
        waitUntil(() -> activity.findViewById(R.id.completeButton).getVisibility() == View.VISIBLE);
        assertEquals(6, status(dispatchId));
        session().incrementDispatchDistance(dispatchId, 7.25);   // as the tracker does while picked up
        // 7.25 km is shown with one decimal, so the label reads 7.3 km.
        waitUntil(() -> text(activity, R.id.tripTrackingDistanceTextView).equals("7.3 km"));

        complete(activity);
        JsonObject completed = backend().dispatch(dispatchId);
        assertEquals(7, completed.get("status_id").getAsInt());
        // The distance accumulated in the session is sent with completion as offline_distance,
        // exactly 7.25.
        assertEquals(7.25, completed.get("offline_distance").getAsDouble(), 0);
        assertEquals(activity.getString(R.string.please_collect_cash), text(activity, R.id.collectPaymentTitleTextView));
        // The amount to collect is the same 18: 30 total less 12 already paid.
        assertEquals("18", text(activity, R.id.collectPaymentContentTextView));
        Intent sync;   // the path upload (LocationsSyncServiceTest); the dashboard also started the tracker
        // Started services are consumed in order until the location sync one turns up, skipping
        // others such as the tracker.
        do {
            sync = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (!sync.getComponent().getClassName().equals(LocationsSyncService.class.getName()));
        // The sync request carries the dispatch id under the trip screen's extra key.
        assertEquals(dispatchId, sync.getStringExtra(DispatchDetailsActivity.EXTRA_DISPATCH_ID));

        // Tapping collect switches to the rating panel without a round trip, so the visibility is
        // checked at once.
        activity.findViewById(R.id.collectButton).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rateDispatchViewGroup).getVisibility());
        ((ScaleRatingBar) activity.findViewById(R.id.ratingBar)).setRating(4);
        activity.findViewById(R.id.rateButton).performClick();
        // The rating is sent in the background; the wait ends when the backend record has
        // client_rating, after which the screen finishes itself.
        waitUntil(() -> backend().dispatch(dispatchId).has("client_rating"));
        assertEquals(4, backend().dispatch(dispatchId).get("client_rating").getAsInt());
        waitUntil(activity::isFinishing);
    }

    /** With radius validation on, pickup passes near the pickup point and completion is refused far from the drop-off. */
    @Test
    public void stepOutsideTheRadiusIsRefused() {
        // A fix a few tens of metres from the pickup 24.71,46.67 and several kilometres from the
        // drop-off 24.75,46.70, so pickup passes the radius check and completion does not.
        placePhoneAt(24.7101, 46.6702);
        // Starts at status 5, where the picked-up button is the next step.
        DispatchDetailsActivity activity = openTrip(5, true).get();

        activity.findViewById(R.id.pickedupButton).performClick();
        waitUntil(() -> activity.findViewById(R.id.completeButton).getVisibility() == View.VISIBLE);
        assertEquals(6, status(dispatchId));
        activity.findViewById(R.id.completeButton).performClick();
        clickPositive(null);
        assertEquals(activity.getString(R.string.you_have_to_reach_dropoff), ShadowToast.getTextOfLatestToast());
        // The refusal shows only as a toast; the backend record still holds 6.
        assertEquals(6, status(dispatchId));
    }

    /** With radius validation on and no location fix yet, arrival is refused, not crashed on. */
    @Test
    public void arrivalBeforeAnyFixIsRefused() {
        // No placePhoneAt here, so the app has no location fix when arrival is checked.
        DispatchDetailsActivity activity = openTrip(2, true).get();
        activity.findViewById(R.id.arrivedButton).performClick();
        assertEquals(activity.getString(R.string.you_have_to_reach_pickup), ShadowToast.getTextOfLatestToast());
        // The refused arrival leaves the record at status 2.
        assertEquals(2, status(dispatchId));
    }

    /** A driver who went offline cannot complete the trip. */
    @Test
    public void completeNeedsTheDriverOnline() {
        // Status 6 opens the trip already picked up, with the complete button showing.
        DispatchDetailsActivity activity = openTrip(6, false).get();
        // Only the session's online flag changes; the backend record is left as openTrip set it.
        session().updateOnlineStatus(false);
        activity.findViewById(R.id.completeButton).performClick();
        clickPositive(null);
        assertEquals(activity.getString(R.string.you_have_to_be_online), ShadowToast.getTextOfLatestToast());
        assertEquals(6, status(dispatchId));
    }

    /** The client cancels on the backend while the trip is open: the next poll shows the dialog, which leads to the dashboard. */
    @Test
    public void cancelOnTheBackendClosesTheTrip() {
        ActivityController<DispatchDetailsActivity> controller = openTrip(2, false);
        // Changes the backend only; the screen learns of it on its next poll.
        backend().cancelDispatchByClient(dispatchId);
        controller.pause().resume();   // polling starts again at once
        // Null accepts the first showing dialog, which here is the cancellation notice.
        MaterialDialog dialog = dialogAfter(null);
        assertTrue(showsText(dialog.getView(), controller.get().getString(R.string.order_canceled_by_client)));

        DialogActionExtKt.getActionButton(dialog, WhichButton.POSITIVE).performClick();
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(DispatchActivity.class.getName(), next.getComponent().getClassName());
        // With FLAG_ACTIVITY_CLEAR_TASK the dashboard replaces the whole task, and the trip screen
        // also finishes.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void driverCancelsWithAReason() {
        DispatchDetailsActivity activity = openTrip(2, false).get();
        activity.findViewById(R.id.cancelTripViewGroup).performClick();
        // The cancel row starts the reasons screen for a result; its intent is built into a real
        // activity so the reason list can be used.
        ShadowActivity.IntentForResult cancel = shadowOf(activity).getNextStartedActivityForResult();
        CancelReasonsActivity reasons = Robolectric.buildActivity(CancelReasonsActivity.class, cancel.intent).setup().get();
        // clickText is retried by waitUntil until the reason list has loaded and the tap succeeds.
        waitUntil(() -> clickText(reasons.getWindow().getDecorView(), "Car problem"));
        MaterialDialog confirm = dialogAfter(null);
        // The confirmation quotes a fine of 5.0 formatted into cancel_with_fine.
        assertTrue(showsText(confirm.getView(), reasons.getString(R.string.cancel_with_fine, 5.0)));
        DialogActionExtKt.getActionButton(confirm, WhichButton.POSITIVE).performClick();
        waitUntil(reasons::isFinishing);
        // The chosen reason is recorded as cancel_reason_id 3, with the status moved to 10.
        assertEquals(10, status(dispatchId));
        assertEquals(3, backend().dispatch(dispatchId).get("cancel_reason_id").getAsInt());

        // Hands the trip screen the reasons screen's OK result by hand, which it answers by
        // finishing.
        shadowOf(activity).receiveResult(cancel.intent, Activity.RESULT_OK, null);
        assertTrue(activity.isFinishing());
    }

    /** The change dialog keeps OK off while the amount is empty; an amount is booked for the client. */
    @Test
    public void driverReturnsChangeToTheClient() {
        // Status 6 starts with the trip picked up, so complete can run at once.
        DispatchDetailsActivity activity = openTrip(6, false).get();
        complete(activity);
        // The completion confirmation is remembered so dialogAfter skips it and returns the change
        // dialog.
        Dialog completeDialog = ShadowDialog.getLatestDialog();
        activity.findViewById(R.id.clientRemainderButton).performClick();
        MaterialDialog dialog = dialogAfter(completeDialog);
        View ok = DialogActionExtKt.getActionButton(dialog, WhichButton.POSITIVE);
        // With the input still empty, OK is disabled.
        assertFalse(ok.isEnabled());

        // Entering 15 makes the amount valid; OK then books it to client_remainder and the screen
        // finishes with a success toast.
        DialogInputExtKt.getInputField(dialog).setText("15");
        ok.performClick();
        waitUntil(activity::isFinishing);
        assertEquals(activity.getString(R.string.client_balance_added_successfully), ShadowToast.getTextOfLatestToast());
        assertEquals(15, backend().dispatch(dispatchId).get("client_remainder").getAsInt());
    }

    @Test
    public void navigationAndCallCarryTheDispatchPlaces() {
        DispatchDetailsActivity activity = openTrip(2, false).get();
        activity.findViewById(R.id.navigateButton).performClick();
        Intent maps = shadowOf(activity).getNextStartedActivity();
        // Navigation targets the pickup coordinates 24.71,46.67 and is addressed to the Google
        // Maps package.
        assertEquals("google.navigation:q=24.71,46.67", maps.getDataString());
        assertEquals("com.google.android.apps.maps", maps.getPackage());
        activity.findViewById(R.id.wazeButton).performClick();
        // The Waze link carries the same pickup point with navigate=yes.
        assertEquals("waze://?ll=24.71,46.67&navigate=yes", shadowOf(activity).getNextStartedActivity().getDataString());
        activity.findViewById(R.id.callButton).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // ACTION_DIAL only fills in the client's number in the dialer; no call is placed.
        assertEquals("tel:+966511111111", dial.getDataString());

        // The fragment's private map field and its polylines list are read by reflection, so these
        // names must match the fields as declared.
        Object map = ReflectionHelpers.getField(activity.getSupportFragmentManager().findFragmentById(R.id.mapFragment), "map");
        List<Object> polylines = ReflectionHelpers.getField(map, "polylines");
        waitUntil(() -> polylines.size() == 1);   // the route to the pickup, drawn once the map has loaded
        List<LatLng> route = ReflectionHelpers.getField(polylines.get(0), "points");
        // The route is expected as three points, the first at 38.5,-120.2, which is not the pickup
        // point.
        assertEquals(3, route.size());
        assertEquals(new LatLng(38.5, -120.2), route.get(0));
    }

    @Test
    public void problemReportIsLinkedToTheOrder() {
        DispatchDetailsActivity activity = openTrip(2, false).get();
        // The category names include the dispatch id so they are unique per test and can be found
        // by text; the second is a child of the first.
        int parent = backend().addTicketCategory("Trip " + dispatchId, null);
        backend().addTicketCategory("Client " + dispatchId, parent);
        // The create-ticket action is a menu item of the trip screen; the ticket screen it starts
        // is built from that intent.
        shadowOf(activity).clickMenuItem(R.id.createTicketAction);
        CreateTicketActivity ticket = Robolectric.buildActivity(CreateTicketActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        View root = ticket.getWindow().getDecorView();
        // The waits retry each choice until its option is on screen, and then until the
        // description field exists.
        waitUntil(() -> clickText(root, "Trip " + dispatchId));
        waitUntil(() -> clickText(root, "Client " + dispatchId));
        waitUntil(() -> ticket.findViewById(R.id.ticket_descriptionEditText) != null);
        ticket.<EditText>findViewById(R.id.ticket_descriptionEditText).setText("Client left an item");
        ticket.findViewById(R.id.submitTicketButton).performClick();

        waitUntil(() -> backend().ticketsOf(driverId).size() == 1);
        // The ticket's reference_id must be the dispatch's order_id, not its backend id.
        assertEquals(backend().dispatch(dispatchId).get("order_id").getAsString(),
                backend().ticketsOf(driverId).get(0).get("reference_id").getAsString());
    }
}
