/*
 * Connects TicketDescriptionFragment to its inflated layout: the constructor looks up the two
 * labels and the description field by id, casts them into the fragment's fields and routes the
 * submit button's clicks to onSubmitClicked, and unbind undoes all of this.
 */
package sd.dispatch.tickets.createticket;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sd.dispatch.R;

public class TicketDescriptionFragment_ViewBinding implements Unbinder {
  private TicketDescriptionFragment target;

  private View view7f0a02db;

  public TicketDescriptionFragment_ViewBinding(final TicketDescriptionFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if source lacks the id or the view has another type, so a
    // layout change shows up here at bind time.
    target.parentCategoryTextView = Utils.findRequiredViewAsType(source, R.id.parentCategoryTextView, "field 'parentCategoryTextView'", TextView.class);
    target.subCategoryTextView = Utils.findRequiredViewAsType(source, R.id.subCategoryTextView, "field 'subCategoryTextView'", TextView.class);
    target.editTextDescription = Utils.findRequiredViewAsType(source, R.id.ticket_descriptionEditText, "field 'editTextDescription'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submitTicketButton, "method 'onSubmitClicked'");
    view7f0a02db = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // handled, so rapid taps call onSubmitClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSubmitClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TicketDescriptionFragment target = this.target;
    // A second unbind throws instead of passing silently, because target was set to null the first
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentCategoryTextView = null;
    target.subCategoryTextView = null;
    target.editTextDescription = null;

    // Clearing the listener drops the button's hold on the anonymous class and, through it, on the
    // fragment.
    view7f0a02db.setOnClickListener(null);
    view7f0a02db = null;
  }
}
