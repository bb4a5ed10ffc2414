/*
 * Binds the activity_inbox_message_details layout to typed fields. The inflate overloads inflate
 * the layout and pass the root to bind. bind looks up ten required children in a fixed order and
 * stops at the first one missing, throwing with its resource name. The root LinearLayout is stored
 * apart from a child ConstraintLayout that has the id rootView, and getRoot returns the
 * LinearLayout.
 */
package sd.dispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sd.dispatch.R;

public final class ActivityInboxMessageDetailsBinding implements ViewBinding {
  /**
   * The true root of the layout, returned by getRoot. It is not the public rootView field.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView createdAtTextView;

  @NonNull
  public final ImageView inboxMessageImageView;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final WebView messageWebView;

  @NonNull
  public final ImageView notificationViewedImageView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A child ConstraintLayout found by the id rootView. It is not the inflated root, so code that
   * needs the top-level view should call getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ProgressBar webViewLoadingProgress;

  private ActivityInboxMessageDetailsBinding(@NonNull LinearLayout rootLayout,
      @NonNull CardView cardView, @NonNull TextView createdAtTextView,
      @NonNull ImageView inboxMessageImageView, @NonNull TextView messageTextView,
      @NonNull WebView messageWebView, @NonNull ImageView notificationViewedImageView,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout rootView,
      @NonNull TextView titleTextView, @NonNull ProgressBar webViewLoadingProgress) {
    this.rootLayout = rootLayout;
    this.cardView = cardView;
    this.createdAtTextView = createdAtTextView;
    this.inboxMessageImageView = inboxMessageImageView;
    this.messageTextView = messageTextView;
    this.messageWebView = messageWebView;
    this.notificationViewedImageView = notificationViewedImageView;
    this.progressBar = progressBar;
    this.rootView = rootView;
    this.titleTextView = titleTextView;
    this.webViewLoadingProgress = webViewLoadingProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityInboxMessageDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInboxMessageDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached. parent must be non-null when attachToParent is true, since
    // addView is then called on it.
    View root = inflater.inflate(R.layout.activity_inbox_message_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInboxMessageDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run top to bottom and the first null breaks out, so a layout missing several views
      // reports only the earliest one in this order.
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = sd.dispatch.R.id.createdAtTextView;
      TextView createdAtTextView = ViewBindings.findChildViewById(rootView, id);
      if (createdAtTextView == null) {
        break missingId;
      }

      id = R.id.inboxMessageImageView;
      ImageView inboxMessageImageView = ViewBindings.findChildViewById(rootView, id);
      if (inboxMessageImageView == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.messageWebView;
      WebView messageWebView = ViewBindings.findChildViewById(rootView, id);
      if (messageWebView == null) {
        break missingId;
      }

      id = R.id.notificationViewedImageView;
      ImageView notificationViewedImageView = ViewBindings.findChildViewById(rootView, id);
      if (notificationViewedImageView == null) {
        break missingId;
      }

      id = sd.dispatch.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = sd.dispatch.R.id.rootView;
      // The local is called rootView_ because the parameter rootView is still needed for the
      // lookups that follow and for the final cast.
      ConstraintLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.webViewLoadingProgress;
      ProgressBar webViewLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (webViewLoadingProgress == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all ten lookups succeed. A root of another type
      // therefore fails with ClassCastException, not with a missing-id message.
      return new ActivityInboxMessageDetailsBinding((LinearLayout) rootView, cardView,
          createdAtTextView, inboxMessageImageView, messageTextView, messageWebView,
          notificationViewedImageView, progressBar, rootView_, titleTextView, webViewLoadingProgress
          );
    }
    // Converts the id of the failed lookup into its full resource name, such as
    // package:id/messageWebView, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
