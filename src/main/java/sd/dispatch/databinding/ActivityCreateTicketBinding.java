/*
 * Inflates the activity_create_ticket layout and holds its CoordinatorLayout root together with a
 * connection error group, a content FrameLayout, a circular progress view and a retry button. bind
 * checks these in the order connectionErrorView, contentView, ticketCategoriesProgress, then
 * try_again_button. It returns a binding only once all four are present. If any is absent it
 * throws, naming the first one that is missing.
 */
package sd.dispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import sd.dispatch.R;

public final class ActivityCreateTicketBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout connectionErrorView;

  @NonNull
  public final FrameLayout contentView;

  /**
   * A CircularProgressView from the com.github.rahatarmanahmed.cpv library, found under id
   * ticketCategoriesProgress.
   */
  @NonNull
  public final CircularProgressView ticketCategoriesProgress;

  /**
   * The field is named tryAgainButton, but the layout id it is bound from is try_again_button.
   */
  @NonNull
  public final Button tryAgainButton;

  private ActivityCreateTicketBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout connectionErrorView, @NonNull FrameLayout contentView,
      @NonNull CircularProgressView ticketCategoriesProgress, @NonNull Button tryAgainButton) {
    this.rootView = rootView;
    this.connectionErrorView = connectionErrorView;
    this.contentView = contentView;
    this.ticketCategoriesProgress = ticketCategoriesProgress;
    this.tryAgainButton = tryAgainButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // root is the CoordinatorLayout from the layout, not the parent, because attaching is kept out
    // of the inflater call.
    View root = inflater.inflate(R.layout.activity_create_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateTicketBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.connectionErrorView;
      LinearLayout connectionErrorView = ViewBindings.findChildViewById(rootView, id);
      if (connectionErrorView == null) {
        break missingId;
      }

      id = R.id.contentView;
      FrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.ticketCategoriesProgress;
      CircularProgressView ticketCategoriesProgress = ViewBindings.findChildViewById(rootView, id);
      if (ticketCategoriesProgress == null) {
        break missingId;
      }

      // The underscored resource id is the one that has to exist in the layout. Renaming the field
      // alone does not change this lookup.
      id = R.id.try_again_button;
      Button tryAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainButton == null) {
        break missingId;
      }

      // The cast requires the root view to be a CoordinatorLayout. A view of another type throws
      // ClassCastException here.
      return new ActivityCreateTicketBinding((CoordinatorLayout) rootView, connectionErrorView,
          contentView, ticketCategoriesProgress, tryAgainButton);
    }
    // If only the retry button is missing, id is still try_again_button, so the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
