/*
 * Implements the driver payment method repository on top of the bank_accounts endpoints of the
 * Retrofit service. Every method follows the same chain: start the service call, and on a thrown
 * error switch to the Observable that ThrowableObservableFunc1 returns for it. Then flatMap each
 * Response through a ResponseObservableFunc1 that is typed to the expected result and built with
 * the shared error converter.
 */
package sd.dispatch.data.driverpaymentmethods

import okhttp3.ResponseBody
import retrofit2.Converter
import rx.Observable
import sd.dispatch.data.commons.ApiErrorResponse
import sd.dispatch.data.commons.ResponseObservableFunc1
import sd.dispatch.data.commons.ThrowableObservableFunc1
import sd.dispatch.domain.driverpaymentmethods.AddDriverPaymentMethodUseCase
import sd.dispatch.domain.driverpaymentmethods.DeleteDriverPaymentMethodUseCase
import sd.dispatch.domain.driverpaymentmethods.DriverPaymentMethodsRepository
import sd.dispatch.domain.driverpaymentmethods.GetDriverPaymentMethodsUseCase
import sd.dispatch.domain.driverpaymentmethods.UpdateDriverPaymentMethodUseCase
import sd.dispatch.domain.driverpaymentmethods.model.DriverPaymentMethod

class DriverPaymentMethodsApiImpl(
        var service: DriverPaymentMethodsRetrofitService,
        var converter: Converter<ResponseBody, ApiErrorResponse>) : DriverPaymentMethodsRepository {


    override fun addDriverPaymentMethod(request: AddDriverPaymentMethodUseCase.Request)
            : Observable<DriverPaymentMethod> {
        // The use case request is sent unchanged as the POST body, so its serialized fields are
        // the wire format.
        return service.addBankAccount(request)
                .onErrorResumeNext(ThrowableObservableFunc1())
                .flatMap(ResponseObservableFunc1<DriverPaymentMethod>(converter))
    }

    override fun updateDriverPaymentMethod(request: UpdateDriverPaymentMethodUseCase.Request)
            : Observable<DriverPaymentMethod> {
        // request.id fills the {id} path segment, and the whole request, id included, also goes as
        // the PUT body.
        return service.updateBankAccount(request.id, request)
                .onErrorResumeNext(ThrowableObservableFunc1())
                .flatMap(ResponseObservableFunc1<DriverPaymentMethod>(converter))
    }

    override fun deleteDriverPaymentMethod(request: DeleteDriverPaymentMethodUseCase.Request)
            : Observable<Unit> {
        // Only the id is sent, in the path, and the result is typed Unit.
        return service.deleteBankAccount(request.id)
                .onErrorResumeNext(ThrowableObservableFunc1())
                .flatMap(ResponseObservableFunc1<Unit>(converter))
    }

    override fun getDriverPaymentMethods(request: GetDriverPaymentMethodsUseCase.Request)
            : Observable<List<DriverPaymentMethod>> {
        return service.getBankAccounts()
                .onErrorResumeNext(ThrowableObservableFunc1())
                .flatMap(ResponseObservableFunc1<List<DriverPaymentMethod>>(converter))
    }
}
