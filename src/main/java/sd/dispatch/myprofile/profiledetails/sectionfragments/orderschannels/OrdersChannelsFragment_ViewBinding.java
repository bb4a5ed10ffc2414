/*
 * Connects the bound fields and the retry click of OrdersChannelsFragment to its inflated layout,
 * and undoes both on unbind. The constructor looks up each view and fails if a required view is
 * missing or has the wrong type. It also keeps a reference to the retry button so the click
 * listener can be removed later.
 */
package sd.dispatch.myprofile.profiledetails.sectionfragments.orderschannels;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sd.dispatch.R;

public class OrdersChannelsFragment_ViewBinding implements Unbinder {
  private OrdersChannelsFragment target;

  private View view2131362621;

  public OrdersChannelsFragment_ViewBinding(final OrdersChannelsFragment target, View source) {
    this.target = target;

    View view;
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tryAgainViewGroup = Utils.findRequiredViewAsType(source, sd.dispatch.R.id.tryAgainViewGroup, "field 'tryAgainViewGroup'", ViewGroup.class);
    target.carTypesContainerViewGroup = Utils.findRequiredViewAsType(source, sd.dispatch.R.id.carTypesContainerViewGroup, "field 'carTypesContainerViewGroup'", ViewGroup.class);
    target.primaryCarTypeContainerViewGroup = Utils.findRequiredViewAsType(source, sd.dispatch.R.id.primaryCarTypeContainerViewGroup, "field 'primaryCarTypeContainerViewGroup'", ViewGroup.class);
    view = Utils.findRequiredView(source, sd.dispatch.R.id.tryAgainButton, "method 'onTryAgainButtonClicked'");
    view2131362621 = view;
    // The debouncing listener drops repeated clicks that come in quick succession, so a single tap
    // triggers only one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTryAgainButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    OrdersChannelsFragment target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.tryAgainViewGroup = null;
    target.carTypesContainerViewGroup = null;
    target.primaryCarTypeContainerViewGroup = null;

    // Removing the listener stops a late click from reaching a fragment whose view fields are now
    // null.
    view2131362621.setOnClickListener(null);
    view2131362621 = null;
  }
}
