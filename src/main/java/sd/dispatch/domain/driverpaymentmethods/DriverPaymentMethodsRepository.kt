/*
 * Contract that the payment-method use cases call into, covering list, add, update and delete;
 * each method takes the matching use case's Request and returns an rx Observable.
 */
package sd.dispatch.domain.driverpaymentmethods

import rx.Observable
import sd.dispatch.domain.driverpaymentmethods.model.DriverPaymentMethod

interface DriverPaymentMethodsRepository {
    fun getDriverPaymentMethods(request: GetDriverPaymentMethodsUseCase.Request) : Observable<List<DriverPaymentMethod>>
    fun addDriverPaymentMethod(request: AddDriverPaymentMethodUseCase.Request) : Observable<DriverPaymentMethod>
    fun updateDriverPaymentMethod(request: UpdateDriverPaymentMethodUseCase.Request) : Observable<DriverPaymentMethod>
    /**
     * Delete is typed Observable<Unit>, so callers get no payment method back.
     */
    fun deleteDriverPaymentMethod(request: DeleteDriverPaymentMethodUseCase.Request) : Observable<Unit>

}
