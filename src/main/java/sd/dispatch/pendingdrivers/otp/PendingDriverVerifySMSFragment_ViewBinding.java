/*
 * Connects two views of a PendingDriverVerifySMSFragment to its handlers: the verify button to
 * onVerifyClicked and the resend group to onResendSMSClicked. Both views are looked up as
 * required, so a layout missing either one fails in the constructor. unbind detaches both
 * listeners and drops the view references, and it works only once per binding.
 */
package sd.dispatch.pendingdrivers.otp;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sd.dispatch.R;

public final class PendingDriverVerifySMSFragment_ViewBinding implements Unbinder {
  private PendingDriverVerifySMSFragment target;

  private View view7f0a0356;

  private View view7f0a027a;

  public PendingDriverVerifySMSFragment_ViewBinding(final PendingDriverVerifySMSFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.verifyButton, "method 'onVerifyClicked'");
    view7f0a0356 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVerifyClicked();
      }
    });
    // The whole resend group is clickable, not just a single child, so a tap anywhere in it asks
    // for a new SMS.
    view = Utils.findRequiredView(source, sd.dispatch.R.id.resendSMSViewGroup, "method 'onResendSMSClicked'");
    view7f0a027a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResendSMSClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws here, because target was set to null by the first call and the view
    // fields are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners stops the views from keeping the fragment reachable after it is
    // unbound.
    view7f0a0356.setOnClickListener(null);
    view7f0a0356 = null;
    view7f0a027a.setOnClickListener(null);
    view7f0a027a = null;
  }
}
