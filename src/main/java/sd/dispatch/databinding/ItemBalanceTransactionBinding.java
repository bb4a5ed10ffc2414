/*
 * Binds the item_balance_transaction layout: a CardView root with four TextViews. inflate inflates
 * the layout and passes its root to bind. bind looks up amountTextView, createdAtTextView,
 * idTextView and narrationTextView in that order, then either builds the binding or throws with
 * the first id not found. Fields are final and are set only in the private constructor.
 */
package sd.dispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sd.dispatch.R;

public final class ItemBalanceTransactionBinding implements ViewBinding {
  /**
   * getRoot returns this already typed as CardView, so callers can use card methods without
   * casting.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView amountTextView;

  @NonNull
  public final TextView createdAtTextView;

  @NonNull
  public final TextView idTextView;

  @NonNull
  public final TextView narrationTextView;

  /**
   * Private; reached only from bind after all four lookups have succeeded.
   */
  private ItemBalanceTransactionBinding(@NonNull CardView rootView,
      @NonNull TextView amountTextView, @NonNull TextView createdAtTextView,
      @NonNull TextView idTextView, @NonNull TextView narrationTextView) {
    this.rootView = rootView;
    this.amountTextView = amountTextView;
    this.createdAtTextView = createdAtTextView;
    this.idTextView = idTextView;
    this.narrationTextView = narrationTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBalanceTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, which leaves the root detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBalanceTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a given parent only supplies layout parameters; attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_balance_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBalanceTransactionBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // Each break leaves id at the failed lookup for the throw below; only the return skips that
    // throw.
    missingId: {
      id = sd.dispatch.R.id.amountTextView;
      // Assigning to a TextView casts the found view, so a non-TextView under this id throws
      // ClassCastException.
      TextView amountTextView = ViewBindings.findChildViewById(rootView, id);
      if (amountTextView == null) {
        break missingId;
      }

      id = sd.dispatch.R.id.createdAtTextView;
      TextView createdAtTextView = ViewBindings.findChildViewById(rootView, id);
      if (createdAtTextView == null) {
        break missingId;
      }

      id = sd.dispatch.R.id.idTextView;
      TextView idTextView = ViewBindings.findChildViewById(rootView, id);
      if (idTextView == null) {
        break missingId;
      }

      id = sd.dispatch.R.id.narrationTextView;
      TextView narrationTextView = ViewBindings.findChildViewById(rootView, id);
      if (narrationTextView == null) {
        break missingId;
      }

      // The root cast comes after all lookups; a root that is not a CardView throws
      // ClassCastException here.
      return new ItemBalanceTransactionBinding((CardView) rootView, amountTextView,
          createdAtTextView, idTextView, narrationTextView);
    }
    // Example: if narrationTextView is missing after the other three succeed, the message ends in
    // id/narrationTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
