/*
 * Drives the details screen of a dispatch with several pickup and drop-off points. It holds the
 * current Dispatch, re-links its points and orders with dispatchTransformer after every server
 * response, and turns its status into view calls through refreshView. setDispatch comes first,
 * then attachView and onCreate; onCreate draws the screen, starts a 20-second polling loop and,
 * for chat-capable dispatches, subscribes to the messaging socket. Most user actions run one use
 * case or a chain of them on the io scheduler, then replace dispatch with the result on the main
 * thread and refresh. Map work waits in a queue until onMapReady, and onDestroy clears both
 * composites and the polling subscription.
 */
package sd.dispatch.dispatches.details.multipointdispatch

import android.util.Log
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers.mainThread
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers.io
import java.util.concurrent.TimeUnit
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import sd.dispatch.R
import sd.dispatch.application.Session
import sd.dispatch.chat.MessagingSocket
import sd.dispatch.data.commons.ApiException
import sd.dispatch.data.commons.ClientConnectionException
import sd.dispatch.data.commons.TimeoutConnectionException
import sd.dispatch.dispatches.details.NewDriverLocationEvent
import sd.dispatch.domain.chat.models.Message
import sd.dispatch.domain.dispatch.AcceptDispatchV2UseCase
import sd.dispatch.domain.dispatch.AddClientRemainderUseCase
import sd.dispatch.domain.dispatch.ArrivedPointUseCase
import sd.dispatch.domain.dispatch.ClientNotShowUseCase
import sd.dispatch.domain.dispatch.CompleteMultiPointDispatchUseCase
import sd.dispatch.domain.dispatch.DropOffClientUseCase
import sd.dispatch.domain.dispatch.GetDispatchDetailsUseCase
import sd.dispatch.domain.dispatch.PickedPointUseCase
import sd.dispatch.domain.dispatch.PickupClientUseCase
import sd.dispatch.domain.dispatch.StartMultiPointDispatchUseCase
import sd.dispatch.domain.dispatch.model.Dispatch
import sd.dispatch.domain.dispatch.model.DispatchIdRequest
import sd.dispatch.domain.dispatch.model.DispatchPoint
import sd.dispatch.domain.dispatch.model.DispatchPointOrder
import sd.dispatch.domain.dispatch.model.getActiveOrders
import sd.dispatch.domain.dispatch.model.getActivePoints
import sd.dispatch.domain.dispatch.model.getCurrentPoint
import sd.dispatch.domain.dispatch.model.getFirstPoint
import sd.dispatch.domain.dispatch.model.getNextPoint

/**
 * Every call on view goes through a safe call, so results that arrive after detachView still
 * update dispatch but draw nothing.
 */
class MultiPointDispatchDetailsPresenter constructor(
  private val session: Session,
  private val acceptDispatchV2UseCase: AcceptDispatchV2UseCase,
  private val getDispatchDetailsUseCase: GetDispatchDetailsUseCase,
  private val startMultiPointDispatchUseCase: StartMultiPointDispatchUseCase,
  private val arrivedPointUseCase: ArrivedPointUseCase,
  private val pickedPointUseCase: PickedPointUseCase,
  private val completeMultiPointDispatchUseCase: CompleteMultiPointDispatchUseCase,
  private val pickupClientUseCase: PickupClientUseCase,
  private val dropOffClientUseCase: DropOffClientUseCase,
  private val clientNotShowUseCase: ClientNotShowUseCase,
  private val addClientRemainderUseCase: AddClientRemainderUseCase,
  private val messagingSocket: MessagingSocket) {

  companion object {
    /**
     * Used both as the wait between successful polls in initDispatchPulling and as the wait before
     * retrying a poll that failed with a connection error.
     */
    private const val INTERVAL_PERIOD_SECONDS = 20
    private const val TAG = "MultiPointDispatchDetai"
  }

  /**
   * Collects the RxJava 1 requests started by user actions; the polling subscription is kept apart
   * in pullingSubscription.
   */
  private val compositeSubscription = CompositeSubscription()
  /**
   * Collects the RxJava 2 socket and chat subscriptions opened in onCreate.
   */
  private val compositeDisposable = CompositeDisposable()

  /**
   * False until onMapReady. While it is false, doActionOnMap queues map work in onMapReadyActions
   * instead of running it.
   */
  private var mapReady = false
  /**
   * Counts chat messages received since the chat page was last opened; onChatClicked sets it back
   * to zero.
   */
  private var unreadMessagesCount = 0
  /**
   * Held outside compositeSubscription, so onDestroy unsubscribes it on its own.
   */
  private var pullingSubscription: Subscription? = null
  private val onMapReadyActions: MutableList<() -> Unit> = ArrayList()


  private var view: MultiPointDispatchDetailsView? = null
  private lateinit var dispatch: Dispatch

  /**
   * this method will inject active orders (matched by dispatchPointId)
   * into their dispatch point pickOrders and dropOrders
   *
   * then it will attach their own dispatchPoint to order
   */
  private val dispatchTransformer: (Dispatch) -> Dispatch = { result ->

    //reset all pickup orders and drop orders
    for (point in result.dispatchPoints.getActivePoints()) {
      // New lists are assigned before filling, so running the transformer again on the same points
      // does not add the orders twice.
      point.pickupOrders = ArrayList()
      point.dropOffOrders = ArrayList()
      // Orders are matched to a point by id alone; an order whose pickup and drop-off ids both
      // equal this point's id ends up in both lists.
      val pickupOrders = result.dispatchPointOrders.getActiveOrders().filter { point.dispatchPointId == it.pickupDispatchPointId }
      val dropOrders = result.dispatchPointOrders.getActiveOrders().filter { point.dispatchPointId == it.dropOffDispatchPointId }
      point.pickupOrders.addAll(pickupOrders)
      point.dropOffOrders.addAll(dropOrders)
      // Totals come from drop-off orders only, so they are what is collected at this point: drops
      // priced 30 and 50 give totalPrice 80, while pickups at the point add nothing.
      point.totalPrice = dropOrders.sumBy { it.totalPrice }
      point.paidCash = dropOrders.sumBy { it.paidCash }
      point.paidBalance = dropOrders.sumBy { it.paidBalance }
    }

    //attach their points to pickup and dropOff points
    for (order in result.dispatchPointOrders.getActiveOrders()) {
      // first throws NoSuchElementException when no active point has the order's id, and that
      // fails the whole stream that applied the transformer. So every active order must reference
      // active pickup and drop-off points.
      order.pickupPoint = result.dispatchPoints.getActivePoints().first { order.pickupDispatchPointId == it.dispatchPointId }
      order.dropOffPoint = result.dispatchPoints.getActivePoints().first { order.dropOffDispatchPointId == it.dispatchPointId }
    }

    result
  }

  /**
   * Must run before onCreate, because dispatch is lateinit and reading it earlier throws. The
   * dispatch is linked and totalled by dispatchTransformer, as each poll result is.
   */
  fun setDispatch(dispatch: Dispatch) {
    this.dispatch = dispatchTransformer(dispatch)
  }

  fun onCreate() {
    // Draws the dispatch passed to setDispatch right away, before the first poll result arrives.
    refreshView()

    initDispatchPulling()

    val status = dispatch.status

    // Chat is offered only when the dispatch has a channel and is Accepted, Ongoing, Arrived or
    // Picked; Pending, completed and canceled dispatches get it disabled.
    if (dispatch.channelId == null || (status != Dispatch.Status.Accepted && status != Dispatch.Status.Ongoing && status != Dispatch.Status.Arrived && status != Dispatch.Status.Picked)) {
      view?.disableChat()
    } else {
      view?.enableChat()
      //region subscribe socket handlers then connect
      compositeDisposable.add(messagingSocket.socketManager.onConnect()
        .subscribeOn(io())
        .observeOn(mainThread())
        .subscribe({ Log.d(TAG, "onConnect") }, {}))
      compositeDisposable.add(messagingSocket.socketManager.onDisconnect()
        .subscribeOn(io())
        .observeOn(mainThread())
        .subscribe({ Log.d(TAG, "onDisconnect") }, {}))
      compositeDisposable.add(messagingSocket.socketManager.onError()
        .subscribeOn(io())
        .observeOn(mainThread())
        .subscribe({}, { Log.d(TAG, "onError") }))

      //only connect if socket not connected
      if (!messagingSocket.socketManager.isConnected) {
        messagingSocket.socketManager.connect()
      }
      //endregion

      //handle new messages
      messagingSocket.onNewMessage()
        .subscribeOn(io())
        .observeOn(mainThread())
        .subscribe(object : Observer<Message> {
          override fun onSubscribe(d: Disposable) {
            // The subscription is kept in compositeDisposable, so onDestroy stops message
            // delivery.
            compositeDisposable.add(d)
          }

          override fun onNext(t: Message) {
            Log.d(TAG, "onNewMessage")

            // The counter grows with each message until onChatClicked resets it. The view gets
            // both the message and the new total; for example, the third unseen message is shown
            // with count 3.
            unreadMessagesCount++
            view?.displayLastUnreadMessage(t, unreadMessagesCount)

            // Reports the message as received; a failure here is only printed and does not change
            // the displayed count.
            compositeDisposable.add(messagingSocket.messageReceived(t.messageId)
              .subscribeOn(io())
              .observeOn(mainThread())
              .subscribe({ }, { it.printStackTrace() }))
          }

          override fun onError(e: Throwable) {
            e.printStackTrace()
          }

          override fun onComplete() {}

        })
    }
  }

  private fun initDispatchPulling() {
    // dispatchId!! throws if the dispatch has no id. repeatWhen resubscribes 20 seconds after each
    // successful fetch completes, so the details are fetched again in a loop.
    pullingSubscription = getDispatchDetailsUseCase.execute(DispatchIdRequest(dispatch.dispatchId!!))
      .subscribeOn(Schedulers.io())
      .map(dispatchTransformer)
      .repeatWhen { it.delay(INTERVAL_PERIOD_SECONDS.toLong(), TimeUnit.SECONDS) }
      .retryWhen { errors ->
        // A connection failure is shown, then the poll is tried again after the same delay; any
        // other error ends the polling and is shown by the error handler below.
        errors.observeOn(AndroidSchedulers.mainThread()).flatMap {
          // Messages are shown on the main thread because of the observeOn above. Returning an
          // error from flatMap is what makes retryWhen give up.
          when (it) {
            is TimeoutConnectionException -> view?.showTimeoutMessage()
            is ClientConnectionException -> view?.showErrorMessage(R.string.error_no_internet)
            else -> return@flatMap Observable.error<Long>(it)
          }
          // Each emission of this timer resubscribes to the fetch, so one connection failure costs
          // a 20-second pause.
          Observable.timer(INTERVAL_PERIOD_SECONDS.toLong(), TimeUnit.SECONDS)
        }
      }
      .observeOn(AndroidSchedulers.mainThread())
      .takeWhile {
        // The check reads the field, which still holds the status from before this result is
        // applied. With results Ongoing, Completed, Completed, the Completed result is still
        // applied and drawn, and the third result ends polling without being shown.
        when (dispatch.status) {
          Dispatch.Status.Pending, Dispatch.Status.Accepted, Dispatch.Status.Ongoing -> true
          else -> false
        }
      }
      .subscribe({ result ->
        if (result == null) return@subscribe

        val currentStatus = dispatch.status

        if (result.status == Dispatch.Status.Canceled ||
          result.status == Dispatch.Status.Canceled_by_client ||
          result.status == Dispatch.Status.Canceled_by_support ||
          result.status == Dispatch.Status.Canceled_by_driver) {
          // The cancel notice appears only when the driver had the dispatch Accepted or Ongoing. A
          // dispatch canceled while Pending, or one already known as canceled, is only redrawn.
          if (currentStatus == Dispatch.Status.Accepted || currentStatus == Dispatch.Status.Ongoing)
            view?.displayDispatchCanceled()
        }

        dispatch = result
        refreshView()
      }, {
        // Reached for any error other than the two connection exceptions, including one thrown by
        // dispatchTransformer. Polling does not resume after this runs.
        view?.hideProgress()
        when (it) {
          is TimeoutConnectionException -> view?.showTimeoutMessage()
          is ClientConnectionException -> view?.showErrorMessage(R.string.error_no_internet)
          is ApiException -> view?.showErrorMessage(it.apiErrorResponse.message)
          else -> it.message?.apply { view?.showErrorMessage(this) }
        }
      })
  }

  /**
   * Redraws the whole screen from the dispatch field and is called after every change to it. Each
   * status handler below starts with the price hidden.
   */
  private fun refreshView() {
    //refresh clients list each time
    view?.displayOrdersList(dispatch.dispatchPointOrders.getActiveOrders())
    view?.displayOrdersCount(dispatch.dispatchPointOrders.getActiveOrders().count())

    //check if mapFragment is ready to start any other map operation
    doActionOnMap { displayMapMarkers() }
    // When the map is not ready, both actions are queued separately and run in this order once
    // onMapReady is called.
    doActionOnMap { view?.drawRoute(dispatch.routeRef) }

    //update the cancel button visibility
    onOptionsMenuCreated()

    //prices are shown again for pending and completed dispatches
    view?.hidePrice()

    //check dispatchStatus
    when (dispatch.status) {
      // Statuses not listed here, such as Arrived and Picked, get no handler and leave the action
      // buttons as they were.
      Dispatch.Status.Pending -> pendingDispatch()
      Dispatch.Status.Accepted -> acceptedDispatch()
      Dispatch.Status.Ongoing -> onGoingDispatch()
      Dispatch.Status.Completed -> completedDispatch()
      Dispatch.Status.Canceled,
      Dispatch.Status.Canceled_by_client,
      Dispatch.Status.Canceled_by_support,
      Dispatch.Status.Canceled_by_driver -> canceledDispatch()
      else -> {}
    }
  }

  private fun canceledDispatch() {
    view?.hideActionButtons()
  }

  private fun completedDispatch() {
    // A completed dispatch shows no actions and shows its paid amounts. Its route is redrawn from
    // scratch with a zoom; a null routeRef leaves the map with no route after clearPolyLines.
    view?.hideActionButtons()

    val paidCash = dispatch.paidCash
    view?.showPrice(paidCash, dispatch.paidBalance)

    doActionOnMap {
      view?.clearPolyLines()
      dispatch.routeRef?.apply { view?.drawRouteAndZoom(this) }
    }
  }


  private fun displayMapMarkers() {
    // Markers are cleared first, so each refresh replaces the previous set instead of adding to
    // it; the view also receives nextDispatchPointId alongside the active points.
    view?.clearMarkers()
    val points = dispatch.dispatchPoints.getActivePoints()
    view?.displayDispatchPointsInMap(points, dispatch.nextDispatchPointId)
  }

  /**
   * actionButtonsRules
   * 1) for each point
   * if point.status == ARRIVED
   *          >> display pickUp button if any order to pickup
   *          >> display complete button on last pickedup point
   *
   *  2) for each order if status == PICKED
   *      display dropOff button
   */
  private fun onGoingDispatch() {
    // With no current point, the only action offered is the arrived button for the order of the
    // first active point.
    val currentPoint = dispatch.getCurrentPoint()
    if (currentPoint == null) {
      view?.hideActionButtons()
      view?.displayArrivedButton(dispatch.dispatchPoints.getActivePoints().getFirstPoint()?.order)
    } else {
      doActionOnMap { view?.moveToPoint(currentPoint) }
      view?.hideActionButtons()

      // At an ARRIVED point the button follows that point's order: ACCEPTED offers pick-up and
      // PICKED offers completing the order; any other status, or a null order, shows nothing.
      if (currentPoint.status == DispatchPoint.Status.ARRIVED) {
        when (currentPoint.order?.status) {
          DispatchPointOrder.Status.ACCEPTED -> view?.displayPickedButton(currentPoint.order)
          DispatchPointOrder.Status.PICKED -> view?.displayCompleteOrderButton(currentPoint.order)
          else -> {}
        }
      } else if (currentPoint.status == DispatchPoint.Status.PICKED) {
        /**
         * 1) get next order
         * 2) if next order is null
         *    >> do nothing & wait for complete button
         * 3) else show next order
         */
        val nextOrder = dispatch.getNextPoint() ?: return//1, 2

        // order!! throws if the next point has no order. Its status picks the button: ACCEPTED
        // offers arriving, ARRIVED offers pick-up and PICKED offers completing the order.
        when (nextOrder.order!!.status) {//3
          DispatchPointOrder.Status.ACCEPTED -> view?.displayArrivedButton(nextOrder.order)
          DispatchPointOrder.Status.PICKED -> view?.displayCompleteOrderButton(nextOrder.order)
          DispatchPointOrder.Status.ARRIVED -> view?.displayPickedButton(nextOrder.order)
          else -> {}
        }
      }
    }

    //no next point left: only the complete button is shown
    if (dispatch.getCurrentPoint() != null) {
      // This check runs only when the PICKED branch did not return early. So at an ARRIVED current
      // point with no next point, it replaces the pick-up or complete-order button shown above
      // with the dispatch complete button.
      if (dispatch.getNextPoint() == null) {
        view?.hideActionButtons()
        view?.showCompleteButton()
      }
    }
  }

  private fun acceptedDispatch() {
    // An accepted dispatch offers only the start button, which leads to startDispatch.
    view?.hideActionButtons()
    view?.displayStartButton()
  }

  private fun pendingDispatch() {
    view?.displayAcceptButton()

    val paidCash = dispatch.paidCash
    view?.showPrice(paidCash, dispatch.paidBalance)
  }

  /**
   * Runs map work at once if the map is ready; otherwise it queues the work, and onMapReady runs
   * it later in the order it was queued.
   */
  private fun doActionOnMap(action: () -> Unit) {
    when (mapReady) {
      true -> action()
      false -> onMapReadyActions.add(action)
    }
  }

  fun onMapReady() {
    // mapReady is set before the loop, so an action that calls doActionOnMap while the loop runs
    // executes directly instead of adding to the list being iterated.
    mapReady = true
    onMapReadyActions.forEach { it() }
  }

  /**
   * Attach the view before onCreate, or the first refreshView draws nothing; calls made while no
   * view is attached are skipped.
   */
  fun attachView(detailsView: MultiPointDispatchDetailsView) {
    this.view = detailsView
  }

  fun startDispatch() {
    view?.showProgress()

    // On success, dispatch is replaced with the transformed response. A null response keeps the
    // old dispatch and skips the refresh.
    compositeSubscription.add(startMultiPointDispatchUseCase.execute(DispatchIdRequest(dispatch.dispatchId))
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .map(dispatchTransformer)
      .subscribe({ result ->
        view?.hideProgress()
        if (result == null) return@subscribe

        dispatch = result
        refreshView()

      }, {
        view?.hideProgress()
        // Connection errors get fixed messages and API errors show the server's message; any other
        // error is shown only if its message is not null.
        when (it) {
          is TimeoutConnectionException -> view?.showTimeoutMessage()
          is ClientConnectionException -> view?.showErrorMessage(R.string.error_no_internet)
          is ApiException -> view?.showErrorMessage(it.apiErrorResponse.message)
          else -> it.message?.apply { view?.showErrorMessage(this) }
        }
      }))
  }

  fun onPointArrived() {
    // Targets the next point or, when the dispatch is Ongoing and has no next point, the first
    // active point. With neither, there is nothing to arrive at and no request is sent.
    var nextPoint = dispatch.getNextPoint()
    if (nextPoint == null && dispatch.status == Dispatch.Status.Ongoing)
      nextPoint = dispatch.dispatchPoints.getActivePoints().getFirstPoint()

    if (nextPoint == null) return

    view?.showProgress()

    compositeSubscription.add(arrivedPointUseCase.execute(ArrivedPointUseCase.Request(dispatch.dispatchId, nextPoint.dispatchPointId))
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .map(dispatchTransformer)
      .subscribe({ result ->
        view?.hideProgress()
        // A null response keeps the old dispatch but still refreshes the screen.
        if (result != null)
          dispatch = result

        refreshView()

        //if there is pickups or dropOffs after arriving to a point
        //then show clients orders automatically
        dispatch.getCurrentPoint()?.let { currentPoint ->
          val pickups = dispatch.dispatchPointOrders.getActiveOrders().filter { it.pickupDispatchPointId == currentPoint.dispatchPointId && it.status == DispatchPointOrder.Status.ACCEPTED }
          val dropOffs = dispatch.dispatchPointOrders.getActiveOrders().filter { it.dropOffDispatchPointId == currentPoint.dispatchPointId && it.status == DispatchPointOrder.Status.PICKED }

          // For example, a point where one PICKED order is dropped off opens the list, while a
          // point whose orders are all COMPLETED does not.
          if (pickups.isNotEmpty() || dropOffs.isNotEmpty())
            onClientsClicked(currentPoint)
        }
      }, {
        view?.hideProgress()
        when (it) {
          is TimeoutConnectionException -> view?.showTimeoutMessage()
          is ClientConnectionException -> view?.showErrorMessage(R.string.error_no_internet)
          is ApiException -> view?.showErrorMessage(it.apiErrorResponse.message)
          else -> it.message?.apply { view?.showErrorMessage(this) }
        }
      }))
  }

  fun onOrderCompleted() {
    /**
     * marks the next point as picked, drops off its order,
     * then completes the dispatch when no next point is left
     */
    val nextOrder = dispatch.getNextPoint()!!
    // Both !! calls assume there is a next point that carries an order; otherwise they throw
    // before progress is shown.
    val order = nextOrder.order!!
    view?.showProgress()

    // The requests run in sequence, and each starts only after the previous one emits. A failure
    // anywhere stops the chain and goes to the error handler, so a failing drop-off leaves the
    // earlier picked request already sent.
    compositeSubscription.add(pickedPointUseCase.execute(PickedPointUseCase.Request(dispatch.dispatchId, nextOrder.dispatchPointId))

      .flatMap { dropOffClientUseCase.execute(DropOffClientUseCase.Request(dispatch.dispatchId!!, nextOrder.dispatchPointId, order.orderCode)) }

      .flatMap {
        // Completion depends on the drop-off response: a null nextDispatchPointId there sends the
        // complete request in the same chain; otherwise the drop-off response itself is applied.
        if (it.nextDispatchPointId == null)
          completeMultiPointDispatchUseCase.execute(DispatchIdRequest(dispatch.dispatchId))
        else Observable.just(it)
      }

      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .map(dispatchTransformer)
      .subscribe({ result ->
        if (result != null)
          dispatch = result

        view?.hideProgress()
        refreshView()
      }, {
        view?.hideProgress()
        when (it) {
          is TimeoutConnectionException -> view?.showTimeoutMessage()
          is ClientConnectionException -> view?.showErrorMessage(R.string.error_no_internet)
          is ApiException -> view?.showErrorMessage(it.apiErrorResponse.message)
          else -> it.message?.apply { view?.showErrorMessage(this) }
        }
      }))
  }

  fun onPointPickedUp() {
    // Acts only at a current point in ARRIVED status; in any other state it returns without
    // showing progress.
    val currentPoint = dispatch.getCurrentPoint() ?: return

    if (currentPoint.status != DispatchPoint.Status.ARRIVED)
      return

    view?.showProgress()

    // Records the pick-up of the point's order, then marks the point picked. The !! calls throw if
    // the dispatch id, currentDispatchPointId or the point's order is missing.
    compositeSubscription.add(pickupClientUseCase.execute(PickupClientUseCase.Request(dispatch.dispatchId!!, dispatch.currentDispatchPointId!!, currentPoint.order!!.orderCode))
      .flatMap { pickedPointUseCase.execute(PickedPointUseCase.Request(dispatch.dispatchId, currentPoint.dispatchPointId)) }

      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .map(dispatchTransformer)
      .subscribe({ result ->
        view?.hideProgress()
        if (result != null)
          dispatch = result

        refreshView()
      }, {
        view?.hideProgress()
        when (it) {
          is TimeoutConnectionException -> view?.showTimeoutMessage()
          is ClientConnectionException -> view?.showErrorMessage(R.string.error_no_internet)
          is ApiException -> view?.showErrorMessage(it.apiErrorResponse.message)
          else -> it.message?.apply { view?.showErrorMessage(this) }
        }
      }))
  }

  fun onComplete() {
    // Before completing, the current point is checked for unfinished work: ACCEPTED pickups or
    // PICKED drop-offs there open the orders list instead of sending the complete request.
    val currentPoint = dispatch.getCurrentPoint()
    if (currentPoint != null) {
      val pickups = dispatch.dispatchPointOrders.getActiveOrders().filter { it.pickupDispatchPointId == currentPoint.dispatchPointId && it.status == DispatchPointOrder.Status.ACCEPTED }
      val dropOffs = dispatch.dispatchPointOrders.getActiveOrders().filter { it.dropOffDispatchPointId == currentPoint.dispatchPointId && it.status == DispatchPointOrder.Status.PICKED }

      if (pickups.isNotEmpty() || dropOffs.isNotEmpty()) {
        onClientsClicked(dispatch.getCurrentPoint()!!)
        return
      }
    }

    // With no current point, or nothing left to do at it, the dispatch is completed directly.
    view?.showProgress()

    compositeSubscription.add(completeMultiPointDispatchUseCase.execute(DispatchIdRequest(dispatch.dispatchId))
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .map(dispatchTransformer)
      .subscribe({ result ->
        view?.hideProgress()
        if (result != null)
          dispatch = result

        refreshView()
      }, {
        view?.hideProgress()
        when (it) {
          is TimeoutConnectionException -> view?.showTimeoutMessage()
          is ClientConnectionException -> view?.showErrorMessage(R.string.error_no_internet)
          is ApiException -> view?.showErrorMessage(it.apiErrorResponse.message)
          else -> it.message?.apply { view?.showErrorMessage(this) }
        }
      }))
  }

  private fun onClientsClicked(dispatchPoint: DispatchPoint?) {
    // The view receives every active order plus the point, which is null when
    // onOrdersButtonClicked runs with no current point.
    view?.displayClientsOrders(dispatch.dispatchPointOrders.getActiveOrders(), dispatchPoint)
  }

  fun onAccept() {
    view?.showProgress()

    compositeSubscription.add(acceptDispatchV2UseCase.execute(DispatchIdRequest(dispatch.dispatchId!!))
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .map(dispatchTransformer)
      .subscribe({ result ->
        if (result != null)
          dispatch = result

        view?.hideProgress()
        refreshView()
        // dispatchAccepted is called after the refresh on every success, even when the response is
        // null and the old dispatch is kept.
        view?.dispatchAccepted()
      }, {
        view?.hideProgress()
        when (it) {
          is TimeoutConnectionException -> view?.showTimeoutMessage()
          is ClientConnectionException -> view?.showErrorMessage(R.string.error_no_internet)
          is ApiException -> view?.showErrorMessage(it.apiErrorResponse.message)
          else -> it.message?.apply { view?.showErrorMessage(this) }
        }
      }))
  }

  fun detachView() {
    // Subscriptions keep running until onDestroy; results that arrive in between update dispatch
    // without drawing.
    this.view = null
  }

  fun onDestroy() {
    // clear, unlike dispose or unsubscribe on the composite, leaves both composites usable for
    // later additions.
    compositeSubscription.clear()
    compositeDisposable.clear()

    // The polling subscription is in neither composite, so it is unsubscribed here on its own.
    pullingSubscription?.apply {
      if (!isUnsubscribed) unsubscribe()
    }
  }

  fun clientNotShow() {
    // Needs a current point that carries an order. It reports the client as absent, then marks the
    // point picked, and tells the view only after the refresh.
    val currentPoint = dispatch.getCurrentPoint()
    val currentOrder = currentPoint?.order

    if (currentPoint == null || currentOrder == null)
      return

    view?.showProgress()

    compositeSubscription.add(clientNotShowUseCase.execute(ClientNotShowUseCase.Request(dispatch.dispatchId!!, currentPoint.dispatchPointId, currentOrder.orderCode))
      .flatMap { pickedPointUseCase.execute(PickedPointUseCase.Request(dispatch.dispatchId, currentPoint.dispatchPointId)) }

      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .map(dispatchTransformer)
      .subscribe({ result ->
        if (result != null)
          dispatch = result

        view?.hideProgress()
        refreshView()
        view?.onClientNotShow()
      }, {
        view?.hideProgress()
        when (it) {
          is TimeoutConnectionException -> view?.showTimeoutMessage()
          is ClientConnectionException -> view?.showErrorMessage(R.string.error_no_internet)
          is ApiException -> view?.showErrorMessage(it.apiErrorResponse.message)
          else -> it.message?.apply { view?.showErrorMessage(this) }
        }
      }))
  }

  fun onCancel() {
    // Cancelling requires the session to be online; the cancel screen receives the dispatch id and
    // schema version.
    if (!session.onlineStatus) {
      view?.showErrorMessage(R.string.you_have_to_be_online)
      return
    }

    view?.startCancelActivity(dispatch.dispatchId, dispatch.dispatchSchemaVersion)
  }

  /**
   * A dispatch is cancelable only while no active order is PICKED or COMPLETED and the dispatch is
   * neither canceled nor completed. An Accepted dispatch whose orders are all ACCEPTED is
   * cancelable, but a single PICKED order hides the button.
   */
  private fun isDispatchCancelable(): Boolean {
    val orders = dispatch.dispatchPointOrders.getActiveOrders()
    val hasOrderPicked = orders.any { it.status == DispatchPointOrder.Status.PICKED || it.status == DispatchPointOrder.Status.COMPLETED }
    val isDispatchCanceledOrCompleted = (dispatch.status == Dispatch.Status.Canceled ||
      dispatch.status == Dispatch.Status.Canceled_by_client ||
      dispatch.status == Dispatch.Status.Canceled_by_driver ||
      dispatch.status == Dispatch.Status.Canceled_by_support ||
      dispatch.status == Dispatch.Status.Completed)

    return !hasOrderPicked && !isDispatchCanceledOrCompleted
  }

  /**
   * refreshView calls this on every redraw, so the cancel button follows the latest dispatch.
   */
  fun onOptionsMenuCreated() {
    if (isDispatchCancelable()) view?.showCancelButton()
    else view?.hideCancelButton()
  }

  fun onDriverLocationChanged(driverLocation: NewDriverLocationEvent) {
    // The driver's position is drawn only for Ongoing dispatches.
    if (dispatch.status != Dispatch.Status.Ongoing) {
      return
    }

    // Coordinates arrive as strings. If either one fails to parse as a Double, the update is
    // dropped.
    val latitude = driverLocation.latitude.toDoubleOrNull()
    val longitude = driverLocation.longitude.toDoubleOrNull()

    if (latitude != null && longitude != null) {
      view?.displayDriverLocation(latitude, longitude, driverLocation.bearing)
    }
  }

  fun onOrdersButtonClicked() {
    onClientsClicked(dispatch.getCurrentPoint())
  }

  fun onReturnClientReminder(dispatchPointOrder: DispatchPointOrder) {
    // Only asks the view for the reminder dialog; addClientRemainder sends the amount.
    view?.showReturnReminderDialog(dispatchPointOrder)
  }

  fun addClientRemainder(dispatchPointOrder: DispatchPointOrder, amount: Double) {
    view?.showProgress()

    // Sends the amount for this order without replacing or refreshing dispatch. For API errors,
    // the first listed error message is shown, or the invalid-operation text when the list is
    // empty.
    val subscription = addClientRemainderUseCase.execute(AddClientRemainderUseCase.Request(dispatch.dispatchId, amount, dispatchPointOrder.orderCode))
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({
        view?.hideProgress()
        view?.onRemainderReturnSuccess()
      }, {
        it.printStackTrace()
        view?.hideProgress()

        when (it) {
          is TimeoutConnectionException -> view?.showTimeoutMessage()
          is ClientConnectionException -> view?.showErrorMessage(R.string.error_no_internet)
          is ApiException -> {
            val error = it.apiErrorResponse.errors
            if (error.isNotEmpty()) {
              view?.showErrorMessage(error[0].message)
            } else {
              view?.showErrorMessage(R.string.invalid_operation)
            }
          }
          else -> view?.showErrorMessage(it.message ?: "")
        }
      })

    compositeSubscription.add(subscription)
  }

  fun onChatClicked() {
    // Opening the chat marks all messages as read: the counter goes to zero, and the view is sent
    // a null message with count 0. Without a channel, an error text is shown instead.
    if (dispatch.channelId != null) {
      view?.openChatPage(dispatch.channelId!!, dispatch.clientName, dispatch.clientMobile)
      unreadMessagesCount = 0

      view?.displayLastUnreadMessage(null, unreadMessagesCount)
    } else {
      view?.showErrorMessage(R.string.chat_not_supported_in_client_app_version)
    }
  }
}
