/*
 * Keeps the points picked on the add-destination screen and drives AddDestinationView. A click is
 * checked for points, confirmed, then onConfirmClicked maps the points to DTOs and runs the use
 * case on the IO scheduler, delivering the outcome on the main thread. Each failure type is turned
 * into a matching message. Subscriptions go into a composite that onDestroy clears.
 */
package sd.dispatch.home.targetdestinations

import com.google.android.gms.maps.model.LatLng
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import sd.dispatch.R
import sd.dispatch.data.commons.ApiException
import sd.dispatch.data.commons.ClientConnectionException
import sd.dispatch.data.commons.TimeoutConnectionException
import sd.dispatch.domain.targetdestinations.CreateTargetDestinationUseCase

class AddDestinationPresenter(
	private val createTargetDestinationUseCase: CreateTargetDestinationUseCase
) {

	/**
	 * Both are set by the view before init; until then they stay 0.
	 */
	var maxPoints: Int = 0
	var remaining: Int = 0
	private var view: AddDestinationView? = null
	private val compositeSubscription = CompositeSubscription()
	/**
	 * Insertion order is kept, so the request lists points in the order they were picked.
	 */
	private val selectedPoints = mutableListOf<LatLng>()


	fun attachView(view: AddDestinationView) {
		this.view = view
	}

	fun onDestroy() {
		compositeSubscription.clear()
		// Once the view is null, every later view?. call does nothing.
		view = null

	}

	fun init() {
		view?.showRemaining(this.remaining)
		view?.showAddDestinationButton(true)
	}

	fun onPointAdded(point: LatLng) {
		selectedPoints.add(point)
		// With maxPoints 3, the first and second picks give sizes 1 and 2 and each adds a new
		// item; the third gives 3, so no fourth appears.
		if (selectedPoints.size < maxPoints) {
			view?.showAddDestinationButton(false)
		}
	}

	fun onConfirmClicked() {
		// The same check as in onAddTargetDestinationClicked is repeated here, so this method
		// never sends an empty request.
		if (selectedPoints.isEmpty()) {
			view?.showErrorMessage(R.string.add_destinations_first)
			return
		}
		view?.showProgress()
		val subscription = createTargetDestinationUseCase.execute(
			CreateTargetDestinationUseCase.Request(
				selectedPoints.map {
					CreateTargetDestinationUseCase.Request.PointDto(
						it.latitude,
						it.longitude
					)
				}
			)
		)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe({
				view?.hideProgress()
				view?.destinationsCreatedSuccessfully()
			}, {
				view?.hideProgress()
				// Timeouts get their own message, connection failures a fixed string, and API
				// errors the server's message. Anything else shows the throwable's message, or
				// "error" when it has none.
				when (it) {
					is TimeoutConnectionException -> {
						view?.showTimeoutMessage()
					}
					is ClientConnectionException -> {
						view?.showErrorMessage(R.string.error_no_internet)
					}
					is ApiException -> {
						view?.showErrorMessage(it.apiErrorResponse.message)
					}
					else -> {
						view?.showErrorMessage(it.message ?: "error")
					}
				}
			})
		// Tracked so that onDestroy's clear unsubscribes a request that is still running.
		compositeSubscription.add(subscription)
	}

	fun onAddTargetDestinationClicked() {
		if (selectedPoints.isEmpty()) {
			view?.showErrorMessage(R.string.add_destinations_first)
			return
		}
		view?.confirmAddTargetDestination()
	}
}
