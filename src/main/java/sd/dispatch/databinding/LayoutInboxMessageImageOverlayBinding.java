/*
 * Binds layout_inbox_message_image_overlay, a RelativeLayout root with a single text view. inflate
 * builds the tree and passes it to bind. bind either returns a binding holding that text view or
 * throws a NullPointerException naming its id.
 */
package sd.dispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sd.dispatch.R;

public final class LayoutInboxMessageImageOverlayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the only child the binding exposes; any other views in the layout are reached through
   * getRoot.
   */
  @NonNull
  public final TextView inboxMessageImageDesc;

  private LayoutInboxMessageImageOverlayBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView inboxMessageImageDesc) {
    this.rootView = rootView;
    this.inboxMessageImageDesc = inboxMessageImageDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInboxMessageImageOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInboxMessageImageOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation, with attachment done by addView, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_inbox_message_image_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInboxMessageImageOverlayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, the break path can only name inboxMessageImageDesc.
      id = R.id.inboxMessageImageDesc;
      TextView inboxMessageImageDesc = ViewBindings.findChildViewById(rootView, id);
      if (inboxMessageImageDesc == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException.
      return new LayoutInboxMessageImageOverlayBinding((RelativeLayout) rootView,
          inboxMessageImageDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
