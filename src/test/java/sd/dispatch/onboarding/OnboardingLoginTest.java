package sd.dispatch.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sd.dispatch.AppTestSupport.backend;
import static sd.dispatch.AppTestSupport.newMobileNumber;
import static sd.dispatch.AppTestSupport.session;
import static sd.dispatch.AppTestSupport.showsText;
import static sd.dispatch.AppTestSupport.waitUntil;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

import sd.dispatch.R;
import sd.dispatch.carselect.SelectCarActivity;
import sd.dispatch.dispatches.presentation.DispatchActivity;
import sd.dispatch.onboarding.otp.OTPFragment;
import sd.dispatch.onboarding.registration.RegistrationFragment;

@RunWith(RobolectricTestRunner.class)
public class OnboardingLoginTest {

    // The session keeps the driver and token in static fields, which outlive each test's app.
    @Before
    @After
    public void signedOut() {
        session().logout();
    }

    @Test
    public void startNumberAndCodeLogCompanyDriverInAndOpenCarSelection() {
        String mobile = newMobileNumber();
        String companyId = backend().addCompany("Fleet");
        String driverId = backend().addDriver(mobile, "Sami Omar", companyId);
        OnboardingActivity activity = openNumberStep();

        // The driver types the local form after the country code.
        enterNumber(activity, "+966 0" + mobile.substring(4));
        // The code step replaces the number step only after the backend answers, so this waits
        // instead of asserting.
        waitUntil(() -> shownFragment(activity) instanceof OTPFragment);

        ((EditText) activity.findViewById(R.id.otpViewOtpview)).setText(backend().lastOtp(mobile));
        // The token is stored asynchronously once the code checks out.
        waitUntil(() -> session().getAccessToken() != null);

        assertEquals(driverId, session().getDriver().getDriverId());
        // A driver who belongs to a company goes to car selection and carries the company id
        // along. The companyless driver in the last test goes straight to dispatches instead.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectCarActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(companyId, next.getStringExtra("company_id"));
    }

    @Test
    public void badNumberShowsErrorAndAsksForNoCode() {
        String mobile = newMobileNumber();
        backend().addDriver(mobile, "Sami Omar", null);
        OnboardingActivity activity = openNumberStep();

        // Only the first 12 characters of a fresh number are entered. The app rejects this
        // locally, so no code must reach the backend.
        enterNumber(activity, mobile.substring(0, 12));
        waitUntil(() -> showsText(activity.getWindow().getDecorView(), "Mobile number is not valid"));
        assertNull(backend().lastOtp(mobile));

        // A well-formed number the backend does not know is refused there.
        enterNumber(activity, newMobileNumber());
        waitUntil(() -> showsText(activity.getWindow().getDecorView(), "No account exists for this mobile number"));
        // An unknown number leads to registration, not to the code step.
        assertTrue(shownFragment(activity) instanceof RegistrationFragment);
    }

    @Test
    public void wrongCodeShowsErrorThenResentCodeOpensDispatch() {
        // The resend countdown runs on Rx's computation scheduler; a test clock stands in for the
        // minute a driver waits, ticking a second at a time as the screen expects.
        TestScheduler clock = new TestScheduler();
        RxJavaHooks.setOnComputationScheduler(scheduler -> clock);
        try {
            String mobile = newMobileNumber();
            backend().addDriver(mobile, "Sami Omar", null);
            OnboardingActivity activity = openNumberStep();
            enterNumber(activity, mobile);
            waitUntil(() -> shownFragment(activity) instanceof OTPFragment);
            EditText code = activity.findViewById(R.id.otpViewOtpview);

            // This picks a code that cannot match the one sent: "1111" when the sent code is
            // "0000", otherwise "0000".
            code.setText(backend().lastOtp(mobile).equals("0000") ? "1111" : "0000");
            waitUntil(() -> showsText(activity.getWindow().getDecorView(), "The code is not valid"));
            assertNull(session().getAccessToken());
            assertNull(session().getDriver());

            // The main looper is idled after every tick, so each tick's screen update runs before
            // the next one.
            for (int second = 0; second < 60; second++) {
                clock.advanceTimeBy(1, TimeUnit.SECONDS);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // Once the minute is up, the retry row replaces the timer.
            waitUntil(() -> activity.findViewById(R.id.linearRetryLayout).isShown());
            activity.findViewById(R.id.resendTextView).performClick();
            // Resending restarts the countdown, so the timer row shows again.
            waitUntil(() -> activity.findViewById(R.id.linearTimerLayout).isShown());

            code.setText(backend().lastOtp(mobile));
            waitUntil(() -> session().getAccessToken() != null);
            // This driver has no company, so signing in skips car selection.
            assertEquals(DispatchActivity.class.getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        } finally {
            // Rx hooks are global. Resetting them in finally keeps the test clock out of later
            // tests even when an assertion fails.
            RxJavaHooks.reset();
        }
    }

    /**
     * Waits out the splash and presses start, leaving the number step on screen.
     */
    private static OnboardingActivity openNumberStep() {
        OnboardingActivity activity = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        activity.findViewById(R.id.startButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void enterNumber(OnboardingActivity activity, String number) {
        ((EditText) activity.findViewById(R.id.mobileNumberEditText)).setText(number);
        // Does not wait for the outcome; callers wait for the result they expect.
        activity.findViewById(R.id.btnRegister).performClick();
    }

    private static Fragment shownFragment(OnboardingActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }
}
