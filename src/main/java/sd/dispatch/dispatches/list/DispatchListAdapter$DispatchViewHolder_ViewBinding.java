/*
 * Connects a single-point dispatch card's views to its holder. The constructor resolves each id
 * inside the inflated row and stores the cast view in the holder's package-private field. unbind
 * nulls those fields so the holder no longer references the row.
 */
package sd.dispatch.dispatches.list;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sd.dispatch.R;

/**
 * Looks up the five single-card views by id.
 */
public class DispatchListAdapter$DispatchViewHolder_ViewBinding implements Unbinder {
  private DispatchListAdapter.DispatchViewHolder target;

  public DispatchListAdapter$DispatchViewHolder_ViewBinding(
      DispatchListAdapter.DispatchViewHolder target, View source) {
    this.target = target;

    // Each lookup searches only the source row's subtree. If the id is absent or the view has
    // another class, the quoted field name appears in the exception message.
    target.parentView = Utils.findRequiredViewAsType(source, R.id.parentView, "field 'parentView'", ConstraintLayout.class);
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.priceTextView, "field 'priceTextView'", TextView.class);
    target.toAddressTextView = Utils.findRequiredViewAsType(source, sd.dispatch.R.id.toAddressTextView, "field 'toAddressTextView'", TextView.class);
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.timeTextView, "field 'timeTextView'", TextView.class);
    target.distanceTextView = Utils.findRequiredViewAsType(source, R.id.distanceTextView, "field 'distanceTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    DispatchListAdapter.DispatchViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind hit the check above.
    this.target = null;

    target.parentView = null;
    target.priceTextView = null;
    target.toAddressTextView = null;
    target.timeTextView = null;
    target.distanceTextView = null;
  }
}
