/*
 * Fetches the driver's payment methods by passing an empty Request to the repository and returning
 * its Observable list directly.
 */
package sd.dispatch.domain.driverpaymentmethods

import rx.Observable
import sd.dispatch.domain.commons.UseCase
import sd.dispatch.domain.driverpaymentmethods.model.DriverPaymentMethod

class GetDriverPaymentMethodsUseCase(private var repo: DriverPaymentMethodsRepository)
    : UseCase<GetDriverPaymentMethodsUseCase.Request, List<DriverPaymentMethod>> {

    /**
     * It has no fields, so every call sends the same empty request.
     */
    class Request  : UseCase.RequestValues

    override fun execute(requestValues: Request): Observable<List<DriverPaymentMethod>> {
        return repo.getDriverPaymentMethods(requestValues)
    }
}
