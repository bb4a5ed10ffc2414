/*
 * Sends an edit of an existing driver payment method to the repository and returns its Observable
 * of the updated method.
 */
package sd.dispatch.domain.driverpaymentmethods

import com.google.gson.annotations.SerializedName
import rx.Observable
import sd.dispatch.domain.commons.UseCase
import sd.dispatch.domain.driverpaymentmethods.model.DriverPaymentMethod

class UpdateDriverPaymentMethodUseCase(private var repo: DriverPaymentMethodsRepository)
    : UseCase<UpdateDriverPaymentMethodUseCase.Request, DriverPaymentMethod> {

    /**
     * Unlike the add request, this one is keyed by the stored method's id rather than
     * payment_method_id, and it keeps the same account name, number and primary fields.
     */
    data class Request  (@SerializedName("id") var id: Int,
                         @SerializedName("account_name") var accountName: String,
                         @SerializedName("account_number") var accountNumber: String,
                         @SerializedName("primary") var primary: Boolean): UseCase.RequestValues

    override fun execute(requestValues: Request): Observable<DriverPaymentMethod> {
        return repo.updateDriverPaymentMethod(requestValues)
    }
}
