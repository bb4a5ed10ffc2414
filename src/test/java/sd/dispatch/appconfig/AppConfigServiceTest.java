/*
 * Tests the app-config fetch end to end against the test backend. The dashboard schedules
 * AppConfigService as a job, running its work stores the config in the session and posts it on the
 * default EventBus, and the settings screen shows the stored radius. The test subscribes to the
 * bus and waits for that post, so every test that reads posted registers first and unregisters in
 * finally. Each test puts the backend radius back to 500 afterwards, so later tests start from the
 * same value.
 */
package sd.dispatch.appconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sd.dispatch.AppTestSupport.backend;
import static sd.dispatch.AppTestSupport.newMobileNumber;
import static sd.dispatch.AppTestSupport.session;
import static sd.dispatch.AppTestSupport.signIn;
import static sd.dispatch.AppTestSupport.waitUntil;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;


import com.google.android.material.navigation.NavigationView;


import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sd.dispatch.R;
import sd.dispatch.dispatches.presentation.DispatchActivity;
import sd.dispatch.domain.appconfig.model.AppConfig;
import sd.dispatch.settings.SettingsActivity;

@RunWith(RobolectricTestRunner.class)
public class AppConfigServiceTest {

    /** Session keeps the driver and token in statics: leave no driver signed in for later tests. */
    @After
    public void signOut() {
        session().logout();
    }

    /** Runs one piece of the service's queued work, as the job scheduler would. */
    private static void runWork() {
        // Builds and creates a new service on every call and runs onHandleWork on the test thread
        // with an empty Intent, so the job scheduler never runs the work here.
        Robolectric.buildService(AppConfigService.class).create().get().onHandleWork(new Intent());
    }

    /**
     * The last config seen on the bus. fetch nulls it before running the work, so a value left
     * over from an earlier run is never taken for the new one.
     */
    private AppConfig posted;

    @Subscribe
    public void onAppConfig(AppConfig appConfig) {
        posted = appConfig;
    }

    @Test
    public void dashboardFetchesConfigIntoSessionAndSettingsShowIt() {
        String mobile = newMobileNumber();
        backend().addDriver(mobile, "Config Driver", null);
        signIn(mobile);
        backend().setConfig("action_min_radius_meter", 750);
        sd.dispatch.AppTestSupport.forgetQueuedJobs();
        EventBus.getDefault().register(this);
        try {
            DispatchActivity dashboard = Robolectric.buildActivity(DispatchActivity.class).setup().get();
            JobScheduler scheduler = (JobScheduler) RuntimeEnvironment.getApplication()
                    .getSystemService(Context.JOB_SCHEDULER_SERVICE);
            // getPendingJob returns null when no job has that id, so a missing schedule fails here
            // as a NullPointerException on job.getService.
            JobInfo job = scheduler.getPendingJob(1001);
            assertEquals(AppConfigService.class.getName(), job.getService().getClassName());

            assertEquals(750, fetch().getActionMinRadiusMeter());
            assertEquals(750, session().getAppConfig().getActionMinRadiusMeter());

            dashboard.<NavigationView>findViewById(R.id.nav_view).getMenu().performIdentifierAction(R.id.nav_settings, 0);
            SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class,
                    shadowOf(dashboard).getNextStartedActivity()).setup().get();
            // The settings field shows the session's radius with an m suffix, so the backend value
            // 750 reads as "750m".
            assertEquals("750m", ((TextView) settings.findViewById(R.id.dispatchActionsRadiusEditText)).getText().toString());
        } finally {
            EventBus.getDefault().unregister(this);
            backend().setConfig("action_min_radius_meter", 500);
        }
    }

    /** Runs the work and waits for the config it hands on. */
    private AppConfig fetch() {
        posted = null;
        runWork();
        waitUntil(() -> posted != null);
        return posted;
    }

    @Test
    public void workEndsOnlyOnceTheConfigIsStored() {
        backend().setConfig("action_min_radius_meter", 725);
        try {
            runWork();
            // The assertion follows runWork with no wait, so it passes only if onHandleWork
            // returns after the config is already in the session.
            assertEquals(725, session().getAppConfig().getActionMinRadiusMeter());
        } finally {
            backend().setConfig("action_min_radius_meter", 500);
        }
    }

    @Test
    public void unreadableConfigGivesDefaultAndAGoodOneIsCachedForFiveMinutes() {
        EventBus.getDefault().register(this);
        try {
            backend().setConfig("action_min_radius_meter", "wide");
            AppConfig config = fetch();
            // "wide" is not a number, so the fetch gives the default local config with a radius of
            // 500, and that config still replaces the one in the session.
            assertTrue(config.getDefaultLocalConfig());
            assertEquals(500, config.getActionMinRadiusMeter());
            assertEquals(config, session().getAppConfig());

            backend().setConfig("action_min_radius_meter", 650);
            assertEquals(650, fetch().getActionMinRadiusMeter());

            backend().setConfig("action_min_radius_meter", 900);
            // The backend now says 900, yet both the fetch and the session still give 650, because
            // this fetch falls inside the cache window opened by the good 650 config.
            assertEquals(650, fetch().getActionMinRadiusMeter());
            assertEquals(650, session().getAppConfig().getActionMinRadiusMeter());
        } finally {
            EventBus.getDefault().unregister(this);
            backend().setConfig("action_min_radius_meter", 500);
        }
    }
}
