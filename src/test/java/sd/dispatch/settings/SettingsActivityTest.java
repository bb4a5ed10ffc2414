/*
 * Tests the settings screen reached from the dashboard drawer. openFromDrawer taps the drawer
 * item, asserts that the dashboard started SettingsActivity, and builds that activity from the
 * same intent. The tests read the driver's flags and device token off the screen, flip switches
 * and check the session and the tracker service's stop and start, and change the language through
 * a dialog list. They also check the locale picked on first launch. The session is static, so each
 * test ends by signing out.
 */
package sd.dispatch.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sd.dispatch.AppTestSupport.backend;
import static sd.dispatch.AppTestSupport.newMobileNumber;
import static sd.dispatch.AppTestSupport.session;
import static sd.dispatch.AppTestSupport.signIn;
import static sd.dispatch.AppTestSupport.waitUntil;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import sd.dispatch.R;
import sd.dispatch.dispatches.presentation.DispatchActivity;
import sd.dispatch.onboarding.OnboardingActivity;
import sd.dispatch.tracker.TrackerService;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /** Session keeps the driver and token in statics: leave no driver signed in for later tests. */
    @After
    public void signOut() {
        session().logout();
    }

    private static SettingsActivity openFromDrawer() {
        // Builds a fresh dashboard for tests that need nothing else from it.
        return openFromDrawer(Robolectric.buildActivity(DispatchActivity.class).setup().get());
    }

    private static SettingsActivity openFromDrawer(DispatchActivity dashboard) {
        dashboard.<NavigationView>findViewById(R.id.nav_view).getMenu().performIdentifierAction(R.id.nav_settings, 0);
        // Takes the intent the shadow recorded for the tap. The assert fails if the tap started
        // any other screen.
        Intent intent = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());
        // Building from the same intent passes any extras on to the settings screen.
        return Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
    }

    private static String text(SettingsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void settingsShowDriverFlagsAndStoreSwitches() {
        String mobile = newMobileNumber();
        backend().addDriver(mobile, "Settings Driver", null);
        signIn(mobile);
        // Setting the token directly in the session gives the screen a known value without a real
        // upload.
        session().setDeviceGcmToken("fcm-token-1");
        ShadowApplication app = shadowOf((Application) RuntimeEnvironment.getApplication());
        DispatchActivity dashboard = Robolectric.buildActivity(DispatchActivity.class).setup().get();
        waitUntil(() -> app.getNextStoppedService() != null);   // offline on the backend: tracker stopped
        dashboard.findViewById(R.id.onlineSwitch).performClick();   // online from the dashboard's switch
        waitUntil(() -> dashboard.findViewById(R.id.onlineSwitch).isSelected());
        SettingsActivity activity = openFromDrawer(dashboard);

        // With the driver switched online from the dashboard, all three flag rows read the yes
        // string.
        assertEquals(activity.getString(R.string.yes), text(activity, R.id.driverOnlineTextView));
        assertEquals(activity.getString(R.string.yes), text(activity, R.id.driverActiveTextView));
        assertEquals(activity.getString(R.string.yes), text(activity, R.id.driverAvailableTextView));
        assertEquals("fcm-token-1", text(activity, R.id.currentDeviceTokenEditText));

        activity.findViewById(R.id.locationUpdateSoundSwitch).performClick();
        // One click on the sound switch turns the stored setting on.
        assertTrue(session().isLocationUpdateSoundEnabled());

        // Each call removes one recorded service intent, so these empty loops drain the started
        // and stopped queues. The asserts below then see only what the GPS-only switch caused.
        while (app.getNextStartedService() != null) {
        }
        while (app.getNextStoppedService() != null) {
        }
        activity.findViewById(R.id.gpsOnlySwitch).performClick();
        assertTrue(session().getLocationModeIsGpsOnly());
        // Toggling GPS-only stops TrackerService and starts it again. The two queues are separate,
        // so their relative order is not checked.
        assertEquals(TrackerService.class.getName(), app.getNextStoppedService().getComponent().getClassName());
        assertEquals(TrackerService.class.getName(), app.getNextStartedService().getComponent().getClassName());

        activity.findViewById(R.id.gpsOnlySwitch).performClick();
        // A second click turns GPS-only off again.
        assertFalse(session().getLocationModeIsGpsOnly());
    }

    @Test
    public void languageChangeRestartsThroughLauncher() {
        String mobile = newMobileNumber();
        backend().addDriver(mobile, "Language Driver", null);
        signIn(mobile);
        SettingsActivity activity = openFromDrawer();

        activity.findViewById(R.id.changeLanguageButton).performClick();
        // Idling the main looper lets the language dialog show before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's list is found by walking the dialog window's view tree.
        RecyclerView list = findRecycler(dialog.getWindow().getDecorView());
        list.getChildAt(0).performClick();   // Arabic
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(session().isArabicLocale());
        // A language change restarts the app through OnboardingActivity.
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(OnboardingActivity.class.getName(), restart.getComponent().getClassName());
        // is_delayed is read with a default of true, so this passes only if the extra is present
        // and false.
        assertFalse(restart.getBooleanExtra("is_delayed", true));
        // The restart must carry CLEAR_TASK, so the activities opened before it are dropped.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    @Config(qualifiers = "ar")
    public void firstLaunchOnAnArabicPhoneKeepsArabic() {
        assertTrue(session().isArabicLocale());
        assertEquals("ar", RuntimeEnvironment.getApplication().getResources().getConfiguration().locale.getLanguage());
    }

    /**
     * Depth-first search in child order. It returns the first RecyclerView found, or null if there
     * is none.
     */
    private static RecyclerView findRecycler(android.view.View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findRecycler(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
