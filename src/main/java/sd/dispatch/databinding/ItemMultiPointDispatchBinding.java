/*
 * Binds the item_multi_point_dispatch layout, a LinearLayout root with fourteen required child
 * views: a card, a details button, a row container and eleven text fields. inflate creates the
 * tree and forwards the root to bind. bind resolves each child id in turn and either returns a
 * holder exposing them as public final fields or throws a NullPointerException that names the
 * first absent id. The holder keeps no other state and never changes the views it finds.
 */
package sd.dispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sd.dispatch.R;

/**
 * Every field is final and is set only by the private constructor, so instances come only from
 * bind.
 */
public final class ItemMultiPointDispatchBinding implements ViewBinding {
  /**
   * This field is private and is exposed through getRoot, which narrows the ViewBinding return
   * type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final Button dispatchDetailsButton;

  @NonNull
  public final TextView dispatchIdTextView;

  @NonNull
  public final TextView distanceTextView;

  @NonNull
  public final TextView firstStationTextView;

  @NonNull
  public final TextView lastStationTextView;

  @NonNull
  public final TextView multipointTextView;

  @NonNull
  public final TextView paidBalanceTextView;

  @NonNull
  public final TextView paidCashTextView;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final TextView scheduledDateTextView;

  @NonNull
  public final LinearLayout scheduledDateViewGroup;

  @NonNull
  public final TextView statusTextView;

  private ItemMultiPointDispatchBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardView, @NonNull TextView dateTextView,
      @NonNull Button dispatchDetailsButton, @NonNull TextView dispatchIdTextView,
      @NonNull TextView distanceTextView, @NonNull TextView firstStationTextView,
      @NonNull TextView lastStationTextView, @NonNull TextView multipointTextView,
      @NonNull TextView paidBalanceTextView, @NonNull TextView paidCashTextView,
      @NonNull TextView priceTextView, @NonNull TextView scheduledDateTextView,
      @NonNull LinearLayout scheduledDateViewGroup, @NonNull TextView statusTextView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.dateTextView = dateTextView;
    this.dispatchDetailsButton = dispatchDetailsButton;
    this.dispatchIdTextView = dispatchIdTextView;
    this.distanceTextView = distanceTextView;
    this.firstStationTextView = firstStationTextView;
    this.lastStationTextView = lastStationTextView;
    this.multipointTextView = multipointTextView;
    this.paidBalanceTextView = paidBalanceTextView;
    this.paidCashTextView = paidCashTextView;
    this.priceTextView = priceTextView;
    this.scheduledDateTextView = scheduledDateTextView;
    this.scheduledDateViewGroup = scheduledDateViewGroup;
    this.statusTextView = statusTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, layout_ attributes that the root declares for a parent are not turned into
   * layout params, and nothing gets attached.
   */
  @NonNull
  public static ItemMultiPointDispatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultiPointDispatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_multi_point_dispatch, parent, false);
    if (attachToParent) {
      // attachToParent must be true only when parent is non-null, because addView is then called
      // on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the fourteen ids in a fixed order, from cardView to statusTextView, and stops at the
   * first null. For example, if both paidCashTextView and priceTextView were absent, only
   * paidCashTextView would be named, because the walk breaks before priceTextView is looked up.
   */
  @NonNull
  public static ItemMultiPointDispatchBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.cardView;
      // The lookup result is cast to the declared local type at this assignment. If an id is bound
      // to a different view class in the layout, bind ends with a ClassCastException instead of
      // the missing-view exception.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.dispatchDetailsButton;
      Button dispatchDetailsButton = ViewBindings.findChildViewById(rootView, id);
      if (dispatchDetailsButton == null) {
        break missingId;
      }

      id = R.id.dispatchIdTextView;
      TextView dispatchIdTextView = ViewBindings.findChildViewById(rootView, id);
      if (dispatchIdTextView == null) {
        break missingId;
      }

      id = R.id.distanceTextView;
      TextView distanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (distanceTextView == null) {
        break missingId;
      }

      id = R.id.firstStationTextView;
      TextView firstStationTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstStationTextView == null) {
        break missingId;
      }

      id = R.id.lastStationTextView;
      TextView lastStationTextView = ViewBindings.findChildViewById(rootView, id);
      if (lastStationTextView == null) {
        break missingId;
      }

      id = R.id.multipointTextView;
      TextView multipointTextView = ViewBindings.findChildViewById(rootView, id);
      if (multipointTextView == null) {
        break missingId;
      }

      // These ids must resolve to views in this layout, or bind fails on the first one missing.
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

      id = R.id.priceTextView;
      TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.scheduledDateTextView;
      TextView scheduledDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (scheduledDateTextView == null) {
        break missingId;
      }

      id = R.id.scheduledDateViewGroup;
      LinearLayout scheduledDateViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (scheduledDateViewGroup == null) {
        break missingId;
      }

      id = sd.dispatch.R.id.statusTextView;
      TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      // The root cast needs the layout's top view to be a LinearLayout. Binding any other root
      // type throws a ClassCastException here, even after every child has been found.
      return new ItemMultiPointDispatchBinding((LinearLayout) rootView, cardView, dateTextView,
          dispatchDetailsButton, dispatchIdTextView, distanceTextView, firstStationTextView,
          lastStationTextView, multipointTextView, paidBalanceTextView, paidCashTextView,
          priceTextView, scheduledDateTextView, scheduledDateViewGroup, statusTextView);
    }
    // At this point id still holds the lookup that returned null, because each step assigns id
    // before it searches.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
