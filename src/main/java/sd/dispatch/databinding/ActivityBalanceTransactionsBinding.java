/*
 * Inflates the activity_balance_transactions layout and holds typed references to its root
 * LinearLayout and to the FrameLayout with id balanceTransactionsFragment. Both inflate overloads
 * end in bind. bind can also be called on its own with a view that is already inflated. A binding
 * is only built once every required view has been found. Otherwise bind throws, so the fields are
 * never null.
 */
package sd.dispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sd.dispatch.R;

public final class ActivityBalanceTransactionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout balanceTransactionsFragment;

  private ActivityBalanceTransactionsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout balanceTransactionsFragment) {
    this.rootView = rootView;
    this.balanceTransactionsFragment = balanceTransactionsFragment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBalanceTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBalanceTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params that suit it, but attaching is
    // held off here. If the inflater attached, inflate would return the parent rather than the
    // layout root, and bind would look in the wrong tree.
    View root = inflater.inflate(R.layout.activity_balance_transactions, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException. The
      // one-argument overload avoids that by passing false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBalanceTransactionsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first and breaks out of this block on null. After the block, id names
    // the view that was not found.
    missingId: {
      id = R.id.balanceTransactionsFragment;
      FrameLayout balanceTransactionsFragment = ViewBindings.findChildViewById(rootView, id);
      if (balanceTransactionsFragment == null) {
        break missingId;
      }

      return new ActivityBalanceTransactionsBinding((LinearLayout) rootView,
          balanceTransactionsFragment);
    }
    // getResourceName turns the int id into a readable name of the form
    // package:id/balanceTransactionsFragment for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
