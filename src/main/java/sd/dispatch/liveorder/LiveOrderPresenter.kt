/*
 * Presents a driver's pending dispatches read from local storage, fetches fuller server details
 * for each one, tracks the dispatch selected on the map, and sends viewed, accept and reject calls
 * to the server, passing outcomes to a bound view. Call bindView before init or onNewDispatch so
 * their results reach the view. The dispatches list and currentSelectedDispatch are shared by the
 * callbacks, which run after the observeOn step. Only the accept and reject subscriptions go into
 * the composite, so unbindView cancels only those; detail and viewed requests keep running.
 */
package sd.dispatch.liveorder

import android.text.TextUtils
import android.util.Log
import rx.Observable
import rx.Scheduler
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import sd.dispatch.R
import sd.dispatch.application.Session
import sd.dispatch.data.commons.ApiException
import sd.dispatch.data.commons.ConnectionException
import sd.dispatch.data.commons.UnauthorizeException
import sd.dispatch.domain.dispatch.AcceptDispatchUseCase
import sd.dispatch.domain.dispatch.AcceptStartDispatchUseCase
import sd.dispatch.domain.dispatch.GetDispatchDetailsUseCase
import sd.dispatch.domain.dispatch.RejectDispatchUseCase
import sd.dispatch.domain.dispatch.ViewDispatchUseCase
import sd.dispatch.domain.dispatch.model.Dispatch
import sd.dispatch.domain.dispatch.model.DispatchIdRequest
import sd.dispatch.domain.pendingdispatch.GetPendingDispatchFromDbByIdUseCase
import sd.dispatch.domain.pendingdispatch.GetPendingDispatchesFromDbUseCase
import sd.dispatch.domain.pendingdispatch.RemoveExpiredPendingDispatchesFromDbUseCase
import sd.dispatch.domain.pendingdispatch.RemovePendingDispatchFromDbByIdUseCase
import sd.dispatch.domain.pendingdispatch.ViewLocalDispatchUseCase

/**
 * getDispatchDetails and rejectDispatch use the injected schedulers, while acceptDispatch and
 * viewDispatch use Schedulers.io() and AndroidSchedulers.mainThread() directly, so swapping the
 * injected schedulers does not affect those two.
 */
class LiveOrderPresenter(private val acceptDispatchUseCase: AcceptDispatchUseCase,
                                  private val rejectDispatchUseCase: RejectDispatchUseCase,
                                  private val getPendingDispatchesFromDbUseCase: GetPendingDispatchesFromDbUseCase,
                                  private val getPendingDispatchFromDbByIdUseCase: GetPendingDispatchFromDbByIdUseCase,
                                  private val removeExpiredPendingDispatchesFromDbUseCase: RemoveExpiredPendingDispatchesFromDbUseCase,
                                  private val removePendingDispatchFromDbByIdUseCase: RemovePendingDispatchFromDbByIdUseCase,
                                  private val viewDispatchUseCase: ViewDispatchUseCase,
                                  private val getDispatchDetailsUseCase: GetDispatchDetailsUseCase,
                                  private val acceptStartDispatchUseCase: AcceptStartDispatchUseCase,
                                  private val viewLocalDispatchUseCase: ViewLocalDispatchUseCase,
                                  private val session: Session,
                                  private val uiScheduler: Scheduler,
                                  private val ioScheduler: Scheduler) {

    companion object {
        private const val TAG = "LiveOrderPresenter"
    }

    /**
     * Holds the accept and reject subscriptions so unbindView can unsubscribe them together.
     */
    private val mCompositeSubscription = CompositeSubscription()
    /**
     * Set by onDispatchItemChanged; getDispatchDetails swaps in the server copy when a matching id
     * arrives, so the map redraws with fresh data.
     */
    private var currentSelectedDispatch: Dispatch? = null
    /**
     * Indexes here are the positions onDispatchItemChanged receives, so entries are only appended
     * or replaced in place, never reordered.
     */
    private val dispatches: ArrayList<Dispatch> = arrayListOf()
    private var view: LiveOrderView? = null

    fun bindView(view: LiveOrderView) {
        this.view = view
    }

    fun unbindView() {
        this.view = null
        // clear() unsubscribes the current members but leaves the composite usable, so a later
        // bindView can add new subscriptions.
        mCompositeSubscription.clear()
    }

    /**
     * Expired records are removed first so they are neither listed nor fetched. If nothing
     * remains, the view is told to finish and no list is shown. Detail requests start before the
     * list is displayed, and their results replace entries later.
     */
    fun init() {
        removeExpiredPendingDispatchesFromDbUseCase.execute(
                RemoveExpiredPendingDispatchesFromDbUseCase.Request())
        loadDispatchesFromLocalStorage()
        if (dispatches.isEmpty()) {
            view?.finishSuccess()
            return
        }

        view?.displayDispatchesList(dispatches)
    }

    private fun loadDispatchesFromLocalStorage() {
        val dispatchesList = getPendingDispatchesFromDbUseCase.execute(
                GetPendingDispatchesFromDbUseCase.Request())

        // Clearing before addAll keeps repeated calls from duplicating entries.
        dispatches.clear()
        dispatches.addAll(dispatchesList)

        dispatches.forEach {
            getDispatchDetails(it)
        }
    }

    /**
     * Runs up to three attempts because of retry(2). On success the server copy replaces the local
     * entry at the same index, keeping the local distance, route, expiration, driver position and
     * counter. Errors after the last retry are dropped by the empty error action. The view's list
     * is not refreshed; only the map is redrawn, and only for the selected dispatch.
     */
    private fun getDispatchDetails(dispatch: Dispatch?) {
        if (dispatch == null) {
            return
        }
        getDispatchDetailsUseCase.execute(DispatchIdRequest(dispatch.dispatchId))
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .retry(2L)
                .subscribe(Action1<Dispatch> {
                    // indexOfFirst gives -1 when no entry has this id, and then the list is left
                    // unchanged.
                    val index = dispatches.indexOfFirst { d -> d.dispatchId == it.dispatchId }
                    if (index >= 0 && index < dispatches.size && it != null) {
                        it.distanceToClient = dispatch.distanceToClient
                        it.routeRefToClient = dispatch.routeRefToClient
                        it.expirationDate = dispatch.expirationDate
                        it.driverLatitude = dispatch.driverLatitude
                        it.driverLongitude = dispatch.driverLongitude
                        it.counter = dispatch.counter
                        dispatches[index] = it
                    }

                    // redraw the map if the updated dispatch is the selected one
                    if (currentSelectedDispatch != null && currentSelectedDispatch!!.dispatchId == it?.dispatchId) {
                        currentSelectedDispatch = it
                        view?.clearMap()
                        // A schema version other than V1 or V2 leaves the map cleared with no
                        // markers.
                        if (it.dispatchSchemaVersion == Dispatch.DISPATCH_SCHEMA_V1) {
                            view?.displayDispatchV1Markers(it)
                        }
                        if (it.dispatchSchemaVersion == Dispatch.DISPATCH_SCHEMA_V2) {
                            view?.displayDispatchV2Markers(it)
                        }
                    }
                }, Action1 {

                })

    }

    /**
     * Null or empty ids are ignored, and an id with no stored record changes nothing. The new
     * dispatch is appended to both this list and the view's list so their positions stay aligned.
     */
    fun onNewDispatch(dispatchId: String?) {
        if (dispatchId == null || TextUtils.isEmpty(dispatchId)) {
            return
        }

        val dispatch = getPendingDispatchFromDbByIdUseCase.execute(
                GetPendingDispatchFromDbByIdUseCase.Request(dispatchId))
        if (dispatch != null) {
            dispatches.add(dispatch)
            view?.addDispatchToList(dispatch)
            getDispatchDetails(dispatch)
        }
    }

    /**
     * The local viewed mark is written only after the server call emits. Because flatMap comes
     * after observeOn, viewLocalDispatchUseCase runs on the main thread. The inner Observable
     * emits once and completes. If the server call fails, isViewed stays false, so selecting the
     * dispatch again retries.
     */
    private fun viewDispatch(dispatchId: String) {
        viewDispatchUseCase.execute(DispatchIdRequest(dispatchId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap { _ ->
                    Observable.create<Void> {
                        viewLocalDispatchUseCase.execute(DispatchIdRequest(dispatchId))
                        it.onNext(null)
                        it.onCompleted()
                    }
                }
                .subscribe({
                    val viewedDispatch = dispatches.find { it.dispatchId == dispatchId }
                    // Setting the in-memory flag stops onDispatchItemChanged from sending another
                    // viewed request for this dispatch.
                    viewedDispatch?.isViewed = true
                    Log.d(TAG, "dispatch $dispatchId viewed successfully")
                }, {
                    Log.d(TAG, "viewDispatch: ${it.message}")
                    it.printStackTrace()
                })
    }

    fun onGoogleServiceConnected() {
        Log.v(TAG, "onGoogleServiceConnected")

        view?.requestLocationUpdate()
    }

    /**
     * A non-null carTypeId equal to LEMON_SHARE_CAR_TYPE_ID goes through
     * acceptStartDispatchUseCase; every other dispatch uses acceptDispatchUseCase.
     */
    fun acceptDispatch(dispatch: Dispatch) {
        view?.showLoadProgress()
        val request = DispatchIdRequest(dispatch.dispatchId)
        val s =
                if (dispatch.carTypeId != null && dispatch.carTypeId == Dispatch.LEMON_SHARE_CAR_TYPE_ID)
                    acceptStartDispatchUseCase.execute(request)
                else acceptDispatchUseCase.execute(request)


        val subscription = s.observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe({
                    // The local record is removed only after the server accepts. The in-memory
                    // dispatches list still holds the entry.
                    removePendingDispatchFromDbByIdUseCase.execute(
                            RemovePendingDispatchFromDbByIdUseCase.Request(dispatch.dispatchId))
                    view?.dispatchAccepted(dispatch.dispatchId)

                    view?.hideLoadProgress()

                    // Here `it` is the dispatch returned by the server, not the argument, so its
                    // schema version chooses the callback.
                    if (it.dispatchSchemaVersion == Dispatch.DISPATCH_SCHEMA_V1) {
                        view?.dispatchV1Accepted(it)
                    }

                    if (it.dispatchSchemaVersion == Dispatch.DISPATCH_SCHEMA_V2) {
                        view?.dispatchV2Accepted(it)
                    }

                }, {
                    Log.v(TAG, it.message ?: "unexpected error")
                    view?.hideLoadProgress()

                    // Error mapping: connection errors show a timeout string, API 400 is shown as
                    // the dispatch timing out, other API errors show the server message,
                    // unauthorized errors redirect to login, and anything else shows the exception
                    // message.
                    if (it is ConnectionException) {
                        view?.showErrorMessage(R.string.error_timeout)
                    } else if (it is ApiException) {

                        if (it.apiErrorResponse.httpCode == 400) { // dispatch timed out
                            view?.showDispatchTimeoutMsg(dispatch.dispatchId)
                        } else {
                            view?.showErrorMessage(it.apiErrorResponse.message)
                        }
                    } else if (it is UnauthorizeException) {
                        view?.redirectToLoginPage()
                    } else {
                        view?.showErrorMessage(it.message ?: "unexpected error")

                    }
                }, {

                })

        mCompositeSubscription.add(subscription)
    }

    fun rejectDispatch(dispatchId: String) {
        view?.showLoadProgress()
        // The local record is removed before the server call, so it is gone even if the rejection
        // request fails.
        removePendingDispatchFromDbByIdUseCase.execute(RemovePendingDispatchFromDbByIdUseCase.Request(
                dispatchId))
        val s =
                rejectDispatchUseCase.execute(DispatchIdRequest(dispatchId))


        val subscription = s.observeOn(uiScheduler).
                subscribeOn(ioScheduler).
                subscribe({
                    view?.hideLoadProgress()

                }, {
                    Log.v(TAG, it.message ?: "unexpected error")
                    view?.hideLoadProgress()

                    if (it is ConnectionException) {
                        view?.showErrorMessage(R.string.error_timeout)
                    } else if (it is ApiException) {

                        // Same mapping as in acceptDispatch: an HTTP 400 is reported as the
                        // dispatch having timed out.
                        if (it.apiErrorResponse.httpCode == 400) { // dispatch timed out
                            view?.showDispatchTimeoutMsg(dispatchId)
                        } else {
                            view?.showErrorMessage(it.apiErrorResponse.message)
                        }
                    } else if (it is UnauthorizeException) {
                        view?.redirectToLoginPage()
                    } else {
                        view?.showErrorMessage(it.message ?: "unexpected error")

                    }
                }, {

                })

        mCompositeSubscription.add(subscription)
    }

    /**
     * Out-of-range positions are ignored and the map is left untouched; with three dispatches,
     * position 3 returns early.
     */
    fun onDispatchItemChanged(position: Int) {
        if (position < 0 || position >= dispatches.size) {
            return
        }

        view?.clearMap()
        val dispatch = dispatches[position]

        // isViewed is set only when the server reply arrives, so reselecting before then sends a
        // second viewed request.
        if (!dispatch.isViewed && dispatch.dispatchId != null && !TextUtils.isEmpty(
                        dispatch.dispatchId)) {
            viewDispatch(dispatch.dispatchId)
        }

        // The selection is recorded before markers are drawn, so a detail result arriving later
        // redraws this dispatch.
        currentSelectedDispatch = dispatch

        if (dispatch.dispatchSchemaVersion == Dispatch.DISPATCH_SCHEMA_V1) {
            view?.displayDispatchV1Markers(dispatch)
        }

        if (dispatch.dispatchSchemaVersion == Dispatch.DISPATCH_SCHEMA_V2) {
            view?.displayDispatchV2Markers(dispatch)
        }
    }

}
