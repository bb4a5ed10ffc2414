/*
 * Callbacks the presenter calls on the main thread: list-loading progress, separate operation
 * progress, add, update and delete notices, and error reporting.
 */
package sd.dispatch.myprofile.profiledetails.sectionfragments.driverpaymentmethods

import sd.dispatch.domain.driverpaymentmethods.model.DriverPaymentMethod

interface DriverPaymentMethodsView {

    fun showLoadingDriverPaymentMethodsProgress()
    fun hideLoadingDriverPaymentMethodsProgress()
    fun displayDriverPaymentMethods(list: List<DriverPaymentMethod>)

    fun showOperationProgress()
    fun hideOperationProgress()

    fun driverPaymentMethodAdded()
    fun driverPaymentMethodUpdated()
    fun driverPaymentMethodDeleted()

    /**
     * message may be null when the failure carried none.
     */
    fun showErrorMessage(message: String?)
    fun showTimeoutMessage()

}
