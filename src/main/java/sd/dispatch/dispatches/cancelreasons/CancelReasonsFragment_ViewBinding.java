/*
 * Connects CancelReasonsFragment's view fields through ButterKnife's Unbinder. The constructor
 * fills them from the inflated layout, and unbind() clears them again so the fragment stops
 * referring to those views.
 */
package sd.dispatch.dispatches.cancelreasons;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sd.dispatch.R;

import sd.dispatch.commons.widgets.StatefulRecyclerView;

/**
 * Binds the three views by id. findRequiredViewAsType throws if an id is absent from the layout
 * or has a different type.
 */
public class CancelReasonsFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind(), and null afterward marks the binding as spent.
   */
  private CancelReasonsFragment target;

  @UiThread
  public CancelReasonsFragment_ViewBinding(CancelReasonsFragment target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ViewGroup.class);
    target.mStatefulRecyclerView = Utils.findRequiredViewAsType(source, R.id.statefulRecyclerView, "field 'mStatefulRecyclerView'", StatefulRecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CancelReasonsFragment target = this.target;
    // A second unbind() throws rather than doing nothing, since the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.mStatefulRecyclerView = null;
    target.progressBar = null;
  }
}
