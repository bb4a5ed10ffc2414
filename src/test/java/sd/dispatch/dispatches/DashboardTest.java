/*
 * Checks the driver dashboard against the test backend, always entering it the way the launcher
 * does: the splash activity starts from the package's launch intent and must route the signed-in
 * driver to DispatchActivity. Each test seeds a driver, and sometimes a dispatch or a payment
 * block, signs in, and then asserts what the dashboard shows or which activity or service it
 * starts next. Together they cover the header and today's figures, switching online status
 * together with the tracker service, the blocked-driver banner, resuming an active trip, and an
 * expired token sending the driver back to sign-in.
 */
package sd.dispatch.dispatches;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sd.dispatch.AppTestSupport.backend;
import static sd.dispatch.AppTestSupport.newMobileNumber;
import static sd.dispatch.AppTestSupport.session;
import static sd.dispatch.AppTestSupport.showsText;
import static sd.dispatch.AppTestSupport.signIn;
import static sd.dispatch.AppTestSupport.waitUntil;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;

import com.google.gson.JsonObject;

import sd.dispatch.R;
import sd.dispatch.dispatches.details.DispatchDetailsActivity;
import sd.dispatch.domain.dispatch.model.Dispatch;
import sd.dispatch.dispatches.presentation.DispatchActivity;
import sd.dispatch.onboarding.OnboardingActivity;
import sd.dispatch.tracker.TrackerService;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    /** Session keeps the driver and token in statics: leave no driver signed in for later tests. */
    @After
    public void signOut() {
        session().logout();
    }

    /** The launcher's splash routes a signed-in driver to the dashboard. */
    private static DispatchActivity openFromLauncher() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("sd.dispatch");
        OnboardingActivity splash = Robolectric.buildActivity(OnboardingActivity.class, launch).setup().get();
        // Advances the main looper by two seconds so the splash's delayed hand-off runs. Without
        // this no next activity has been started, and getNextStartedActivity returns null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(DispatchActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(DispatchActivity.class, next).setup().get();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The online button's colour, which follows its selected state. */
    private static int switchColour(DispatchActivity activity) {
        // getCurrent returns the drawable for the switch's current state, and the cast requires
        // that drawable to be a GradientDrawable. Its default colour is then compared with a
        // colour resource.
        return ((GradientDrawable) activity.findViewById(R.id.onlineSwitch).getBackground().getCurrent()).getColor().getDefaultColor();
    }

    @Test
    public void dashboardShowsDriverHeaderAndTodaysFigures() {
        String mobile = newMobileNumber();
        String driverId = backend().addDriver(mobile, "Sami Driver", null);
        signIn(mobile);
        JsonObject trip = new JsonObject();
        trip.addProperty("status_id", Dispatch.Status.Completed.getValue());
        trip.addProperty("total_price", 42.5);
        backend().addDispatch(driverId, trip);

        DispatchActivity activity = openFromLauncher();
        // Waits both for the trips figure to appear and for the profile spinner to hide, so the
        // header assertions below do not read placeholder text.
        waitUntil(() -> activity.findViewById(R.id.tripsTextView).getVisibility() == View.VISIBLE
                && activity.findViewById(R.id.driverProfileLoadProgressBar).getVisibility() == View.GONE);
        assertEquals("Sami Driver", text(activity, R.id.userFullNameTextView));
        assertEquals("5.0", text(activity, R.id.driverRatingTextView));
        assertTrue(activity.findViewById(R.id.activeImageView).isActivated());
        assertTrue(activity.findViewById(R.id.availableImageView).isActivated());
        assertFalse(activity.findViewById(R.id.onlineImageView).isActivated());
        assertEquals(View.GONE, activity.findViewById(R.id.paymentBlockedMessageViewGroup).getVisibility());
        View sheet = activity.findViewById(R.id.bottom_sheet);
        // The one completed trip priced at 42.5 shows in the bottom sheet as a count of 1, a time
        // of 00:00, and a price formatted to two decimals through short_price_sdg.
        assertTrue(showsText(sheet, "1"));
        assertTrue(showsText(sheet, "00:00"));
        assertTrue(showsText(sheet, activity.getString(R.string.short_price_sdg, "42.50")));
    }

    @Test
    public void onlineSwitchChangesStatusOnBackendAndRunsTracker() {
        String mobile = newMobileNumber();
        String driverId = backend().addDriver(mobile, "Online Driver", null);
        signIn(mobile);
        DispatchActivity activity = openFromLauncher();
        ShadowApplication app = shadowOf((Application) RuntimeEnvironment.getApplication());
        // A driver added here starts offline on the backend, so the dashboard first stops the
        // tracker. Taking that stop here keeps it from being mistaken for the stop that is checked
        // at the end.
        waitUntil(() -> app.getNextStoppedService() != null);   // offline on the backend: tracker stopped

        activity.findViewById(R.id.onlineSwitch).performClick();
        waitUntil(() -> activity.findViewById(R.id.onlineSwitch).isSelected());
        assertTrue(backend().isOnline(driverId));
        assertEquals(activity.getString(R.string.online), text(activity, R.id.onlineStatusTextView));
        assertEquals(activity.getColor(R.color.green), switchColour(activity));
        assertTrue(showsText(activity.findViewById(R.id.onlineSwitch), activity.getString(R.string.online)));
        Intent started = app.getNextStartedService();
        assertEquals(TrackerService.class.getName(), started.getComponent().getClassName());
        // Robolectric only records the service start, so the tracker is built from that intent and
        // given a start command to show that it goes to the foreground with a notification.
        ServiceController<TrackerService> tracker = Robolectric.buildService(TrackerService.class, started)
                .create().startCommand(0, 1);
        assertNotNull(shadowOf(tracker.get()).getLastForegroundNotification());
        // Retried until it returns true, so the switch is turned off only after the backend can
        // reach the driver.
        waitUntil(() -> backend().sendToDriver(driverId, "dashboard_check", new JsonObject()));   // dispatch socket connected

        activity.findViewById(R.id.onlineSwitch).performClick();
        waitUntil(() -> !activity.findViewById(R.id.onlineSwitch).isSelected());
        assertFalse(backend().isOnline(driverId));
        assertEquals(activity.getString(R.string.offline), text(activity, R.id.onlineStatusTextView));
        assertEquals(activity.getColor(R.color.colorSecondaryText), switchColour(activity));
        // The next stopped service must be the tracker started above; the earlier stop was already
        // taken off the queue by the wait at the top.
        assertEquals(TrackerService.class.getName(), app.getNextStoppedService().getComponent().getClassName());
        tracker.destroy();
    }

    @Test
    public void blockedDriverSeesBannerAndCannotGoOnline() {
        String mobile = newMobileNumber();
        String driverId = backend().addDriver(mobile, "Blocked Driver", null);
        // The block is set before sign-in, so the dashboard's very first load already sees it.
        backend().setPaymentBlock(driverId, true);
        signIn(mobile);
        DispatchActivity activity = openFromLauncher();
        waitUntil(() -> activity.findViewById(R.id.paymentBlockedMessageViewGroup).getVisibility() == View.VISIBLE);

        activity.findViewById(R.id.onlineSwitch).performClick();
        waitUntil(() -> showsText(activity.getWindow().getDecorView(),
                "Your account is blocked until your dues are paid"));
        // After the tap both the backend and the switch must stay offline, so the refusal is
        // checked on the server and in the UI alike.
        assertFalse(backend().isOnline(driverId));
        assertFalse(activity.findViewById(R.id.onlineSwitch).isSelected());
    }

    @Test
    public void homeMapResumesTheActiveTrip() {
        String mobile = newMobileNumber();
        String driverId = backend().addDriver(mobile, "Trip Driver", null);
        signIn(mobile);
        JsonObject trip = new JsonObject();
        trip.addProperty("status_id", Dispatch.Status.Arrived.getValue());
        // No tap comes before the wait below, so the dashboard must reopen this Arrived taxi
        // trip's details on its own.
        trip.addProperty("reference_type", Dispatch.TAXI_REFERENCE_TYPE);
        trip.addProperty("from_address", "King Fahd Rd");
        trip.addProperty("to_address", "Olaya St");
        trip.addProperty("client_name", "Client");
        trip.addProperty("client_mobile", "+966511111111");
        trip.addProperty("pick_up_latitude", 24.71);
        trip.addProperty("pick_up_longitude", 46.67);
        trip.addProperty("drop_off_latitude", 24.75);
        trip.addProperty("drop_off_longitude", 46.70);
        trip.addProperty("payment_method_id", "cash");
        trip.addProperty("total_price", 30);
        String dispatchId = backend().addDispatch(driverId, trip);

        DispatchActivity activity = openFromLauncher();
        ShadowActivity shadow = shadowOf(activity);
        waitUntil(() -> shadow.peekNextStartedActivity() != null);
        Intent details = shadow.getNextStartedActivity();
        assertEquals(DispatchDetailsActivity.class.getName(), details.getComponent().getClassName());
        Dispatch dispatch = (Dispatch) details.getSerializableExtra(DispatchDetailsActivity.EXTRA_DISPATCH);
        assertEquals(dispatchId, dispatch.getDispatchId());
        DispatchDetailsActivity screen = Robolectric.buildActivity(DispatchDetailsActivity.class, details).setup().get();
        // The payment line combines total_price 30, the cash payment method and the SAR currency
        // into one sentence. It is awaited because the text is filled in after the screen is
        // built.
        waitUntil(() -> "You will be paid 30 SAR by Cash payment".equals(text(screen, R.id.paymentMethodTextView)));
    }

    @Test
    public void expiredTokenReturnsToSignIn() {
        String mobile = newMobileNumber();
        backend().addDriver(mobile, "Expired Driver", null);
        signIn(mobile);
        // Swapping in an unknown token after sign-in leaves the driver in the session, so the
        // dashboard starts as if signed in and must notice the bad token on its own.
        session().saveAccessToken("expired-token");
        DispatchActivity activity = openFromLauncher();

        waitUntil(() -> activity.isFinishing());
        // Leaving the dashboard also clears the session's driver; closing the screen alone would
        // not pass this check.
        assertNull(session().getDriver());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OnboardingActivity.class.getName(), next.getComponent().getClassName());
        // The read defaults to true, so this fails unless the extra is present and set to false.
        assertFalse(next.getBooleanExtra("is_delayed", true));
    }
}
