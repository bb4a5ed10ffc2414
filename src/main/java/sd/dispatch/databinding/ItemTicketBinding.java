/*
 * Wraps the item_ticket layout so callers reach its three text views and its root through typed
 * final fields instead of repeated lookups. Both inflate overloads build the view tree and pass it
 * to bind. bind looks up each required child by id in a fixed order, then either returns a fully
 * populated binding or throws naming the first missing id. No field changes after construction, so
 * one instance stays tied to one inflated tree.
 */
package sd.dispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sd.dispatch.R;

public final class ItemTicketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ticketCreatedAtTextView;

  @NonNull
  public final TextView ticketIdTextView;

  /**
   * This is the same object as rootView: bind fills it by casting the root itself, not by an id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout ticketRootViewGroup;

  @NonNull
  public final TextView ticketStatusTextView;

  private ItemTicketBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ticketCreatedAtTextView, @NonNull TextView ticketIdTextView,
      @NonNull ConstraintLayout ticketRootViewGroup, @NonNull TextView ticketStatusTextView) {
    this.rootView = rootView;
    this.ticketCreatedAtTextView = ticketCreatedAtTextView;
    this.ticketIdTextView = ticketIdTextView;
    this.ticketRootViewGroup = ticketRootViewGroup;
    this.ticketStatusTextView = ticketStatusTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then adding the view by hand lets parent supply layout params without the
    // inflater attaching it. Because of this, attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTicketBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break leaves id naming the view that failed. For
    // example, if ticketCreatedAtTextView is found but ticketIdTextView is not, the thrown message
    // names ticketIdTextView.
    missingId: {
      id = R.id.ticketCreatedAtTextView;
      TextView ticketCreatedAtTextView = ViewBindings.findChildViewById(rootView, id);
      if (ticketCreatedAtTextView == null) {
        break missingId;
      }

      id = R.id.ticketIdTextView;
      TextView ticketIdTextView = ViewBindings.findChildViewById(rootView, id);
      if (ticketIdTextView == null) {
        break missingId;
      }

      // This cast throws ClassCastException when the layout root is not a ConstraintLayout, before
      // the status view is looked up.
      ConstraintLayout ticketRootViewGroup = (ConstraintLayout) rootView;

      id = R.id.ticketStatusTextView;
      TextView ticketStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (ticketStatusTextView == null) {
        break missingId;
      }

      return new ItemTicketBinding((ConstraintLayout) rootView, ticketCreatedAtTextView,
          ticketIdTextView, ticketRootViewGroup, ticketStatusTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
