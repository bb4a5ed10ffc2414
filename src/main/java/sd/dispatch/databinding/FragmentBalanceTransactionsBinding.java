/*
 * Wraps the fragment_balance_transactions tree: a FrameLayout root containing a
 * StatefulRecyclerView and a SwipeRefreshLayout. inflate builds the tree and passes it to bind.
 * bind looks up the recycler view first, then the refresh layout, and creates the binding only
 * when both are found.
 */
package sd.dispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sd.dispatch.R;
import sd.dispatch.commons.widgets.StatefulRecyclerView;

public final class FragmentBalanceTransactionsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final StatefulRecyclerView statefulRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  /**
   * Reached only from bind, after both lookups have succeeded.
   */
  private FragmentBalanceTransactionsBinding(@NonNull FrameLayout rootView,
      @NonNull StatefulRecyclerView statefulRecyclerView,
      @NonNull SwipeRefreshLayout swiperefresh) {
    this.rootView = rootView;
    this.statefulRecyclerView = statefulRecyclerView;
    this.swiperefresh = swiperefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBalanceTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBalanceTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_balance_transactions, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; otherwise addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBalanceTransactionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If statefulRecyclerView is missing, the block exits with its id and swiperefresh is never
    // looked up, so the message names only the recycler view.
    missingId: {
      id = sd.dispatch.R.id.statefulRecyclerView;
      StatefulRecyclerView statefulRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (statefulRecyclerView == null) {
        break missingId;
      }

      id = sd.dispatch.R.id.swiperefresh;
      SwipeRefreshLayout swiperefresh = ViewBindings.findChildViewById(rootView, id);
      if (swiperefresh == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root and throws a ClassCastException otherwise.
      return new FragmentBalanceTransactionsBinding((FrameLayout) rootView, statefulRecyclerView,
          swiperefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
