/*
 * Binds the views of the orders-channels layout to typed fields so callers can reach them without
 * searching the view tree themselves. Callers create an instance through inflate, which inflates
 * the layout and hands its root to bind, or they call bind directly on a view they already
 * inflated. bind looks up five required children by id and fails with a NullPointerException
 * naming the first one it cannot find. Instances are immutable and just hold the views found.
 */
package sd.dispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sd.dispatch.R;

public final class OrdersChannelsFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts it to FrameLayout only after
   * every child lookup has succeeded.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout carTypesContainerViewGroup;

  @NonNull
  public final LinearLayout primaryCarTypeContainerViewGroup;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button tryAgainButton;

  @NonNull
  public final LinearLayout tryAgainViewGroup;

  private OrdersChannelsFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout carTypesContainerViewGroup,
      @NonNull LinearLayout primaryCarTypeContainerViewGroup, @NonNull ProgressBar progressBar,
      @NonNull Button tryAgainButton, @NonNull LinearLayout tryAgainViewGroup) {
    this.rootView = rootView;
    this.carTypesContainerViewGroup = carTypesContainerViewGroup;
    this.primaryCarTypeContainerViewGroup = primaryCarTypeContainerViewGroup;
    this.progressBar = progressBar;
    this.tryAgainButton = tryAgainButton;
    this.tryAgainViewGroup = tryAgainViewGroup;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build layout params from, so the layout_*
   * attributes on the layout's root element are dropped.
   */
  @NonNull
  public static OrdersChannelsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrdersChannelsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent only to build the root's layout params; attaching
    // is done by hand below, so a true attachToParent needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.orders_channels_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrdersChannelsFragmentBinding bind(@NonNull View rootView) {
    // The last looked-up id is kept so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing id, so the
    // lookup order decides which view is named when several are missing: if both the try-again
    // button and its group are absent, only the button is reported.
    missingId: {
      id = R.id.carTypesContainerViewGroup;
      LinearLayout carTypesContainerViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (carTypesContainerViewGroup == null) {
        break missingId;
      }

      id = R.id.primaryCarTypeContainerViewGroup;
      LinearLayout primaryCarTypeContainerViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (primaryCarTypeContainerViewGroup == null) {
        break missingId;
      }

      // The layout must carry this id or the lookup fails.
      id = sd.dispatch.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tryAgainButton;
      Button tryAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainButton == null) {
        break missingId;
      }

      id = R.id.tryAgainViewGroup;
      LinearLayout tryAgainViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainViewGroup == null) {
        break missingId;
      }

      // The cast runs only once all five children were found; a root that is not a FrameLayout
      // throws ClassCastException here rather than the missing-view error.
      return new OrdersChannelsFragmentBinding((FrameLayout) rootView, carTypesContainerViewGroup,
          primaryCarTypeContainerViewGroup, progressBar, tryAgainButton, tryAgainViewGroup);
    }
    // This point is reached only by a break, so id is the one that failed; getResourceName turns
    // it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
