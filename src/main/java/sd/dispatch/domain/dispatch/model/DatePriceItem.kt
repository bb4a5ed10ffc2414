/*
 * A mutable row pairing a date string with a BigDecimal total; it passes 0 to ListItem, while
 * DispatchItem passes 1.
 */
package sd.dispatch.domain.dispatch.model

import java.math.BigDecimal

class DatePriceItem(
        var date: String,
        var totalPrice: BigDecimal
) : ListItem(0)
