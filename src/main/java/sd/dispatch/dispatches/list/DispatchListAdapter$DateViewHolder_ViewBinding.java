/*
 * Fills the date header holder's two text views from its inflated row and nulls them again on
 * unbind. ButterKnife.bind in the holder's constructor finds this class from the holder's binary
 * class name, which is why the name contains `$`.
 */
package sd.dispatch.dispatches.list;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sd.dispatch.R;

public class DispatchListAdapter$DateViewHolder_ViewBinding implements Unbinder {
  private DispatchListAdapter.DateViewHolder target;

  public DispatchListAdapter$DateViewHolder_ViewBinding(DispatchListAdapter.DateViewHolder target,
      View source) {
    this.target = target;

    target.dateTextView = Utils.findRequiredViewAsType(source, R.id.dateTextView, "field 'dateTextView'", TextView.class);
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.priceTextView, "field 'priceTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    DispatchListAdapter.DateViewHolder target = this.target;
    // A second unbind fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateTextView = null;
    target.priceTextView = null;
  }
}
