/*
 * Shows the details of one food order passed in through the launching intent: it inflates the
 * layout, binds the views, sets up a toolbar with an up arrow, then fills the price, payment and
 * item-list views from the order. For each of the order, delivery and grand totals, a discounted
 * value that is present and differs from the original replaces it, and the original is shown
 * struck through. If any order item lacks an item id, the order total, grand total, paid cash and
 * the struck-through originals of those two totals show "-" instead of a number.
 */
package sd.dispatch.orderdetails;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.math.BigDecimal;
import java.util.Locale;

import sd.dispatch.R;
import sd.dispatch.commons.BaseActivity;
import sd.dispatch.domain.dispatch.model.FoodOrder;
import sd.dispatch.domain.dispatch.model.OrderItem;

public class FoodOrderDetailsActivity extends BaseActivity {

    /**
     * Intent extra key under which the caller puts a Serializable FoodOrder; without it the screen
     * keeps the layout's default contents.
     */
    public static String FOOD_ORDER_EXTRA = "FOOD_ORDER_EXTRA";

    @BindView(sd.dispatch.R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.orderItemsRecyclerView)
    RecyclerView orderItemsRecyclerView;
    @BindView(R.id.totalTextView)
    TextView totalTextView;
    @BindView(R.id.orderTotalTextView)
    TextView orderTotalTextView;
    @BindView(R.id.deliveryPriceTextView)
    TextView deliveryPriceTextView;
    @BindView(R.id.totalTextViewBeforeDiscount)
    TextView totalTextViewBeforeDiscount;
    @BindView(R.id.orderTotalTextViewBeforeDiscount)
    TextView orderTotalTextViewBeforeDiscount;
    @BindView(R.id.deliveryPriceTextViewBeforeDiscount)
    TextView deliveryPriceTextViewBeforeDiscount;
    @BindView(sd.dispatch.R.id.paidCashTextView)
    TextView paidCashTextView;
    @BindView(sd.dispatch.R.id.paidBalanceTextView)
    TextView paidBalanceTextView;
    @BindView(R.id.paidPromoTextView)
    TextView paidPromoTextView;
    @BindView(R.id.promoCodeTextView)
    TextView promoCodeTextView;
    @BindView(R.id.paidPromoViewGroup)
    ViewGroup paidPromoViewGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_order_details);
        // The layout must be set before binding, because the binding looks the views up in the
        // window's decor view and throws on any id it cannot find.
        ButterKnife.bind(this);
        // initToolbar reads mToolbar, so it has to follow the bind call.
        initToolbar();

        // A missing extra yields null and the order views are left unfilled; an extra of another
        // type fails the cast with a ClassCastException.
        FoodOrder foodOrder = (FoodOrder) getIntent().getSerializableExtra(FOOD_ORDER_EXTRA);
        if (foodOrder != null) {
            setFoodOrderView(foodOrder);
        }
    }

    private void initToolbar() {
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.food_order_details);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow arrives as android.R.id.home; it acts like Back, and returning
        // true marks the event as handled.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setFoodOrderView(final FoodOrder foodOrder) {
        boolean hasUnidentifiedOrderItem = false;

        // Stops at the first item with a null id, since one such item is enough to blank the
        // order-level amounts below.
        outer:
        for (OrderItem orderItem : foodOrder.getOrderItems()) {
            if (orderItem.getItemId() == null) {
                hasUnidentifiedOrderItem = true;
                break outer;
            }
        }

        BigDecimal orderTotalPrice = foodOrder.getOrderPrice();
        BigDecimal deliveryPrice = foodOrder.getDeliveryPrice();
        BigDecimal totalPrice = foodOrder.getTotalPrice();

        // BigDecimal.equals also compares scale, so 40.0 and 40.00 count as different and show a
        // strike-through. Example: order price 50 with discounted price 40 puts the formatted 40
        // in the main view and "50" struck through; the original uses String.valueOf, so it lacks
        // the price format.
        if (foodOrder.getOrderPriceAfterDiscount() != null && !foodOrder.getOrderPriceAfterDiscount().equals(foodOrder.getOrderPrice())) {
            orderTotalPrice = foodOrder.getOrderPriceAfterDiscount();
            orderTotalTextViewBeforeDiscount.setVisibility(View.VISIBLE);
            orderTotalTextViewBeforeDiscount.setPaintFlags(orderTotalTextViewBeforeDiscount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            orderTotalTextViewBeforeDiscount.setText(hasUnidentifiedOrderItem ? "-" : String.valueOf(foodOrder.getOrderPrice()));
        }
        // Delivery follows the same rule but is never replaced by "-", even when an item has no
        // id.
        if (foodOrder.getDeliveryPriceAfterDiscount() != null && !foodOrder.getDeliveryPriceAfterDiscount().equals(foodOrder.getDeliveryPrice())) {
            deliveryPrice = foodOrder.getDeliveryPriceAfterDiscount();
            deliveryPriceTextViewBeforeDiscount.setVisibility(View.VISIBLE);
            deliveryPriceTextViewBeforeDiscount.setPaintFlags(deliveryPriceTextViewBeforeDiscount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            deliveryPriceTextViewBeforeDiscount.setText(String.valueOf(foodOrder.getDeliveryPrice()));
        }
        if (foodOrder.getTotalPriceAfterDiscount() != null && !foodOrder.getTotalPriceAfterDiscount().equals(foodOrder.getTotalPrice())) {
            totalPrice = foodOrder.getTotalPriceAfterDiscount();
            totalTextViewBeforeDiscount.setVisibility(View.VISIBLE);
            totalTextViewBeforeDiscount.setPaintFlags(totalTextViewBeforeDiscount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            totalTextViewBeforeDiscount.setText(hasUnidentifiedOrderItem ? "-" : String.valueOf(foodOrder.getTotalPrice()));
        }

        // Locale.US keeps number formatting independent of the device locale, for example a dot as
        // the decimal separator.
        orderTotalTextView.setText(hasUnidentifiedOrderItem ? "-" : String.format(Locale.US, getString(R.string.price_sar), orderTotalPrice));
        deliveryPriceTextView.setText(String.format(Locale.US, getString(R.string.price_sar), deliveryPrice));
        totalTextView.setText(hasUnidentifiedOrderItem ? "-" : String.format(Locale.US, getString(R.string.price_sar), totalPrice));

        // Paid balance and promo are formatted regardless of item ids; only paid cash below
        // depends on every item having an id.
        paidBalanceTextView.setText(String.format(Locale.US, getString(R.string.price_sar), foodOrder.getPaidBalance()));
        paidPromoTextView.setText(String.format(Locale.US, getString(R.string.price_sar), foodOrder.getPaidPromo()));

        paidCashTextView.setText(hasUnidentifiedOrderItem ? "-" : String.format(Locale.US, getString(R.string.price_sar), foodOrder.getPaidCash()));

        orderItemsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the order's own item list and applies the same null-id and discount
        // rules to each row.
        orderItemsRecyclerView.setAdapter(new OrderItemsAdapter(this, foodOrder.getOrderItems()));
        orderItemsRecyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
    }
}
