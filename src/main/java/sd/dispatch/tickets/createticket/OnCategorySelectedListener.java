/*
 * Callback a category list uses to report the row the user picked.
 */
package sd.dispatch.tickets.createticket;

import sd.dispatch.domain.tickets.model.TicketCategory;

public interface OnCategorySelectedListener {
    void onCategorySelected(TicketCategory category);
}
