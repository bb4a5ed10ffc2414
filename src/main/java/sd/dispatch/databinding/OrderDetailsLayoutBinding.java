/*
 * Wraps an inflated order_details_layout. inflate reads the layout and hands the new root to bind,
 * which looks up each required child by id in a fixed order and, only if all of them are present,
 * passes them to the private constructor. The result exposes the root through getRoot and each
 * child as a public final field, so callers read views from it instead of calling findViewById. A
 * missing child ends bind with a NullPointerException that names the first absent id.
 */
package sd.dispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sd.dispatch.R;

/**
 * Holds the views of order_details_layout; the root must be a LinearLayout, because bind casts it
 * to one.
 */
public final class OrderDetailsLayoutBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot as a LinearLayout, so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clientPhoneViewGroup;

  @NonNull
  public final TextView driverNoteTextView;

  @NonNull
  public final TextView fromAddressTextView;

  @NonNull
  public final TextView fullNameTextView;

  @NonNull
  public final TextView mobileNumberTextView;

  @NonNull
  public final TextView paidBalanceTextView;

  @NonNull
  public final TextView paidCashTextView;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final TextView toAddressTextView;

  @NonNull
  public final TextView totalPriceTextView;

  /**
   * Private, so bind is the only way to build an instance, and it passes only views it has already
   * checked for null.
   */
  private OrderDetailsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clientPhoneViewGroup, @NonNull TextView driverNoteTextView,
      @NonNull TextView fromAddressTextView, @NonNull TextView fullNameTextView,
      @NonNull TextView mobileNumberTextView, @NonNull TextView paidBalanceTextView,
      @NonNull TextView paidCashTextView, @NonNull TextView statusTextView,
      @NonNull TextView toAddressTextView, @NonNull TextView totalPriceTextView) {
    this.rootView = rootView;
    this.clientPhoneViewGroup = clientPhoneViewGroup;
    this.driverNoteTextView = driverNoteTextView;
    this.fromAddressTextView = fromAddressTextView;
    this.fullNameTextView = fullNameTextView;
    this.mobileNumberTextView = mobileNumberTextView;
    this.paidBalanceTextView = paidBalanceTextView;
    this.paidCashTextView = paidCashTextView;
    this.statusTextView = statusTextView;
    this.toAddressTextView = toAddressTextView;
    this.totalPriceTextView = totalPriceTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument is false even when attachToParent is true, since LayoutInflater would
    // then return parent instead of the new root; the root is added by hand below, and parent must
    // be non-null in that case.
    View root = inflater.inflate(R.layout.order_details_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailsLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // findChildViewById searches below rootView, not rootView itself, so a root that is not a
      // ViewGroup finds nothing and fails on this first id.
      LinearLayout clientPhoneViewGroup = ViewBindings.findChildViewById(rootView, R.id.clientPhoneViewGroup);
      if (clientPhoneViewGroup == null) {
        id = R.id.clientPhoneViewGroup;
        break missingId;
      }
      // Each id looked up here must exist in the layout that is bound.
      TextView driverNoteTextView = ViewBindings.findChildViewById(rootView, sd.dispatch.R.id.driverNoteTextView);
      if (driverNoteTextView == null) {
        id = sd.dispatch.R.id.driverNoteTextView;
        break missingId;
      }
      // The imported R and sd.dispatch.R are the same class, so both spellings refer to the same
      // ids.
      TextView fromAddressTextView = ViewBindings.findChildViewById(rootView, sd.dispatch.R.id.fromAddressTextView);
      if (fromAddressTextView == null) {
        id = sd.dispatch.R.id.fromAddressTextView;
        break missingId;
      }
      TextView fullNameTextView = ViewBindings.findChildViewById(rootView, sd.dispatch.R.id.fullNameTextView);
      if (fullNameTextView == null) {
        id = sd.dispatch.R.id.fullNameTextView;
        break missingId;
      }
      TextView mobileNumberTextView = ViewBindings.findChildViewById(rootView, sd.dispatch.R.id.mobileNumberTextView);
      if (mobileNumberTextView == null) {
        id = sd.dispatch.R.id.mobileNumberTextView;
        break missingId;
      }
      TextView paidBalanceTextView = ViewBindings.findChildViewById(rootView, sd.dispatch.R.id.paidBalanceTextView);
      if (paidBalanceTextView == null) {
        id = sd.dispatch.R.id.paidBalanceTextView;
        break missingId;
      }
      TextView paidCashTextView = ViewBindings.findChildViewById(rootView, sd.dispatch.R.id.paidCashTextView);
      if (paidCashTextView == null) {
        id = sd.dispatch.R.id.paidCashTextView;
        break missingId;
      }
      // The assignment to a TextView casts the found view, so a view with this id but of another
      // class throws ClassCastException rather than the missing-view error.
      TextView statusTextView = ViewBindings.findChildViewById(rootView, sd.dispatch.R.id.statusTextView);
      if (statusTextView == null) {
        id = sd.dispatch.R.id.statusTextView;
        break missingId;
      }
      TextView toAddressTextView = ViewBindings.findChildViewById(rootView, sd.dispatch.R.id.toAddressTextView);
      if (toAddressTextView == null) {
        id = sd.dispatch.R.id.toAddressTextView;
        break missingId;
      }
      TextView totalPriceTextView = ViewBindings.findChildViewById(rootView, sd.dispatch.R.id.totalPriceTextView);
      if (totalPriceTextView == null) {
        id = sd.dispatch.R.id.totalPriceTextView;
        break missingId;
      }
      // The root is cast only after every child is found, so a layout with all the ids but a
      // different root type fails here with ClassCastException.
      return new OrderDetailsLayoutBinding((LinearLayout) rootView, clientPhoneViewGroup,
          driverNoteTextView, fromAddressTextView, fullNameTextView, mobileNumberTextView,
          paidBalanceTextView, paidCashTextView, statusTextView, toAddressTextView,
          totalPriceTextView);
    }
    // getResourceName gives the full package:type/entry name, so a missing driver note view yields
    // a message ending in :id/driverNoteTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
