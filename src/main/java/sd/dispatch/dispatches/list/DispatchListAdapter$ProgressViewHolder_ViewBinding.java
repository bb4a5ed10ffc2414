/*
 * Attaches the progress row's spinner to its holder field when the holder is built. It detaches
 * the spinner on unbind, after which the holder holds no reference to that view.
 */
package sd.dispatch.dispatches.list;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import sd.dispatch.R;

/**
 * Binds only the spinner.
 */
public class DispatchListAdapter$ProgressViewHolder_ViewBinding implements Unbinder {
  private DispatchListAdapter.ProgressViewHolder target;

  public DispatchListAdapter$ProgressViewHolder_ViewBinding(
      DispatchListAdapter.ProgressViewHolder target, View source) {
    this.target = target;

    target.progressView = Utils.findRequiredViewAsType(source, R.id.progressView, "field 'progressView'", CircularProgressView.class);
  }

  @Override
  public void unbind() {
    DispatchListAdapter.ProgressViewHolder target = this.target;
    // Unbind works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressView = null;
  }
}
