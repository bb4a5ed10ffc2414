/*
 * Wraps the stateful group-view layout, a RelativeLayout root with six children: a text view, two
 * LinearLayouts, a FrameLayout, a progress bar and a button. inflate builds the tree and passes
 * the root to bind. bind looks up the six children in a fixed order, stops at the first one
 * missing and throws with its resource name. A holder is built only when all six are found.
 */
package sd.dispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sd.dispatch.R;

public final class ViewStatefulGroupviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView businessErrorTextView;

  @NonNull
  public final LinearLayout businessErrorView;

  @NonNull
  public final LinearLayout connectionErrorView;

  @NonNull
  public final FrameLayout emptyView;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final Button tryAgainButton;

  private ViewStatefulGroupviewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView businessErrorTextView, @NonNull LinearLayout businessErrorView,
      @NonNull LinearLayout connectionErrorView, @NonNull FrameLayout emptyView,
      @NonNull ProgressBar progressView, @NonNull Button tryAgainButton) {
    this.rootView = rootView;
    this.businessErrorTextView = businessErrorTextView;
    this.businessErrorView = businessErrorView;
    this.connectionErrorView = connectionErrorView;
    this.emptyView = emptyView;
    this.progressView = progressView;
    this.tryAgainButton = tryAgainButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStatefulGroupviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStatefulGroupviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so parent only supplies layout params. The following addView requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_stateful_groupview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStatefulGroupviewBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so a break always reports the child that was just
    // searched for. For example, if emptyView is absent, the three earlier lookups pass and the
    // exception names R.id.emptyView.
    missingId: {
      id = R.id.businessErrorTextView;
      TextView businessErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (businessErrorTextView == null) {
        break missingId;
      }

      id = R.id.businessErrorView;
      LinearLayout businessErrorView = ViewBindings.findChildViewById(rootView, id);
      if (businessErrorView == null) {
        break missingId;
      }

      id = R.id.connectionErrorView;
      LinearLayout connectionErrorView = ViewBindings.findChildViewById(rootView, id);
      if (connectionErrorView == null) {
        break missingId;
      }

      id = R.id.emptyView;
      // The child must be a FrameLayout or a subclass, or this assignment fails with a
      // ClassCastException.
      FrameLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // The lookup depends on this id matching the id in this layout.
      id = sd.dispatch.R.id.progressView;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.tryAgainButton;
      // A Button subclass declared in the layout still binds here. An unrelated view type fails
      // with a ClassCastException.
      Button tryAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainButton == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed. The holder is created only
      // after all six children are found.
      return new ViewStatefulGroupviewBinding((RelativeLayout) rootView, businessErrorTextView,
          businessErrorView, connectionErrorView, emptyView, progressView, tryAgainButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
