/*
 * Binds the image_item layout: a FrameLayout root with two ImageView children, imageView and
 * removeImageButton. inflate passes the inflated root to bind, which finds both children in that
 * order or throws with the name of the first id missing.
 */
package sd.dispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sd.dispatch.R;

public final class ImageItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView removeImageButton;

  /**
   * Private; bind is its only caller and passes views it has already found.
   */
  private ImageItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageView,
      @NonNull ImageView removeImageButton) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.removeImageButton = removeImageButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the item root lacks container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters here; attaching is a separate addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The lookup depends on this id matching the one used in the inflated layout.
      id = sd.dispatch.R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.removeImageButton;
      ImageView removeImageButton = ViewBindings.findChildViewById(rootView, id);
      if (removeImageButton == null) {
        break missingId;
      }

      // The FrameLayout cast comes last, so a root of another type throws ClassCastException only
      // after both children are found.
      return new ImageItemBinding((FrameLayout) rootView, imageView, removeImageButton);
    }
    // Example: if imageView exists but removeImageButton does not, id holds R.id.removeImageButton
    // and the message ends in id/removeImageButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
