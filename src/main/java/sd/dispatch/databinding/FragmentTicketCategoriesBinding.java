/*
 * Gives typed access to the ticket categories layout: a title TextView and a RecyclerView inside a
 * RelativeLayout root. Both inflate overloads end in bind, which resolves the two children by ID.
 * If one is absent, bind throws NullPointerException with the resource name of the first missing
 * view, so a binding is created only when both exist.
 */
package sd.dispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sd.dispatch.R;

public final class FragmentTicketCategoriesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView selectCategoryTitleTextView;

  @NonNull
  public final RecyclerView ticketCategoriesRecycler;

  private FragmentTicketCategoriesBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView selectCategoryTitleTextView,
      @NonNull RecyclerView ticketCategoriesRecycler) {
    this.rootView = rootView;
    this.selectCategoryTitleTextView = selectCategoryTitleTextView;
    this.ticketCategoriesRecycler = ticketCategoriesRecycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTicketCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root that has no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTicketCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater's return value as the layout root itself, which is what bind
    // expects to receive.
    View root = inflater.inflate(R.layout.fragment_ticket_categories, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTicketCategoriesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If the title is found but the recycler is not, the second break fires with id set to
    // R.id.ticket_categories_recycler, and that name goes into the exception.
    missingId: {
      id = R.id.selectCategoryTitleTextView;
      TextView selectCategoryTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectCategoryTitleTextView == null) {
        break missingId;
      }

      // Lookup uses the resource ID ticket_categories_recycler, whose form differs from the field
      // name ticketCategoriesRecycler, so a change to the layout ID must be matched here.
      id = R.id.ticket_categories_recycler;
      RecyclerView ticketCategoriesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (ticketCategoriesRecycler == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout for this cast to succeed.
      return new FragmentTicketCategoriesBinding((RelativeLayout) rootView,
          selectCategoryTitleTextView, ticketCategoriesRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
