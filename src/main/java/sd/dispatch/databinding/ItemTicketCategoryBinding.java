/*
 * Gives typed access to the item_ticket_category layout, a RelativeLayout root holding an image
 * view and a text view. The inflate overloads build the tree and pass it to bind. bind resolves
 * both children by id and throws a NullPointerException naming the first id it cannot find.
 */
package sd.dispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sd.dispatch.R;

public final class ItemTicketCategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView nextPageIndicatorImageView;

  @NonNull
  public final TextView ticketCategoryNameTextView;

  private ItemTicketCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView nextPageIndicatorImageView,
      @NonNull TextView ticketCategoryNameTextView) {
    this.rootView = rootView;
    this.nextPageIndicatorImageView = nextPageIndicatorImageView;
    this.ticketCategoryNameTextView = ticketCategoryNameTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTicketCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTicketCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only guides layout params. Attachment, when requested, is done by addView below,
    // so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_ticket_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTicketCategoryBinding bind(@NonNull View rootView) {
    int id;
    // The image view is checked before the text view, so when both are absent the error names
    // next_page_indicator_imageView.
    missingId: {
      id = R.id.next_page_indicator_imageView;
      ImageView nextPageIndicatorImageView = ViewBindings.findChildViewById(rootView, id);
      if (nextPageIndicatorImageView == null) {
        break missingId;
      }

      id = R.id.ticketCategoryNameTextView;
      TextView ticketCategoryNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (ticketCategoryNameTextView == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a RelativeLayout; any other type throws
      // ClassCastException.
      return new ItemTicketCategoryBinding((RelativeLayout) rootView, nextPageIndicatorImageView,
          ticketCategoryNameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
