/*
 * Tests how pushes sent by the test backend reach the app: a device token is uploaded, and
 * dispatch, inbox, ticket and chat pushes become queued service work or posted notifications. Each
 * test signs in a new driver with `signedInWithToken`, which leaves a device token registered on
 * the backend. It then makes the backend send a push and hands it to the messaging service with
 * `deliver`. Queued intents are read back with `KeptJobWork.take`, and notifications through the
 * Robolectric shadow of `NotificationManager`, where `opens` finds the screen each one launches.
 * `signOut` restores the shared session, job queue, config and EventBus between tests.
 */
package sd.dispatch.pushnotification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import androidx.core.app.KeptJobWork;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import sd.dispatch.AppTestSupport;
import sd.dispatch.appconfig.AppConfigService;
import sd.dispatch.chat.MessageReceivedService;
import sd.dispatch.data.tickets.TicketsApiImpl;
import sd.dispatch.data.tickets.TicketsRetrofitService;
import sd.dispatch.dispatches.events.OrderCanceledEvent;
import sd.dispatch.dispatches.presentation.DispatchActivity;
import sd.dispatch.dispatchnotification.DispatchNotificationService;
import sd.dispatch.domain.dispatch.model.Dispatch;
import sd.dispatch.domain.tickets.CreateTicketUseCase;
import sd.dispatch.inboxmessages.details.InboxMessageDetailsActivity;
import sd.dispatch.liveorder.IncomingOfferTest;
import sd.dispatch.liveorder.food.FoodLiveOrderActivity;
import sd.dispatch.pushnotification.model.DispatchMessageDto;
import sd.dispatch.tickets.ticketchat.TicketChatActivity;

@RunWith(RobolectricTestRunner.class)
public class PushMessagesTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Robolectric's shadow of this manager keeps every posted notification, so tests can look them
     * up by id or scan all of them.
     */
    private final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    /**
     * Filled only while this test object is registered on the default EventBus, which
     * `offersAndCancelsGoToTheOfferServiceAndTheDashboard` does after sign-in.
     */
    private final List<String> canceled = new ArrayList<>();

    /**
     * Runs after every test, so the next test starts with no queued jobs, the location mode back
     * at "fused", no EventBus subscriber and no signed-in session.
     */
    @After
    public void signOut() {
        AppTestSupport.forgetQueuedJobs();
        // `openTripIsDroppedOutsideTheAllowedLocationMode` switches this backend config to "gps",
        // so it is reset here to keep later tests unaffected.
        backend().setConfig("accept_open_trip_location_mode", "fused");
        EventBus.getDefault().unregister(this);
        session().logout();
    }

    @Subscribe
    public void onOrderCanceled(OrderCanceledEvent event) {
        // Records each cancelled dispatch id in the order the events arrive, so a test can compare
        // the whole list.
        canceled.add(event.getDispatchId());
    }

    /** The Firebase stand-in hands the app each push the backend sent to the phone's token. */
    private static MyFirebaseMessagingService deliver(String driverId) {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        List<Map<String, String>> pushes = backend().takePushes(driverId);
        // Requires exactly one pending push for the driver, so a test fails if the backend sent
        // none or more than one.
        assertEquals(1, pushes.size());
        service.onMessageReceived(new RemoteMessage("dispatch", pushes.get(0)));
        return service;
    }

    /** The screen a notification opens: the last of its back stack. */
    private Intent opens(int notificationId) {
        Notification notification = shadowOf(notifications).getNotification(notificationId);
        // Every notification checked through this helper must be on the "orders" channel.
        assertEquals("orders", notification.getChannelId());
        Intent[] stack = shadowOf(notification.contentIntent).getSavedIntents();
        // Earlier saved intents are the back stack under the screen, so only the last one names
        // the activity the tap opens.
        return stack[stack.length - 1];
    }

    /**
     * Signs in a fresh driver and waits until the backend holds its device token, so `deliver` can
     * find pushes addressed to that driver; returns the driver id.
     */
    private String signedInWithToken() {
        AppTestSupport.forgetQueuedJobs();
        KeptJobWork.keep(DispatchNotificationService.class, UpdateUserNotificationService.class, AppConfigService.class, MessageReceivedService.class);
        String mobile = newMobileNumber();
        String driverId = backend().addDriver(mobile, "Push Driver", null);
        signIn(mobile);
        // The token is built from the driver id, so each test's token is unique.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onNewToken("token-" + driverId);
        // The token upload happens in queued `UpdateUserNotificationService` work, so it is run
        // here by hand before waiting on the backend.
        KeptJobWork.run(UpdateUserNotificationService.class, 1);
        waitUntil(() -> backend().deviceToken(driverId) != null);
        return driverId;
    }

    @Test
    public void tokenGoesUpOnlyWhenSignedInAndChanged() {
        AppTestSupport.forgetQueuedJobs();
        KeptJobWork.keep(DispatchNotificationService.class, UpdateUserNotificationService.class, AppConfigService.class, MessageReceivedService.class);
        String mobile = newMobileNumber();
        String driverId = backend().addDriver(mobile, "Token Driver", null);
        MyFirebaseMessagingService messaging = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        // Issued before sign-in, so the upload work has no user to send for and the backend still
        // has no token afterwards.
        messaging.onNewToken("first");
        KeptJobWork.run(UpdateUserNotificationService.class, 1);
        assertNull(backend().deviceToken(driverId));
        signIn(mobile);
        messaging.onNewToken("second");
        KeptJobWork.run(UpdateUserNotificationService.class, 1);
        // Waits for the session to store the new token first, then checks that the backend
        // received the same value.
        waitUntil(() -> "second".equals(session().getDeviceGcmToken()));
        assertEquals("second", backend().deviceToken(driverId));

        messaging.onNewToken("second");   // unchanged: the service stops at once, nothing is sent
        assertTrue(shadowOf(KeptJobWork.run(UpdateUserNotificationService.class, 1)).isStoppedBySelf());
    }

    @Test
    public void offersAndCancelsGoToTheOfferServiceAndTheDashboard() {
        String driverId = signedInWithToken();
        EventBus.getDefault().register(this);
        JsonObject trip = new JsonObject();
        trip.addProperty("from_address", "King Fahd Rd");
        trip.addProperty("drop_off_latitude", 24.75);
        trip.addProperty("drop_off_longitude", 46.70);
        // An offer that has drop-off coordinates, so it is not treated as an open trip.
        String dispatchId = backend().offerDispatch(driverId, trip);
        backend().pushDispatch(dispatchId);
        deliver(driverId);
        // The offer push does not post a notification here; it is queued for
        // `DispatchNotificationService` with the dispatch carried as a `DispatchMessageDto` extra.
        Intent offer = KeptJobWork.take(DispatchNotificationService.class).get(0);
        assertEquals(dispatchId, ((DispatchMessageDto) offer.getSerializableExtra("EXTRA_DISPATCH_MESSAGE")).getDispatchId());

        backend().cancelByOperator(dispatchId);
        backend().pushDispatch(dispatchId);
        deliver(driverId);
        // The cancel push is published as an `OrderCanceledEvent`, and it also posts a
        // notification that opens the dispatch dashboard.
        assertEquals(List.of(dispatchId), canceled);
        // The notification id is the integer parsed from the dispatch id's characters from index
        // 14 onward.
        assertEquals(DispatchActivity.class.getName(), opens(Integer.parseInt(dispatchId.substring(14))).getComponent().getClassName());
    }

    @Test
    public void foodOfferWithoutCarTypeOpensItsScreen() {
        String driverId = signedInWithToken();
        JsonObject food = IncomingOfferTest.trip("Burger House", "Olaya St");
        food.addProperty("reference_type", Dispatch.FOOD_REFERENCE_TYPE);
        food.addProperty("reference_data", "{\"restaurant\":{\"name\":\"Burger House\"}}");
        // Sets the field to JSON null explicitly rather than leaving it out, so the push carries a
        // null car type.
        food.add("car_type_id", JsonNull.INSTANCE);   // the offer names no car type
        backend().pushDispatch(backend().offerDispatch(driverId, food));
        deliver(driverId);
        DispatchMessageDto message = (DispatchMessageDto) KeptJobWork.take(DispatchNotificationService.class).get(0)
                .getSerializableExtra("EXTRA_DISPATCH_MESSAGE");
        // The screen is built from the same message the offer service received, and it must show
        // the restaurant name from `reference_data`.
        FoodLiveOrderActivity activity = Robolectric.buildActivity(FoodLiveOrderActivity.class,
                FoodLiveOrderActivity.getCallIntent(app, message)).setup().get();
        assertTrue(showsText(activity.getWindow().getDecorView(), "Burger House"));
    }

    @Test
    public void openTripIsDroppedOutsideTheAllowedLocationMode() {
        backend().setConfig("accept_open_trip_location_mode", "gps");   // this phone uses fused
        String driverId = signedInWithToken();
        // Fetches the app config so the session learns the backend's "gps" mode before any offer
        // arrives.
        AppConfigService.Companion.enqueueWork(app);
        KeptJobWork.run(AppConfigService.class, 1);
        waitUntil(() -> "gps".equals(session().getAppConfig().getAcceptOpenTripLocationMode()));
        JsonObject openTrip = new JsonObject();
        openTrip.addProperty("from_address", "Olaya St");
        // This trip has only a pickup address, and in "gps" mode it produces no offer work at all.
        backend().pushDispatch(backend().offerDispatch(driverId, openTrip));
        deliver(driverId);
        assertTrue(KeptJobWork.take(DispatchNotificationService.class).isEmpty());
        // The same `JsonObject` is reused, so the second offer keeps its pickup address and adds
        // drop-off coordinates, which lets it through.
        openTrip.addProperty("drop_off_latitude", 24.75);
        openTrip.addProperty("drop_off_longitude", 46.70);
        backend().pushDispatch(backend().offerDispatch(driverId, openTrip));
        deliver(driverId);
        assertEquals(1, KeptJobWork.take(DispatchNotificationService.class).size());
    }

    @Test
    public void messagesOpenTheirScreens() {
        String driverId = signedInWithToken();
        backend().pushNotification(driverId, "Heavy rain", "Drive safely");
        deliver(driverId);
        // The general notification uses id 0, opens `DispatchActivity` and carries its title as an
        // extra.
        Intent general = opens(0);
        assertEquals(DispatchActivity.class.getName(), general.getComponent().getClassName());
        assertEquals("Heavy rain", general.getStringExtra("EXTRA_NOTIFICATION_MESSAGE"));

        int inboxId = backend().sendInboxMessage(driverId, "Bonus", "Bonus week", "Details", "text", null);
        backend().pushInboxMessage(driverId, inboxId);
        deliver(driverId);
        // Inbox notifications are posted under the inbox message's own id.
        assertEquals(InboxMessageDetailsActivity.class.getName(), opens(inboxId).getComponent().getClassName());

        // Both ticket categories include the driver id in their names, and the child category
        // points to the parent.
        int parent = backend().addTicketCategory("Account " + driverId, null);
        int child = backend().addTicketCategory("Login " + driverId, parent);
        // The ticket is created through the app's own Retrofit-based tickets API, so it belongs to
        // the signed-in driver; `toBlocking().first()` waits for the single response.
        int ticketId = new TicketsApiImpl(appComponent().ticketsRetrofit().create(TicketsRetrofitService.class), appComponent().responseBodyConverter())
                .createTicket(new CreateTicketUseCase.Request(parent, child, null, "Cannot log in", "dispatch")).toBlocking().first().getTicketId();
        backend().answerTicket(ticketId, "Try again now");
        backend().pushTicketMessage(ticketId);
        deliver(driverId);
        // The ticket notification is found by its text instead of by id, and `get()` fails the
        // test if no notification matches.
        Notification ticket = shadowOf(notifications).getAllNotifications().stream()
                .filter(n -> "Try again now".contentEquals(n.extras.getCharSequence(Notification.EXTRA_TEXT))).findFirst().get();
        Intent[] stack = shadowOf(ticket.contentIntent).getSavedIntents();
        assertEquals(TicketChatActivity.class.getName(), stack[stack.length - 1].getComponent().getClassName());

        String channelId = backend().openChatChannel(driverId, "Client");
        String messageId = backend().sendClientMessage(channelId, "I am at the gate");
        backend().pushChatMessage(channelId, messageId);
        deliver(driverId);
        // Chat notifications use the first five characters of the message id, parsed as an
        // integer, as their id.
        assertEquals(DispatchActivity.class.getName(), opens(Integer.parseInt(messageId.substring(0, 5))).getComponent().getClassName());
        // Running `MessageReceivedService` reports the message as received, and the test waits
        // until the backend's first chat message shows a received_count of 2.
        KeptJobWork.run(MessageReceivedService.class, 1);
        waitUntil(() -> backend().chatMessagesOf(channelId).get(0).get("received_count").getAsInt() == 2);
    }
}
