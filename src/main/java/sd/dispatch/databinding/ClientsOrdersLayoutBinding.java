/*
 * Wraps clients_orders_layout, a LinearLayout root with an empty-state LinearLayout, a SearchView
 * for order codes and a RecyclerView of orders. bind resolves the three children in order and
 * constructs the binding once all exist. Otherwise it throws a NullPointerException naming the
 * first missing id. inflate produces the tree and passes it to bind.
 */
package sd.dispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sd.dispatch.R;

public final class ClientsOrdersLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final SearchView orderCodeSearchView;

  @NonNull
  public final RecyclerView ordersRecyclerView;

  private ClientsOrdersLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyView, @NonNull SearchView orderCodeSearchView,
      @NonNull RecyclerView ordersRecyclerView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.orderCodeSearchView = orderCodeSearchView;
    this.ordersRecyclerView = ordersRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClientsOrdersLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClientsOrdersLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false; attaching happens below only when requested, and then
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.clients_orders_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClientsOrdersLayoutBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    missingId: {
      // emptyView is a required child like the others; nothing in this binding shows or hides it.
      id = R.id.emptyView;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.orderCodeSearchView;
      SearchView orderCodeSearchView = ViewBindings.findChildViewById(rootView, id);
      if (orderCodeSearchView == null) {
        break missingId;
      }

      id = R.id.ordersRecyclerView;
      RecyclerView ordersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ordersRecyclerView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ClientsOrdersLayoutBinding((LinearLayout) rootView, emptyView, orderCodeSearchView,
          ordersRecyclerView);
    }
    // For example, if ordersRecyclerView is absent, the first two lookups pass and the message
    // names the recycler view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
