/*
 * Wraps add_ticket_description_layout: a LinearLayout root with two category text views, a submit
 * button and an edit text for the description. bind checks the four children one by one and
 * constructs the binding only after all four resolve. Otherwise it throws a NullPointerException
 * naming the first missing resource. inflate inflates without attaching, optionally adds the root
 * to parent, then delegates to bind.
 */
package sd.dispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import sd.dispatch.R;

public final class AddTicketDescriptionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView parentCategoryTextView;

  @NonNull
  public final TextView subCategoryTextView;

  @NonNull
  public final MaterialButton submitTicketButton;

  @NonNull
  public final EditText ticketDescriptionEditText;

  private AddTicketDescriptionLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView parentCategoryTextView, @NonNull TextView subCategoryTextView,
      @NonNull MaterialButton submitTicketButton, @NonNull EditText ticketDescriptionEditText) {
    this.rootView = rootView;
    this.parentCategoryTextView = parentCategoryTextView;
    this.subCategoryTextView = subCategoryTextView;
    this.submitTicketButton = submitTicketButton;
    this.ticketDescriptionEditText = ticketDescriptionEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddTicketDescriptionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddTicketDescriptionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually below rather than by the inflater; attachToParent true with a
    // null parent makes addView throw.
    View root = inflater.inflate(R.layout.add_ticket_description_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddTicketDescriptionLayoutBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    missingId: {
      id = R.id.parentCategoryTextView;
      TextView parentCategoryTextView = ViewBindings.findChildViewById(rootView, id);
      if (parentCategoryTextView == null) {
        break missingId;
      }

      id = R.id.subCategoryTextView;
      TextView subCategoryTextView = ViewBindings.findChildViewById(rootView, id);
      if (subCategoryTextView == null) {
        break missingId;
      }

      id = R.id.submitTicketButton;
      MaterialButton submitTicketButton = ViewBindings.findChildViewById(rootView, id);
      if (submitTicketButton == null) {
        break missingId;
      }

      // The resource id is spelled ticket_descriptionEditText while the field is camel case; the
      // id here must match the layout file exactly.
      id = R.id.ticket_descriptionEditText;
      EditText ticketDescriptionEditText = ViewBindings.findChildViewById(rootView, id);
      if (ticketDescriptionEditText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new AddTicketDescriptionLayoutBinding((LinearLayout) rootView, parentCategoryTextView,
          subCategoryTextView, submitTicketButton, ticketDescriptionEditText);
    }
    // For example, if only submitTicketButton is absent, both text view lookups pass, the block
    // exits at the button, and the button's resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
