package sd.dispatch.application

import android.util.Log
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import java.io.Serializable
import java.util.Date
import sd.dispatch.application.utils.PreferenceUtil
import sd.dispatch.domain.dispatch.model.Dispatch

class LocalDispatchesManager constructor(private val preferenceUtil: PreferenceUtil) {

    private val dispatches = mutableListOf<LocalDispatch>()

    data class LocalDispatch(
            @SerializedName("dispatch_id") var dispatchId: String,
            @SerializedName("distance") var distance: Double?,
            @SerializedName("status") var status: Dispatch.Status = Dispatch.Status.Accepted,
            @SerializedName("started_at") var startedAt: Date?) : Serializable

    // Lazily loads the stored dispatches into memory when the list is still empty
    private fun getDispatches(): MutableList<LocalDispatch> {
        // Storage is read only while memory is empty, so after every item is removed the next read
        // loads the stored list again. If the background save has not finished, that reload can
        // bring back removed entries.
        if (dispatches.isEmpty() && preferenceUtil.isKeyExist(LOCAL_DISPATCHES_KEY)) {
            val list = preferenceUtil.get<ArrayList<LocalDispatch>>(
                    LOCAL_DISPATCHES_KEY,
                    object : TypeToken<ArrayList<LocalDispatch>>() {}.type
            )
            // If the stored value comes back null, this cast throws.
            dispatches.addAll(list as Collection<LocalDispatch>)
        }
        return dispatches
    }

    fun getDispatchDistance(dispatchId: String): Double {
        val dispatch: LocalDispatch? = getDispatches().firstOrNull { it.dispatchId == dispatchId }
        // An unknown id and a null distance both return 0.0.
        return dispatch?.distance ?: 0.0
    }

    fun incrementDispatchDistance(dispatchId: String, distance: Double) {
        val totalDispatchDistance = getDispatchDistance(dispatchId) + distance
        val dispatch: LocalDispatch? = getDispatches().firstOrNull { it.dispatchId == dispatchId }
        // Increments for unknown ids are dropped, because setDispatchPicked is the only method
        // that creates entries.
        dispatch?.let {
            it.distance = totalDispatchDistance
            persistLocalDispatches()
            Log.v("New Distance: ", totalDispatchDistance.toString())
        }
    }

    fun setDispatchPicked(dispatchId: String) {
        val dispatch = getDispatches().firstOrNull { it.dispatchId == dispatchId }
        if (dispatch == null) {
            dispatches.add(
                    LocalDispatch(dispatchId, 0.0, Dispatch.Status.Picked, Date())
            )
        } else dispatch.status = Dispatch.Status.Picked
        persistLocalDispatches()
    }

    fun getPickedDispatches(): List<LocalDispatch> {
        return getDispatches().filter { it.status == Dispatch.Status.Picked }
    }

    fun clearDispatches() {
        dispatches.clear()
        persistLocalDispatches()
    }

    private fun persistLocalDispatches() {
        // Each save runs on a new thread holding the live list, so saves can overlap and can run
        // while the list is being changed.
        val thread = Thread {
            preferenceUtil.save(LOCAL_DISPATCHES_KEY, dispatches)
        }
        thread.start()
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
        // An unknown id is ignored and nothing is saved.
        val dispatch: LocalDispatch = getDispatches().firstOrNull { it.dispatchId == dispatchId } ?: return
        dispatch.startedAt = date
        persistLocalDispatches()
    }

    companion object {
        private const val LOCAL_DISPATCHES_KEY = "LOCAL_DISPATCHES_KEY"
    }
}
