/*
 * Wraps the inflated active-dispatch bottom sheet layout in an object that holds one typed,
 * non-null reference per required child view, so callers reach those views through fields instead
 * of repeated id lookups. Callers either call an inflate overload, which inflates the layout and
 * hands its root to bind, or call bind directly on a view that already contains this layout. bind
 * looks up each listed id in a fixed order and stops at the first one that is absent, throwing
 * with that id's resource name. Only when every lookup succeeds does it call the private
 * constructor, whose final fields are set once and never reassigned.
 */
package sd.dispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.willy.ratingbar.ScaleRatingBar;

import sd.dispatch.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; instances come only
 * from bind, because the constructor is private.
 */
public final class ActiveDispatchDetailsBottomSheetBinding implements ViewBinding {
  /**
   * Root of the bound layout, typed as CoordinatorLayout because bind casts the passed view to
   * that type; it stays private and is exposed only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout actionsViewGroup;

  @NonNull
  public final MaterialButton arrivedButton;

  /**
   * A ConstraintLayout Barrier is a layout helper rather than a visible widget, yet bind still
   * requires a view with this id before it builds the binding.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * Filled from the view with id bottom_sheet; every other field here has the same name as its id,
   * while this one is the camel-case form of a snake_case id.
   */
  @NonNull
  public final FrameLayout bottomSheet;

  @NonNull
  public final AppCompatImageView callButton;

  @NonNull
  public final LinearLayout cancelTripViewGroup;

  @NonNull
  public final TextView cardBadgeTextView;

  @NonNull
  public final TextView cashPaymentCurrencyTextView;

  @NonNull
  public final FrameLayout chatViewGroup;

  @NonNull
  public final TextView clientAvgRatingTextView;

  @NonNull
  public final TextView clientNameTextView;

  @NonNull
  public final MaterialButton clientRemainderButton;

  @NonNull
  public final MaterialButton collectButton;

  @NonNull
  public final MaterialCardView collectPaymentCardView;

  @NonNull
  public final TextView collectPaymentContentTextView;

  @NonNull
  public final TextView collectPaymentTitleTextView;

  @NonNull
  public final LinearLayout collectPaymentViewGroup;

  @NonNull
  public final MaterialButton completeButton;

  @NonNull
  public final ImageView dragSheetImageView;

  @NonNull
  public final TextView endAddressTextView;

  @NonNull
  public final AppCompatImageView fromStationImageView;

  @NonNull
  public final AppCompatImageView lastStationImageView;

  @NonNull
  public final TextView noteTextView;

  @NonNull
  public final LinearLayout noteViewGroup;

  @NonNull
  public final TextView paidBalanceTextView;

  @NonNull
  public final LinearLayout paymentMethodGroupView;

  @NonNull
  public final AppCompatImageView paymentMethodImageView;

  @NonNull
  public final TextView paymentMethodTextView;

  @NonNull
  public final MaterialCardView paymentStatusCardView;

  @NonNull
  public final TextView paymentStatusTextView;

  @NonNull
  public final MaterialButton pickedupButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialButton rateButton;

  @NonNull
  public final LinearLayout rateDispatchViewGroup;

  @NonNull
  public final ScaleRatingBar ratingBar;

  @NonNull
  public final ProgressBar ratingProgressView;

  @NonNull
  public final AppCompatImageView sendMessageButton;

  /**
   * Declared as plain View, so whatever widget carries this id in the layout satisfies the binding
   * and no narrower type can be assumed without a cast.
   */
  @NonNull
  public final View separatorLineView;

  @NonNull
  public final TextView startAddressTextView;

  @NonNull
  public final TextView statusLabelTextView;

  @NonNull
  public final LinearLayout tripActionsViewGroup;

  @NonNull
  public final LinearLayout tripDetailsViewGroup;

  @NonNull
  public final MaterialCardView userDetailsViewGroup;

  /**
   * Only bind calls this, after checking that each argument is non-null. Many parameters share a
   * type (for example ten TextView and six MaterialButton ones), so swapping two arguments of the
   * same type would still compile but point fields at the wrong views.
   */
  private ActiveDispatchDetailsBottomSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout actionsViewGroup, @NonNull MaterialButton arrivedButton,
      @NonNull Barrier barrier, @NonNull FrameLayout bottomSheet,
      @NonNull AppCompatImageView callButton, @NonNull LinearLayout cancelTripViewGroup,
      @NonNull TextView cardBadgeTextView, @NonNull TextView cashPaymentCurrencyTextView,
      @NonNull FrameLayout chatViewGroup, @NonNull TextView clientAvgRatingTextView,
      @NonNull TextView clientNameTextView, @NonNull MaterialButton clientRemainderButton,
      @NonNull MaterialButton collectButton, @NonNull MaterialCardView collectPaymentCardView,
      @NonNull TextView collectPaymentContentTextView,
      @NonNull TextView collectPaymentTitleTextView,
      @NonNull LinearLayout collectPaymentViewGroup, @NonNull MaterialButton completeButton,
      @NonNull ImageView dragSheetImageView, @NonNull TextView endAddressTextView,
      @NonNull AppCompatImageView fromStationImageView,
      @NonNull AppCompatImageView lastStationImageView, @NonNull TextView noteTextView,
      @NonNull LinearLayout noteViewGroup, @NonNull TextView paidBalanceTextView,
      @NonNull LinearLayout paymentMethodGroupView,
      @NonNull AppCompatImageView paymentMethodImageView,
      @NonNull TextView paymentMethodTextView, @NonNull MaterialCardView paymentStatusCardView,
      @NonNull TextView paymentStatusTextView, @NonNull MaterialButton pickedupButton,
      @NonNull ProgressBar progressBar, @NonNull MaterialButton rateButton,
      @NonNull LinearLayout rateDispatchViewGroup, @NonNull ScaleRatingBar ratingBar,
      @NonNull ProgressBar ratingProgressView, @NonNull AppCompatImageView sendMessageButton,
      @NonNull View separatorLineView, @NonNull TextView startAddressTextView,
      @NonNull TextView statusLabelTextView, @NonNull LinearLayout tripActionsViewGroup,
      @NonNull LinearLayout tripDetailsViewGroup,
      @NonNull MaterialCardView userDetailsViewGroup) {
    // Each argument is stored as is and no view is configured here, so listeners, text and
    // visibility are set by callers after bind returns.
    this.rootView = rootView;
    this.actionsViewGroup = actionsViewGroup;
    this.arrivedButton = arrivedButton;
    this.barrier = barrier;
    this.bottomSheet = bottomSheet;
    this.callButton = callButton;
    this.cancelTripViewGroup = cancelTripViewGroup;
    this.cardBadgeTextView = cardBadgeTextView;
    this.cashPaymentCurrencyTextView = cashPaymentCurrencyTextView;
    this.chatViewGroup = chatViewGroup;
    this.clientAvgRatingTextView = clientAvgRatingTextView;
    this.clientNameTextView = clientNameTextView;
    this.clientRemainderButton = clientRemainderButton;
    this.collectButton = collectButton;
    this.collectPaymentCardView = collectPaymentCardView;
    this.collectPaymentContentTextView = collectPaymentContentTextView;
    this.collectPaymentTitleTextView = collectPaymentTitleTextView;
    this.collectPaymentViewGroup = collectPaymentViewGroup;
    this.completeButton = completeButton;
    this.dragSheetImageView = dragSheetImageView;
    this.endAddressTextView = endAddressTextView;
    this.fromStationImageView = fromStationImageView;
    this.lastStationImageView = lastStationImageView;
    this.noteTextView = noteTextView;
    this.noteViewGroup = noteViewGroup;
    this.paidBalanceTextView = paidBalanceTextView;
    this.paymentMethodGroupView = paymentMethodGroupView;
    this.paymentMethodImageView = paymentMethodImageView;
    this.paymentMethodTextView = paymentMethodTextView;
    this.paymentStatusCardView = paymentStatusCardView;
    this.paymentStatusTextView = paymentStatusTextView;
    this.pickedupButton = pickedupButton;
    this.progressBar = progressBar;
    this.rateButton = rateButton;
    this.rateDispatchViewGroup = rateDispatchViewGroup;
    this.ratingBar = ratingBar;
    this.ratingProgressView = ratingProgressView;
    this.sendMessageButton = sendMessageButton;
    this.separatorLineView = separatorLineView;
    this.startAddressTextView = startAddressTextView;
    this.statusLabelTextView = statusLabelTextView;
    this.tripActionsViewGroup = tripActionsViewGroup;
    this.tripDetailsViewGroup = tripDetailsViewGroup;
    this.userDetailsViewGroup = userDetailsViewGroup;
  }

  /**
   * Returns the CoordinatorLayout that was passed to bind; on the inflate path that is the view
   * inflated from active_dispatch_details_bottom_sheet.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // The same instance on every call, since the field is final and set once in the constructor.
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so the root's layout_ attributes get no
   * parent to build layout params from and the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ActiveDispatchDetailsBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it; when it
   * is false, parent may be null.
   */
  @NonNull
  public static ActiveDispatchDetailsBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params for the root
    // from parent while still returning the inflated root itself rather than parent, which is the
    // view bind needs.
    View root = inflater.inflate(R.layout.active_dispatch_details_bottom_sheet, parent, false);
    if (attachToParent) {
      // addView with no params keeps the layout params the inflater already set on root when
      // parent was given, so the layout's own sizing attributes take effect.
      parent.addView(root);
    }
    // bind runs after attaching, so if a required view is missing the exception is thrown while
    // root is already a child of parent.
    return bind(root);
  }

  /**
   * Accepts a root from either inflate overload or from any already-inflated copy of this layout;
   * the root must be a CoordinatorLayout and must contain each id below somewhere beneath it.
   */
  @NonNull
  public static ActiveDispatchDetailsBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    // Each step assigns id before the lookup. For example, if actionsViewGroup and arrivedButton
    // are found but barrier is not, the break leaves id equal to R.id.barrier, and the exception
    // names that view.
    missingId: {
      id = R.id.actionsViewGroup;
      // findChildViewById searches the children of rootView rather than rootView itself, and its
      // generic result is checked against the declared type at this assignment. A view of another
      // class under this id therefore throws ClassCastException here instead of returning null.
      LinearLayout actionsViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (actionsViewGroup == null) {
        // Breaking out skips all later lookups, so only the first missing id in this order is
        // reported even when several views are absent.
        break missingId;
      }

      id = R.id.arrivedButton;
      MaterialButton arrivedButton = ViewBindings.findChildViewById(rootView, id);
      if (arrivedButton == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // The one snake_case id in this sequence; renaming bottom_sheet in the layout means changing
      // this reference, while the field keeps the name bottomSheet.
      id = R.id.bottom_sheet;
      FrameLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.callButton;
      AppCompatImageView callButton = ViewBindings.findChildViewById(rootView, id);
      if (callButton == null) {
        break missingId;
      }

      id = R.id.cancelTripViewGroup;
      LinearLayout cancelTripViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (cancelTripViewGroup == null) {
        break missingId;
      }

      id = R.id.cardBadgeTextView;
      TextView cardBadgeTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardBadgeTextView == null) {
        break missingId;
      }

      id = R.id.cashPaymentCurrencyTextView;
      TextView cashPaymentCurrencyTextView = ViewBindings.findChildViewById(rootView, id);
      if (cashPaymentCurrencyTextView == null) {
        break missingId;
      }

      // This id and several below must resolve to the ids used in the inflated layout, or the
      // lookup returns null and bind throws.
      id = sd.dispatch.R.id.chatViewGroup;
      FrameLayout chatViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (chatViewGroup == null) {
        break missingId;
      }

      id = sd.dispatch.R.id.clientAvgRatingTextView;
      TextView clientAvgRatingTextView = ViewBindings.findChildViewById(rootView, id);
      if (clientAvgRatingTextView == null) {
        break missingId;
      }

      id = R.id.clientNameTextView;
      TextView clientNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (clientNameTextView == null) {
        break missingId;
      }

      id = R.id.clientRemainderButton;
      MaterialButton clientRemainderButton = ViewBindings.findChildViewById(rootView, id);
      if (clientRemainderButton == null) {
        break missingId;
      }

      id = R.id.collectButton;
      MaterialButton collectButton = ViewBindings.findChildViewById(rootView, id);
      if (collectButton == null) {
        break missingId;
      }

      id = R.id.collectPaymentCardView;
      MaterialCardView collectPaymentCardView = ViewBindings.findChildViewById(rootView, id);
      if (collectPaymentCardView == null) {
        break missingId;
      }

      id = R.id.collectPaymentContentTextView;
      TextView collectPaymentContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (collectPaymentContentTextView == null) {
        break missingId;
      }

      id = R.id.collectPaymentTitleTextView;
      TextView collectPaymentTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (collectPaymentTitleTextView == null) {
        break missingId;
      }

      id = R.id.collectPaymentViewGroup;
      LinearLayout collectPaymentViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (collectPaymentViewGroup == null) {
        break missingId;
      }

      id = R.id.completeButton;
      MaterialButton completeButton = ViewBindings.findChildViewById(rootView, id);
      if (completeButton == null) {
        break missingId;
      }

      id = R.id.dragSheetImageView;
      ImageView dragSheetImageView = ViewBindings.findChildViewById(rootView, id);
      if (dragSheetImageView == null) {
        break missingId;
      }

      id = R.id.endAddressTextView;
      TextView endAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (endAddressTextView == null) {
        break missingId;
      }

      id = R.id.fromStationImageView;
      AppCompatImageView fromStationImageView = ViewBindings.findChildViewById(rootView, id);
      if (fromStationImageView == null) {
        break missingId;
      }

      id = R.id.lastStationImageView;
      AppCompatImageView lastStationImageView = ViewBindings.findChildViewById(rootView, id);
      if (lastStationImageView == null) {
        break missingId;
      }

      id = R.id.noteTextView;
      TextView noteTextView = ViewBindings.findChildViewById(rootView, id);
      if (noteTextView == null) {
        break missingId;
      }

      id = R.id.noteViewGroup;
      LinearLayout noteViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (noteViewGroup == null) {
        break missingId;
      }

      id = sd.dispatch.R.id.paidBalanceTextView;
      TextView paidBalanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (paidBalanceTextView == null) {
        break missingId;
      }

      id = R.id.paymentMethodGroupView;
      LinearLayout paymentMethodGroupView = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodGroupView == null) {
        break missingId;
      }

      id = sd.dispatch.R.id.paymentMethodImageView;
      AppCompatImageView paymentMethodImageView = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodImageView == null) {
        break missingId;
      }

      id = sd.dispatch.R.id.paymentMethodTextView;
      TextView paymentMethodTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodTextView == null) {
        break missingId;
      }

      id = sd.dispatch.R.id.paymentStatusCardView;
      MaterialCardView paymentStatusCardView = ViewBindings.findChildViewById(rootView, id);
      if (paymentStatusCardView == null) {
        break missingId;
      }

      id = sd.dispatch.R.id.paymentStatusTextView;
      TextView paymentStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentStatusTextView == null) {
        break missingId;
      }

      id = R.id.pickedupButton;
      MaterialButton pickedupButton = ViewBindings.findChildViewById(rootView, id);
      if (pickedupButton == null) {
        break missingId;
      }

      // ratingProgressView is looked up further down under its own id, and both are ProgressBar,
      // so exchanging the two ids would still pass these checks while binding each field to the
      // other view.
      id = sd.dispatch.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rateButton;
      MaterialButton rateButton = ViewBindings.findChildViewById(rootView, id);
      if (rateButton == null) {
        break missingId;
      }

      id = sd.dispatch.R.id.rateDispatchViewGroup;
      LinearLayout rateDispatchViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (rateDispatchViewGroup == null) {
        break missingId;
      }

      id = sd.dispatch.R.id.ratingBar;
      // The layout must declare this id on a ScaleRatingBar from the willy ratingbar library; a
      // stock RatingBar under the same id would fail the type check at this assignment.
      ScaleRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = sd.dispatch.R.id.ratingProgressView;
      ProgressBar ratingProgressView = ViewBindings.findChildViewById(rootView, id);
      if (ratingProgressView == null) {
        break missingId;
      }

      id = R.id.sendMessageButton;
      AppCompatImageView sendMessageButton = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageButton == null) {
        break missingId;
      }

      id = R.id.separatorLineView;
      // Being typed as View, this check only tests that the id exists, not what kind of widget it
      // is.
      View separatorLineView = ViewBindings.findChildViewById(rootView, id);
      if (separatorLineView == null) {
        break missingId;
      }

      id = R.id.startAddressTextView;
      TextView startAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (startAddressTextView == null) {
        break missingId;
      }

      id = R.id.statusLabelTextView;
      TextView statusLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusLabelTextView == null) {
        break missingId;
      }

      id = R.id.tripActionsViewGroup;
      LinearLayout tripActionsViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (tripActionsViewGroup == null) {
        break missingId;
      }

      id = R.id.tripDetailsViewGroup;
      LinearLayout tripDetailsViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (tripDetailsViewGroup == null) {
        break missingId;
      }

      // Last lookup in the chain; getting past it means every earlier check succeeded and all
      // arguments for the constructor are non-null.
      id = R.id.userDetailsViewGroup;
      MaterialCardView userDetailsViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (userDetailsViewGroup == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a CoordinatorLayout; if it is not,
      // ClassCastException is thrown here even though every child lookup has already succeeded.
      return new ActiveDispatchDetailsBottomSheetBinding((CoordinatorLayout) rootView,
          actionsViewGroup, arrivedButton, barrier, bottomSheet, callButton, cancelTripViewGroup,
          cardBadgeTextView, cashPaymentCurrencyTextView, chatViewGroup, clientAvgRatingTextView,
          clientNameTextView, clientRemainderButton, collectButton, collectPaymentCardView,
          collectPaymentContentTextView, collectPaymentTitleTextView, collectPaymentViewGroup,
          completeButton, dragSheetImageView, endAddressTextView, fromStationImageView,
          lastStationImageView, noteTextView, noteViewGroup, paidBalanceTextView,
          paymentMethodGroupView, paymentMethodImageView, paymentMethodTextView,
          paymentStatusCardView, paymentStatusTextView, pickedupButton, progressBar, rateButton,
          rateDispatchViewGroup, ratingBar, ratingProgressView, sendMessageButton, separatorLineView,
          startAddressTextView, statusLabelTextView, tripActionsViewGroup, tripDetailsViewGroup,
          userDetailsViewGroup);
    }
    // Reached only through a break. getResourceName turns the stored int into the
    // package:type/entry form, and it throws Resources.NotFoundException instead if these
    // resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException for a missing view, with the resource name appended so
    // the absent id can be found in the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
