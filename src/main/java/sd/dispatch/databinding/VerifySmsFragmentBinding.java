/*
 * Binds verify_sms_fragment, whose root is a ConstraintLayout, to thirteen public view fields,
 * four of them EditTexts. inflate builds the tree and hands it to bind, which looks up every child
 * in a fixed order and returns a binding only when all are found. The first missing child stops
 * binding with a NullPointerException naming its resource, so a binding never holds a null field.
 */
package sd.dispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sd.dispatch.R;

public final class VerifySmsFragmentBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as a ConstraintLayout. It is not found by id; bind only
   * casts the view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView mobileNumberTextView;

  @NonNull
  public final FrameLayout progressViewGroup;

  @NonNull
  public final TextView requestPasscodeTextView;

  @NonNull
  public final LinearLayout resendSMSViewGroup;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView timerTextView;

  @NonNull
  public final EditText v1EditText;

  @NonNull
  public final EditText v2EditText;

  @NonNull
  public final EditText v3EditText;

  @NonNull
  public final EditText v4EditText;

  @NonNull
  public final Button verifyButton;

  /**
   * The constructor is private and reached only from bind once every lookup has returned non-null.
   * It stores the references as given.
   */
  private VerifySmsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearLayout2, @NonNull TextView mobileNumberTextView,
      @NonNull FrameLayout progressViewGroup, @NonNull TextView requestPasscodeTextView,
      @NonNull LinearLayout resendSMSViewGroup, @NonNull TextView textView3,
      @NonNull TextView textView5, @NonNull TextView timerTextView, @NonNull EditText v1EditText,
      @NonNull EditText v2EditText, @NonNull EditText v3EditText, @NonNull EditText v4EditText,
      @NonNull Button verifyButton) {
    this.rootView = rootView;
    this.linearLayout2 = linearLayout2;
    this.mobileNumberTextView = mobileNumberTextView;
    this.progressViewGroup = progressViewGroup;
    this.requestPasscodeTextView = requestPasscodeTextView;
    this.resendSMSViewGroup = resendSMSViewGroup;
    this.textView3 = textView3;
    this.textView5 = textView5;
    this.timerTextView = timerTextView;
    this.v1EditText = v1EditText;
    this.v2EditText = v2EditText;
    this.v3EditText = v3EditText;
    this.v4EditText = v4EditText;
    this.verifyButton = verifyButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifySmsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifySmsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching while still letting parent shape the root's layout
    // params. The root is added by hand below only for attachToParent true, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.verify_sms_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifySmsFragmentBinding bind(@NonNull View rootView) {
    // id outlives the labeled block. Each step assigns it before looking up, so after a break it
    // holds the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      // Each id must match the id this layout declares or the lookup returns null.
      id = sd.dispatch.R.id.mobileNumberTextView;
      TextView mobileNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberTextView == null) {
        break missingId;
      }

      id = R.id.progressViewGroup;
      FrameLayout progressViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (progressViewGroup == null) {
        break missingId;
      }

      id = R.id.requestPasscodeTextView;
      TextView requestPasscodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (requestPasscodeTextView == null) {
        break missingId;
      }

      // R is imported from sd.dispatch, so sd.dispatch.R.id and R.id name the same class and the
      // mixed spellings look up the same ids.
      id = sd.dispatch.R.id.resendSMSViewGroup;
      LinearLayout resendSMSViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (resendSMSViewGroup == null) {
        break missingId;
      }

      // textView3 and textView5 are required like every other field; removing either view from the
      // layout makes bind throw.
      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = sd.dispatch.R.id.timerTextView;
      TextView timerTextView = ViewBindings.findChildViewById(rootView, id);
      if (timerTextView == null) {
        break missingId;
      }

      // The four EditText lookups run from v1 to v4. If v2EditText and v4EditText are both
      // missing, the message names only v2EditText.
      id = sd.dispatch.R.id.v1EditText;
      EditText v1EditText = ViewBindings.findChildViewById(rootView, id);
      if (v1EditText == null) {
        break missingId;
      }

      id = sd.dispatch.R.id.v2EditText;
      EditText v2EditText = ViewBindings.findChildViewById(rootView, id);
      if (v2EditText == null) {
        break missingId;
      }

      id = sd.dispatch.R.id.v3EditText;
      EditText v3EditText = ViewBindings.findChildViewById(rootView, id);
      if (v3EditText == null) {
        break missingId;
      }

      id = sd.dispatch.R.id.v4EditText;
      EditText v4EditText = ViewBindings.findChildViewById(rootView, id);
      if (v4EditText == null) {
        break missingId;
      }

      id = R.id.verifyButton;
      Button verifyButton = ViewBindings.findChildViewById(rootView, id);
      if (verifyButton == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException after all lookups pass.
      return new VerifySmsFragmentBinding((ConstraintLayout) rootView, linearLayout2,
          mobileNumberTextView, progressViewGroup, requestPasscodeTextView, resendSMSViewGroup,
          textView3, textView5, timerTextView, v1EditText, v2EditText, v3EditText, v4EditText,
          verifyButton);
    }
    // getResourceName turns the failing id into its package:type/entry name, so the exception text
    // shows which layout id was absent instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
