/*
 * Drives a car-picking screen by paging cars from GetCarsUseCase and sending the chosen car
 * through SelectCarUseCase. Both use-case calls run on the IO scheduler and deliver to
 * SelectCarView on the Android main thread. setView, and setSession before initDriverInfo, must
 * come first, because reading a lateinit field before it is set throws. pageIndex, searchQuery and
 * loadGeneration are shared between the public calls and the async callbacks. Every subscription
 * joins one CompositeSubscription, which unbindView clears.
 */
package sd.dispatch.carselect

import android.util.Log

import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

import sd.dispatch.R
import sd.dispatch.application.Session
import sd.dispatch.data.commons.ApiException
import sd.dispatch.data.commons.ClientConnectionException
import sd.dispatch.data.commons.ConnectionException
import sd.dispatch.domain.carselect.GetCarsUseCase
import sd.dispatch.domain.carselect.SelectCarUseCase
import sd.dispatch.domain.carselect.model.CompanyCar
import sd.dispatch.domain.user.model.Driver

class SelectCarPresenter(
    private val getCarsUseCase: GetCarsUseCase,
    private val selectCarUseCase: SelectCarUseCase) {
    companion object {
        private val TAG = "SelectCarPresenter"
        /**
         * Sent as the page size in every GetCarsUseCase.Request, together with pageIndex.
         */
        private val PAGE_SIZE = 50
    }

    private lateinit var view: SelectCarView
    private val mCompositeSubscription = CompositeSubscription()
    private var searchQuery: String? = null
    /**
     * Zero-based page most recently requested: onRefresh sets it to 0, loadMore adds one, and a
     * failed later page subtracts one.
     */
    private var pageIndex = 0
    /**
     * Bumped on every refresh so results of loads started before it can be told apart.
     */
    private var loadGeneration = 0
    private var companyId: String? = null
    /**
     * Null until selectCompanyCar runs, and onSelectCarClicked does nothing while it stays null.
     */
    private  var selectedCompanyCar:CompanyCar? =null
    private lateinit var session: Session
    private lateinit var driver: Driver

    /**
     * Null profile fields are skipped, so the view keeps whatever it showed before for them.
     */
    fun initDriverInfo() {
        driver= session.getDriver()
        if (driver.profileImage != null) {
            view.loadProfileImage(driver.profileImage!!)
        }

        if (driver.fullName != null) {
            view.setDriverFullName(driver.fullName!!)
        }
    }
    fun setSession(session: Session) {
        this.session = session
    }

    fun setView(view: SelectCarView) {
        this.view = view
    }

    fun loadCars() {
        view.showLoadProgress();
        // Both values are captured when the call is made, because the callbacks run later, when
        // onRefresh or loadMore may already have changed the fields.
        val requestedPage = pageIndex
        val generation = loadGeneration
        val subscription = getCarsUseCase.execute(GetCarsUseCase.Request(PAGE_SIZE, pageIndex, searchQuery))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ carList ->
                    // Results of loads started before the latest refresh are dropped.
                    if (generation != loadGeneration) {
                        return@subscribe
                    }
                    view.hideLoadProgress()
                    // Uses the page this request asked for, not the current pageIndex.
                    if (requestedPage == 0) {
                        view.displayCarsList(carList)
                    } else {
                        view.addCars(carList)
                    }
                }, { error ->
                    if (requestedPage > 0 && pageIndex == requestedPage) {
                        pageIndex--
                    }
                    view.hideLoadProgress()
                    Log.v(TAG, error.message ?: error.toString())
                    // A ConnectionException shows the timeout message and an ApiException shows
                    // the server's message. Any other error passes its own message, which may be
                    // null, as the view's String? parameter allows.
                    if (error is ConnectionException) {
                        view.showTimeoutMessage()
                    } else {
                        if (error is ApiException) {
                            error.apiErrorResponse.httpCode
                            view.showErrorMessage(error.apiErrorResponse.message);
                        } else {
                            view.showErrorMessage(error.message)
                        }
                    }

                })
        mCompositeSubscription.add(subscription)
    }

    fun onRefresh() {
        view.showLoadProgress()
        pageIndex = 0
        // The generation bump makes pages still in flight from the old query or list fail the
        // check in the success callback.
        loadGeneration++
        loadCars()
    }

    fun loadMore() {
        // Advanced before the request; a failed page is rolled back, so the next loadMore
        // retries it.
        pageIndex++
        loadCars()
    }

    /**
     * A new query always restarts from page 0 through onRefresh, and a null query is stored
     * unchanged.
     */
    fun onLoadSearchCar(query: String?) {
        this.searchQuery = query
         onRefresh()
    }

    fun clearSearchName() {
        this.searchQuery = null
        onRefresh()
    }

    /**
     * Clearing unsubscribes every pending request, so no callback touches the view afterwards. The
     * composite stays usable for later loads.
     */
    fun unbindView() {
        mCompositeSubscription.clear()
    }

    fun setCompanyId(companyId: String?) {
        this.companyId = companyId
    }

    fun selectCompanyCar(companyCar: CompanyCar) {
        selectedCompanyCar=companyCar
        view.enableSaveButton()
    }

    /**
     * A car marked taken goes to the view for confirmation, while any other car is saved straight
     * away.
     */
    fun onSelectCarClicked() {
        if(selectedCompanyCar==null){
            return
        }
        if (selectedCompanyCar!!.taken){
            view.showConfirmSelectTakenCar(selectedCompanyCar!!)
        }else{
            selectCar()
        }
    }

    /**
     * Needs selectedCompanyCar to be set, since the !! throws otherwise. On failure, the branches
     * below are tested in order and the first matching exception type chooses the message.
     */
    fun selectCar() {
        view.showProgressDialog()
        val subscription = selectCarUseCase.execute(SelectCarUseCase.Request(selectedCompanyCar!!.companyCarId))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ response ->
                    view.hideProgressDialog()
                    view.selectCarSuccessful()
                }, { error ->
                    view.hideProgressDialog()
                    if (error is ApiException) {
                        error.apiErrorResponse.httpCode
                      view.showErrorSMessage(error.apiErrorResponse.message)
                    } else if (error is ClientConnectionException) {
                        view.showErrorSMessage(R.string.error_no_internet)
                    } else if (error is ConnectionException) {
                        view.showTimeoutMessage()
                    } else {
                        view.showErrorSMessage(error.message)
                    }
                })

        mCompositeSubscription.add(subscription)
    }
}
