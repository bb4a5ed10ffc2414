/*
 * Robolectric tests of choosing a company car. Setup seeds two cars for one company and one car
 * for another company. Each test signs in a driver of the first company, opens SelectCarActivity
 * for that company, taps a car row by its plate text and presses start. Results are checked on the
 * dashboard intent and on the backend's record of who holds the car, read through the app's
 * CarSelectApiImpl. In the second test another driver holds the car first, so start must show a
 * confirmation dialog, and the takeover happens only after its positive button.
 */
package sd.dispatch.carselect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sd.dispatch.AppTestSupport.appComponent;
import static sd.dispatch.AppTestSupport.backend;
import static sd.dispatch.AppTestSupport.newMobileNumber;
import static sd.dispatch.AppTestSupport.session;
import static sd.dispatch.AppTestSupport.showsText;
import static sd.dispatch.AppTestSupport.signIn;
import static sd.dispatch.AppTestSupport.waitUntil;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import sd.dispatch.R;
import sd.dispatch.data.carselect.CarSelectApiImpl;
import sd.dispatch.data.carselect.CarSelectRetrofitService;
import sd.dispatch.dispatches.presentation.DispatchActivity;
import sd.dispatch.domain.carselect.GetCarsUseCase;
import sd.dispatch.domain.carselect.SelectCarUseCase;
import sd.dispatch.domain.carselect.model.CompanyCar;

@RunWith(RobolectricTestRunner.class)
public class SelectCarActivityTest {

    /**
     * Set before each test; openScreen passes it to the activity's intent factory.
     */
    private String companyId;

    // The session keeps the driver and token in static fields, which outlive each test's app.
    // Robolectric does not create the manifest's content providers as Android does at start;
    // Picasso takes its context from its provider.
    @Before
    public void companyWithCars() {
        // Logging out before as well as after clears any driver left signed in by whatever ran
        // earlier in the same process.
        session().logout();
        sd.dispatch.AppTestSupport.startImageLoader();
        companyId = backend().addCompany("Fleet");
        backend().addCompanyCar(companyId, "1234", "ABC", "Toyota", "Camry");
        backend().addCompanyCar(companyId, "5678", "XYZ", "Hyundai", "Elantra");
        // A car of a different company, used to check that the list holds only the screen's
        // company's cars.
        backend().addCompanyCar(backend().addCompany("Other fleet"), "9999", "QQQ", "Kia", "Rio");
    }

    @After
    public void signedOut() {
        session().logout();
    }

    @Test
    public void listsCompanyCarsAndSelectsTheChosenOne() {
        String mobile = newMobileNumber();
        String driverId = backend().addDriver(mobile, "Sami Omar", companyId);
        signIn(mobile);

        SelectCarActivity activity = openScreen();
        assertTrue(showsText(activity.getWindow().getDecorView(), "1234"));
        assertFalse(showsText(activity.getWindow().getDecorView(), "9999"));

        chooseCar(activity, "5678");
        activity.findViewById(R.id.btnStart).performClick();
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);

        assertEquals(DispatchActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(driverId, car("5678").getTakenByDriverId());
    }

    @Test
    public void carInUseIsTakenOverOnlyAfterConfirmation() {
        String firstMobile = newMobileNumber();
        backend().addDriver(firstMobile, "Ali Hassan", companyId);
        signIn(firstMobile);
        // The first driver takes 5678 through the API directly while its own token is in the
        // session. Only then does the second driver sign in and replace that session.
        carSelect().selectCar(new SelectCarUseCase.Request(car("5678").getCompanyCarId())).toBlocking().first();
        String mobile = newMobileNumber();
        String driverId = backend().addDriver(mobile, "Sami Omar", companyId);
        signIn(mobile);

        SelectCarActivity activity = openScreen();
        chooseCar(activity, "5678");
        activity.findViewById(R.id.btnStart).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(showsText(dialog.getWindow().getDecorView(), "Confirm car selection"));
        // While the dialog is showing, the car still belongs to the first driver, so nothing is
        // taken over before confirmation.
        assertTrue(car("5678").getTaken() && !driverId.equals(car("5678").getTakenByDriverId()));

        DialogActionExtKt.getActionButton((MaterialDialog) dialog, WhichButton.POSITIVE).performClick();
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(driverId, car("5678").getTakenByDriverId());
    }

    private SelectCarActivity openScreen() {
        SelectCarActivity activity = Robolectric.buildActivity(SelectCarActivity.class,
                SelectCarActivity.newInstance(RuntimeEnvironment.getApplication(), companyId)).setup().get();
        // Waits for 5678, a car seeded for this company, as a sign that the cars have loaded.
        waitUntil(() -> showsText(activity.getWindow().getDecorView(), "5678"));
        return activity;
    }

    /** Taps the row that shows the plate number. */
    private static void chooseCar(SelectCarActivity activity, String plateNumber) {
        View view = find(activity.getWindow().getDecorView(), plateNumber);
        // Walks up from the plate's text view to the enclosing row whose id is parentView and
        // clicks that row, since the text view itself may not be clickable. If find returned null,
        // getId throws here.
        while (view.getId() != R.id.parentView) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static View find(View root, String text) {
        // Unlike showsText, this ignores visibility, so a hidden view with the text is also found.
        // It returns the first match in depth-first order, or null if there is none.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static CarSelectApiImpl carSelect() {
        // Builds the client from the app's own Retrofit and error converter, so its requests go
        // out as the app's would.
        return new CarSelectApiImpl(appComponent().retrofit().create(CarSelectRetrofitService.class),
                appComponent().responseBodyConverter());
    }

    /** The car as the backend lists it to the signed-in driver. */
    private static CompanyCar car(String plateNumber) {
        // Each call builds a new client and blocks on the request. get(0) throws if the backend
        // returns no car for the plate.
        return carSelect().getCars(new GetCarsUseCase.Request(50, 0, plateNumber)).toBlocking().first().get(0);
    }
}
