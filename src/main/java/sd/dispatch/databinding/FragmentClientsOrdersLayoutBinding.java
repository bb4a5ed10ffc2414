/*
 * Binds the clients orders layout, whose RelativeLayout root holds an empty-state LinearLayout and
 * a RecyclerView. inflate builds the tree from the layout resource and passes it to bind, and bind
 * finds both children by id, returning a binding only when both exist and throwing
 * NullPointerException otherwise.
 */
package sd.dispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sd.dispatch.R;

public final class FragmentClientsOrdersLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final RecyclerView ordersRecyclerView;

  private FragmentClientsOrdersLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout emptyView, @NonNull RecyclerView ordersRecyclerView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.ordersRecyclerView = ordersRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClientsOrdersLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClientsOrdersLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the layout's own root view; the optional attach happens
    // next and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_clients_orders_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClientsOrdersLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run emptyView first, then ordersRecyclerView; if both are missing only emptyView is
    // reported, because the block is left at the first null.
    missingId: {
      id = R.id.emptyView;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.ordersRecyclerView;
      RecyclerView ordersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ordersRecyclerView == null) {
        break missingId;
      }

      // The RelativeLayout cast holds only if the layout's root is that type.
      return new FragmentClientsOrdersLayoutBinding((RelativeLayout) rootView, emptyView,
          ordersRecyclerView);
    }
    // id still holds the failed lookup's id, which becomes the resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
