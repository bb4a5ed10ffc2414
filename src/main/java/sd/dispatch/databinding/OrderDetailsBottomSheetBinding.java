/*
 * Wraps an inflated order_details_bottom_sheet so callers reach each of its views through one
 * typed object. inflate builds the view tree and hands its root to bind, and bind is also the
 * entry point for a tree inflated elsewhere. bind looks up each required child by id, one at a
 * time in the order the fields are declared, and stops at the first one that is absent. Only when
 * every lookup succeeds does it call the private constructor, which stores each view in a public
 * final field and keeps the root for getRoot. The fields are set once and never reassigned, so an
 * instance always points into the single tree it was bound to.
 */
package sd.dispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.willy.ratingbar.ScaleRatingBar;

import de.hdodenhof.circleimageview.CircleImageView;

import sd.dispatch.R;

/**
 * Holds the views of order_details_bottom_sheet; the root must be a CoordinatorLayout, because
 * bind casts it to one. Each id must resolve in the resources of the view that is bound.
 */
public final class OrderDetailsBottomSheetBinding implements ViewBinding {
  /**
   * Private so the root is reached only through getRoot, which returns it already typed as
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView cancelTripTextView;

  @NonNull
  public final ImageView checkIconImageView;

  @NonNull
  public final TextView clientAvgRating;

  @NonNull
  public final TextView clientNameTextView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final TextView destinationTextView;

  @NonNull
  public final TextView distanceTextView;

  @NonNull
  public final TextView endTimeTextView;

  /**
   * Typed as plain View, like separatorLineView and tripDetailsDivider, so callers get only View
   * methods on it without a cast of their own.
   */
  @NonNull
  public final View estimatedPriceDivider;

  @NonNull
  public final TextView estimatedPriceTextView;

  @NonNull
  public final TextView fromAddressTextView;

  @NonNull
  public final AppCompatImageView fromStationImageView;

  @NonNull
  public final AppCompatImageView lastStationImageView;

  /**
   * This CardView sits somewhere below the CoordinatorLayout root; the root itself is reachable
   * only through getRoot, not through this field.
   */
  @NonNull
  public final CardView orderDetailsBottomSheet;

  @NonNull
  public final TextView orderDetailsTextView;

  @NonNull
  public final ImageView orderStatusBackround;

  @NonNull
  public final ConstraintLayout parentView;

  @NonNull
  public final TextView paymentDetailsTextView;

  @NonNull
  public final TableLayout paymentDetailsViewGroup;

  @NonNull
  public final AppCompatImageView paymentMethodImageView;

  @NonNull
  public final TextView paymentMethodTextView;

  @NonNull
  public final MaterialCardView paymentStatusCardView;

  @NonNull
  public final TextView paymentStatusTextView;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final TextView promoTextView;

  @NonNull
  public final LinearLayout rateUserViewGroup;

  @NonNull
  public final ScaleRatingBar ratingBar;

  @NonNull
  public final TextView ratingLabelTextView;

  @NonNull
  public final TextView receivedCashTextView;

  @NonNull
  public final View separatorLineView;

  @NonNull
  public final TextView startTimeTextView;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final Button submitRatingButton;

  @NonNull
  public final TextView timeTextView;

  @NonNull
  public final TextView toAddressTextView;

  @NonNull
  public final TextView totalTextView;

  @NonNull
  public final View tripDetailsDivider;

  @NonNull
  public final TextView tripDistanceTextView;

  @NonNull
  public final CircleImageView userProfileImageView;

  @NonNull
  public final TextView waitingTimeTextView;

  /**
   * Private, so bind is the only caller and passes only views it has already checked for null;
   * many parameters share the TextView type, so swapping two arguments would still compile and
   * would bind the wrong views to the fields.
   */
  private OrderDetailsBottomSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Barrier barrier, @NonNull TextView cancelTripTextView,
      @NonNull ImageView checkIconImageView, @NonNull TextView clientAvgRating,
      @NonNull TextView clientNameTextView, @NonNull TextView dateTextView,
      @NonNull TextView destinationTextView, @NonNull TextView distanceTextView,
      @NonNull TextView endTimeTextView, @NonNull View estimatedPriceDivider,
      @NonNull TextView estimatedPriceTextView, @NonNull TextView fromAddressTextView,
      @NonNull AppCompatImageView fromStationImageView,
      @NonNull AppCompatImageView lastStationImageView,
      @NonNull CardView orderDetailsBottomSheet, @NonNull TextView orderDetailsTextView,
      @NonNull ImageView orderStatusBackround, @NonNull ConstraintLayout parentView,
      @NonNull TextView paymentDetailsTextView,
      @NonNull TableLayout paymentDetailsViewGroup,
      @NonNull AppCompatImageView paymentMethodImageView,
      @NonNull TextView paymentMethodTextView,
      @NonNull MaterialCardView paymentStatusCardView,
      @NonNull TextView paymentStatusTextView, @NonNull ProgressBar progressView,
      @NonNull TextView promoTextView, @NonNull LinearLayout rateUserViewGroup,
      @NonNull ScaleRatingBar ratingBar, @NonNull TextView ratingLabelTextView,
      @NonNull TextView receivedCashTextView, @NonNull View separatorLineView,
      @NonNull TextView startTimeTextView, @NonNull TextView statusTextView,
      @NonNull Button submitRatingButton, @NonNull TextView timeTextView,
      @NonNull TextView toAddressTextView, @NonNull TextView totalTextView,
      @NonNull View tripDetailsDivider, @NonNull TextView tripDistanceTextView,
      @NonNull CircleImageView userProfileImageView, @NonNull TextView waitingTimeTextView) {
    // Each field is assigned once here; the binding only keeps references, and the views stay part
    // of the tree under rootView.
    this.rootView = rootView;
    this.barrier = barrier;
    this.cancelTripTextView = cancelTripTextView;
    this.checkIconImageView = checkIconImageView;
    this.clientAvgRating = clientAvgRating;
    this.clientNameTextView = clientNameTextView;
    this.dateTextView = dateTextView;
    this.destinationTextView = destinationTextView;
    this.distanceTextView = distanceTextView;
    this.endTimeTextView = endTimeTextView;
    this.estimatedPriceDivider = estimatedPriceDivider;
    this.estimatedPriceTextView = estimatedPriceTextView;
    this.fromAddressTextView = fromAddressTextView;
    this.fromStationImageView = fromStationImageView;
    this.lastStationImageView = lastStationImageView;
    this.orderDetailsBottomSheet = orderDetailsBottomSheet;
    this.orderDetailsTextView = orderDetailsTextView;
    this.orderStatusBackround = orderStatusBackround;
    this.parentView = parentView;
    this.paymentDetailsTextView = paymentDetailsTextView;
    this.paymentDetailsViewGroup = paymentDetailsViewGroup;
    this.paymentMethodImageView = paymentMethodImageView;
    this.paymentMethodTextView = paymentMethodTextView;
    this.paymentStatusCardView = paymentStatusCardView;
    this.paymentStatusTextView = paymentStatusTextView;
    this.progressView = progressView;
    this.promoTextView = promoTextView;
    this.rateUserViewGroup = rateUserViewGroup;
    this.ratingBar = ratingBar;
    this.ratingLabelTextView = ratingLabelTextView;
    this.receivedCashTextView = receivedCashTextView;
    this.separatorLineView = separatorLineView;
    this.startTimeTextView = startTimeTextView;
    this.statusTextView = statusTextView;
    this.submitRatingButton = submitRatingButton;
    this.timeTextView = timeTextView;
    this.toAddressTextView = toAddressTextView;
    this.totalTextView = totalTextView;
    this.tripDetailsDivider = tripDetailsDivider;
    this.tripDistanceTextView = tripDistanceTextView;
    this.userProfileImageView = userProfileImageView;
    this.waitingTimeTextView = waitingTimeTextView;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to CoordinatorLayout as a covariant
   * return, and returns the same root on every call.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a parent and is left unattached,
    // so the caller must add it wherever it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag stays false even when attachToParent is true, because LayoutInflater would
    // then return parent instead of the inflated root and bind would search the wrong view;
    // passing parent still gives the root its layout parameters.
    View root = inflater.inflate(R.layout.order_details_bottom_sheet, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root is added, so if a required view is missing the exception is thrown
    // while the root is already attached to parent.
    return bind(root);
  }

  @NonNull
  public static OrderDetailsBottomSheetBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // findChildViewById searches the descendants of rootView and not rootView itself; a root
      // that is not a ViewGroup finds nothing, so bind fails on this first id.
      Barrier barrier = ViewBindings.findChildViewById(rootView, R.id.barrier);
      if (barrier == null) {
        id = R.id.barrier;
        break missingId;
      }
      // The typed local casts the found view, so a view with the right id but another class throws
      // ClassCastException here instead of reaching the missing-view error.
      TextView cancelTripTextView = ViewBindings.findChildViewById(rootView, R.id.cancelTripTextView);
      if (cancelTripTextView == null) {
        id = R.id.cancelTripTextView;
        break missingId;
      }
      ImageView checkIconImageView = ViewBindings.findChildViewById(rootView, R.id.checkIconImageView);
      if (checkIconImageView == null) {
        id = R.id.checkIconImageView;
        break missingId;
      }
      // sd.dispatch.R and the imported R are the same class, so fully qualified and short id
      // references mix freely in this method.
      TextView clientAvgRating = ViewBindings.findChildViewById(rootView, sd.dispatch.R.id.clientAvgRating);
      if (clientAvgRating == null) {
        id = sd.dispatch.R.id.clientAvgRating;
        break missingId;
      }
      TextView clientNameTextView = ViewBindings.findChildViewById(rootView, R.id.clientNameTextView);
      if (clientNameTextView == null) {
        id = R.id.clientNameTextView;
        break missingId;
      }
      TextView dateTextView = ViewBindings.findChildViewById(rootView, R.id.dateTextView);
      if (dateTextView == null) {
        id = R.id.dateTextView;
        break missingId;
      }
      TextView destinationTextView = ViewBindings.findChildViewById(rootView, R.id.destinationTextView);
      if (destinationTextView == null) {
        id = R.id.destinationTextView;
        break missingId;
      }
      // Lookups stop at the first absent id; if both distanceTextView and ratingBar were missing,
      // the error would name only distanceTextView.
      TextView distanceTextView = ViewBindings.findChildViewById(rootView, R.id.distanceTextView);
      if (distanceTextView == null) {
        id = R.id.distanceTextView;
        break missingId;
      }
      TextView endTimeTextView = ViewBindings.findChildViewById(rootView, R.id.endTimeTextView);
      if (endTimeTextView == null) {
        id = R.id.endTimeTextView;
        break missingId;
      }
      // Declared as plain View, so this lookup only needs the id to exist and no class check can
      // fail here; the same holds for separatorLineView and tripDetailsDivider.
      View estimatedPriceDivider = ViewBindings.findChildViewById(rootView, R.id.estimatedPriceDivider);
      if (estimatedPriceDivider == null) {
        id = R.id.estimatedPriceDivider;
        break missingId;
      }
      TextView estimatedPriceTextView = ViewBindings.findChildViewById(rootView, R.id.estimatedPriceTextView);
      if (estimatedPriceTextView == null) {
        id = R.id.estimatedPriceTextView;
        break missingId;
      }
      TextView fromAddressTextView = ViewBindings.findChildViewById(rootView, sd.dispatch.R.id.fromAddressTextView);
      if (fromAddressTextView == null) {
        id = sd.dispatch.R.id.fromAddressTextView;
        break missingId;
      }
      // AppCompatImageView is stricter than the ImageView asked for by checkIconImageView, so a
      // plain ImageView with this id fails the cast.
      AppCompatImageView fromStationImageView = ViewBindings.findChildViewById(rootView, R.id.fromStationImageView);
      if (fromStationImageView == null) {
        id = R.id.fromStationImageView;
        break missingId;
      }
      AppCompatImageView lastStationImageView = ViewBindings.findChildViewById(rootView, R.id.lastStationImageView);
      if (lastStationImageView == null) {
        id = R.id.lastStationImageView;
        break missingId;
      }
      // Each child's own findViewById searches its whole subtree, so this CardView is found at any
      // depth below the root.
      CardView orderDetailsBottomSheet = ViewBindings.findChildViewById(rootView, sd.dispatch.R.id.orderDetailsBottomSheet);
      if (orderDetailsBottomSheet == null) {
        id = sd.dispatch.R.id.orderDetailsBottomSheet;
        break missingId;
      }
      TextView orderDetailsTextView = ViewBindings.findChildViewById(rootView, R.id.orderDetailsTextView);
      if (orderDetailsTextView == null) {
        id = R.id.orderDetailsTextView;
        break missingId;
      }
      // ImageView also accepts AppCompatImageView and other subclasses, so this check is looser
      // than the AppCompatImageView lookups.
      ImageView orderStatusBackround = ViewBindings.findChildViewById(rootView, sd.dispatch.R.id.orderStatusBackround);
      if (orderStatusBackround == null) {
        id = sd.dispatch.R.id.orderStatusBackround;
        break missingId;
      }
      ConstraintLayout parentView = ViewBindings.findChildViewById(rootView, R.id.parentView);
      if (parentView == null) {
        id = R.id.parentView;
        break missingId;
      }
      TextView paymentDetailsTextView = ViewBindings.findChildViewById(rootView, R.id.paymentDetailsTextView);
      if (paymentDetailsTextView == null) {
        id = R.id.paymentDetailsTextView;
        break missingId;
      }
      TableLayout paymentDetailsViewGroup = ViewBindings.findChildViewById(rootView, R.id.paymentDetailsViewGroup);
      if (paymentDetailsViewGroup == null) {
        id = R.id.paymentDetailsViewGroup;
        break missingId;
      }
      AppCompatImageView paymentMethodImageView = ViewBindings.findChildViewById(rootView, sd.dispatch.R.id.paymentMethodImageView);
      if (paymentMethodImageView == null) {
        id = sd.dispatch.R.id.paymentMethodImageView;
        break missingId;
      }
      TextView paymentMethodTextView = ViewBindings.findChildViewById(rootView, sd.dispatch.R.id.paymentMethodTextView);
      if (paymentMethodTextView == null) {
        id = sd.dispatch.R.id.paymentMethodTextView;
        break missingId;
      }
      // A MaterialCardView is also a CardView, but the stricter type is required here, so a plain
      // CardView with this id fails the cast.
      MaterialCardView paymentStatusCardView = ViewBindings.findChildViewById(rootView, sd.dispatch.R.id.paymentStatusCardView);
      if (paymentStatusCardView == null) {
        id = sd.dispatch.R.id.paymentStatusCardView;
        break missingId;
      }
      TextView paymentStatusTextView = ViewBindings.findChildViewById(rootView, sd.dispatch.R.id.paymentStatusTextView);
      if (paymentStatusTextView == null) {
        id = sd.dispatch.R.id.paymentStatusTextView;
        break missingId;
      }
      // Only the ProgressBar base class is checked, so any ProgressBar subclass in the layout
      // passes.
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, sd.dispatch.R.id.progressView);
      if (progressView == null) {
        id = sd.dispatch.R.id.progressView;
        break missingId;
      }
      TextView promoTextView = ViewBindings.findChildViewById(rootView, R.id.promoTextView);
      if (promoTextView == null) {
        id = R.id.promoTextView;
        break missingId;
      }
      LinearLayout rateUserViewGroup = ViewBindings.findChildViewById(rootView, sd.dispatch.R.id.rateUserViewGroup);
      if (rateUserViewGroup == null) {
        id = sd.dispatch.R.id.rateUserViewGroup;
        break missingId;
      }
      // The view with this id must be a ScaleRatingBar from com.willy.ratingbar; a platform
      // RatingBar would fail the cast.
      ScaleRatingBar ratingBar = ViewBindings.findChildViewById(rootView, sd.dispatch.R.id.ratingBar);
      if (ratingBar == null) {
        id = sd.dispatch.R.id.ratingBar;
        break missingId;
      }
      TextView ratingLabelTextView = ViewBindings.findChildViewById(rootView, R.id.ratingLabelTextView);
      if (ratingLabelTextView == null) {
        id = R.id.ratingLabelTextView;
        break missingId;
      }
      TextView receivedCashTextView = ViewBindings.findChildViewById(rootView, R.id.receivedCashTextView);
      if (receivedCashTextView == null) {
        id = R.id.receivedCashTextView;
        break missingId;
      }
      View separatorLineView = ViewBindings.findChildViewById(rootView, R.id.separatorLineView);
      if (separatorLineView == null) {
        id = R.id.separatorLineView;
        break missingId;
      }
      TextView startTimeTextView = ViewBindings.findChildViewById(rootView, R.id.startTimeTextView);
      if (startTimeTextView == null) {
        id = R.id.startTimeTextView;
        break missingId;
      }
      TextView statusTextView = ViewBindings.findChildViewById(rootView, sd.dispatch.R.id.statusTextView);
      if (statusTextView == null) {
        id = sd.dispatch.R.id.statusTextView;
        break missingId;
      }
      // Button also accepts its subclasses, so the layout may use any Button subclass for this id.
      Button submitRatingButton = ViewBindings.findChildViewById(rootView, R.id.submitRatingButton);
      if (submitRatingButton == null) {
        id = R.id.submitRatingButton;
        break missingId;
      }
      TextView timeTextView = ViewBindings.findChildViewById(rootView, R.id.timeTextView);
      if (timeTextView == null) {
        id = R.id.timeTextView;
        break missingId;
      }
      TextView toAddressTextView = ViewBindings.findChildViewById(rootView, sd.dispatch.R.id.toAddressTextView);
      if (toAddressTextView == null) {
        id = sd.dispatch.R.id.toAddressTextView;
        break missingId;
      }
      TextView totalTextView = ViewBindings.findChildViewById(rootView, R.id.totalTextView);
      if (totalTextView == null) {
        id = R.id.totalTextView;
        break missingId;
      }
      View tripDetailsDivider = ViewBindings.findChildViewById(rootView, R.id.tripDetailsDivider);
      if (tripDetailsDivider == null) {
        id = R.id.tripDetailsDivider;
        break missingId;
      }
      TextView tripDistanceTextView = ViewBindings.findChildViewById(rootView, R.id.tripDistanceTextView);
      if (tripDistanceTextView == null) {
        id = R.id.tripDistanceTextView;
        break missingId;
      }
      // A CircleImageView from de.hdodenhof.circleimageview is required here; any other ImageView
      // with this id fails the cast.
      CircleImageView userProfileImageView = ViewBindings.findChildViewById(rootView, R.id.userProfileImageView);
      if (userProfileImageView == null) {
        id = R.id.userProfileImageView;
        break missingId;
      }
      // This is the last lookup, so reaching the constructor call below means every id in the list
      // was found.
      TextView waitingTimeTextView = ViewBindings.findChildViewById(rootView, R.id.waitingTimeTextView);
      if (waitingTimeTextView == null) {
        id = R.id.waitingTimeTextView;
        break missingId;
      }
      // The root cast runs only after all children are found, so a layout that has every id but a
      // root of another type fails with ClassCastException, not the missing-view error.
      return new OrderDetailsBottomSheetBinding((CoordinatorLayout) rootView, barrier,
          cancelTripTextView, checkIconImageView, clientAvgRating, clientNameTextView, dateTextView,
          destinationTextView, distanceTextView, endTimeTextView, estimatedPriceDivider,
          estimatedPriceTextView, fromAddressTextView, fromStationImageView, lastStationImageView,
          orderDetailsBottomSheet, orderDetailsTextView, orderStatusBackround, parentView,
          paymentDetailsTextView, paymentDetailsViewGroup, paymentMethodImageView,
          paymentMethodTextView, paymentStatusCardView, paymentStatusTextView, progressView,
          promoTextView, rateUserViewGroup, ratingBar, ratingLabelTextView, receivedCashTextView,
          separatorLineView, startTimeTextView, statusTextView, submitRatingButton, timeTextView,
          toAddressTextView, totalTextView, tripDetailsDivider, tripDistanceTextView,
          userProfileImageView, waitingTimeTextView);
    }
    // getResourceName turns the saved id into its full package:type/entry name, so a missing
    // progress view gives a message ending in :id/progressView.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown before any instance exists, so no binding with a null field can be
    // created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
