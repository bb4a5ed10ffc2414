/*
 * Resolves a multi-point dispatch card's views inside its inflated row and assigns them to the
 * holder's fields, so the holder's bindValues and bindListener can use them directly. unbind
 * reverses this by nulling the same fields. The constructor must finish before either binding
 * method runs, and each instance works on the single holder passed to it.
 */
package sd.dispatch.dispatches.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sd.dispatch.R;

/**
 * Looks up the eleven multi-point card views by id. A missing id or wrong view type throws when
 * the holder is created.
 */
public class DispatchListAdapter$MultiPointDispatchViewHolder_ViewBinding implements Unbinder {
  private DispatchListAdapter.MultiPointDispatchViewHolder target;

  public DispatchListAdapter$MultiPointDispatchViewHolder_ViewBinding(
      DispatchListAdapter.MultiPointDispatchViewHolder target, View source) {
    this.target = target;

    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.priceTextView, "field 'priceTextView'", TextView.class);
    target.dateTextView = Utils.findRequiredViewAsType(source, R.id.dateTextView, "field 'dateTextView'", TextView.class);
    // The layout id scheduledDateTextView feeds the field scheduledStartDateTextView, so renaming
    // either side means editing both the holder's annotation and this line.
    target.scheduledStartDateTextView = Utils.findRequiredViewAsType(source, R.id.scheduledDateTextView, "field 'scheduledStartDateTextView'", TextView.class);
    // Typed as a plain ViewGroup, so the layout may use any container class for this id; the
    // holder only toggles its visibility.
    target.scheduledDateViewGroup = Utils.findRequiredViewAsType(source, R.id.scheduledDateViewGroup, "field 'scheduledDateViewGroup'", ViewGroup.class);
    target.multipointTextView = Utils.findRequiredViewAsType(source, R.id.multipointTextView, "field 'multipointTextView'", TextView.class);
    target.paidCashTextView = Utils.findRequiredViewAsType(source, sd.dispatch.R.id.paidCashTextView, "field 'paidCashTextView'", TextView.class);
    target.paidBalanceTextView = Utils.findRequiredViewAsType(source, sd.dispatch.R.id.paidBalanceTextView, "field 'paidBalanceTextView'", TextView.class);
    target.firstStationTextView = Utils.findRequiredViewAsType(source, R.id.firstStationTextView, "field 'firstStationTextView'", TextView.class);
    target.lastStationTextView = Utils.findRequiredViewAsType(source, R.id.lastStationTextView, "field 'lastStationTextView'", TextView.class);
    target.distanceTextView = Utils.findRequiredViewAsType(source, R.id.distanceTextView, "field 'distanceTextView'", TextView.class);
    // Button.class is checked at runtime, so if the layout makes this element a non-Button view,
    // building the holder fails here.
    target.dispatchDetailsButton = Utils.findRequiredViewAsType(source, R.id.dispatchDetailsButton, "field 'dispatchDetailsButton'", Button.class);
  }

  @Override
  public void unbind() {
    DispatchListAdapter.MultiPointDispatchViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means a repeated unbind throws at the check above instead
    // of clearing fields that are already null.
    this.target = null;

    target.priceTextView = null;
    target.dateTextView = null;
    target.scheduledStartDateTextView = null;
    target.scheduledDateViewGroup = null;
    target.multipointTextView = null;
    target.paidCashTextView = null;
    target.paidBalanceTextView = null;
    target.firstStationTextView = null;
    target.lastStationTextView = null;
    target.distanceTextView = null;
    target.dispatchDetailsButton = null;
  }
}
