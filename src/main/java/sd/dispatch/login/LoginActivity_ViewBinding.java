/*
 * Binds LoginActivity's views and click handlers to a layout root and releases them again. The
 * constructor looks up each required view, casts those kept as fields, and attaches debouncing
 * click listeners that call the activity's handlers. It keeps each clicked view so unbind() can
 * detach the listeners, clear the activity's fields, and refuse a second call.
 */
package sd.dispatch.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sd.dispatch.R;

public final class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; nulled in unbind() to mark the bindings as cleared.
   */
  private LoginActivity target;

  /**
   * Clicked views are held so their listeners can be removed in unbind().
   */
  private View view7f0a01a6;

  private View view7f0a02fd;

  private View view7f0a0276;

  private View view7f0a0110;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or not an EditText; the quoted text names the field in that
    // error.
    target.mobileNumberEditText = Utils.findRequiredViewAsType(source, R.id.mobileNumberEditText, "field 'mobileNumberEditText'", EditText.class);
    // Looked up once for both the field and the click handler, then cast for the field.
    view = Utils.findRequiredView(source, sd.dispatch.R.id.loginButton, "field 'loginButton' and method 'onLoginClicked'");
    target.loginButton = Utils.castView(view, sd.dispatch.R.id.loginButton, "field 'loginButton'", Button.class);
    view7f0a01a6 = view;
    // Debouncing listeners suppress rapid repeated clicks so a double tap does not start two
    // logins.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClicked();
      }
    });
    target.appVersionTextView = Utils.findRequiredViewAsType(source, sd.dispatch.R.id.appVersionTextView, "field 'appVersionTextView'", TextView.class);
    // The view with id textView opens the language handler; it is not stored on the activity.
    view = Utils.findRequiredView(source, sd.dispatch.R.id.textView, "method 'onLanguageClicked'");
    view7f0a02fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLanguageClicked();
      }
    });
    view = Utils.findRequiredView(source, sd.dispatch.R.id.registerTextView, "method 'onRegisterClicked'");
    view7f0a0276 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterClicked();
      }
    });
    view = Utils.findRequiredView(source, sd.dispatch.R.id.deviceIdImageView, "method 'onDeviceIdClicked'");
    view7f0a0110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeviceIdClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Calling unbind() twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mobileNumberEditText = null;
    target.loginButton = null;
    target.appVersionTextView = null;

    // Removing listeners drops their references to the activity so it can be released.
    view7f0a01a6.setOnClickListener(null);
    view7f0a01a6 = null;
    view7f0a02fd.setOnClickListener(null);
    view7f0a02fd = null;
    view7f0a0276.setOnClickListener(null);
    view7f0a0276 = null;
    view7f0a0110.setOnClickListener(null);
    view7f0a0110 = null;
  }
}
