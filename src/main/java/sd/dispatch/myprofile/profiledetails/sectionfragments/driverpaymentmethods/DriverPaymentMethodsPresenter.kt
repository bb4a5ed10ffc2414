/*
 * Sits between the payment-methods screen and four use cases: load, add, update and delete.
 * attachView must run before calls, or results reach no one; onDestroy drops the view and clears
 * collected subscriptions. Each operation shows progress, runs its use case on the io scheduler
 * and delivers on the main thread. It then hides progress and reports either success or an error.
 * Errors map the same way everywhere: a ConnectionException gives the timeout message, an
 * ApiException gives the server's message, and anything else gives the exception's own message.
 * Add, update and delete each reload the list after success.
 */
package sd.dispatch.myprofile.profiledetails.sectionfragments.driverpaymentmethods

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

import sd.dispatch.data.commons.ApiException
import sd.dispatch.data.commons.ConnectionException
import sd.dispatch.domain.driverpaymentmethods.AddDriverPaymentMethodUseCase
import sd.dispatch.domain.driverpaymentmethods.DeleteDriverPaymentMethodUseCase
import sd.dispatch.domain.driverpaymentmethods.GetDriverPaymentMethodsUseCase
import sd.dispatch.domain.driverpaymentmethods.UpdateDriverPaymentMethodUseCase

class DriverPaymentMethodsPresenter(
    private val getDriverPaymentMethodsUseCase: GetDriverPaymentMethodsUseCase,
    private val addDriverPaymentMethodUseCase: AddDriverPaymentMethodUseCase,
    private val updateDriverPaymentMethodUseCase: UpdateDriverPaymentMethodUseCase,
    private val deleteDriverPaymentMethodUseCase: DeleteDriverPaymentMethodUseCase
) {

    /**
     * Collects the list-loading subscriptions; clear unsubscribes them and leaves the composite
     * usable for later adds.
     */
    private val compositeSubscription: CompositeSubscription = CompositeSubscription()

    /**
     * Null before attachView and after onDestroy; every callback uses a safe call, so results
     * arriving then are dropped.
     */
    private var viewDriver: DriverPaymentMethodsView? = null

    fun attachView(viewDriver: DriverPaymentMethodsView) {
        this.viewDriver = viewDriver
    }

    private fun detachView() {
        this.viewDriver = null
    }

    /**
     * Subscriptions are cleared before the view is detached, so no pending load can reach a view
     * being torn down.
     */
    fun onDestroy() {
        compositeSubscription.clear()
        detachView()
    }

    /**
     * Uses the list-specific progress callbacks, distinct from the operation progress used by add,
     * update and delete.
     */
    fun getDriverPaymentMethods() {
        viewDriver?.showLoadingDriverPaymentMethodsProgress()
        val subscription = getDriverPaymentMethodsUseCase.execute(GetDriverPaymentMethodsUseCase.Request())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                viewDriver?.hideLoadingDriverPaymentMethodsProgress()
                viewDriver?.displayDriverPaymentMethods(it)
            }, {
                viewDriver?.hideLoadingDriverPaymentMethodsProgress()
                // ConnectionException is tested first; otherwise an ApiException shows the
                // server's error text, and anything else its own message, which may be null.
                if (it is ConnectionException)
                    viewDriver?.showTimeoutMessage()
                else if (it is ApiException)
                    viewDriver?.showErrorMessage(it.apiErrorResponse.message)
                else
                    viewDriver?.showErrorMessage(it.message)
            })
        compositeSubscription.add(subscription)
    }

    /**
     * The id selects the stored entry to change; the other arguments go unchanged into the
     * request.
     */
    fun updateDriverPaymentMethod(
        id: Int,
        accountName: String,
        accountNumber: String,
        isPrimary: Boolean
    ) {
        viewDriver?.showOperationProgress()
        val request = UpdateDriverPaymentMethodUseCase.Request(
            id,
            accountName,
            accountNumber,
            isPrimary
        )
        updateDriverPaymentMethodUseCase.execute(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                viewDriver?.hideOperationProgress()
                viewDriver?.driverPaymentMethodUpdated()
                // The reload starts a second, list-loading progress cycle after the operation
                // progress has been hidden.
                getDriverPaymentMethods()
            }, {
                viewDriver?.hideOperationProgress()
                if (it is ConnectionException)
                    viewDriver?.showTimeoutMessage()
                else if (it is ApiException)
                    viewDriver?.showErrorMessage(it.apiErrorResponse.message)
                else
                    viewDriver?.showErrorMessage(it.message)
            })
    }

    /**
     * Shares the same progress, success-then-reload and error mapping as update.
     */
    fun deleteDriverPaymentMethod(id: Int) {
        viewDriver?.showOperationProgress()
        val request = DeleteDriverPaymentMethodUseCase.Request(id)
        deleteDriverPaymentMethodUseCase.execute(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                viewDriver?.hideOperationProgress()
                viewDriver?.driverPaymentMethodDeleted()
                // After deletion the list is fetched again rather than the row being removed
                // locally.
                getDriverPaymentMethods()
            }, {
                viewDriver?.hideOperationProgress()
                if (it is ConnectionException)
                    viewDriver?.showTimeoutMessage()
                else if (it is ApiException)
                    viewDriver?.showErrorMessage(it.apiErrorResponse.message)
                else
                    viewDriver?.showErrorMessage(it.message)
            })
    }

    /**
     * paymentMethodId here is the same 1-based id the adapter uses to pick a name and icon.
     */
    fun addDriverPaymentMethod(
        paymentMethodId: Int,
        accountName: String,
        accountNumber: String,
        primary: Boolean
    ) {
        viewDriver?.showOperationProgress()
        val request = AddDriverPaymentMethodUseCase.Request(
            paymentMethodId,
            accountName,
            accountNumber,
            primary
        )
        addDriverPaymentMethodUseCase.execute(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                viewDriver?.hideOperationProgress()
                viewDriver?.driverPaymentMethodAdded()
                // The fresh list fetched here is what shows the new entry; nothing is inserted
                // locally.
                getDriverPaymentMethods()
            }, {
                viewDriver?.hideOperationProgress()
                if (it is ConnectionException)
                    viewDriver?.showTimeoutMessage()
                else if (it is ApiException)
                    viewDriver?.showErrorMessage(it.apiErrorResponse.message)
                else
                    viewDriver?.showErrorMessage(it.message)
            })
    }

}
