/*
 * Binds the activity_live_dispatches_list_view layout to typed fields. Both inflate overloads
 * inflate the layout and call bind on its root. bind requires a TextView and a RecyclerView child,
 * checked in that order, and wraps them with the root LinearLayout.
 */
package sd.dispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sd.dispatch.R;

public final class ActivityLiveDispatchesListViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dispatchesPagingTextView;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityLiveDispatchesListViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dispatchesPagingTextView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.dispatchesPagingTextView = dispatchesPagingTextView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveDispatchesListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveDispatchesListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind always gets the layout's own root. A true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_live_dispatches_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveDispatchesListViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Both ids resolve through sd.dispatch.R, so this layout must declare them under that
      // package's resources.
      id = sd.dispatch.R.id.dispatchesPagingTextView;
      TextView dispatchesPagingTextView = ViewBindings.findChildViewById(rootView, id);
      if (dispatchesPagingTextView == null) {
        break missingId;
      }

      id = sd.dispatch.R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed, so a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityLiveDispatchesListViewBinding((LinearLayout) rootView,
          dispatchesPagingTextView, recyclerView);
    }
    // Names the id that was being looked up when the search stopped. If dispatchesPagingTextView
    // is absent, recyclerView is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
