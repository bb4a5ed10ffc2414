/*
 * Ties DispatchDetailsActivity to its layout with ButterKnife. Construction looks up every view
 * field by id and assigns it to the activity, gives the chat view a click listener, and unbind()
 * reverses both. The binding keeps the activity and the clickable chat view until unbind().
 */
package sd.dispatch.dispatches.details;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sd.dispatch.R;

/**
 * Binds DispatchDetailsActivity's views by id and wires the chat click. Every lookup is required,
 * so a layout missing any of these ids throws during construction.
 */
public class DispatchDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null means bound; unbind sets it to null, and a second unbind throws.
   */
  private DispatchDetailsActivity target;

  /**
   * Kept apart from target.chatViewGroup because unbind nulls that field before it removes the
   * listener, and it needs the view to do so.
   */
  private View viewChatViewGroup;

  @UiThread
  public DispatchDetailsActivity_ViewBinding(DispatchDetailsActivity target) {
    // The lookup starts at the decor view, which spans the whole window, so views anywhere in the
    // activity are found. Called before setContentView, it finds none of the ids and throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws on a missing id or a wrong type, and the fields assigned before the failure
   * stay set.
   */
  @UiThread
  public DispatchDetailsActivity_ViewBinding(final DispatchDetailsActivity target, View source) {
    this.target = target;

    // Holds the chat view across its lookup, cast and listener wiring.
    View view;
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ViewGroup.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.callButton = Utils.findRequiredViewAsType(source, R.id.callButton, "field 'callButton'", ImageView.class);
    // The five trip buttons are typed Button; if one becomes another widget type in the layout,
    // the cast check throws.
    target.arrivedButton = Utils.findRequiredViewAsType(source, R.id.arrivedButton, "field 'arrivedButton'", Button.class);
    target.pickedupButton = Utils.findRequiredViewAsType(source, R.id.pickedupButton, "field 'pickedupButton'", Button.class);
    target.collectButton = Utils.findRequiredViewAsType(source, R.id.collectButton, "field 'collectButton'", Button.class);
    target.rateButton = Utils.findRequiredViewAsType(source, R.id.rateButton, "field 'rateButton'", Button.class);
    target.completeButton = Utils.findRequiredViewAsType(source, R.id.completeButton, "field 'completeButton'", Button.class);
    target.collectPaymentTitleTextView = Utils.findRequiredViewAsType(source, R.id.collectPaymentTitleTextView, "field 'collectPaymentTitleTextView'", TextView.class);
    target.collectPaymentViewGroup = Utils.findRequiredViewAsType(source, R.id.collectPaymentViewGroup, "field 'collectPaymentViewGroup'", ViewGroup.class);
    target.cashPaymentCurrencyTextView = Utils.findRequiredViewAsType(source, R.id.cashPaymentCurrencyTextView, "field 'cashPaymentCurrencyTextView'", TextView.class);
    target.collectPaymentContentTextView = Utils.findRequiredViewAsType(source, R.id.collectPaymentContentTextView, "field 'collectPaymentContentTextView'", TextView.class);
    target.collectPaymentCardView = Utils.findRequiredViewAsType(source, R.id.collectPaymentCardView, "field 'collectPaymentCardView'", CardView.class);
    target.actionsViewGroup = Utils.findRequiredViewAsType(source, R.id.actionsViewGroup, "field 'actionsViewGroup'", ViewGroup.class);
    // navigateButton is looked up as a ViewGroup, not a Button.
    target.navigateButton = Utils.findRequiredViewAsType(source, R.id.navigateButton, "field 'navigateButton'", ViewGroup.class);
    target.navigationTextView = Utils.findRequiredViewAsType(source, R.id.navigationTextView, "field 'navigationTextView'", TextView.class);
    target.tripDetailsViewGroup = Utils.findRequiredViewAsType(source, R.id.tripDetailsViewGroup, "field 'tripDetailsViewGroup'", ViewGroup.class);
    target.startAddressTextView = Utils.findRequiredViewAsType(source, R.id.startAddressTextView, "field 'startAddressTextView'", TextView.class);
    target.endAddressTextView = Utils.findRequiredViewAsType(source, R.id.endAddressTextView, "field 'endAddressTextView'", TextView.class);
    target.paymentMethodImageView = Utils.findRequiredViewAsType(source, R.id.paymentMethodImageView, "field 'paymentMethodImageView'", ImageView.class);
    target.paymentMethodTextView = Utils.findRequiredViewAsType(source, R.id.paymentMethodTextView, "field 'paymentMethodTextView'", TextView.class);
    target.paymentStatusCardView = Utils.findRequiredViewAsType(source, R.id.paymentStatusCardView, "field 'paymentStatusCardView'", CardView.class);
    target.paymentStatusTextView = Utils.findRequiredViewAsType(source, R.id.paymentStatusTextView, "field 'paymentStatusTextView'", TextView.class);
    target.statusLabelTextView = Utils.findRequiredViewAsType(source, R.id.statusLabelTextView, "field 'statusLabelTextView'", TextView.class);
    target.cancelTripViewGroup = Utils.findRequiredViewAsType(source, R.id.cancelTripViewGroup, "field 'cancelTripViewGroup'", ViewGroup.class);
    target.clientNameTextView = Utils.findRequiredViewAsType(source, R.id.clientNameTextView, "field 'clientNameTextView'", TextView.class);
    target.paymentMethodGroupView = Utils.findRequiredViewAsType(source, R.id.paymentMethodGroupView, "field 'paymentMethodGroupView'", ViewGroup.class);
    // userDetailsViewGroup is typed CardView rather than ViewGroup, so the layout element must be
    // a CardView or the cast check throws.
    target.userDetailsViewGroup = Utils.findRequiredViewAsType(source, R.id.userDetailsViewGroup, "field 'userDetailsViewGroup'", CardView.class);
    target.tripActionsViewGroup = Utils.findRequiredViewAsType(source, R.id.tripActionsViewGroup, "field 'tripActionsViewGroup'", ViewGroup.class);
    target.noteTextView = Utils.findRequiredViewAsType(source, R.id.noteTextView, "field 'noteTextView'", TextView.class);
    target.noteViewGroup = Utils.findRequiredViewAsType(source, R.id.noteViewGroup, "field 'noteViewGroup'", ViewGroup.class);
    // Field and id names differ here: tripTrackingViewGroup is filled from
    // R.id.openTripFareViewGroup, so that is the id the layout must keep.
    target.tripTrackingViewGroup = Utils.findRequiredViewAsType(source, R.id.openTripFareViewGroup, "field 'tripTrackingViewGroup'", ViewGroup.class);
    target.tripTrackingDistanceTextView = Utils.findRequiredViewAsType(source, R.id.tripTrackingDistanceTextView, "field 'tripTrackingDistanceTextView'", TextView.class);
    target.tripTrackingDurationTextView = Utils.findRequiredViewAsType(source, R.id.tripTrackingDurationTextView, "field 'tripTrackingDurationTextView'", TextView.class);
    target.tripTrackingSpeedTextView = Utils.findRequiredViewAsType(source, R.id.tripTrackingSpeedTextView, "field 'tripTrackingSpeedTextView'", TextView.class);
    target.clientRemainderButton = Utils.findRequiredViewAsType(source, R.id.clientRemainderButton, "field 'clientRemainderButton'", Button.class);
    target.cardBadgeTextView = Utils.findRequiredViewAsType(source, R.id.cardBadgeTextView, "field 'cardBadgeTextView'", TextView.class);
    target.paidBalanceTextView = Utils.findRequiredViewAsType(source, R.id.paidBalanceTextView, "field 'paidBalanceTextView'", TextView.class);
    // Looked up as a plain View first, so the same reference can be cast into the field and also
    // given the listener. The description names both uses so that a missing id reports both.
    view = Utils.findRequiredView(source, R.id.chatViewGroup, "field 'chatViewGroup' and method 'onChatViewGroupClicked'");
    // castView throws if the view is not a FrameLayout.
    target.chatViewGroup = Utils.castView(view, R.id.chatViewGroup, "field 'chatViewGroup'", FrameLayout.class);
    viewChatViewGroup = view;
    // DebouncingOnClickListener runs doClick only when no debounced click is pending and
    // re-enables clicks through a task posted to the view, so a rapid double tap opens the chat
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // target here is the final constructor parameter, not the field, so this would still reach
        // the activity after unbind. Removing the listener in unbind is what stops it.
        target.onChatViewGroupClicked();
      }
    });
    // Each lookup is independent of the others, so this one can follow the chat wiring.
    target.sendMessageButton = Utils.findRequiredViewAsType(source, R.id.sendMessageButton, "field 'sendMessageButton'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DispatchDetailsActivity target = this.target;
    // Reading the field into a local first lets the field be cleared before the activity's views
    // are released, and a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is nulled so the activity stops holding views from this layout.
    target.rootView = null;
    target.progressBar = null;
    target.callButton = null;
    target.arrivedButton = null;
    target.pickedupButton = null;
    target.collectButton = null;
    target.rateButton = null;
    target.completeButton = null;
    target.collectPaymentTitleTextView = null;
    target.collectPaymentViewGroup = null;
    target.cashPaymentCurrencyTextView = null;
    target.collectPaymentContentTextView = null;
    target.collectPaymentCardView = null;
    target.actionsViewGroup = null;
    target.navigateButton = null;
    target.navigationTextView = null;
    target.tripDetailsViewGroup = null;
    target.startAddressTextView = null;
    target.endAddressTextView = null;
    target.paymentMethodImageView = null;
    target.paymentMethodTextView = null;
    target.paymentStatusCardView = null;
    target.paymentStatusTextView = null;
    target.statusLabelTextView = null;
    target.cancelTripViewGroup = null;
    target.clientNameTextView = null;
    target.paymentMethodGroupView = null;
    target.userDetailsViewGroup = null;
    target.tripActionsViewGroup = null;
    target.noteTextView = null;
    target.noteViewGroup = null;
    target.tripTrackingViewGroup = null;
    target.tripTrackingDistanceTextView = null;
    target.tripTrackingDurationTextView = null;
    target.tripTrackingSpeedTextView = null;
    target.clientRemainderButton = null;
    target.cardBadgeTextView = null;
    target.paidBalanceTextView = null;
    target.chatViewGroup = null;
    target.sendMessageButton = null;

    // The listener is removed last, through the kept view, since the field that also pointed at it
    // was nulled above.
    viewChatViewGroup.setOnClickListener(null);
    viewChatViewGroup = null;
  }
}
