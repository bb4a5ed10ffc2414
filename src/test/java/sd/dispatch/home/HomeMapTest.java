/*
 * Robolectric tests that drive the dashboard's home map from end to end against the test backend.
 * Each test creates a driver, signs in and places the phone, then launches the app through its
 * launcher intent and the onboarding screen into DispatchActivity. The tests click the home
 * fragment's views and read its private map, marker and circle state by reflection. Backend
 * replies and map callbacks arrive asynchronously, so every check that depends on them polls with
 * waitUntil. The session is shared static state, which signOut clears after each test. The tests
 * cover nearby drivers and peak-area polygons, the camera following the phone after the app comes
 * back, and the auto-dispatch range buttons with their 2 to 5 km bounds. They also cover adding
 * and cancelling a target destination on both the Google and the Huawei map.
 */
package sd.dispatch.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sd.dispatch.AppTestSupport.appComponent;
import static sd.dispatch.AppTestSupport.backend;
import static sd.dispatch.AppTestSupport.newMobileNumber;
import static sd.dispatch.AppTestSupport.placePhoneAt;
import static sd.dispatch.AppTestSupport.session;
import static sd.dispatch.AppTestSupport.showsText;
import static sd.dispatch.AppTestSupport.signIn;
import static sd.dispatch.AppTestSupport.waitUntil;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.JsonObject;

import sd.dispatch.R;
import sd.dispatch.data.targetdestinations.TargetDestinationApiImpl;
import sd.dispatch.data.targetdestinations.TargetDestinationsRetrofitService;
import sd.dispatch.data.tracker.LocationRetrofitService;
import sd.dispatch.data.tracker.TrackerApiImpl;
import sd.dispatch.data.user.UsersApiImpl;
import sd.dispatch.data.user.UsersRetrofitService;
import sd.dispatch.dispatches.details.NewDriverLocationEvent;
import sd.dispatch.dispatches.presentation.DispatchActivity;
import sd.dispatch.domain.areas.model.Area;
import sd.dispatch.domain.targetdestinations.CreateTargetDestinationUseCase;
import sd.dispatch.domain.tracker.UpdateDriverLocationUseCase;
import sd.dispatch.domain.user.UpdateDriverOnlineStatusUseCase;
import sd.dispatch.home.targetdestinations.pointpicker.AddDestinationsPointActivity;
import sd.dispatch.onboarding.OnboardingActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeMapTest {

    /**
     * Set by openHome and kept so that tests can pause, stop, restart and resume the same
     * dashboard activity; it stays null until openHome runs.
     */
    private ActivityController<DispatchActivity> controller;

    @After
    public void signOut() {
        // Runs after every test, failed ones included, so the next test never starts with this
        // test's driver still signed in.
        session().logout();
    }

    /** The driver's phone is at (24.7, 46.7) with location allowed; the launcher opens the dashboard on the home map. */
    @SuppressWarnings("unchecked")
    private <T extends Fragment> T openHome() {
        // The position is set before launch because the map centres on it when it first loads; the
        // camera test expects exactly (24.7, 46.7).
        placePhoneAt(24.7, 46.7);

        // Starting from the launcher intent goes through the onboarding screen as a real launch
        // does. Idling the main looper for two seconds lets that screen start the dashboard, whose
        // intent is then taken from the splash's shadow.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("sd.dispatch");
        OnboardingActivity splash = Robolectric.buildActivity(OnboardingActivity.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        controller = Robolectric.buildActivity(DispatchActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
        // The content view holds whichever home fragment the dashboard chose. The unchecked cast
        // lets each caller type it as HomeFragment or HuaweiHomeFragment, and a wrong choice only
        // fails where the caller assigns the result.
        T home = (T) controller.get().getSupportFragmentManager().findFragmentById(R.id.contentView);
        // Returns only once the fragment's map field is set, because every test reads that field
        // or its children straight after.
        waitUntil(() -> field(home, "mMap") != null);
        return home;
    }

    /**
     * Reads a private field declared on the owner's own runtime class (getDeclaredField does not
     * search superclasses). Any reflection failure is rethrown as an AssertionError, so inside a
     * waitUntil lambda it fails the test instead of being swallowed as a checked exception. The
     * return type is inferred from the caller's assignment, so a mismatch surfaces there as a
     * ClassCastException.
     */
    @SuppressWarnings("unchecked")
    private static <T> T field(Object owner, String name) {
        try {
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return (T) field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * requireView throws if the fragment's view is gone, so this only works while the home screen
     * is showing.
     */
    private static String text(HomeFragment home, int id) {
        return ((TextView) home.requireView().findViewById(id)).getText().toString();
    }

    /**
     * The dialog that was showing before the action is passed in so the wait ends only on a newly
     * shown dialog, not on an older one that is still the latest. before may be null when no
     * dialog has ever been shown.
     */
    private static void clickPositive(Dialog before) {
        waitUntil(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        DialogActionExtKt.getActionButton((MaterialDialog) ShadowDialog.getLatestDialog(), WhichButton.POSITIVE).performClick();
    }

    @Test
    public void homeMapShowsNearbyDriversAndPeakAreas() {
        // The other driver goes online and reports a position under its own sign-in, before the
        // home driver signs in, so the backend already has a nearby driver at (24.701, 46.702).
        // That is 0.001 and 0.002 degrees from where the home phone will be.
        String otherMobile = newMobileNumber();
        String otherId = backend().addDriver(otherMobile, "Other Driver", null);
        signIn(otherMobile);
        // toBlocking waits for the request to finish. lastOrDefault(null) also returns when the
        // call emits nothing.
        new UsersApiImpl(appComponent().retrofit().create(UsersRetrofitService.class), appComponent().responseBodyConverter())
                .setDriverOnline(new UpdateDriverOnlineStatusUseCase.Request(true)).toBlocking().lastOrDefault(null);
        new TrackerApiImpl(appComponent().retrofit().create(LocationRetrofitService.class), appComponent().responseBodyConverter())
                .updateDriverLocation(new UpdateDriverLocationUseCase.Request(otherId, "24.701", "46.702", 20f, 5f, 90f, "gps"))
                .toBlocking().first();
        String mobile = newMobileNumber();
        backend().addDriver(mobile, "Home Driver", null);
        signIn(mobile);
        // The peak rectangle spans 24.69 to 24.71 by 46.69 to 46.71, so it contains the phone's
        // position (24.7, 46.7). The last argument, 1.5, is passed to the backend as it stands.
        String peakId = backend().addPeak(24.69, 46.69, 24.71, 46.71, 1.5);

        HomeFragment home = openHome();
        // The map object's polygon list is read once and then polled; each polygon's tag holds the
        // Area it draws, and the wait ends when one carries the new peak's id.
        List<Object> polygons = field(field(home, "mMap"), "polygons");
        waitUntil(() -> polygons.stream().anyMatch(p -> peakId.equals(((Area) field(p, "tag")).getPeakId())));
        controller.pause().resume();   // back on the map: polling starts again around the known position
        // The fragment's own id-to-marker map is held and polled, so entries added after this line
        // are still seen by the wait below.
        Map<String, Marker> drivers = field(home, "driversIdMarkerMap");
        waitUntil(() -> drivers.containsKey(otherId));
        // The reported strings "24.701" and "46.702" must come back as exactly that LatLng, so the
        // marker sits at the reported fix without any rounding.
        assertEquals(new LatLng(24.701, 46.702), drivers.get(otherId).getPosition());
    }

    @Test
    public void homeMapFollowsThePhoneAfterTheAppComesBack() {
        String mobile = newMobileNumber();
        backend().addDriver(mobile, "Returning Driver", null);
        signIn(mobile);
        HomeFragment home = openHome();
        GoogleMap map = field(home, "mMap");
        // LatLng equality is exact here, so the camera target must be precisely the placed
        // position, not merely near it.
        waitUntil(() -> new LatLng(24.7, 46.7).equals(map.getCameraPosition().target));

        controller.pause().stop();   // the driver leaves the app and drives on
        // The phone moves only while the activity is stopped; the wait on the new target fails if
        // coming back leaves the camera on the old one.
        placePhoneAt(24.8, 46.8);
        controller.restart().resume();
        waitUntil(() -> new LatLng(24.8, 46.8).equals(map.getCameraPosition().target));
    }

    @Test
    public void plusButtonWidensTheAutoDispatchRangeAndItsCircle() {
        String mobile = newMobileNumber();
        String driverId = backend().addDriver(mobile, "Range Driver", null);
        signIn(mobile);
        HomeFragment home = openHome();
        // A new driver starts at 3 km, shown with one decimal place.
        assertEquals("3.0 km", text(home, R.id.rangeTextView));
        EventBus.getDefault().post(new NewDriverLocationEvent("24.7", "46.7", 0f));   // as the tracker does on each fix
        // The circle is looked up only after the location event, because it is drawn around a
        // reported location.
        Object circle = field(home, "autoDispatchRangeCircle");
        // The radius is in metres: 3 km gives 3000.0, compared with a delta of 0, so it must be
        // exact.
        assertEquals(3000.0, (double) field(circle, "radius"), 0);

        home.requireView().findViewById(R.id.increaseRangeButton).performClick();
        // The circle grows to 4000 m during the click itself, so no wait is needed. The backend
        // and the session only catch up later, hence the two polls that follow.
        assertEquals(4000.0, (double) field(circle, "radius"), 0);
        waitUntil(() -> backend().autoDispatchRangeKm(driverId) == 4);
        waitUntil(() -> session().getDriver().getAutoDispatchRangeKm() == 4);
        assertEquals("4.0 km", text(home, R.id.rangeTextView));
    }

    @Test
    public void autoDispatchRangeStaysWithinTwoToFiveKm() {
        String mobile = newMobileNumber();
        String driverId = backend().addDriver(mobile, "Bounds Driver", null);
        signIn(mobile);
        HomeFragment home = openHome();
        View plus = home.requireView().findViewById(R.id.increaseRangeButton);
        View minus = home.requireView().findViewById(R.id.decreaseRangeButton);
        // Each step pairs a button with the range expected after its click. Plus goes 3 to 4 to 5,
        // and a third plus stays at 5. Minus then goes 5 to 4, 3 and 2, and a last minus stays at
        // 2, so the range is held within 2 to 5 km.
        Object[][] steps = {{plus, 4}, {plus, 5}, {plus, 5}, {minus, 4}, {minus, 3}, {minus, 2}, {minus, 2}};
        for (Object[] step : steps) {
            // Copied into a local that is effectively final so the lambda below can capture it.
            int km = (int) step[1];
            ((View) step[0]).performClick();
            assertEquals(km + ".0 km", text(home, R.id.rangeTextView));
            // Both the backend and the session must agree on the value before the next click, so
            // successive clicks never race an unfinished update.
            waitUntil(() -> backend().autoDispatchRangeKm(driverId) == km && session().getDriver().getAutoDispatchRangeKm() == km);
        }
    }

    @Test
    public void driverSetsATargetDestinationPickedOnTheMap() {
        String mobile = newMobileNumber();
        String driverId = backend().addDriver(mobile, "Target Driver", null);
        signIn(mobile);
        HomeFragment home = openHome();
        DispatchActivity activity = controller.get();

        assertTrue(home.requireView().findViewById(R.id.targetDestinationsButton).isShown());
        // The click is repeated on every poll until the dialog fragment with that tag exists, so
        // an early click that opens nothing does not fail the test.
        waitUntil(() -> {
            home.requireView().findViewById(R.id.targetDestinationsButton).performClick();
            return home.getChildFragmentManager().findFragmentByTag("AddDestinationDialog") != null;
        });
        Fragment dialog = home.getChildFragmentManager().findFragmentByTag("AddDestinationDialog");
        // The dialog's first child fragment is added after the dialog itself; clicking its root
        // view starts the point picker.
        waitUntil(() -> !dialog.getChildFragmentManager().getFragments().isEmpty());
        dialog.getChildFragmentManager().getFragments().get(0).requireView().performClick();

        // The picker was started for a result from the dashboard; the test builds it itself from
        // the captured intent.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        AddDestinationsPointActivity picker = Robolectric.buildActivity(AddDestinationsPointActivity.class, pick.intent).setup().get();
        // The backend later stores 15.5888852, 32.5243864 for the picked point; shown to five
        // decimals these read "15.58889,32.52439", the label the test waits for.
        String name = "15.58889,32.52439";
        waitUntil(() -> name.contentEquals(((TextView) picker.findViewById(R.id.reverseGeocodeResultTextView)).getText())
                && picker.findViewById(R.id.addDestinationButton).isEnabled());
        picker.findViewById(R.id.addDestinationButton).performClick();
        assertTrue(picker.isFinishing());
        // The picker's result intent is handed back to the dashboard with RESULT_OK, as the picker
        // finishing on a device would do.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        waitUntil(() -> showsText(dialog.requireView(), name));

        // Kept so clickPositive waits for the confirmation dialog that the confirm button opens,
        // not for an older dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        dialog.requireView().findViewById(R.id.confirmButton).performClick();
        clickPositive(before);
        waitUntil(() -> home.requireView().findViewById(R.id.targetDestinationViewGroup).getVisibility() == View.VISIBLE);
        JsonObject active = backend().activeTargetDestination(driverId);
        JsonObject point = active.getAsJsonArray("target_destination_points").get(0).getAsJsonObject();
        // The tolerance of 1e-9 means the stored point must keep its full precision, not the
        // five-decimal label.
        assertEquals(15.5888852, point.get("latitude").getAsDouble(), 1e-9);
        assertEquals(32.5243864, point.get("longitude").getAsDouble(), 1e-9);
    }

    @Test
    public void driverCancelsTheActiveTargetDestination() {
        String mobile = newMobileNumber();
        String driverId = backend().addDriver(mobile, "Cancel Driver", null);
        signIn(mobile);
        // The destination is created through the API before the home screen opens, so the screen
        // finds it while loading.
        new TargetDestinationApiImpl(appComponent().retrofit().create(TargetDestinationsRetrofitService.class), appComponent().responseBodyConverter())
                .createTargetDestination(new CreateTargetDestinationUseCase.Request(Collections.singletonList(
                        new CreateTargetDestinationUseCase.Request.PointDto(24.75, 46.68)))).toBlocking().first();
        HomeFragment home = openHome();
        waitUntil(() -> home.requireView().findViewById(R.id.targetDestinationViewGroup).getVisibility() == View.VISIBLE);
        assertNotNull(backend().activeTargetDestination(driverId));
        long shown = System.currentTimeMillis();
        waitUntil(() -> System.currentTimeMillis() > shown + 2500);   // the one-second ticks redraw the destination
        List<Marker> markers = field(field(home, "mMap"), "markers");
        // Exactly one marker at the destination after several ticks shows that redrawing replaces
        // the marker instead of adding another.
        assertEquals(1, markers.stream().filter(m -> m.getPosition().equals(new LatLng(24.75, 46.68))).count());

        Dialog before = ShadowDialog.getLatestDialog();
        home.requireView().findViewById(R.id.cancelTargetDestinationButton).performClick();
        clickPositive(before);
        waitUntil(() -> home.requireView().findViewById(R.id.targetDestinationViewGroup).getVisibility() == View.GONE);
        assertNull(backend().activeTargetDestination(driverId));
        // The same marker list is checked again, so the destination's marker must be removed from
        // the map, not just hidden with its panel.
        assertEquals(0, markers.stream().filter(m -> m.getPosition().equals(new LatLng(24.75, 46.68))).count());
    }

    @Test
    public void huaweiHomeMapShowsTheTargetDestinationOnceUntilCancelled() {
        // With a package named com.huawei.hwid installed, the dashboard shows a
        // HuaweiHomeFragment, which openHome's generic return is assigned to.
        PackageInfo huaweiServices = new PackageInfo();
        huaweiServices.packageName = "com.huawei.hwid";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(huaweiServices);
        String mobile = newMobileNumber();
        backend().addDriver(mobile, "Huawei Driver", null);
        signIn(mobile);
        HuaweiHomeFragment home = openHome();
        // Here the destination is created after the screen opened, so the presenter is asked to
        // fetch it directly instead of relying on the initial load.
        new TargetDestinationApiImpl(appComponent().retrofit().create(TargetDestinationsRetrofitService.class), appComponent().responseBodyConverter())
                .createTargetDestination(new CreateTargetDestinationUseCase.Request(Collections.singletonList(
                        new CreateTargetDestinationUseCase.Request.PointDto(24.75, 46.68)))).toBlocking().first();
        ((HomePresenter) field(home, "mPresenter")).getTargetDestination();   // as the add dialog does once one is added
        waitUntil(() -> home.requireView().findViewById(R.id.targetDestinationViewGroup).getVisibility() == View.VISIBLE);
        long shown = System.currentTimeMillis();
        waitUntil(() -> System.currentTimeMillis() > shown + 2500);   // the one-second ticks redraw the destination
        List<com.huawei.hms.maps.model.Marker> markers = field(field(home, "mMap"), "markers");
        // Huawei markers are matched by comparing their coordinates field by field with ==, so
        // they must match exactly.
        assertEquals(1, markers.stream().filter(m -> m.getPosition().latitude == 24.75 && m.getPosition().longitude == 46.68).count());

        Dialog before = ShadowDialog.getLatestDialog();
        home.requireView().findViewById(R.id.cancelTargetDestinationButton).performClick();
        clickPositive(before);
        waitUntil(() -> home.requireView().findViewById(R.id.targetDestinationViewGroup).getVisibility() == View.GONE);
        // Only the latitude is matched, so any marker left at 24.75 fails the check.
        assertEquals(0, markers.stream().filter(m -> m.getPosition().latitude == 24.75).count());
    }
}
