/*
 * Binds InboxMessageDetailsActivity's eleven view fields (image, text, web, progress, card, root
 * and toolbar views) to views found by id, and nulls them in unbind(). The one-argument
 * constructor binds against the activity window's decor view, so it must run after setContentView;
 * the two-argument form accepts any root view. Each lookup throws if its id is missing or the view
 * has the wrong type.
 */
package sd.dispatch.inboxmessages.details;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sd.dispatch.R;

public class InboxMessageDetailsActivity_ViewBinding implements Unbinder {
  private InboxMessageDetailsActivity target;

  public InboxMessageDetailsActivity_ViewBinding(InboxMessageDetailsActivity target) {
    // getDecorView() creates the decor if it does not exist yet. Called before setContentView, it
    // holds none of the content ids, so the first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public InboxMessageDetailsActivity_ViewBinding(InboxMessageDetailsActivity target, View source) {
    this.target = target;

    target.notificationViewedImageView = Utils.findRequiredViewAsType(source, R.id.notificationViewedImageView, "field 'notificationViewedImageView'", ImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.messageTextView = Utils.findRequiredViewAsType(source, R.id.messageTextView, "field 'messageTextView'", TextView.class);
    target.messageWebView = Utils.findRequiredViewAsType(source, R.id.messageWebView, "field 'messageWebView'", WebView.class);
    target.webViewLoadingProgress = Utils.findRequiredViewAsType(source, R.id.webViewLoadingProgress, "field 'webViewLoadingProgress'", ProgressBar.class);
    target.createdAtTextView = Utils.findRequiredViewAsType(source, R.id.createdAtTextView, "field 'createdAtTextView'", TextView.class);
    // The field and the id differ here: inboxMessageImage is bound to R.id.inboxMessageImageView.
    // Renaming either one requires updating the other to match.
    target.inboxMessageImage = Utils.findRequiredViewAsType(source, R.id.inboxMessageImageView, "field 'inboxMessageImage'", ImageView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ViewGroup.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    InboxMessageDetailsActivity target = this.target;
    // Stops a second unbind(), which would otherwise pass silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notificationViewedImageView = null;
    target.titleTextView = null;
    target.messageTextView = null;
    target.messageWebView = null;
    target.webViewLoadingProgress = null;
    target.createdAtTextView = null;
    target.inboxMessageImage = null;
    target.cardView = null;
    target.rootView = null;
    target.progressBar = null;
    target.toolbar = null;
  }
}
