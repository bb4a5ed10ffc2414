/*
 * Looks up the two views a cancel-reason row needs from its item view and assigns them to the
 * holder's fields. Unbind later clears those fields again.
 */
package sd.dispatch.dispatches.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sd.dispatch.R;

public class CancelReasonsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CancelReasonsListAdapter.ViewHolder target;

  public CancelReasonsListAdapter$ViewHolder_ViewBinding(CancelReasonsListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the id is absent from source or the view is not of the requested type, so a
    // mismatched layout fails when the holder is built.
    target.cancelReasonViewGroup = Utils.findRequiredViewAsType(source, R.id.cancelReasonViewGroup, "field 'cancelReasonViewGroup'", ViewGroup.class);
    target.reasonTextView = Utils.findRequiredViewAsType(source, R.id.reasonTextView, "field 'reasonTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    CancelReasonsListAdapter.ViewHolder target = this.target;
    // A second unbind fails here because the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelReasonViewGroup = null;
    target.reasonTextView = null;
  }
}
