/*
 * Finds the fragment's recycler and refresh views by id in the inflated layout and writes them
 * into its fields, then clears them on unbind. findRequiredViewAsType throws when a view is
 * missing or has another type, naming the field in its message.
 */
package sd.dispatch.dispatches.list;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sd.dispatch.R;

import sd.dispatch.commons.widgets.StatefulRecyclerView;

public class DispatchListFragment_ViewBinding implements Unbinder {
  private DispatchListFragment target;

  @UiThread
  public DispatchListFragment_ViewBinding(DispatchListFragment target, View source) {
    this.target = target;

    target.mStatefulRecyclerView = Utils.findRequiredViewAsType(source, R.id.statefulRecyclerView, "field 'mStatefulRecyclerView'", StatefulRecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DispatchListFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatefulRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
