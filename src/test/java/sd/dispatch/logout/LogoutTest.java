/*
 * Checks that logging out from the drawer clears the local session at once, finishes the
 * dashboard, hands the old token to LogoutIntentService which revokes it on the backend, and ends
 * on the onboarding screen. profileStatus calls the test backend over plain HTTP, outside the app,
 * so the token's state can be checked apart from the app's own session.
 */
package sd.dispatch.logout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sd.dispatch.AppTestSupport.backend;
import static sd.dispatch.AppTestSupport.newMobileNumber;
import static sd.dispatch.AppTestSupport.session;
import static sd.dispatch.AppTestSupport.signIn;
import static sd.dispatch.AppTestSupport.waitUntil;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import sd.dispatch.R;
import sd.dispatch.dispatches.presentation.DispatchActivity;
import sd.dispatch.onboarding.OnboardingActivity;

@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    /** The HTTP status the backend gives a request made with this token. */
    private static int profileStatus(String token) throws IOException {
        // A direct request to the local test backend, independent of the app's clients and
        // session.
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:18080/api/profile").openConnection();
        connection.setRequestProperty("Authorization", "bearer " + token);
        try {
            // getResponseCode returns an error status such as 401 instead of throwing, so the
            // caller can compare it.
            return connection.getResponseCode();
        } finally {
            connection.disconnect();
        }
    }

    @Test
    public void drawerLogoutEndsSessionOnBackendAndReturnsToSignIn() throws IOException {
        String mobile = newMobileNumber();
        backend().addDriver(mobile, "Leaving Driver", null);
        // The token is kept here because logout clears it from the session.
        String token = signIn(mobile).getAccessToken();
        DispatchActivity activity = Robolectric.buildActivity(DispatchActivity.class).setup().get();
        // A 200 before logout shows the later 401 comes from the logout, not from a bad token.
        assertEquals(200, profileStatus(token));

        activity.<com.google.android.material.navigation.NavigationView>findViewById(R.id.nav_view)
                .getMenu().performIdentifierAction(R.id.nav_logout, 0);
        assertNull(session().getDriver());
        assertNull(session().getAccessToken());
        assertTrue(activity.isFinishing());

        ShadowApplication app = shadowOf((Application) RuntimeEnvironment.getApplication());
        Intent logout;
        // Started services are taken in order, skipping any that are not the logout service, until
        // its intent or the end of the queue.
        while ((logout = app.getNextStartedService()) != null
                && !logout.getComponent().getClassName().equals(LogoutIntentService.class.getName())) {
        }
        assertEquals(token, logout.getStringExtra(LogoutIntentService.EXTRA_TOKEN));
        // Robolectric does not run started services itself, so the test creates the service and
        // delivers the recorded intent.
        Robolectric.buildService(LogoutIntentService.class, logout).create().startCommand(0, 1);
        // Revocation finishes asynchronously, so the probe repeats until the token is refused; its
        // IOException is wrapped because the lambda cannot throw it.
        waitUntil(() -> {
            try {
                return profileStatus(token) == 401;
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        });

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OnboardingActivity.class.getName(), next.getComponent().getClassName());
        OnboardingActivity signInScreen = Robolectric.buildActivity(OnboardingActivity.class, next).setup().get();
        // Moves the main looper two seconds ahead so delayed posts run before the start button's
        // visibility is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, signInScreen.findViewById(R.id.startButton).getVisibility());
    }
}
