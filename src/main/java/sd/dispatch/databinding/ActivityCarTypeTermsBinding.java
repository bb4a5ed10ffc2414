/*
 * Inflates the activity_car_type_terms layout and gathers its views into one object. These are the
 * agree group, OK button, progress bar, terms check box, a web view with its container, and a
 * toolbar that is wrapped in its own ViewToolbarBinding. bind looks the views up one at a time, in
 * field order, and stops at the first one that is missing. The exception then names that id.
 * Callers get either a binding with every field set or an exception, never a partial binding.
 */
package sd.dispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sd.dispatch.R;

public final class ActivityCarTypeTermsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout agreeViewGroup;

  @NonNull
  public final Button okButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CheckBox termsCheckBox;

  /**
   * Holds the nested binding made from the view with id toolbar, rather than the raw view. The
   * toolbar's own child views are reached through this object.
   */
  @NonNull
  public final ViewToolbarBinding toolbar;

  @NonNull
  public final WebView webView;

  @NonNull
  public final FrameLayout webViewContainer;

  private ActivityCarTypeTermsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout agreeViewGroup, @NonNull Button okButton,
      @NonNull ProgressBar progressBar, @NonNull CheckBox termsCheckBox,
      @NonNull ViewToolbarBinding toolbar, @NonNull WebView webView,
      @NonNull FrameLayout webViewContainer) {
    this.rootView = rootView;
    this.agreeViewGroup = agreeViewGroup;
    this.okButton = okButton;
    this.progressBar = progressBar;
    this.termsCheckBox = termsCheckBox;
    this.toolbar = toolbar;
    this.webView = webView;
    this.webViewContainer = webViewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarTypeTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarTypeTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the LinearLayout from the layout file. That is what the cast in
    // bind depends on.
    View root = inflater.inflate(R.layout.activity_car_type_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarTypeTermsBinding bind(@NonNull View rootView) {
    int id;
    // The order of the lookups sets which id is reported. If both okButton and webView are
    // missing, the check on okButton comes first and breaks out, so the message names okButton.
    missingId: {
      id = R.id.agreeViewGroup;
      LinearLayout agreeViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (agreeViewGroup == null) {
        break missingId;
      }

      // The layout must hold a matching id or the lookup returns null.
      id = sd.dispatch.R.id.okButton;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = sd.dispatch.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = sd.dispatch.R.id.termsCheckBox;
      CheckBox termsCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (termsCheckBox == null) {
        break missingId;
      }

      id = sd.dispatch.R.id.toolbar;
      // The toolbar is found as a plain View because only the nested binding needs its concrete
      // type.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // ViewToolbarBinding.bind runs before the web view lookups. So any failure inside it comes
      // out before webView or webViewContainer are checked.
      ViewToolbarBinding binding_toolbar = ViewToolbarBinding.bind(toolbar);

      id = sd.dispatch.R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.webViewContainer;
      FrameLayout webViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webViewContainer == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed. Every found view is passed to
      // the constructor in the same order as the fields.
      return new ActivityCarTypeTermsBinding((LinearLayout) rootView, agreeViewGroup, okButton,
          progressBar, termsCheckBox, binding_toolbar, webView, webViewContainer);
    }
    // This line is reached only through a break. At that point id holds the first lookup that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
