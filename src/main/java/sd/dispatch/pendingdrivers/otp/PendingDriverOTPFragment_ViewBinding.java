/*
 * Connects the continue button in a PendingDriverOTPFragment's view to the fragment's
 * onContinueButtonClicked method, and removes that connection on unbind. The view must contain a
 * continueButton, or the constructor throws. After unbind the target is null, so a second unbind
 * throws instead of touching cleared fields.
 */
package sd.dispatch.pendingdrivers.otp;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sd.dispatch.R;

public final class PendingDriverOTPFragment_ViewBinding implements Unbinder {
  private PendingDriverOTPFragment target;

  private View view7f0a00e9;

  public PendingDriverOTPFragment_ViewBinding(final PendingDriverOTPFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.continueButton, "method 'onContinueButtonClicked'");
    view7f0a00e9 = view;
    // The debouncing listener ignores a further click that arrives before the previous one is
    // dispatched, so a double tap does not run onContinueButtonClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes this the marker for a binding that is already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0a00e9.setOnClickListener(null);
    view7f0a00e9 = null;
  }
}
