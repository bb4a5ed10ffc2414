package sd.dispatch.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sd.dispatch.AppTestSupport.appComponent;
import static sd.dispatch.AppTestSupport.backend;
import static sd.dispatch.AppTestSupport.newMobileNumber;
import static sd.dispatch.AppTestSupport.session;
import static sd.dispatch.AppTestSupport.signIn;
import static sd.dispatch.AppTestSupport.waitUntil;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import androidx.core.app.KeptJobWork;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowApplication;

import com.google.gson.JsonObject;

import sd.dispatch.AppTestSupport;
import sd.dispatch.R;
import sd.dispatch.appconfig.AppConfigService;
import sd.dispatch.data.user.UsersApiImpl;
import sd.dispatch.data.user.UsersRetrofitService;
import sd.dispatch.dispatches.events.OrderCanceledEvent;
import sd.dispatch.dispatches.list.MyDispatchesTest;
import sd.dispatch.dispatches.presentation.DispatchActivity;
import sd.dispatch.domain.user.UpdateDriverOnlineStatusUseCase;

/**
 * Runs TrackerService for a driver who is online on the backend. It checks which fixes are sent
 * over socket or http, and what stops tracking.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackerServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
    private ServiceController<TrackerService> tracker;

    @After
    public void signOut() {
        // Puts location_update back to "socket" and destroys the tracker built by onlineDriver
        // before signing out.
        AppTestSupport.forgetQueuedJobs();
        backend().setConfig("location_update", "socket");
        if (tracker != null) tracker.destroy();
        session().logout();
    }

    /** A driver online on the backend; the backend's config says how fixes go, and the app fetches it. */
    private String onlineDriver(String mode) {
        backend().setConfig("location_update", mode);
        AppTestSupport.forgetQueuedJobs();
        KeptJobWork.keep(AppConfigService.class);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        String mobile = newMobileNumber();
        String driverId = backend().addDriver(mobile, "Tracked Driver", null);
        signIn(mobile);
        // The driver goes online both on the backend and in the session. lastOrDefault(null)
        // blocks until the call completes, even if it emits nothing.
        new UsersApiImpl(appComponent().retrofit().create(UsersRetrofitService.class), appComponent().responseBodyConverter())
                .setDriverOnline(new UpdateDriverOnlineStatusUseCase.Request(true)).toBlocking().lastOrDefault(null);
        session().updateOnlineStatus(true);
        AppConfigService.Companion.enqueueWork(app);
        KeptJobWork.run(AppConfigService.class, 1);
        // The tracker must start only after the app holds the mode under test.
        waitUntil(() -> mode.equals(session().getAppConfig().getLocationUpdateOption()));
        tracker = Robolectric.buildService(TrackerService.class).create().startCommand(0, 1);
        return driverId;
    }

    /** A fix one update interval after the last one. */
    private void fix(double latitude, float accuracy, boolean mock) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Only the latitude varies between fixes, so the tests tell sent fixes apart by latitude
        // alone.
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(46.7);
        location.setAccuracy(accuracy);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        location.setMock(mock);
        shadowOf(locationManager).simulateLocation(location);
    }

    @Test
    public void fixesGoByTheSocketExceptMockAndInaccurateOnes() {
        String driverId = onlineDriver("socket");
        // Fixes are simulated only once the backend can reach the driver's socket.
        waitUntil(() -> backend().sendToDriver(driverId, "connected_check", new JsonObject()));
        // The mock fix and the 900 m fix are dropped, so only 24.3 arrives. Delta 0 means an exact
        // match.
        fix(24.1, 10, true);
        fix(24.2, 900, false);   // above max_distance_accuracy (800 m)
        fix(24.3, 10, false);
        waitUntil(() -> !backend().locationsOf(driverId).isEmpty());
        List<JsonObject> sent = backend().locationsOf(driverId);
        assertEquals(1, sent.size());
        assertEquals(24.3, sent.get(0).get("latitude").getAsDouble(), 0);
    }

    @Test
    public void overHttpAFixIsStoredAndARefusalTakesTheDriverOffline() {
        String driverId = onlineDriver("http");
        fix(24.3, 10, false);
        waitUntil(() -> backend().locationsOf(driverId).size() == 1);

        backend().switchOffline(driverId);   // the socket is closed in http mode: only the refusal tells
        fix(24.4, 10, false);
        waitUntil(() -> shadowOf(tracker.get()).isStoppedBySelf());
        // The refused fix is not stored, so the count stays at 1.
        assertEquals(1, backend().locationsOf(driverId).size());
    }

    @Test
    public void switchOfflineFromTheBackendStopsTracking() {
        String driverId = onlineDriver("socket");
        // Retried until the backend reports the switch-off as sent.
        waitUntil(() -> backend().switchOffline(driverId));
        waitUntil(() -> shadowOf(tracker.get()).isStoppedBySelf());
    }

    @Test
    public void gpsSwitchedOffStopsTrackingAndTheAlarmStartsIt() throws Exception {
        ShadowApplication shadowApp = shadowOf(app);
        String mobile = newMobileNumber();
        String driverId = backend().addDriver(mobile, "Alarm Driver", null);
        signIn(mobile);
        DispatchActivity dashboard = MyDispatchesTest.openDashboard();
        waitUntil(() -> shadowApp.getNextStoppedService() != null);   // offline on the backend: tracker stopped
        dashboard.findViewById(R.id.onlineSwitch).performClick();
        waitUntil(() -> dashboard.findViewById(R.id.onlineSwitch).isSelected());
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        while (shadowApp.getNextStartedService() != null) {
            // the dashboard's own start of the tracker
        }
        // Firing the alarm set while online starts the tracker again.
        alarms.peekNextScheduledAlarm().operation.send();   // the alarm set while online
        waitUntil(() -> shadowApp.peekNextStartedService() != null);
        assertEquals(TrackerService.class.getName(), shadowApp.getNextStartedService().getComponent().getClassName());

        // With GPS off the tracker is stopped with EXTRA_STOP_FLAG. The switch and the backend
        // both go offline and no alarm is left scheduled.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        app.sendBroadcast(new Intent(LocationManager.PROVIDERS_CHANGED_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        Intent stopped = shadowApp.getNextStoppedService();
        assertEquals(TrackerService.class.getName(), stopped.getComponent().getClassName());
        assertTrue(stopped.getBooleanExtra(TrackerService.EXTRA_STOP_FLAG, false));
        waitUntil(() -> !dashboard.findViewById(R.id.onlineSwitch).isSelected());
        assertFalse(backend().isOnline(driverId));   // offline on the backend too
        assertNull(alarms.peekNextScheduledAlarm());
        // BootReceiver must be the first receiver registered for BOOT_COMPLETED.
        assertEquals(BootReceiver.class.getName(), app.getPackageManager()
                .queryBroadcastReceivers(new Intent(Intent.ACTION_BOOT_COMPLETED), 0).get(0).activityInfo.name);
    }

    @Test
    public void anExpiredSessionTakesTheDriverOffline() {
        onlineDriver("http");
        // A token the backend refuses, so the next http fix fails and the tracker stops itself.
        session().saveAccessToken("expired-token");
        fix(24.3, 10, false);
        waitUntil(() -> shadowOf(tracker.get()).isStoppedBySelf());
    }

    /**
     * Collects cancel events. The test registers only inside try and unregisters in finally, so a
     * failed wait leaves no subscriber behind.
     */
    private final List<String> canceled = new ArrayList<>();

    @Subscribe
    public void onCanceled(OrderCanceledEvent event) {
        canceled.add(event.getDispatchId());
    }

    @Test
    public void canceledDispatchAndOperatorMessageFromTheSocketAreShown() {
        String driverId = onlineDriver("socket");
        EventBus.getDefault().register(this);
        try {
            JsonObject trip = new JsonObject();
            trip.addProperty("from_address", "King Fahd Rd");
            String dispatchId = backend().addDispatch(driverId, trip);
            // Retried until the backend reports the cancel as sent over the socket.
            waitUntil(() -> backend().cancelByOperator(dispatchId));
            waitUntil(() -> canceled.contains(dispatchId));
            NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
            // The notification id is parsed from the dispatch id from index 14 on, the same as for
            // pushes.
            assertEquals(app.getString(R.string.dispatch_has_been_canceled), shadowOf(notifications)
                    .getNotification(Integer.parseInt(dispatchId.substring(14))).extras.getString(Notification.EXTRA_TITLE));

            JsonObject message = new JsonObject();
            message.addProperty("notification_title", "Heavy rain");
            message.addProperty("notification_body", "Drive safely");
            backend().sendToDriver(driverId, "notification_message", message);
            // An operator message from the socket is shown as a notification titled with
            // notification_title.
            waitUntil(() -> shadowOf(notifications).getAllNotifications().stream()
                    .anyMatch(n -> "Heavy rain".equals(n.extras.getString(Notification.EXTRA_TITLE))));
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }
}
