/*
 * Binds layout_ticket_created, a LinearLayout root with one text view, txtTicketCreatedNo. inflate
 * builds the tree, and bind returns the binding or throws naming txt_ticket_created_no when that
 * view is absent.
 */
package sd.dispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sd.dispatch.R;

public final class LayoutTicketCreatedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtTicketCreatedNo;

  private LayoutTicketCreatedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtTicketCreatedNo) {
    this.rootView = rootView;
    this.txtTicketCreatedNo = txtTicketCreatedNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTicketCreatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTicketCreatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach the view and uses parent only for layout params, so attachToParent
    // true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_ticket_created, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTicketCreatedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.txt_ticket_created_no;
      TextView txtTicketCreatedNo = ViewBindings.findChildViewById(rootView, id);
      if (txtTicketCreatedNo == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout; otherwise
      // ClassCastException is thrown.
      return new LayoutTicketCreatedBinding((LinearLayout) rootView, txtTicketCreatedNo);
    }
    // This is reached only through the break, so id here is always txt_ticket_created_no.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
