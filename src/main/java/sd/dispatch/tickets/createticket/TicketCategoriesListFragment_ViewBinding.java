/*
 * Connects TicketCategoriesListFragment's RecyclerView and title TextView to the inflated layout
 * when the fragment calls ButterKnife.bind(this, view) in onCreateView. Each lookup throws at bind
 * time if its id is missing or the view has the wrong type. unbind nulls both fields and throws if
 * called a second time, because target has already been cleared.
 */
package sd.dispatch.tickets.createticket;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sd.dispatch.R;

public class TicketCategoriesListFragment_ViewBinding implements Unbinder {
  private TicketCategoriesListFragment target;

  @UiThread
  public TicketCategoriesListFragment_ViewBinding(TicketCategoriesListFragment target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.ticket_categories_recycler, "field 'recyclerView'", RecyclerView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.selectCategoryTitleTextView, "field 'titleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    TicketCategoriesListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.titleTextView = null;
  }
}
