/*
 * Keeps per-dispatch distance, status and start time in memory, backed by a single preference
 * entry. Every public method first goes through getDispatches, which loads the stored list on
 * first use. Each change then calls persistLocalDispatches, which queues a copy of the list to be
 * written on one background thread shared by all instances. Reads come from memory, so they see a
 * change before its write lands. Entries are matched by dispatchId with firstOrNull, so if an id
 * repeats, only the first entry counts.
 */
package sd.dispatch.application

import android.util.Log
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import java.io.Serializable
import java.util.Date
import java.util.concurrent.Executors
import sd.dispatch.application.utils.PreferenceUtil
import sd.dispatch.domain.dispatch.model.Dispatch

class LocalDispatchesManager constructor(private val preferenceUtil: PreferenceUtil) {

    private val dispatches = mutableListOf<LocalDispatch>()
    /**
     * Set after the first getDispatches call even when nothing was stored, so an absent key is not
     * checked again.
     */
    private var loaded = false

    /**
     * Gson stores these fields under the snake_case names. The constructor defaults status to
     * Accepted.
     */
    data class LocalDispatch(
            @SerializedName("dispatch_id") var dispatchId: String,
            @SerializedName("distance") var distance: Double?,
            @SerializedName("status") var status: Dispatch.Status = Dispatch.Status.Accepted,
            @SerializedName("started_at") var startedAt: Date?) : Serializable

    // Lazily loads the stored dispatches into memory on the first read
    private fun getDispatches(): MutableList<LocalDispatch> {
        // Storage is read only once; after that memory is ahead of it, so emptying the list does
        // not bring back entries that a pending save has not yet removed.
        if (!loaded && preferenceUtil.isKeyExist(LOCAL_DISPATCHES_KEY)) {
            val list = preferenceUtil.get<ArrayList<LocalDispatch>>(
                    LOCAL_DISPATCHES_KEY,
                    object : TypeToken<ArrayList<LocalDispatch>>() {}.type
            )
            dispatches.addAll(list as Collection<LocalDispatch>)
        }
        loaded = true
        return dispatches
    }

    fun getDispatchDistance(dispatchId: String): Double {
        val dispatch: LocalDispatch? = getDispatches().firstOrNull { it.dispatchId == dispatchId }
        // An unknown id and a null distance both give 0.0.
        return dispatch?.distance ?: 0.0
    }

    fun incrementDispatchDistance(dispatchId: String, distance: Double) {
        // For example, a stored 1.5 plus 0.25 gives 1.75. For an unknown id nothing is stored or
        // saved, so the sum is dropped.
        val totalDispatchDistance = getDispatchDistance(dispatchId) + distance
        val dispatch: LocalDispatch? = getDispatches().firstOrNull { it.dispatchId == dispatchId }
        dispatch?.let {
            it.distance = totalDispatchDistance
            persistLocalDispatches()
            Log.v("New Distance: ", totalDispatchDistance.toString())
        }
    }

    fun setDispatchPicked(dispatchId: String) {
        val dispatch = getDispatches().firstOrNull { it.dispatchId == dispatchId }
        if (dispatch == null) {
            // A new entry starts at distance 0.0 with startedAt set to now.
            dispatches.add(
                    LocalDispatch(dispatchId, 0.0, Dispatch.Status.Picked, Date())
            )
        } else dispatch.status = Dispatch.Status.Picked
        persistLocalDispatches()
    }

    fun getPickedDispatches(): List<LocalDispatch> {
        // filter returns a new list, but the entries in it are the same objects held in memory.
        return getDispatches().filter { it.status == Dispatch.Status.Picked }
    }

    fun clearDispatches() {
        // Going through getDispatches loads storage first. Otherwise a later first read would
        // bring back the entries cleared here.
        getDispatches().clear()
        persistLocalDispatches()
    }

    private fun persistLocalDispatches() {
        // Each save writes a copy of the list as it is now, and saves run one at a time in order.
        val snapshot = dispatches.map { it.copy() }
        saveExecutor.execute {
            // The write runs on the background thread, after any saves queued before it.
            preferenceUtil.save(LOCAL_DISPATCHES_KEY, snapshot)
        }
    }

    fun clearDispatch(dispatchId: String) {
        val dispatch: LocalDispatch = getDispatches().firstOrNull { it.dispatchId == dispatchId }
                ?: return
        dispatches.remove(dispatch)
        persistLocalDispatches()
    }

    fun getDispatchStartedAt(dispatchId: String): Date? {
        return getDispatches().firstOrNull { it.dispatchId == dispatchId }?.startedAt
    }

    fun setDispatchStartedAt(dispatchId: String, date: Date) {
        // For an unknown id nothing is set and nothing is saved.
        val dispatch: LocalDispatch = getDispatches().firstOrNull { it.dispatchId == dispatchId } ?: return
        dispatch.startedAt = date
        persistLocalDispatches()
    }

    companion object {
        private const val LOCAL_DISPATCHES_KEY = "LOCAL_DISPATCHES_KEY"
        /**
         * A single thread shared by all instances, so saves from every manager run one after
         * another.
         */
        private val saveExecutor = Executors.newSingleThreadExecutor()
    }
}
