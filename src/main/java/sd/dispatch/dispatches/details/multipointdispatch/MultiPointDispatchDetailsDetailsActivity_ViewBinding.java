/*
 * Connects the multipoint details activity to its layout. The constructor looks up each view in
 * source, stores it in the activity's package-visible fields and attaches debounced listeners that
 * call the activity's handlers. Views that carry a handler are also kept in private fields here,
 * so unbind can detach their listeners after clearing the activity's fields. One binding serves
 * one activity, and unbind may run only once.
 */
package sd.dispatch.dispatches.details.multipointdispatch;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sd.dispatch.R;

/**
 * Binds MultiPointDispatchDetailsDetailsActivity's views by id and wires its click handlers.
 * Every lookup is required, so a layout missing any of these ids throws during construction.
 */
public class MultiPointDispatchDetailsDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as a sign that it already
   * ran.
   */
  private MultiPointDispatchDetailsDetailsActivity target;

  /**
   * Each field below holds a view that received a click listener, so unbind can remove it. For
   * ordersButton and chatViewGroup this is the only reference, since the activity has no field for
   * them.
   */
  private View viewNotShowButton;
  private View viewPickedupButton;
  private View viewArrivedButton;
  private View viewStartButton;
  private View viewCompleteButton;
  private View viewAcceptButton;
  private View viewCompleteOrderButton;
  private View viewOrdersButton;
  private View viewChatViewGroup;

  @UiThread
  public MultiPointDispatchDetailsDetailsActivity_ViewBinding(MultiPointDispatchDetailsDetailsActivity target) {
    // Searching from the window's decor view covers the whole content hierarchy, so the activity's
    // content view must already be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MultiPointDispatchDetailsDetailsActivity_ViewBinding(final MultiPointDispatchDetailsDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message raised when the id is not found
    // under source.
    view = Utils.findRequiredView(source, R.id.notShowButton, "field 'notShowButton' and method 'onNotShowClicked'");
    // castView throws if the found view is not a Button, and names the field in the message.
    target.notShowButton = Utils.castView(view, R.id.notShowButton, "field 'notShowButton'", Button.class);
    viewNotShowButton = view;
    // ButterKnife's debounced listener drops clicks that arrive before the main thread has moved
    // past the current one, across all debounced views, so a quick double tap runs the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNotShowClicked();
      }
    });
    // Views without a handler are found and cast in one step, and unbind has nothing to detach
    // from them.
    target.ordersCountTextView = Utils.findRequiredViewAsType(source, R.id.ordersCountTextView, "field 'ordersCountTextView'", TextView.class);
    target.stationsRecyclerView = Utils.findRequiredViewAsType(source, R.id.stationsRecyclerView, "field 'stationsRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.pickedupButton, "field 'pickedupButton' and method 'onPickedupClicked'");
    target.pickedupButton = Utils.castView(view, R.id.pickedupButton, "field 'pickedupButton'", Button.class);
    viewPickedupButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPickedupClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.arrivedButton, "field 'arrivedButton' and method 'onArrivedClicked'");
    target.arrivedButton = Utils.castView(view, R.id.arrivedButton, "field 'arrivedButton'", Button.class);
    viewArrivedButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onArrivedClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.startButton, "field 'startButton' and method 'onStartClicked'");
    target.startButton = Utils.castView(view, R.id.startButton, "field 'startButton'", Button.class);
    viewStartButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onStartClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.completeButton, "field 'completeButton' and method 'onCompleteClicked'");
    target.completeButton = Utils.castView(view, R.id.completeButton, "field 'completeButton'", Button.class);
    viewCompleteButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCompleteClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.acceptButton, "field 'acceptButton' and method 'onAcceptButtonClicked'");
    target.acceptButton = Utils.castView(view, R.id.acceptButton, "field 'acceptButton'", Button.class);
    viewAcceptButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAcceptButtonClicked();
      }
    });
    target.priceViewGroup = Utils.findRequiredViewAsType(source, R.id.priceViewGroup, "field 'priceViewGroup'", ViewGroup.class);
    target.actionsViewGroup = Utils.findRequiredViewAsType(source, R.id.actionsViewGroup, "field 'actionsViewGroup'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.completeOrderButton, "field 'completeOrderButton' and method 'onCompleteOrderClicked'");
    target.completeOrderButton = Utils.castView(view, R.id.completeOrderButton, "field 'completeOrderButton'", Button.class);
    viewCompleteOrderButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCompleteOrderClicked();
      }
    });
    target.paidCashTextView = Utils.findRequiredViewAsType(source, R.id.paidCashTextView, "field 'paidCashTextView'", TextView.class);
    target.paidBalanceTextView = Utils.findRequiredViewAsType(source, R.id.paidBalanceTextView, "field 'paidBalanceTextView'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // Only the click handler is bound here; the activity keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.ordersButton, "method 'onOrdersButtonClicked'");
    viewOrdersButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onOrdersButtonClicked();
      }
    });
    // Like the orders button, the chat group gets a handler but no field, so it can be any view
    // type.
    view = Utils.findRequiredView(source, R.id.chatViewGroup, "method 'onChatClicked'");
    viewChatViewGroup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onChatClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local lets the field be cleared at once while the activity's fields are still
    // reached through the copy.
    MultiPointDispatchDetailsDetailsActivity target = this.target;
    // A second unbind throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notShowButton = null;
    target.ordersCountTextView = null;
    target.stationsRecyclerView = null;
    target.pickedupButton = null;
    target.arrivedButton = null;
    target.startButton = null;
    target.completeButton = null;
    target.acceptButton = null;
    target.priceViewGroup = null;
    target.actionsViewGroup = null;
    target.completeOrderButton = null;
    target.paidCashTextView = null;
    target.paidBalanceTextView = null;
    target.mToolbar = null;

    // Listeners are detached through the binding's own references, because the activity's fields
    // were just nulled and two of these views never had an activity field.
    viewNotShowButton.setOnClickListener(null);
    viewNotShowButton = null;
    viewPickedupButton.setOnClickListener(null);
    viewPickedupButton = null;
    viewArrivedButton.setOnClickListener(null);
    viewArrivedButton = null;
    viewStartButton.setOnClickListener(null);
    viewStartButton = null;
    viewCompleteButton.setOnClickListener(null);
    viewCompleteButton = null;
    viewAcceptButton.setOnClickListener(null);
    viewAcceptButton = null;
    viewCompleteOrderButton.setOnClickListener(null);
    viewCompleteOrderButton = null;
    viewOrdersButton.setOnClickListener(null);
    viewOrdersButton = null;
    viewChatViewGroup.setOnClickListener(null);
    viewChatViewGroup = null;
  }
}
