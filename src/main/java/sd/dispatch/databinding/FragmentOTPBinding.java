/*
 * Binds the OTP entry layout: a LinearLayout root holding retry and timer groups, an OtpView,
 * resend and timer texts, a seconds label and an included toolbar. inflate builds the tree and
 * forwards it to bind, which takes linearOTP from the root itself and looks up the other children
 * by id in a fixed order. The toolbar is found as a plain View and wrapped in its own
 * ViewToolbarBinding, so callers reach its inner views through that nested binding. A missing
 * child ends bind with a NullPointerException naming it.
 */
package sd.dispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mukesh.OtpView;

import sd.dispatch.R;

public final class FragmentOTPBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, since bind sets both from the root view.
   */
  @NonNull
  public final LinearLayout linearOTP;

  @NonNull
  public final LinearLayout linearRetryLayout;

  @NonNull
  public final LinearLayout linearTimerLayout;

  @NonNull
  public final OtpView otpViewOtpview;

  @NonNull
  public final TextView resendTextView;

  @NonNull
  public final TextView timerTextView;

  /**
   * A nested binding over the included toolbar view, not the view itself.
   */
  @NonNull
  public final ViewToolbarBinding toolbar;

  @NonNull
  public final TextView txtSec;

  private FragmentOTPBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linearOTP,
      @NonNull LinearLayout linearRetryLayout, @NonNull LinearLayout linearTimerLayout,
      @NonNull OtpView otpViewOtpview, @NonNull TextView resendTextView,
      @NonNull TextView timerTextView, @NonNull ViewToolbarBinding toolbar,
      @NonNull TextView txtSec) {
    this.rootView = rootView;
    this.linearOTP = linearOTP;
    this.linearRetryLayout = linearRetryLayout;
    this.linearTimerLayout = linearTimerLayout;
    this.otpViewOtpview = otpViewOtpview;
    this.resendTextView = resendTextView;
    this.timerTextView = timerTextView;
    this.toolbar = toolbar;
    this.txtSec = txtSec;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOTPBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOTPBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the layout root; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_o_t_p, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOTPBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Not looked up by id: the root itself is used, so this step cannot break the block and
      // fails only with ClassCastException when the root is not a LinearLayout.
      LinearLayout linearOTP = (LinearLayout) rootView;

      // First lookup by id; if it returns null, id holds linearRetryLayout's id for the message.
      id = R.id.linearRetryLayout;
      LinearLayout linearRetryLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearRetryLayout == null) {
        break missingId;
      }

      id = R.id.linearTimerLayout;
      LinearLayout linearTimerLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearTimerLayout == null) {
        break missingId;
      }

      id = R.id.otpViewOtpview;
      OtpView otpViewOtpview = ViewBindings.findChildViewById(rootView, id);
      if (otpViewOtpview == null) {
        break missingId;
      }

      id = R.id.resendTextView;
      TextView resendTextView = ViewBindings.findChildViewById(rootView, id);
      if (resendTextView == null) {
        break missingId;
      }

      id = sd.dispatch.R.id.timerTextView;
      TextView timerTextView = ViewBindings.findChildViewById(rootView, id);
      if (timerTextView == null) {
        break missingId;
      }

      id = sd.dispatch.R.id.toolbar;
      // Looked up as a plain View, since only the nested binding below works with its inner views.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs before the txtSec check, so if txtSec turns out missing this nested binding is
      // dropped and the exception still names txtSec.
      ViewToolbarBinding binding_toolbar = ViewToolbarBinding.bind(toolbar);

      id = R.id.txtSec;
      TextView txtSec = ViewBindings.findChildViewById(rootView, id);
      if (txtSec == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as linearOTP.
      return new FragmentOTPBinding((LinearLayout) rootView, linearOTP, linearRetryLayout,
          linearTimerLayout, otpViewOtpview, resendTextView, timerTextView, binding_toolbar,
          txtSec);
    }
    // Resolves whichever id failed into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
