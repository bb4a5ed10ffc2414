/*
 * Robolectric tests of the past-trip details screen, reached as a driver reaches it: a completed
 * dispatch is stored on the test backend, and openHistoryCard taps its card in the order history
 * and returns the intent the list started. The first test checks that the bottom sheet shows the
 * drop-off and fare and that the paid status appears, then rates the client four stars and
 * confirms the backend stored the rating; the second checks the distance label.
 */
package sd.dispatch.dispatches.details.completeddispatchdetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static sd.dispatch.AppTestSupport.backend;
import static sd.dispatch.AppTestSupport.newMobileNumber;
import static sd.dispatch.AppTestSupport.session;
import static sd.dispatch.AppTestSupport.showsText;
import static sd.dispatch.AppTestSupport.signIn;
import static sd.dispatch.AppTestSupport.waitUntil;
import static sd.dispatch.dispatches.list.MyDispatchesTest.openHistoryCard;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import sd.dispatch.R;
import sd.dispatch.domain.dispatch.model.Dispatch;

@RunWith(RobolectricTestRunner.class)
public class CompletedDispatchRatingTest {

    @After
    public void signOut() {
        session().logout();
    }

    @Test
    public void pastTripShowsFareAndPaymentAndRatesTheClient() {
        String mobile = newMobileNumber();
        String driverId = backend().addDriver(mobile, "Rating Driver", null);
        signIn(mobile);
        JsonObject trip = new JsonObject();
        // Built from the model's own constants so the stored values are the ones the app takes for
        // a completed taxi trip.
        trip.addProperty("status_id", Dispatch.Status.Completed.getValue());
        trip.addProperty("total_price", 33);
        trip.addProperty("reference_type", Dispatch.TAXI_REFERENCE_TYPE);
        trip.addProperty("from_address", "King Fahd Rd");
        trip.addProperty("to_address", "Olaya St");
        trip.addProperty("pick_up_latitude", 24.71);
        trip.addProperty("pick_up_longitude", 46.67);
        trip.addProperty("drop_off_latitude", 24.75);
        trip.addProperty("drop_off_longitude", 46.70);
        // A card payment marked paid, which the screen shows with the paid string.
        trip.addProperty("payment_method_id", "card");
        trip.addProperty("order_payment_status", "paid");
        String id = backend().addDispatch(driverId, trip);

        Activity details = Robolectric.buildActivity(CompletedDispatchDetailsActivity.class,
                openHistoryCard(CompletedDispatchDetailsActivity.class)).setup().get();
        View root = details.findViewById(R.id.orderDetailsBottomSheet);
        // The total_price of 33 appears as 33 SAR.
        assertTrue(showsText(root, "Olaya St") && showsText(root, "33 SAR"));
        assertTrue(showsText(details.getWindow().getDecorView(), details.getString(R.string.paid)));

        assertFalse(details.findViewById(R.id.submitRatingButton).isShown());   // no star chosen yet
        ((ViewGroup) details.findViewById(R.id.ratingBar)).getChildAt(3).performClick();   // four stars
        // A chosen star makes the submit button appear; once the backend accepts the rating, the
        // rating group is hidden.
        details.findViewById(R.id.submitRatingButton).performClick();
        waitUntil(() -> details.findViewById(R.id.rateUserViewGroup).getVisibility() == View.GONE);
        assertEquals(4, backend().dispatch(id).get("client_rating").getAsInt());
    }

    @Test
    public void pastTripShowsItsDistance() {
        String mobile = newMobileNumber();
        String driverId = backend().addDriver(mobile, "Distance Driver", null);
        signIn(mobile);
        // Parsed leniently by Gson, so unquoted keys are accepted; distance_km 5.5 should appear
        // as 5.5 km.
        backend().addDispatch(driverId, JsonParser.parseString("{status_id: 7, total_price: 33, distance_km: 5.5,"
                + " reference_type: 1, payment_method_id: 'cash', pick_up_latitude: 24.71, pick_up_longitude: 46.67,"
                + " drop_off_latitude: 24.75, drop_off_longitude: 46.70}").getAsJsonObject());

        Activity details = Robolectric.buildActivity(CompletedDispatchDetailsActivity.class,
                openHistoryCard(CompletedDispatchDetailsActivity.class)).setup().get();
        assertEquals("5.5 km", ((TextView) details.findViewById(R.id.tripDistanceTextView)).getText().toString());
    }
}
