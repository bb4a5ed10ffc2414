/*
 * Looks up the stateful list and the swipe-refresh layout by id in the fragment's inflated view
 * and assigns them to its fields; unbind sets them to null and throws if called a second time.
 */
package sd.dispatch.tickets.ticketslist;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sd.dispatch.R;

import sd.dispatch.commons.widgets.StatefulRecyclerView;

public class TicketsListFragment_ViewBinding implements Unbinder {
  private TicketsListFragment target;

  public TicketsListFragment_ViewBinding(TicketsListFragment target, View source) {
    this.target = target;

    // A missing or mistyped view fails here, during onCreateView, with an exception naming the
    // field.
    target.statefulRecyclerView = Utils.findRequiredViewAsType(source, R.id.statefulRecyclerView, "field 'statefulRecyclerView'", StatefulRecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TicketsListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statefulRecyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
