/*
 * Binds the multi-point dispatch details layout, giving typed references to its seven buttons,
 * several LinearLayout containers, texts, a progress bar, a station RecyclerView, a client avatar
 * and an unread-messages card. Callers either inflate through one of the inflate overloads, both
 * of which end in bind, or call bind on a view they already hold. bind looks up each required
 * child by ID in a fixed order. It constructs the binding only when every child is found, and
 * otherwise throws a NullPointerException naming the first missing ID. The root LinearLayout is
 * stored twice: once privately for getRoot and once in the public rootView field.
 */
package sd.dispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import sd.dispatch.R;

public final class ActivityMultiPointDispatchDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot. The trailing underscore keeps it apart from the public rootView field,
   * which holds the same LinearLayout object.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final Button acceptButton;

  @NonNull
  public final LinearLayout actionsViewGroup;

  @NonNull
  public final Button arrivedButton;

  @NonNull
  public final LinearLayout chatViewGroup;

  @NonNull
  public final CircleImageView clientImageView;

  @NonNull
  public final Button completeButton;

  @NonNull
  public final Button completeOrderButton;

  @NonNull
  public final Button notShowButton;

  /**
   * A LinearLayout, not a Button, despite its name, so only ViewGroup methods apply to it.
   */
  @NonNull
  public final LinearLayout ordersButton;

  @NonNull
  public final TextView ordersCountTextView;

  @NonNull
  public final TextView paidBalanceTextView;

  @NonNull
  public final TextView paidCashTextView;

  @NonNull
  public final Button pickedupButton;

  @NonNull
  public final LinearLayout priceViewGroup;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The same object as rootView_. bind passes the root itself here instead of searching for a
   * child, so this field cannot point at a different view.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button startButton;

  @NonNull
  public final RecyclerView stationsRecyclerView;

  @NonNull
  public final TextView unreadMessagesTextView;

  @NonNull
  public final CardView unreadMessagesViewGroup;

  /**
   * Private, so instances come only from bind. The arguments rootView_ and rootView both receive
   * that root view.
   */
  private ActivityMultiPointDispatchDetailsBinding(@NonNull LinearLayout rootView_,
      @NonNull Button acceptButton, @NonNull LinearLayout actionsViewGroup,
      @NonNull Button arrivedButton, @NonNull LinearLayout chatViewGroup,
      @NonNull CircleImageView clientImageView, @NonNull Button completeButton,
      @NonNull Button completeOrderButton, @NonNull Button notShowButton,
      @NonNull LinearLayout ordersButton, @NonNull TextView ordersCountTextView,
      @NonNull TextView paidBalanceTextView, @NonNull TextView paidCashTextView,
      @NonNull Button pickedupButton, @NonNull LinearLayout priceViewGroup,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout rootView, @NonNull Button startButton,
      @NonNull RecyclerView stationsRecyclerView, @NonNull TextView unreadMessagesTextView,
      @NonNull CardView unreadMessagesViewGroup) {
    this.rootView_ = rootView_;
    this.acceptButton = acceptButton;
    this.actionsViewGroup = actionsViewGroup;
    this.arrivedButton = arrivedButton;
    this.chatViewGroup = chatViewGroup;
    this.clientImageView = clientImageView;
    this.completeButton = completeButton;
    this.completeOrderButton = completeOrderButton;
    this.notShowButton = notShowButton;
    this.ordersButton = ordersButton;
    this.ordersCountTextView = ordersCountTextView;
    this.paidBalanceTextView = paidBalanceTextView;
    this.paidCashTextView = paidCashTextView;
    this.pickedupButton = pickedupButton;
    this.priceViewGroup = priceViewGroup;
    this.progressBar = progressBar;
    this.rootView = rootView;
    this.startButton = startButton;
    this.stationsRecyclerView = stationsRecyclerView;
    this.unreadMessagesTextView = unreadMessagesTextView;
    this.unreadMessagesViewGroup = unreadMessagesViewGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityMultiPointDispatchDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultiPointDispatchDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while leaving attach false lets the inflater derive the root's layout
    // parameters, and attaching is done by addView below. attachToParent set to true requires a
    // non-null parent, otherwise addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_multi_point_dispatch_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultiPointDispatchDetailsBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so the error path after the block can name whichever view was
    // absent.
    int id;
    // Each break skips the rest of the block, including the constructor call. Only the first
    // missing view in this order is reported, even if later ones are missing too.
    missingId: {
      id = R.id.acceptButton;
      Button acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.actionsViewGroup;
      LinearLayout actionsViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (actionsViewGroup == null) {
        break missingId;
      }

      id = R.id.arrivedButton;
      Button arrivedButton = ViewBindings.findChildViewById(rootView, id);
      if (arrivedButton == null) {
        break missingId;
      }

      // sd.dispatch.R is the same class as the imported R, so the qualified and short forms give
      // identical IDs.
      id = sd.dispatch.R.id.chatViewGroup;
      LinearLayout chatViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (chatViewGroup == null) {
        break missingId;
      }

      id = R.id.clientImageView;
      CircleImageView clientImageView = ViewBindings.findChildViewById(rootView, id);
      if (clientImageView == null) {
        break missingId;
      }

      id = R.id.completeButton;
      Button completeButton = ViewBindings.findChildViewById(rootView, id);
      if (completeButton == null) {
        break missingId;
      }

      id = R.id.completeOrderButton;
      Button completeOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (completeOrderButton == null) {
        break missingId;
      }

      id = R.id.notShowButton;
      Button notShowButton = ViewBindings.findChildViewById(rootView, id);
      if (notShowButton == null) {
        break missingId;
      }

      id = R.id.ordersButton;
      LinearLayout ordersButton = ViewBindings.findChildViewById(rootView, id);
      if (ordersButton == null) {
        break missingId;
      }

      id = R.id.ordersCountTextView;
      TextView ordersCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (ordersCountTextView == null) {
        break missingId;
      }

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

      id = R.id.pickedupButton;
      Button pickedupButton = ViewBindings.findChildViewById(rootView, id);
      if (pickedupButton == null) {
        break missingId;
      }

      id = R.id.priceViewGroup;
      LinearLayout priceViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (priceViewGroup == null) {
        break missingId;
      }

      id = sd.dispatch.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because ViewBindings.findChildViewById searches
      // only the root's children and never matches the root itself. The cast sits midway through
      // the lookups. A non-LinearLayout root whose earlier views are all present fails here with
      // ClassCastException. If one of the earlier views is missing, the NullPointerException below
      // is thrown instead.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.startButton;
      Button startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.stationsRecyclerView;
      RecyclerView stationsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (stationsRecyclerView == null) {
        break missingId;
      }

      id = sd.dispatch.R.id.unreadMessagesTextView;
      TextView unreadMessagesTextView = ViewBindings.findChildViewById(rootView, id);
      if (unreadMessagesTextView == null) {
        break missingId;
      }

      id = sd.dispatch.R.id.unreadMessagesViewGroup;
      CardView unreadMessagesViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (unreadMessagesViewGroup == null) {
        break missingId;
      }

      // The cast root fills rootView_ and root fills rootView, so both fields refer to one view.
      return new ActivityMultiPointDispatchDetailsBinding((LinearLayout) rootView, acceptButton,
          actionsViewGroup, arrivedButton, chatViewGroup, clientImageView, completeButton,
          completeOrderButton, notShowButton, ordersButton, ordersCountTextView, paidBalanceTextView,
          paidCashTextView, pickedupButton, priceViewGroup, progressBar, root, startButton,
          stationsRecyclerView, unreadMessagesTextView, unreadMessagesViewGroup);
    }
    // The message uses the resource's package:type/entry name. If only the progress bar were
    // absent, it would end in id/progressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
