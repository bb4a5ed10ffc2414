/*
 * Base for list rows, tagged by type as a date or dispatch row.
 */
package sd.dispatch.domain.dispatch.model

open class ListItem(val type: Int) {
    companion object {
        const val TYPE_DATE = 0
        const val TYPE_DISPATCH = 1
    }
}
