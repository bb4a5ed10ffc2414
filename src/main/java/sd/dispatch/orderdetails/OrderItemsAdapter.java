/*
 * Renders a list of order items as rows showing name, quantity and price. The shown price starts
 * from the item's total price, is replaced by its item-values price when that is present, and by
 * the discounted item-values price when that is present and differs, with the undiscounted value
 * struck through. Items without an item id show "-" as their price, matching the order screen.
 */
package sd.dispatch.orderdetails;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;
import java.util.Locale;

import sd.dispatch.R;
import sd.dispatch.domain.dispatch.model.OrderItem;

public class OrderItemsAdapter extends RecyclerView.Adapter<OrderItemsAdapter.ViewHolder> {

    private static final String TAG = "OrderItemsAdapter";

    private Context mContext;
    /**
     * The list passed in is held by reference, not copied; the row count and each bind read this
     * list directly.
     */
    private List<OrderItem> mOrderItemList;

    public OrderItemsAdapter(Context context, List<OrderItem> orderItems) {
        mContext = context;
        mOrderItemList = orderItems;
    }

    @Override
    public OrderItemsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the row's layout parameters resolve against it.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_item, parent, false);
        return new OrderItemsAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final OrderItemsAdapter.ViewHolder holder, int position) {
        final OrderItem orderItem = mOrderItemList.get(position);

        holder.itemNameTextView.setText(orderItem.getItem().getName());
        holder.qtyTextView.setText(String.valueOf(orderItem.getQty()));

        // Example: total 30, item-values price 25 and discounted 20 give the formatted 20 in the
        // price view and "25.0" struck through, since String.valueOf of a Double keeps the decimal
        // part.
        Double itemPrice = orderItem.getTotalPrice().doubleValue();

        if (orderItem.getItemValuesPrice() != null) {
            itemPrice = orderItem.getItemValuesPrice();
        }

        // As for the order, the strike-through original appears only when the discounted value is
        // present and not equal. Because held rows are reused, a visible strike-through from an
        // earlier item is hidden otherwise.
        if (orderItem.getItemValuesPriceAfterDiscount() != null && !orderItem.getItemValuesPriceAfterDiscount().equals(orderItem.getItemValuesPrice())) {
            holder.priceBeforeDiscountTextView.setVisibility(View.VISIBLE);
            holder.priceBeforeDiscountTextView.setPaintFlags(holder.priceBeforeDiscountTextView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.priceBeforeDiscountTextView.setText(String.valueOf(orderItem.getItemValuesPrice()));
            itemPrice = orderItem.getItemValuesPriceAfterDiscount();
        } else {
            holder.priceBeforeDiscountTextView.setVisibility(View.GONE);
        }

        // The price is computed even for items with no id, but it is only displayed when the id is
        // present.
        holder.priceTextView.setText(orderItem.getItemId() != null ? String.format(Locale.US, mContext.getString(R.string.price_sar), itemPrice) : "-");
    }

    @Override
    public int getItemCount() {
        return mOrderItemList.size();
    }

    /**
     * Fields stay package-private so the binding class can assign them directly.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.itemNameTextView)
        TextView itemNameTextView;
        @BindView(R.id.qtyTextView)
        TextView qtyTextView;
        @BindView(R.id.priceTextView)
        TextView priceTextView;
        @BindView(R.id.priceBeforeDiscountTextView)
        TextView priceBeforeDiscountTextView;

        /**
         * ViewHolder constructor
         *
         * @param itemView is the item view
         */
        public ViewHolder(View itemView) {
            super(itemView);
            // Looks up the row's views in itemView once per created holder, not on every bind.
            ButterKnife.bind(this, itemView);
        }
    }
}
