/*
 * Binds and releases the spinner field of the list's loading-row holder: the constructor looks up
 * the required view by id and assigns it, and unbind clears it again.
 */
package sd.dispatch.tickets.ticketslist;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import sd.dispatch.R;

public class TicketsListAdapter$ProgressViewHolder_ViewBinding implements Unbinder {
  private TicketsListAdapter.ProgressViewHolder target;

  public TicketsListAdapter$ProgressViewHolder_ViewBinding(TicketsListAdapter.ProgressViewHolder target,
      View source) {
    this.target = target;

    target.progressView = Utils.findRequiredViewAsType(source, R.id.progressView, "field 'progressView'", CircularProgressView.class);
  }

  @Override
  public void unbind() {
    TicketsListAdapter.ProgressViewHolder target = this.target;
    // Unbinding works only once; a second call throws because the target reference was already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressView = null;
  }
}
