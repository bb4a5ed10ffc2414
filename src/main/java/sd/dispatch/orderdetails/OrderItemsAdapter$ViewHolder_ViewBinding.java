/*
 * Binds the four text views of one order-item row to OrderItemsAdapter.ViewHolder fields, and
 * clears them once on unbind.
 */
package sd.dispatch.orderdetails;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sd.dispatch.R;

public class OrderItemsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private OrderItemsAdapter.ViewHolder target;

    /**
     * The source is the row view handed to ButterKnife.bind in the ViewHolder constructor; each id
     * must exist in that row or the lookup throws.
     */
    public OrderItemsAdapter$ViewHolder_ViewBinding(OrderItemsAdapter.ViewHolder target, View source) {
        this.target = target;

        target.itemNameTextView = Utils.findRequiredViewAsType(source, R.id.itemNameTextView, "field 'itemNameTextView'", TextView.class);
        target.qtyTextView = Utils.findRequiredViewAsType(source, R.id.qtyTextView, "field 'qtyTextView'", TextView.class);
        target.priceTextView = Utils.findRequiredViewAsType(source, R.id.priceTextView, "field 'priceTextView'", TextView.class);
        target.priceBeforeDiscountTextView = Utils.findRequiredViewAsType(source, R.id.priceBeforeDiscountTextView, "field 'priceBeforeDiscountTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        OrderItemsAdapter.ViewHolder target = this.target;
        // Unbinding twice throws, since the first call nulls the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemNameTextView = null;
        target.qtyTextView = null;
        target.priceTextView = null;
        target.priceBeforeDiscountTextView = null;
    }
}
