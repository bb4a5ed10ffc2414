/*
 * Follows a trip offer from the test backend to the driver's offer screens under Robolectric.
 * onlineDriverWithCar signs in a driver, optionally in a company car, starts TrackerService and
 * waits until the backend can reach the driver. Offers then arrive as work for
 * DispatchNotificationService, which KeptJobWork holds. A test either runs that work, so the
 * service starts its offer screen, or takes the intents and opens a screen itself. openOffers,
 * card and nextScreen drive the screen with the Choreographer paused, drawing one frame per poll
 * so the offer countdown advances with the clock. Tests accept, ignore or lose offers, then check
 * the next screen, the notification, the map and the status stored on the backend.
 */
package sd.dispatch.liveorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sd.dispatch.AppTestSupport.appComponent;
import static sd.dispatch.AppTestSupport.backend;
import static sd.dispatch.AppTestSupport.newMobileNumber;
import static sd.dispatch.AppTestSupport.session;
import static sd.dispatch.AppTestSupport.showsText;
import static sd.dispatch.AppTestSupport.signIn;
import static sd.dispatch.AppTestSupport.waitUntil;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import androidx.core.app.KeptJobWork;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonObject;
import com.ncorti.slidetoact.SlideToActView;

import sd.dispatch.AppTestSupport;
import sd.dispatch.R;
import sd.dispatch.data.carselect.CarSelectApiImpl;
import sd.dispatch.data.carselect.CarSelectRetrofitService;
import sd.dispatch.dispatches.details.DispatchDetailsActivity;
import sd.dispatch.dispatches.details.multipointdispatch.MultiPointDispatchDetailsDetailsActivity;
import sd.dispatch.dispatches.presentation.DispatchActivity;
import sd.dispatch.dispatchnotification.DispatchNotificationService;
import sd.dispatch.domain.carselect.SelectCarUseCase;
import sd.dispatch.domain.dispatch.model.Dispatch;
import sd.dispatch.liveorder.food.FoodLiveOrderActivity;
import sd.dispatch.liveorder.liveorder2.HuaweiLiveOrderActivity;
import sd.dispatch.liveorder.liveorder2.LiveOrder2Activity;
import sd.dispatch.pushnotification.model.DispatchMessageDto;
import sd.dispatch.tracker.TrackerService;

@RunWith(RobolectricTestRunner.class)
public class IncomingOfferTest {

    private ServiceController<TrackerService> tracker;

    @After
    public void signOut() {
        if (tracker != null) tracker.destroy();
        // Runs after the tracker is destroyed, then the session is cleared.
        AppTestSupport.forgetQueuedJobs();
        session().logout();
    }

    /** A driver online with the tracker's socket connected, in a company car taken for today or in their own. */
    private String onlineDriverWithCar(boolean companyCar) {
        AppTestSupport.forgetQueuedJobs();
        // Work enqueued to DispatchNotificationService from here on is kept for the test. The test
        // later runs it with KeptJobWork.run or reads it with KeptJobWork.take.
        KeptJobWork.keep(DispatchNotificationService.class);
        String companyId = companyCar ? backend().addCompany("Fleet") : null;
        String mobile = newMobileNumber();
        String driverId = backend().addDriver(mobile, "Offer Driver", companyId);
        signIn(mobile);
        if (companyCar) {
            // nanoTime modulo 10000 gives a plate number of up to four digits that varies with the
            // clock.
            String carId = backend().addCompanyCar(companyId, String.valueOf(System.nanoTime() % 10000), "ABC", "Toyota", "Camry");
            // The car is taken through the app's own API client and awaited with toBlocking, so
            // the selection is stored before the second sign-in.
            new CarSelectApiImpl(appComponent().retrofit().create(CarSelectRetrofitService.class), appComponent().responseBodyConverter())
                    .selectCar(new SelectCarUseCase.Request(carId)).toBlocking().lastOrDefault(null);
            // Signing in again after the selection, so what sign-in stores is read with the car
            // already taken.
            signIn(mobile);
        }
        session().updateOnlineStatus(true);
        // startCommand(0, 1) calls onStartCommand with no flags and start id 1.
        tracker = Robolectric.buildService(TrackerService.class).create().startCommand(0, 1);
        // Polled until sendToDriver reports success, so offers sent afterwards reach the connected
        // app.
        waitUntil(() -> backend().sendToDriver(driverId, "connected_check", new JsonObject()));
        return driverId;
    }

    public static JsonObject trip(String from, String to) {
        JsonObject fields = new JsonObject();
        fields.addProperty("from_address", from);
        fields.addProperty("to_address", to);
        // Pickup and drop-off coordinates, which the map test later expects to see on screen.
        fields.addProperty("pick_up_latitude", 24.71);
        fields.addProperty("pick_up_longitude", 46.67);
        fields.addProperty("drop_off_latitude", 24.75);
        fields.addProperty("drop_off_longitude", 46.70);
        fields.addProperty("total_price", 30);
        fields.addProperty("distance_km", 5.5);
        fields.addProperty("estimated_duration", 12);
        fields.addProperty("dispatch_delay", 60000);   // a minute to answer, however slow the machine
        return fields;
    }

    /** Draws the next frame: the clock moves on by one frame only, so the offer's countdown runs as it would on a phone. */
    static boolean frame() {
        shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());
        // Returns true so it can lead an && chain inside waitUntil and draw one frame on every
        // poll.
        return true;
    }

    /**
     * The queued offers are handled; the offer screen the service starts is opened (LiveOrder2Activity
     * with the same intent, as on a phone with Play services), its countdown still running.
     */
    private static <T extends android.app.Activity> T openOffers(Class<T> screen, String... dispatchIds) {
        // Runs the kept work once per offer id passed in.
        KeptJobWork.run(DispatchNotificationService.class, dispatchIds.length);
        for (String dispatchId : dispatchIds) {
            // Waits until the app has reported each offer as received to the backend.
            waitUntil(() -> backend().dispatch(dispatchId).has("received"));
        }
        Intent offer = nextScreen();   // Robolectric's device has no Play services: the Huawei screen
        assertEquals(HuaweiLiveOrderActivity.class.getName(), offer.getComponent().getClassName());
        // Drains the remaining starts, one per further offer, so nextScreen later sees only
        // screens opened from the offer screen.
        while (shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the same screen again, for the next offer
        }
        // From here, frames are drawn only by frame(), so the countdown moves only while a test
        // polls.
        ShadowChoreographer.setPaused(true);
        // The offer intent is copied and pointed at the requested class, then the activity goes
        // through create, start, postCreate, resume and visible.
        return Robolectric.buildActivity(screen, new Intent(offer).setClass(RuntimeEnvironment.getApplication(), screen)).create().start().postCreate(null).resume().visible().get();
    }

    /** The card of the offer from this address. */
    private static View card(android.app.Activity activity, String fromAddress) {
        ViewGroup list = activity.findViewById(R.id.recyclerView);
        // Draws a frame on each poll until the address appears somewhere in the list.
        waitUntil(() -> frame() && showsText(list, fromAddress));
        for (int i = 0; i < list.getChildCount(); i++) {
            // The first child showing the address is the card. If no child shows it, the test
            // fails with the address as the message.
            if (showsText(list.getChildAt(i), fromAddress)) return list.getChildAt(i);
        }
        throw new AssertionError(fromAddress);
    }

    private static Intent nextScreen() {
        // Draws a frame per poll until any started activity is queued, then removes and returns
        // that intent.
        waitUntil(() -> frame() && shadowOf((Application) RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void offerSentWhileOnlineRingsAndAcceptOpensTheTrip() {
        String driverId = onlineDriverWithCar(true);
        String dispatchId = backend().offerDispatch(driverId, trip("King Fahd Rd", "Olaya St"));

        HuaweiLiveOrderActivity activity = openOffers(HuaweiLiveOrderActivity.class, dispatchId);   // no Play services
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Picks the notification titled with the new-dispatch string from all those posted; get()
        // fails the test when there is none.
        Notification ring = shadowOf(notifications).getAllNotifications().stream().filter(n -> activity.getString(
                R.string.you_have_new_dispatch).equals(n.extras.getString(Notification.EXTRA_TITLE))).findFirst().get();
        // It is posted on the orders channel as a call-category notification.
        assertEquals("orders", ring.getChannelId());
        assertEquals(Notification.CATEGORY_CALL, ring.category);
        card(activity, "King Fahd Rd").findViewById(R.id.dispatchViewGroup).performClick();
        Intent details = nextScreen();
        assertEquals(DispatchDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The details screen receives the accepted dispatch as a Serializable extra.
        assertEquals(dispatchId, ((Dispatch) details.getSerializableExtra("EXTRA_DISPATCH")).getDispatchId());
        JsonObject accepted = backend().dispatch(dispatchId);
        assertTrue(accepted.get("viewed").getAsBoolean());
        // Status 2 is what the backend holds after the accept, with the offer also marked viewed.
        assertEquals(2, accepted.get("status_id").getAsInt());
    }

    @Test
    public void twoOffersOneRejectedTheSharedOneAcceptedAndStarted() {
        String driverId = onlineDriverWithCar(false);
        String taxiId = backend().offerDispatch(driverId, trip("King Fahd Rd", "Olaya St"));
        JsonObject shared = trip("Tahlia St", "Airport");
        // Schema version 2 and the share car type make this a shared offer, which opens the
        // multi-point details screen when accepted.
        shared.addProperty("dispatch_schema_version", Dispatch.DISPATCH_SCHEMA_V2);
        shared.addProperty("car_type_id", Dispatch.LEMON_SHARE_CAR_TYPE_ID);
        String sharedId = backend().offerDispatch(driverId, shared);

        LiveOrder2Activity activity = openOffers(LiveOrder2Activity.class, taxiId, sharedId);
        // The taxi card's slide button reads the accept string.
        assertEquals(activity.getString(R.string.accept), ((SlideToActView) card(activity, "King Fahd Rd").findViewById(R.id.pickupButton)).getText().toString());
        card(activity, "King Fahd Rd").findViewById(R.id.ignoreButton).performClick();
        // Ignoring sets the backend status to 3, and the card leaves the list, leaving one card.
        waitUntil(() -> backend().dispatch(taxiId).get("status_id").getAsInt() == 3);
        assertEquals(1, activity.<ViewGroup>findViewById(R.id.recyclerView).getChildCount());

        card(activity, "Tahlia St").findViewById(R.id.dispatchViewGroup).performClick();
        Intent trip = nextScreen();
        assertEquals(MultiPointDispatchDetailsDetailsActivity.class.getName(), trip.getComponent().getClassName());
        // An accepted shared offer is stored with status 12.
        assertEquals(12, backend().dispatch(sharedId).get("status_id").getAsInt());
    }

    @Test
    public void offerTakenBackMeanwhileShowsTimeoutAndCloses() {
        String driverId = onlineDriverWithCar(true);
        String dispatchId = backend().offerDispatch(driverId, trip("King Fahd Rd", "Olaya St"));
        LiveOrder2Activity activity = openOffers(LiveOrder2Activity.class, dispatchId);
        View card = card(activity, "King Fahd Rd");
        // Withdrawn after the card is shown, so the accept click meets an offer that is no longer
        // the driver's.
        backend().withdrawOffer(dispatchId);

        card.findViewById(R.id.dispatchViewGroup).performClick();
        // Frames are drawn while waiting, because the dialog appears after the accept's reply.
        waitUntil(() -> frame() && ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && showsText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), activity.getString(R.string.order_has_been_taken_by_someone_else)));
        // Confirming the dialog returns the driver to the dashboard.
        DialogActionExtKt.getActionButton((MaterialDialog) ShadowDialog.getLatestDialog(), WhichButton.POSITIVE).performClick();
        assertEquals(DispatchActivity.class.getName(), nextScreen().getComponent().getClassName());
    }

    @Test
    public void olderOfferScreenRingsShowsTheOfferOnAMapRejectsAndAccepts() {
        String driverId = onlineDriverWithCar(true);
        JsonObject first = trip("King Fahd Rd", "Olaya St");
        // The driver's position for the first offer; the map must show it along with the pickup
        // and drop-off.
        first.addProperty("driver_location_latitude", 24.69);
        first.addProperty("driver_location_longitude", 46.64);
        String firstId = backend().offerDispatch(driverId, first);
        String secondId = backend().offerDispatch(driverId, trip("Tahlia St", "Airport"));
        KeptJobWork.run(DispatchNotificationService.class, 2);
        // The second offer is handled last, so waiting for its receipt covers both. The screen the
        // service then opens is discarded.
        waitUntil(() -> backend().dispatch(secondId).has("received"));
        while (shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the offer screen the service opens: this test opens the older one instead
        }
        // The raw resource URI of the offer sound. Registering it with a 1000 ms duration and no
        // preparation delay lets the shadow player prepare and play it.
        Uri sound = Uri.parse("android.resource://sd.dispatch/" + R.raw.new_order2);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), sound), new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowChoreographer.setPaused(true);
        // Built with an intent that carries no extras; the cards of both offers still appear
        // below.
        LiveOrderActivity activity = Robolectric.buildActivity(LiveOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LiveOrderActivity.class)).create().start().postCreate(null).resume().visible().get();
        // The activity's mediaPlayer field, read by reflection.
        MediaPlayer player = ReflectionHelpers.getField(activity, "mediaPlayer");
        assertTrue(player.isPlaying());   // the app's own offer sound

        card(activity, "King Fahd Rd").findViewById(R.id.mapTextView).performClick();
        Intent mapIntent = nextScreen();
        assertEquals(MapActivity.class.getName(), mapIntent.getComponent().getClassName());
        MapActivity map = Robolectric.buildActivity(MapActivity.class, mapIntent).setup().get();
        View mapView = map.getSupportFragmentManager().findFragmentById(R.id.mapFragment).requireView();
        // The map is ready once the activity's mMap field is set, which may take several frames.
        waitUntil(() -> frame() && ReflectionHelpers.getField(map, "mMap") != null);
        Projection projection = ReflectionHelpers.<GoogleMap>getField(map, "mMap").getProjection();
        // Pickup, drop-off and the driver's position must each project inside the map view's
        // bounds.
        for (LatLng point : new LatLng[]{new LatLng(24.71, 46.67), new LatLng(24.75, 46.70), new LatLng(24.69, 46.64)}) {
            Point onScreen = projection.toScreenLocation(point);
            assertTrue(point.toString(), onScreen.x >= 0 && onScreen.x <= mapView.getWidth() && onScreen.y >= 0 && onScreen.y <= mapView.getHeight());
        }

        card(activity, "King Fahd Rd").findViewById(R.id.ignoreButton).performClick();
        // Ignoring the first offer stores status 3.
        waitUntil(() -> backend().dispatch(firstId).get("status_id").getAsInt() == 3);
        // The second offer's pickup button accepts it straight from this screen and opens the trip
        // details with status 2.
        card(activity, "Tahlia St").findViewById(R.id.pickupButton).performClick();
        assertEquals(DispatchDetailsActivity.class.getName(), nextScreen().getComponent().getClassName());
        assertEquals(2, backend().dispatch(secondId).get("status_id").getAsInt());
    }

    @Test
    public void foodOfferOpenedFromItsIntentIsViewedAcceptedOrIgnored() {
        String driverId = onlineDriverWithCar(true);
        JsonObject food = trip("Burger House", "Olaya St");
        food.addProperty("reference_type", Dispatch.FOOD_REFERENCE_TYPE);
        food.addProperty("reference_data", "{\"restaurant\":{\"name\":\"Burger House\"}}");
        String acceptedId = backend().offerDispatch(driverId, food);
        String ignoredId = backend().offerDispatch(driverId, food);
        List<Intent> work = new ArrayList<>();
        // addAll returns false when nothing new was taken, so the size check runs only after a
        // take added work. The wait ends holding both offers' intents.
        waitUntil(() -> work.addAll(KeptJobWork.take(DispatchNotificationService.class)) && work.size() == 2);

        for (Intent offer : work) {
            // Each intent carries the offer message, and the food screen is opened from it without
            // running the service.
            DispatchMessageDto message = (DispatchMessageDto) offer.getSerializableExtra("EXTRA_DISPATCH_MESSAGE");
            FoodLiveOrderActivity activity = Robolectric.buildActivity(FoodLiveOrderActivity.class,
                    FoodLiveOrderActivity.getCallIntent(RuntimeEnvironment.getApplication(), message)).setup().get();
            // Opening the food screen reports the offer as viewed to the backend.
            waitUntil(() -> backend().dispatch(message.getDispatchId()).has("viewed"));
            assertTrue(showsText(activity.getWindow().getDecorView(), "Burger House"));
            // Accepts one offer and ignores the other, chosen by id; both lead back to the
            // dashboard.
            activity.findViewById(message.getDispatchId().equals(acceptedId) ? R.id.pickupButton : R.id.ignoreButton).performClick();
            Intent next = nextScreen();
            assertEquals(DispatchActivity.class.getName(), next.getComponent().getClassName());
        }
        assertEquals(2, backend().dispatch(acceptedId).get("status_id").getAsInt());
        // Accept leaves status 2 and ignore leaves 3, the same values seen for taxi offers.
        assertEquals(3, backend().dispatch(ignoredId).get("status_id").getAsInt());
    }

    @Test
    public void foodOfferCanceledMeanwhileSaysSoAndCloses() {
        String driverId = onlineDriverWithCar(true);
        JsonObject food = trip("Burger House", "Olaya St");
        food.addProperty("reference_type", Dispatch.FOOD_REFERENCE_TYPE);
        food.addProperty("reference_data", "{\"restaurant\":{\"name\":\"Burger House\"}}");
        String dispatchId = backend().offerDispatch(driverId, food);
        List<Intent> work = new ArrayList<>();
        // Waits until at least one kept intent has been taken.
        waitUntil(() -> work.addAll(KeptJobWork.take(DispatchNotificationService.class)));
        DispatchMessageDto message = (DispatchMessageDto) work.get(0).getSerializableExtra("EXTRA_DISPATCH_MESSAGE");
        FoodLiveOrderActivity activity = Robolectric.buildActivity(FoodLiveOrderActivity.class,
                FoodLiveOrderActivity.getCallIntent(RuntimeEnvironment.getApplication(), message)).setup().get();

        // Retried until the backend accepts the cancellation made while the screen is open.
        waitUntil(() -> backend().cancelByOperator(dispatchId));
        // The open screen shows the canceled-by-client dialog; confirming it returns to the
        // dashboard.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && showsText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), activity.getString(R.string.order_canceled_by_client)));
        DialogActionExtKt.getActionButton((MaterialDialog) ShadowDialog.getLatestDialog(), WhichButton.POSITIVE).performClick();
        assertEquals(DispatchActivity.class.getName(), nextScreen().getComponent().getClassName());
    }
}
