/*
 * Binds InboxMessagesFragment's recycler and swipe-refresh fields to views found by id in the
 * given view tree, and clears them in unbind(). Both lookups are required, so a layout missing
 * either id fails when binding. unbind() may run only once and throws on a repeat call.
 */
package sd.dispatch.inboxmessages;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sd.dispatch.R;

import sd.dispatch.commons.widgets.StatefulRecyclerView;

public class InboxMessagesFragment_ViewBinding implements Unbinder {
  private InboxMessagesFragment target;

  public InboxMessagesFragment_ViewBinding(InboxMessagesFragment target, View source) {
    this.target = target;

    target.statefulRecyclerView = Utils.findRequiredViewAsType(source, R.id.statefulRecyclerView, "field 'statefulRecyclerView'", StatefulRecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    InboxMessagesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statefulRecyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
