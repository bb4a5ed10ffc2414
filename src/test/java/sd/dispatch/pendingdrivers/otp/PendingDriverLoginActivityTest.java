/*
 * Exercises the phone check for drivers who are applying. The number typed on
 * PendingDriverLoginActivity is normalized, an OTP is requested from the backend, and a wrong code
 * is rejected. The resend countdown then runs out and re-arms, and the right code opens
 * RegisterActivity with an access token. Before each test, RxJava's computation scheduler is
 * swapped for a TestScheduler and it is restored afterwards, so the countdown is moved forward by
 * hand instead of waited for. Each tick is followed by idling the main looper, so the UI updates
 * the countdown posts are applied.
 */
package sd.dispatch.pendingdrivers.otp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sd.dispatch.AppTestSupport.backend;
import static sd.dispatch.AppTestSupport.newMobileNumber;
import static sd.dispatch.AppTestSupport.waitUntil;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;
import sd.dispatch.R;
import sd.dispatch.pendingdrivers.register.RegisterActivity;

@RunWith(RobolectricTestRunner.class)
public class PendingDriverLoginActivityTest {

    // The resend countdown ticks on the computation scheduler; the test moves its clock.
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void testClock() {
        backend();
        // The hook is installed before any screen is built, so the countdown a screen starts runs
        // on this clock.
        RxJavaHooks.setOnComputationScheduler(scheduler -> clock);
    }

    @After
    public void realClock() {
        // Restores the default schedulers, so other test classes do not run on a clock that nobody
        // advances.
        RxJavaHooks.reset();
    }

    @Test
    public void phoneIsVerifiedWithTheRightCodeAfterAWrongOneAndAResend() {
        // Drops the first four characters of a fresh unique number and puts +249 in front. The
        // result is the form the screen is expected to show and the key the backend stores the OTP
        // under.
        String local = newMobileNumber().substring(4);
        String mobile = "+249" + local;
        PendingDriverLoginActivity screen = Robolectric.buildActivity(PendingDriverLoginActivity.class,
                PendingDriverLoginActivity.getCallIntent(RuntimeEnvironment.getApplication())).setup().get();
        ((EditText) screen.findViewById(R.id.mobileNumberEditText)).setText("+249 0" + local);
        screen.findViewById(R.id.continueButton).performClick();
        waitUntil(() -> screen.findViewById(R.id.verifyButton) != null);
        // The input "+249 0" followed by the local part must come out as "+249" followed by the
        // local part. The space and the zero after the country code are dropped.
        assertEquals(mobile, ((TextView) screen.findViewById(R.id.mobileNumberTextView)).getText().toString());

        String sent = backend().lastPendingDriverOtp(mobile);
        // Adds one to the sent code, wraps at 10000 and pads the result to four digits, so the
        // typed code always differs from the sent one. For example, 9999 becomes 0000 and 0042
        // becomes 0043.
        typeCode(screen, String.format("%04d", (Integer.parseInt(sent) + 1) % 10000));
        waitUntil(() -> "Invalid verification code".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong code must not start any activity.
        assertNull(shadowOf(screen).getNextStartedActivity());

        View resend = screen.findViewById(R.id.resendSMSViewGroup);
        assertTrue(screen.findViewById(R.id.timerTextView).isShown());   // the countdown shows while resend is hidden
        // Runs sixty one-second steps. Each step is followed by a looper idle, so the timer text
        // and the visibility changes posted to the main thread are applied before the next tick.
        for (int second = 0; second < 60; second++) {
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.VISIBLE, resend.getVisibility());
        resend.performClick();
        waitUntil(() -> resend.getVisibility() == View.GONE);   // the countdown starts again

        // Reads the OTP again after the resend and uses whatever code the backend sent last.
        typeCode(screen, backend().lastPendingDriverOtp(mobile));
        waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent form = shadowOf(screen).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), form.getComponent().getClassName());
        // The verified session's access token travels to the form as a string extra.
        assertNotNull(form.getStringExtra("EXTRA_ACCESS_TOKEN"));
        assertNull(form.getSerializableExtra("EXTRA_PENDING_DRIVER"));   // nothing sent yet from this number
    }

    @Test
    public void localNumberTypedInGroupsGetsTheCodeOnTheWholeNumber() {
        String local = newMobileNumber().substring(4);
        PendingDriverLoginActivity screen = Robolectric.buildActivity(PendingDriverLoginActivity.class,
                PendingDriverLoginActivity.getCallIntent(RuntimeEnvironment.getApplication())).setup().get();
        ((EditText) screen.findViewById(R.id.mobileNumberEditText)).setText(
                "+249 0" + local.substring(0, 2) + " " + local.substring(2, 5) + " " + local.substring(5));
        // The number is typed in groups: "+249 0", two digits, a space, three digits, a space,
        // then the rest. The expected display has every space and the leading zero removed.
        screen.findViewById(R.id.continueButton).performClick();
        waitUntil(() -> screen.findViewById(R.id.verifyButton) != null);
        assertEquals("+249" + local, ((TextView) screen.findViewById(R.id.mobileNumberTextView)).getText().toString());
        // An OTP stored under the whole number shows that the request went out with the normalized
        // number and not the grouped text.
        assertNotNull(backend().lastPendingDriverOtp("+249" + local));
    }

    @Test
    public void countdownGoesOnWhileTheDriverIsAwayReadingTheSms() {
        ActivityController<PendingDriverLoginActivity> controller = Robolectric.buildActivity(PendingDriverLoginActivity.class,
                PendingDriverLoginActivity.getCallIntent(RuntimeEnvironment.getApplication())).setup();
        PendingDriverLoginActivity screen = controller.get();
        ((EditText) screen.findViewById(R.id.mobileNumberEditText)).setText("+249 0" + newMobileNumber().substring(4));
        screen.findViewById(R.id.continueButton).performClick();
        waitUntil(() -> screen.findViewById(R.id.verifyButton) != null);

        // Pausing and stopping the activity stands for the driver leaving the app to read the SMS,
        // while the clock keeps advancing.
        controller.pause().stop();
        for (int second = 0; second < 60; second++) {
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // After the restart the resend option must already be visible. This means the countdown
        // kept counting while the screen was stopped, instead of pausing or starting over.
        controller.restart().start().resume();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.resendSMSViewGroup).getVisibility());
    }

    /**
     * Puts one character into each of the four code boxes in order, then clicks verify. The code
     * must be at least four characters long, or substring throws.
     */
    private static void typeCode(PendingDriverLoginActivity screen, String code) {
        int[] fields = {R.id.v1EditText, R.id.v2EditText, R.id.v3EditText, R.id.v4EditText};
        for (int i = 0; i < 4; i++) {
            ((EditText) screen.findViewById(fields[i])).setText(code.substring(i, i + 1));
        }
        shadowOf(Looper.getMainLooper()).idle();   // lets ButterKnife accept the next click
        screen.findViewById(R.id.verifyButton).performClick();
    }
}
