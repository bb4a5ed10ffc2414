/*
 * Checks that LocationsSyncService uploads the location points saved on the device for one
 * dispatch and then deletes them, while the points for a dispatch the backend refuses stay stored.
 * The test saves points through SaveLocationToDbUseCase into the app's Realm and starts the
 * service with a dispatch id extra. It then polls the backend and the local store until both show
 * the expected counts. The session is logged out after each test, so every test starts signed out.
 */
package sd.dispatch.locationsync;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static sd.dispatch.AppTestSupport.appComponent;
import static sd.dispatch.AppTestSupport.backend;
import static sd.dispatch.AppTestSupport.newMobileNumber;
import static sd.dispatch.AppTestSupport.session;
import static sd.dispatch.AppTestSupport.signIn;
import static sd.dispatch.AppTestSupport.waitUntil;

import android.content.Intent;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import sd.dispatch.data.dispatchlocation.DispatchLocationDao;
import sd.dispatch.domain.dispatch.model.Dispatch;
import sd.dispatch.domain.dispatchlocation.GetLocationsFromDbByDispatchIdUseCase;
import sd.dispatch.domain.dispatchlocation.SaveLocationToDbUseCase;

@RunWith(RobolectricTestRunner.class)
public class LocationsSyncServiceTest {

    @After
    public void signOut() {
        session().logout();
    }

    /**
     * Counts the points stored for a dispatch by reading them back through DispatchLocationDao on
     * the app component's Realm. The test uses it to see whether the service deleted what it
     * uploaded.
     */
    private static int storedPoints(String dispatchId) {
        return new DispatchLocationDao(appComponent().realm()).getLocationsFromDbByDispatchId(
                new GetLocationsFromDbByDispatchIdUseCase.Request(dispatchId)).getLocations().size();
    }

    /** The service as the trip screen starts it on completion (see TripTest). */
    private static ServiceController<LocationsSyncService> sync(String dispatchId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LocationsSyncService.class)
                .putExtra(LocationsSyncService.EXTRA_DISPATCH_ID, dispatchId);
        // Calling create and then startCommand drives the service lifecycle as the system would,
        // with flags 0 and start id 1 for a single first start.
        return Robolectric.buildService(LocationsSyncService.class, intent).create().startCommand(0, 1);
    }

    /** Points stored while the trip ran go up once it is completed and are deleted; points the backend refuses stay. */
    @Test
    public void tripPathIsUploadedAfterCompletion() {
        String mobile = newMobileNumber();
        String driverId = backend().addDriver(mobile, "Path Driver", null);
        signIn(mobile);
        JsonObject trip = new JsonObject();
        trip.addProperty("status_id", Dispatch.Status.Completed.getValue());
        // The dispatch is created already completed, because that is the point at which the trip
        // screen starts the sync.
        String dispatchId = backend().addDispatch(driverId, trip);
        SaveLocationToDbUseCase save = new SaveLocationToDbUseCase(new DispatchLocationDao(appComponent().realm()));
        // Saves two points for this dispatch, with timestamps 1000 and 2000, and one point for a
        // dispatch id the backend never created. The first sync must leave that third point alone.
        save.execute(new SaveLocationToDbUseCase.Request(dispatchId, 24.71, 46.67, 8f, 5f, 0f, "gps", 0, 1000));
        save.execute(new SaveLocationToDbUseCase.Request(dispatchId, 24.72, 46.68, 9f, 5f, 10f, "gps", 1.4, 2000));
        save.execute(new SaveLocationToDbUseCase.Request("other-" + dispatchId, 24.7, 46.6, 0f, 5f, 0f, "gps", 0, 1000));

        sync(dispatchId);
        // Waits for both effects together: exactly two points on the backend and none left on the
        // device. This proves that the upload and the local delete both happened.
        waitUntil(() -> backend().trackingLocations(dispatchId).size() == 2 && storedPoints(dispatchId) == 0);
        // The second uploaded point has latitude 24.72 and created_timestamp 2000. This shows that
        // the order and the timestamps of the saved requests are kept.
        JsonObject second = backend().trackingLocations(dispatchId).get(1).getAsJsonObject();
        assertEquals(24.72, second.get("latitude").getAsDouble(), 0);
        assertEquals(2000, second.get("created_timestamp").getAsLong());

        ServiceController<LocationsSyncService> refused = sync("other-" + dispatchId);   // no such dispatch: 404
        // The service stopping itself marks the end of its attempt, and only after that can the
        // test check that the refused point was kept.
        waitUntil(() -> shadowOf(refused.get()).isStoppedBySelf());
        assertEquals(1, storedPoints("other-" + dispatchId));
    }
}
