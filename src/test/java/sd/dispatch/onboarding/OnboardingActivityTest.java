/*
 * Checks the app's launcher entry. The package's launch intent opens OnboardingActivity, which
 * first shows HomeFragment as a splash and, after two seconds of main-looper time, replaces it
 * with InboardingDriverFragment. A second test stops the activity while the splash delay is still
 * pending and checks that the switch still happens once the activity returns. Both tests log out
 * first, so a driver signed in by another test cannot change where the activity routes.
 */
package sd.dispatch.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import sd.dispatch.AppTestSupport;
import sd.dispatch.R;
import sd.dispatch.application.DispatchApp;
import sd.dispatch.onboarding.home.HomeFragment;
import sd.dispatch.onboarding.home.InboardingDriverFragment;

@RunWith(RobolectricTestRunner.class)
public class OnboardingActivityTest {

    @Test
    public void launcherShowsSplashThenDriverIntro() {
        // the session keeps the driver in static fields, which outlive another test's app
        AppTestSupport.session().logout();
        // Confirms that Robolectric created the app's own application class and not a default one.
        assertTrue(RuntimeEnvironment.getApplication() instanceof DispatchApp);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("sd.dispatch");
        assertEquals(OnboardingActivity.class.getName(), launch.getComponent().getClassName());

        OnboardingActivity activity = Robolectric.buildActivity(OnboardingActivity.class, launch).setup().get();
        assertTrue(shownFragment(activity) instanceof HomeFragment);

        // Advancing the main looper's clock by two seconds runs the delayed splash transition
        // without any real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(shownFragment(activity) instanceof InboardingDriverFragment);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.startButton).getVisibility());
    }

    @Test
    public void leavingDuringTheSplashRoutesOnReturn() {
        AppTestSupport.session().logout();
        ActivityController<OnboardingActivity> controller = Robolectric.buildActivity(OnboardingActivity.class).setup();
        // After the instance state is saved, AndroidX fragment transactions can no longer be
        // committed normally. Any switch the splash timer tries while the activity is away
        // therefore cannot take effect, and the test checks that routing still happens on return.
        controller.pause().stop().saveInstanceState(new Bundle());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // The activity comes back after its timer has already elapsed. The extra two seconds give
        // any re-posted transition time to run.
        controller.start().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(shownFragment(controller.get()) instanceof InboardingDriverFragment);
    }

    /**
     * Returns whatever fragment sits in fragmentContainer, or null if none has been added.
     */
    private static Fragment shownFragment(OnboardingActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }
}
