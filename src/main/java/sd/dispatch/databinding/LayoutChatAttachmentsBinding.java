/*
 * Binds layout_chat_attachments, a CardView holding three LinearLayout groups: one each for
 * camera, gallery and location. inflate creates the tree from the layout resource and passes it to
 * bind. bind looks the groups up in that order, then either returns a binding holding all three or
 * throws with the first missing id's name. The fields are final, so a binding always refers to the
 * tree it was built from.
 */
package sd.dispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sd.dispatch.R;

public final class LayoutChatAttachmentsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The camera, gallery and location groups are exposed as plain LinearLayouts.
   */
  @NonNull
  public final LinearLayout cameraViewGroup;

  @NonNull
  public final LinearLayout galleryViewGroup;

  @NonNull
  public final LinearLayout locationViewGroup;

  private LayoutChatAttachmentsBinding(@NonNull CardView rootView,
      @NonNull LinearLayout cameraViewGroup, @NonNull LinearLayout galleryViewGroup,
      @NonNull LinearLayout locationViewGroup) {
    this.rootView = rootView;
    this.cameraViewGroup = cameraViewGroup;
    this.galleryViewGroup = galleryViewGroup;
    this.locationViewGroup = locationViewGroup;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatAttachmentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatAttachmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here, with attachment done by addView below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_chat_attachments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatAttachmentsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // All three ids come from sd.dispatch.R; a missing view under any one of them stops
      // binding with that id named.
      id = sd.dispatch.R.id.cameraViewGroup;
      LinearLayout cameraViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (cameraViewGroup == null) {
        break missingId;
      }

      id = sd.dispatch.R.id.galleryViewGroup;
      LinearLayout galleryViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (galleryViewGroup == null) {
        break missingId;
      }

      id = sd.dispatch.R.id.locationViewGroup;
      LinearLayout locationViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (locationViewGroup == null) {
        break missingId;
      }

      // The root is cast to CardView. A layout whose top element is another type fails here with
      // ClassCastException, after all three lookups have succeeded.
      return new LayoutChatAttachmentsBinding((CardView) rootView, cameraViewGroup, galleryViewGroup,
          locationViewGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
