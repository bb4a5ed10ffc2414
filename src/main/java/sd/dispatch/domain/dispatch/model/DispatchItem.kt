/*
 * Wraps a Dispatch as a list row, passing 1 to ListItem where DatePriceItem passes 0.
 */
package sd.dispatch.domain.dispatch.model

class DispatchItem(val dispatch: Dispatch) : ListItem(1)
