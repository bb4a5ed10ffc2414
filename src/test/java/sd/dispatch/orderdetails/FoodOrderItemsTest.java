/*
 * Checks that a completed food dispatch in the driver's history opens FoodOrderDetailsActivity and
 * lists its order items. The order is built as JSON and stored on the dispatch as a string in
 * reference_data. The intent for the screen comes from MyDispatchesTest's openHistoryCard helper,
 * so the screen starts the way it does from the history list.
 */
package sd.dispatch.orderdetails;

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

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import sd.dispatch.domain.dispatch.model.Dispatch;

@RunWith(RobolectricTestRunner.class)
public class FoodOrderItemsTest {

    @After
    public void signOut() {
        session().logout();
    }

    @Test
    public void foodTripCardOpensItsItems() {
        String mobile = newMobileNumber();
        String driverId = backend().addDriver(mobile, "Food Driver", null);
        signIn(mobile);
        JsonObject item = new JsonObject();
        item.addProperty("name", "Shawarma");
        item.addProperty("price", 12);
        JsonObject line = new JsonObject();
        line.addProperty("item_id", "item-1");
        line.add("item", item);
        line.addProperty("qty", 3);
        JsonArray lines = new JsonArray();
        lines.add(line);
        JsonObject order = new JsonObject();
        order.add("orders_items", lines);
        order.add("restaurant", new JsonObject());
        // Every money field of the order is 5 except total_price, which is 41 to match the
        // dispatch's own total. A 41 on screen can therefore only come from a total, not from any
        // other price field.
        for (String key : new String[]{"order_price", "delivery_price", "total_price", "paid_cash", "paid_balance", "paid_promo"}) {
            order.addProperty(key, key.equals("total_price") ? 41 : 5);
        }
        JsonObject trip = new JsonObject();
        trip.addProperty("status_id", Dispatch.Status.Completed.getValue());
        trip.addProperty("total_price", 41);
        // The food reference type is what marks this dispatch as a food order, so its card leads
        // to the items screen.
        trip.addProperty("reference_type", Dispatch.FOOD_REFERENCE_TYPE);
        trip.addProperty("reference_data", order.toString());
        backend().addDispatch(driverId, trip);

        Activity items = Robolectric.buildActivity(FoodOrderDetailsActivity.class,
                openHistoryCard(FoodOrderDetailsActivity.class)).setup().get();
        View root = items.getWindow().getDecorView();
        // The items arrive asynchronously, so the test waits for the item name to appear before
        // checking the rest.
        waitUntil(() -> showsText(root, "Shawarma"));
        // Checks the quantity 3, the item price 12 shown with one decimal as "12.0 SAR", and the
        // total shown without decimals as "41 SAR". Both formats are matched exactly.
        assertTrue(showsText(root, "3") && showsText(root, "12.0 SAR") && showsText(root, "41 SAR"));
    }
}
