package sd.dispatch.balance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static sd.dispatch.AppTestSupport.backend;
import static sd.dispatch.AppTestSupport.newMobileNumber;
import static sd.dispatch.AppTestSupport.session;
import static sd.dispatch.AppTestSupport.showsText;
import static sd.dispatch.AppTestSupport.signIn;
import static sd.dispatch.AppTestSupport.waitUntil;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import java.math.BigDecimal;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Calendar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import sd.dispatch.R;
import sd.dispatch.balance.balancefilter.BalanceFilterActivity;
import sd.dispatch.commons.widgets.StatefulRecyclerView;
import sd.dispatch.dispatches.presentation.DispatchActivity;
import sd.dispatch.onboarding.OnboardingActivity;

@RunWith(RobolectricTestRunner.class)
public class BalanceActivityTest {

    /** Session keeps the driver and token in statics: leave no driver signed in for later tests. */
    @After
    public void signOut() {
        session().logout();
    }

    private static BalanceActivity openFromDrawer() {
        DispatchActivity dashboard = Robolectric.buildActivity(DispatchActivity.class).setup().get();
        // Choosing the drawer's balance item only records the start through the shadow; nothing is
        // launched. The intent is read back, and the balance screen is built from it by hand.
        dashboard.<NavigationView>findViewById(R.id.nav_view).getMenu().performIdentifierAction(R.id.nav_balance, 0);
        Intent intent = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(BalanceActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(BalanceActivity.class, intent).setup().get();
    }

    private static RecyclerView list(FragmentActivity activity) {
        return activity.<StatefulRecyclerView>findViewById(R.id.statefulRecyclerView).getRecyclerView();
    }

    @Test
    public void balanceShowsTotalAndFirstPageOfTransactions() {
        String mobile = newMobileNumber();
        String driverId = backend().addDriver(mobile, "Wallet Driver", null);
        Instant now = Instant.now();
        for (int i = 1; i <= 6; i++) {
            // Six trips of 10.5, placed six hours down to one hour ago, so Trip 6 is the newest
            // trip. With the -3 commission at now, the total is 6 × 10.5 − 3 = 63 − 3 = 60.
            backend().addTransaction(driverId, new BigDecimal("10.5"), "dispatch", "Trip " + i, now.minus(7 - i, ChronoUnit.HOURS));
        }
        backend().addTransaction(driverId, new BigDecimal("-3"), "commission", "Commission", now);
        signIn(mobile);
        BalanceActivity activity = openFromDrawer();

        TextView balance = activity.findViewById(R.id.balanceTextView);
        // Seven transactions are seeded but five rows are expected, so only a first page is
        // loaded. The next wait checks that the two newest, Commission and Trip 6, are on it.
        waitUntil(() -> "60.0".contentEquals(balance.getText()) && list(activity).getAdapter().getItemCount() == 5);
        waitUntil(() -> showsText(list(activity), "Commission") && showsText(list(activity), "Trip 6"));
    }

    @Test
    public void rejectedTokenReturnsToOnboarding() {
        String mobile = newMobileNumber();
        backend().addDriver(mobile, "Expired Driver", null);
        signIn(mobile);
        // Replaces the valid token with one the backend does not know, so the screen's first
        // request is refused.
        session().saveAccessToken("no-longer-valid");
        BalanceActivity activity = Robolectric.buildActivity(BalanceActivity.class).setup().get();

        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OnboardingActivity.class.getName(), next.getComponent().getClassName());
        // The refusal must also clear the stored token, not only move the driver to onboarding.
        assertNull(session().getAccessToken());
    }

    @Test
    public void filterByTypeAndDateShowsFilteredTotal() {
        String mobile = newMobileNumber();
        String driverId = backend().addDriver(mobile, "Filter Driver", null);
        Instant now = Instant.now();
        // Expected totals: −2 − 5 + 40 = 33 with no filter, −2 − 5 = −7 for commissions only, and
        // −5 once a from-date of today excludes the ten-day-old commission.
        backend().addTransaction(driverId, new BigDecimal("-2"), "commission", "Old commission", now.minus(10, ChronoUnit.DAYS));
        backend().addTransaction(driverId, new BigDecimal("-5"), "commission", "New commission", now);
        backend().addTransaction(driverId, new BigDecimal("40"), "dispatch", "Trip", now);
        signIn(mobile);
        BalanceActivity balance = Robolectric.buildActivity(BalanceActivity.class).setup().get();
        balance.findViewById(R.id.filterFab).performClick();
        Intent intent = shadowOf(balance).getNextStartedActivity();
        assertEquals(BalanceFilterActivity.class.getName(), intent.getComponent().getClassName());
        BalanceFilterActivity filter = Robolectric.buildActivity(BalanceFilterActivity.class, intent).setup().get();
        TextView total = filter.findViewById(R.id.balanceTextView);

        waitUntil(() -> "33.0".contentEquals(total.getText()));   // all types, any date
        Spinner types = filter.findViewById(R.id.referenceTypesSpinner);
        types.setSelection(2);   // All, Trip, Commission, ...
        // getChildCount counts the row views actually laid out in the list, not the adapter's item
        // count.
        waitUntil(() -> "-7.0".contentEquals(total.getText()) && list(filter).getChildCount() == 2);

        filter.findViewById(R.id.fromDateEditText).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar today = Calendar.getInstance();
        // Sets today as the from-date. With the commission type still selected, only New
        // commission remains.
        picker.updateDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> "-5.0".contentEquals(total.getText()) && list(filter).getChildCount() == 1);
        waitUntil(() -> showsText(list(filter), "New commission"));
    }
}
