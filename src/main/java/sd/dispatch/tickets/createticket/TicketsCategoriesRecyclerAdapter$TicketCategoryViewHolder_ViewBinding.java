/*
 * Looks up the category name label and the arrow image in a category row and stores them in the
 * view holder's fields; unbind nulls them again and makes a second call throw.
 */
package sd.dispatch.tickets.createticket;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sd.dispatch.R;

public class TicketsCategoriesRecyclerAdapter$TicketCategoryViewHolder_ViewBinding implements Unbinder {
  private TicketsCategoriesRecyclerAdapter.TicketCategoryViewHolder target;

  public TicketsCategoriesRecyclerAdapter$TicketCategoryViewHolder_ViewBinding(
      TicketsCategoriesRecyclerAdapter.TicketCategoryViewHolder target, View source) {
    this.target = target;

    // Both lookups throw if the row view passed from the holder constructor lacks the id or holds
    // a view of another type.
    target.ticketCategoryNameTextView = Utils.findRequiredViewAsType(source, R.id.ticketCategoryNameTextView, "field 'ticketCategoryNameTextView'", TextView.class);
    target.next_page_indicator_imageView = Utils.findRequiredViewAsType(source, R.id.next_page_indicator_imageView, "field 'next_page_indicator_imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    TicketsCategoriesRecyclerAdapter.TicketCategoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields is what makes a repeated unbind hit the check
    // above.
    this.target = null;

    target.ticketCategoryNameTextView = null;
    target.next_page_indicator_imageView = null;
  }
}
