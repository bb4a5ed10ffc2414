/*
 * Deletes a driver payment method by handing the id request straight to
 * DriverPaymentMethodsRepository and returning its Observable of Unit unchanged.
 */
package sd.dispatch.domain.driverpaymentmethods

import rx.Observable
import sd.dispatch.domain.commons.UseCase

class DeleteDriverPaymentMethodUseCase(private var repo: DriverPaymentMethodsRepository)
    : UseCase<DeleteDriverPaymentMethodUseCase.Request, Unit> {

    class Request  (var id: Int): UseCase.RequestValues

    override fun execute(requestValues: Request): Observable<Unit> {
        return repo.deleteDriverPaymentMethod(requestValues)
    }
}
