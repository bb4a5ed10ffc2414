/*
 * Binds the inbox messages layout, whose LinearLayout root holds a SwipeRefreshLayout and a
 * StatefulRecyclerView from the app's own widgets package. inflate creates the tree and passes it
 * to bind, which finds the two children by id, recycler first, and throws NullPointerException
 * naming the first one missing. The binding then exposes both views and the root.
 */
package sd.dispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sd.dispatch.R;
import sd.dispatch.commons.widgets.StatefulRecyclerView;

public final class FragmentInboxMessagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A view of a different class under this id fails the cast made on assignment in bind.
   */
  @NonNull
  public final StatefulRecyclerView statefulRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  private FragmentInboxMessagesBinding(@NonNull LinearLayout rootView,
      @NonNull StatefulRecyclerView statefulRecyclerView,
      @NonNull SwipeRefreshLayout swiperefresh) {
    this.rootView = rootView;
    this.statefulRecyclerView = statefulRecyclerView;
    this.swiperefresh = swiperefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInboxMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInboxMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_inbox_messages, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInboxMessagesBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, which becomes the reported id if that lookup returns
    // null.
    int id;
    // Both ids are taken from sd.dispatch.R, so the layout must use the ids defined in that
    // class.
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

      // The cast requires the layout root to be a LinearLayout.
      return new FragmentInboxMessagesBinding((LinearLayout) rootView, statefulRecyclerView,
          swiperefresh);
    }
    // Resolves the failed id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
