/*
 * Narrows dispatch points and orders to active ones and resolves a dispatch's current and next
 * point, always searching only the active, sortId-ordered points.
 */
package sd.dispatch.domain.dispatch.model

/**
 * Filtering runs before sorting, so sortIds 3, 1, 2 with 2 canceled yield points 1 then 3.
 */
fun List<DispatchPoint>.getActivePoints(): List<DispatchPoint> =
        filter { it.status != DispatchPoint.Status.CANCELED && it.status != DispatchPoint.Status.TIMED_OUT }
                .sortedBy { it.sortId }

/**
 * Unlike getActivePoints, this keeps the input order and also drops NOT_SHOW.
 */
fun List<DispatchPointOrder>.getActiveOrders(): List<DispatchPointOrder> =
        filter {
            it.status != DispatchPointOrder.Status.CANCELED &&
                    it.status != DispatchPointOrder.Status.TIMED_OUT &&
                    it.status != DispatchPointOrder.Status.NOT_SHOW
        }

fun List<DispatchPoint>.getFirstPoint(): DispatchPoint? =
        getActivePoints().firstOrNull()

fun Dispatch.getCurrentPoint(): DispatchPoint? =
        if (currentDispatchPointId == null)
            null
        else
            dispatchPoints.getActivePoints().firstOrNull { it.dispatchPointId == currentDispatchPointId }

fun Dispatch.getNextPoint(): DispatchPoint? =
        if (nextDispatchPointId == null)
            null
        else
            dispatchPoints.getActivePoints().firstOrNull { it.dispatchPointId == nextDispatchPointId }

/**
 * Keeps at most three comma-separated parts, rejoined with ", ", so "A,B,C,D" gives "A, B, C".
 */
fun Point.formatDisplayName(): String =
        pointDisplayName.split(",").take(3).joinToString()
