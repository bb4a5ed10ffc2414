/*
 * Lists ticket categories in a RecyclerView and reports a tapped row to an
 * OnCategorySelectedListener. setCategories replaces the backing list, onCreateViewHolder inflates
 * a row whose views the holder constructor binds, and onBindViewHolder fills the name, attaches
 * the click handler and sets the arrow's visibility. The adapter owns its list: the caller's items
 * are copied in, so later changes to the caller's list do not show up.
 */
package sd.dispatch.tickets.createticket;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import sd.dispatch.R;
import sd.dispatch.domain.tickets.model.TicketCategory;

public class TicketsCategoriesRecyclerAdapter extends RecyclerView.Adapter<TicketsCategoriesRecyclerAdapter.TicketCategoryViewHolder> {

    /**
     * Never null; it starts empty, so getItemCount returns 0 before the first setCategories.
     */
    private List<TicketCategory> categories = new ArrayList<>();
    private OnCategorySelectedListener listener;
    private boolean isArabicLanguage;

    public TicketsCategoriesRecyclerAdapter(OnCategorySelectedListener listener, boolean isArabic) {
        this.listener = listener;
        this.isArabicLanguage = isArabic;
    }

    /**
     * Clears and reports the change before adding, then reports the new rows as inserted from 0.
     * For a list of 5 that is one full refresh followed by an insert of positions 0 to 4. A null
     * argument throws at addAll after the old rows are already gone.
     */
    public void setCategories(List<TicketCategory> tickets) {
        categories.clear();
        this.notifyDataSetChanged();
        categories.addAll(tickets);
        this.notifyItemRangeInserted(0, tickets.size());
    }

    @Override
    public TicketCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // setup the RecyclerView cell layout
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because the RecyclerView attaches rows itself.
        View rowView = inflater.inflate(R.layout.item_ticket_category, parent, false);
        return new TicketCategoryViewHolder(rowView);
    }

    @Override
    public void onBindViewHolder(TicketCategoryViewHolder holder, int position) {
        // This runs before the null check below, so a null entry in categories throws here.
        holder.ticketCategoryNameTextView.setText(categories.get(position).getCategoryName());

        // The click handler is set on every bind so that a recycled holder points at its current
        // row's category; with a null listener no handler is set.
        if (listener != null && categories.get(position) != null) {
            holder.bind(categories.get(position), listener);
        }

        holder.setIndicationArrow(isArabicLanguage);


    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public class TicketCategoryViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the same row view as RecyclerView.ViewHolder.itemView; bind uses this copy.
         */
        private View itemView;

        @BindView(R.id.ticketCategoryNameTextView)
        TextView ticketCategoryNameTextView;

        @BindView(R.id.next_page_indicator_imageView)
        ImageView next_page_indicator_imageView;

        public TicketCategoryViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            // Fills the two @BindView fields, which must be set before onBindViewHolder touches
            // them.
            ButterKnife.bind(this, itemView);

        }

        private void setIndicationArrow(boolean isArabicLanguage) {

            if (isArabicLanguage) {
                next_page_indicator_imageView.setVisibility(View.VISIBLE);
            } else {

                next_page_indicator_imageView.setVisibility(View.VISIBLE);

            }
        }

        public void bind(final TicketCategory category, final OnCategorySelectedListener listener) {
            // The lambda captures category, so a tap reports the category bound last to this
            // holder.
            this.itemView.setOnClickListener(view -> listener.onCategorySelected(category));
        }
    }


}
