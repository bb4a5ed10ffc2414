/*
 * Binds the fragment's views from an inflated layout: it looks up each required view by id,
 * assigns it to the matching field, and wires the resend group and the verify button to the
 * fragment's click methods. unbind clears those fields and listeners, and can succeed only once.
 */
package sd.dispatch.login.smsverification;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sd.dispatch.R;

public class SmsVerificationFragment_ViewBinding implements Unbinder {
  private SmsVerificationFragment target;

  private View resendSMSViewGroupView;

  private View verifyButtonView;

  public SmsVerificationFragment_ViewBinding(final SmsVerificationFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
    // another type.
    target.v1EditText = Utils.findRequiredViewAsType(source, R.id.v1EditText, "field 'v1EditText'", EditText.class);
    target.v2EditText = Utils.findRequiredViewAsType(source, R.id.v2EditText, "field 'v2EditText'", EditText.class);
    target.v3EditText = Utils.findRequiredViewAsType(source, R.id.v3EditText, "field 'v3EditText'", EditText.class);
    target.v4EditText = Utils.findRequiredViewAsType(source, R.id.v4EditText, "field 'v4EditText'", EditText.class);
    target.mobileNumberTextView = Utils.findRequiredViewAsType(source, R.id.mobileNumberTextView, "field 'mobileNumberTextView'", TextView.class);
    // The resend group is both a bound field and a click target, so the lookup is also kept in
    // resendSMSViewGroupView, where unbind removes its listener.
    view = Utils.findRequiredView(source, R.id.resendSMSViewGroup, "field 'resendSMSViewGroup' and method 'onResendSMSClicked'");
    target.resendSMSViewGroup = Utils.castView(view, R.id.resendSMSViewGroup, "field 'resendSMSViewGroup'", ViewGroup.class);
    resendSMSViewGroupView = view;
    // The debouncing listener drops clicks that arrive before the previous one has been handled,
    // so a quick double tap sends one code request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResendSMSClicked();
      }
    });
    target.timerTextView = Utils.findRequiredViewAsType(source, R.id.timerTextView, "field 'timerTextView'", TextView.class);
    // The verify button has no field; only its view reference is kept, so unbind can clear the
    // listener.
    view = Utils.findRequiredView(source, sd.dispatch.R.id.verifyButton, "method 'onVerifyClicked'");
    verifyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVerifyClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SmsVerificationFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v1EditText = null;
    target.v2EditText = null;
    target.v3EditText = null;
    target.v4EditText = null;
    target.mobileNumberTextView = null;
    target.resendSMSViewGroup = null;
    target.timerTextView = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous
    // listener classes.
    resendSMSViewGroupView.setOnClickListener(null);
    resendSMSViewGroupView = null;
    verifyButtonView.setOnClickListener(null);
    verifyButtonView = null;
  }
}
