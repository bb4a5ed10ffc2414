package sd.dispatch;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import sd.dispatch.application.DispatchApp;
import sd.dispatch.application.Session;
import sd.dispatch.application.di.AppComponent;
import sd.dispatch.backend.Backend;
import sd.dispatch.data.user.UsersApiImpl;
import sd.dispatch.data.user.UsersRetrofitService;
import sd.dispatch.domain.user.MobileLoginUseCase;
import sd.dispatch.domain.user.OTPUseCase;
import sd.dispatch.domain.user.model.LoginResponse;

/**
 * What the tests share: the backend stand-in, waiting for the app's background work, signing a
 * driver in through the app's own API classes, and reading what a screen shows.
 */
public final class AppTestSupport {
    /**
     * Nine digits, so numbers keep the +966 form while counting up.
     */
    private static int nextNumber = 500000000;

    private AppTestSupport() {
    }

    public static Backend backend() {
        return Backend.start();
    }

    /**
     * A mobile number no other test uses, in the form the app sends: +966 and nine digits.
     */
    public static synchronized String newMobileNumber() {
        // For example, the first call gives +966500000000 and the next +966500000001.
        return "+966" + (nextNumber++);
    }

    public static AppComponent appComponent() {
        return ((DispatchApp) RuntimeEnvironment.getApplication()).getAppComponent();
    }

    public static Session session() {
        return appComponent().session();
    }

    /**
     * Runs the main looper until the condition holds (network calls finish on other threads).
     */
    public static void waitUntil(BooleanSupplier condition) {
        // Ten-second limit. The main looper is idled before each check so posted callbacks get to
        // run.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // The interrupt flag is restored and polling goes on until the deadline.
                Thread.currentThread().interrupt();
            }
        }
        // Checking once more after the deadline lets a condition met at the last moment pass.
        assertTrue("timed out waiting", condition.getAsBoolean());
    }

    /**
     * Logs the driver in with a one-time code through the app's own API classes and keeps the
     * driver and token in the app's session, as the sign-in screens do.
     */
    public static LoginResponse signIn(String mobileNumber) {
        UsersApiImpl api = new UsersApiImpl(appComponent().retrofit().create(UsersRetrofitService.class),
                appComponent().responseBodyConverter());
        // Requesting a code makes the backend issue one, which lastOtp reads for the login.
        api.otp(new OTPUseCase.Request(mobileNumber, "device")).toBlocking().first();
        LoginResponse login = api.mobileLogin(new MobileLoginUseCase.Request(mobileNumber,
                backend().lastOtp(mobileNumber), "device")).toBlocking().first();
        // Token and driver are both saved, so later app code finds a signed-in driver.
        session().saveAccessToken(login.getAccessToken());
        session().saveDriver(login.getDriver());
        return login;
    }

    /**
     * Puts the phone at the position, as its GPS reports it, with location allowed.
     */
    public static void placePhoneAt(double latitude, double longitude) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .simulateLocation(here);
    }

    /**
     * Starts Picasso's provider from the manifest, which Robolectric does not create by itself.
     */
    public static void startImageLoader() {
        // The authority must match the one the manifest gives Picasso's provider.
        org.robolectric.Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class,
                "sd.dispatch.com.squareup.picasso");
    }

    /**
     * JobIntentService keeps its enqueuers in a static map; a fresh app process starts with none.
     */
    public static void forgetQueuedJobs() {
        // This also removes the queues that KeptJobWork.keep installed.
        org.robolectric.util.ReflectionHelpers.<java.util.Map<?, ?>>getStaticField(
                androidx.core.app.JobIntentService.class, "sClassWorkEnqueuer").clear();
    }

    /**
     * Whether a visible view under the root shows this text.
     */
    public static boolean showsText(View root, String text) {
        // An invisible or gone view hides its whole subtree, so the search stops here.
        if (root.getVisibility() != View.VISIBLE) return false;
        // contentEquals compares the shown characters with the text exactly. A partial match does
        // not count.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return true;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (showsText(group.getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /**
     * Clicks the nearest clickable view that shows the text (a list row, a chip, a dialog
     * button); false if none shows it yet.
     */
    public static boolean clickText(View root, String text) {
        // Unlike showsText, visibility is not checked here.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            View view = root;
            // Walks up to the first clickable ancestor. If none is clickable, the topmost view is
            // clicked, and performClick reports whether it had a listener.
            while (!view.isClickable() && view.getParent() instanceof View) {
                view = (View) view.getParent();
            }
            return view.performClick();
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (clickText(((ViewGroup) root).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
