/*
 * Wraps the fragment_cancel_reasons tree: a FrameLayout root with a ProgressBar and a
 * StatefulRecyclerView. Its public rootView field is not a child lookup but the bound root itself,
 * so rootView and getRoot() refer to the same FrameLayout object. bind finds progressBar, then
 * statefulRecyclerView, and throws naming the first one that is absent.
 */
package sd.dispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sd.dispatch.R;
import sd.dispatch.commons.widgets.StatefulRecyclerView;

public final class FragmentCancelReasonsBinding implements ViewBinding {
  /**
   * Backs getRoot and holds the same object as the public rootView field.
   */
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Set from the cast root in bind rather than from a findChildViewById lookup, so it can never be
   * reported as missing.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final StatefulRecyclerView statefulRecyclerView;

  private FragmentCancelReasonsBinding(@NonNull FrameLayout rootLayout,
      @NonNull ProgressBar progressBar, @NonNull FrameLayout rootView,
      @NonNull StatefulRecyclerView statefulRecyclerView) {
    this.rootLayout = rootLayout;
    this.progressBar = progressBar;
    this.rootView = rootView;
    this.statefulRecyclerView = statefulRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentCancelReasonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCancelReasonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_cancel_reasons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCancelReasonsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = sd.dispatch.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // This cast runs after the progress bar is found. A root that is not a FrameLayout throws a
      // ClassCastException here instead of the missing-view exception.
      FrameLayout rootView_ = (FrameLayout) rootView;

      id = sd.dispatch.R.id.statefulRecyclerView;
      StatefulRecyclerView statefulRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (statefulRecyclerView == null) {
        break missingId;
      }

      // The root is passed twice: once as the getRoot value and once as the public rootView field.
      return new FragmentCancelReasonsBinding((FrameLayout) rootView, progressBar, rootView_,
          statefulRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
