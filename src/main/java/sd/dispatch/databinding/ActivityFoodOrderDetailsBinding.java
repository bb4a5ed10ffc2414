/*
 * Binds the views of the activity_food_order_details layout to typed fields so callers can reach
 * them without calling findViewById. Both inflate overloads inflate the layout and pass its root
 * to bind. bind then looks up thirteen required child views by id in a fixed order. If any of them
 * is missing, it throws at once. Otherwise it wraps the root LinearLayout and every child in one
 * immutable binding, and getRoot returns that root. No field can be reassigned after construction.
 */
package sd.dispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sd.dispatch.R;

public final class ActivityFoodOrderDetailsBinding implements ViewBinding {
  /**
   * The root view passed to bind, cast to LinearLayout, and the view getRoot hands back.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deliveryPriceTextView;

  @NonNull
  public final TextView deliveryPriceTextViewBeforeDiscount;

  @NonNull
  public final RecyclerView orderItemsRecyclerView;

  @NonNull
  public final TextView orderTotalTextView;

  @NonNull
  public final TextView orderTotalTextViewBeforeDiscount;

  @NonNull
  public final TextView paidBalanceTextView;

  @NonNull
  public final TextView paidCashTextView;

  @NonNull
  public final TextView paidPromoTextView;

  /**
   * A LinearLayout container, kept apart from paidPromoTextView, and required even though it has
   * its own TextView sibling.
   */
  @NonNull
  public final LinearLayout paidPromoViewGroup;

  @NonNull
  public final TextView promoCodeTextView;

  @NonNull
  public final TextView totalLabelTextView;

  @NonNull
  public final TextView totalTextView;

  @NonNull
  public final TextView totalTextViewBeforeDiscount;

  private ActivityFoodOrderDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView deliveryPriceTextView, @NonNull TextView deliveryPriceTextViewBeforeDiscount,
      @NonNull RecyclerView orderItemsRecyclerView, @NonNull TextView orderTotalTextView,
      @NonNull TextView orderTotalTextViewBeforeDiscount, @NonNull TextView paidBalanceTextView,
      @NonNull TextView paidCashTextView, @NonNull TextView paidPromoTextView,
      @NonNull LinearLayout paidPromoViewGroup, @NonNull TextView promoCodeTextView,
      @NonNull TextView totalLabelTextView, @NonNull TextView totalTextView,
      @NonNull TextView totalTextViewBeforeDiscount) {
    this.rootView = rootView;
    this.deliveryPriceTextView = deliveryPriceTextView;
    this.deliveryPriceTextViewBeforeDiscount = deliveryPriceTextViewBeforeDiscount;
    this.orderItemsRecyclerView = orderItemsRecyclerView;
    this.orderTotalTextView = orderTotalTextView;
    this.orderTotalTextViewBeforeDiscount = orderTotalTextViewBeforeDiscount;
    this.paidBalanceTextView = paidBalanceTextView;
    this.paidCashTextView = paidCashTextView;
    this.paidPromoTextView = paidPromoTextView;
    this.paidPromoViewGroup = paidPromoViewGroup;
    this.promoCodeTextView = promoCodeTextView;
    this.totalLabelTextView = totalLabelTextView;
    this.totalTextView = totalTextView;
    this.totalTextViewBeforeDiscount = totalTextViewBeforeDiscount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFoodOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back detached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFoodOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params from it, while false stops it from
    // attaching. Attaching is done by hand just below, so bind receives the same root view in both
    // cases.
    View root = inflater.inflate(R.layout.activity_food_order_details, parent, false);
    if (attachToParent) {
      // The caller must supply a non-null parent whenever attachToParent is true, because addView
      // is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFoodOrderDetailsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Any break from this labeled block skips the constructor and lands on the error path below
    // it.
    missingId: {
      // Each ViewBindings.findChildViewById call searches rootView's descendants and returns null
      // if no view has the id. The checks run top to bottom, so when several views are missing,
      // only the first one in this order is reported.
      id = R.id.deliveryPriceTextView;
      TextView deliveryPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPriceTextView == null) {
        break missingId;
      }

      id = R.id.deliveryPriceTextViewBeforeDiscount;
      TextView deliveryPriceTextViewBeforeDiscount = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPriceTextViewBeforeDiscount == null) {
        break missingId;
      }

      id = R.id.orderItemsRecyclerView;
      RecyclerView orderItemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (orderItemsRecyclerView == null) {
        break missingId;
      }

      id = R.id.orderTotalTextView;
      TextView orderTotalTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderTotalTextView == null) {
        break missingId;
      }

      id = R.id.orderTotalTextViewBeforeDiscount;
      TextView orderTotalTextViewBeforeDiscount = ViewBindings.findChildViewById(rootView, id);
      if (orderTotalTextViewBeforeDiscount == null) {
        break missingId;
      }

      // The layout must contain views with these two ids or bind fails.
      id = sd.dispatch.R.id.paidBalanceTextView;
      TextView paidBalanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (paidBalanceTextView == null) {
        break missingId;
      }

      id = sd.dispatch.R.id.paidCashTextView;
      TextView paidCashTextView = ViewBindings.findChildViewById(rootView, id);
      if (paidCashTextView == null) {
        break missingId;
      }

      id = R.id.paidPromoTextView;
      TextView paidPromoTextView = ViewBindings.findChildViewById(rootView, id);
      if (paidPromoTextView == null) {
        break missingId;
      }

      id = R.id.paidPromoViewGroup;
      LinearLayout paidPromoViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (paidPromoViewGroup == null) {
        break missingId;
      }

      id = R.id.promoCodeTextView;
      TextView promoCodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeTextView == null) {
        break missingId;
      }

      id = R.id.totalLabelTextView;
      TextView totalLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalLabelTextView == null) {
        break missingId;
      }

      id = R.id.totalTextView;
      TextView totalTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalTextView == null) {
        break missingId;
      }

      id = R.id.totalTextViewBeforeDiscount;
      TextView totalTextViewBeforeDiscount = ViewBindings.findChildViewById(rootView, id);
      if (totalTextViewBeforeDiscount == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all thirteen lookups succeed. A root of another
      // type therefore fails with ClassCastException, not with a missing-id error.
      return new ActivityFoodOrderDetailsBinding((LinearLayout) rootView, deliveryPriceTextView,
          deliveryPriceTextViewBeforeDiscount, orderItemsRecyclerView, orderTotalTextView,
          orderTotalTextViewBeforeDiscount, paidBalanceTextView, paidCashTextView, paidPromoTextView,
          paidPromoViewGroup, promoCodeTextView, totalLabelTextView, totalTextView,
          totalTextViewBeforeDiscount);
    }
    // getResourceName turns the int id into its full resource name. For example, a layout without
    // totalTextView leads to a message ending in something like package:id/totalTextView.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
