/*
 * Builds the request for adding a driver payment method and passes it unchanged to the
 * repository's addDriverPaymentMethod, returning its Observable of the resulting
 * DriverPaymentMethod.
 */
package sd.dispatch.domain.driverpaymentmethods

import com.google.gson.annotations.SerializedName
import rx.Observable
import sd.dispatch.domain.commons.UseCase
import sd.dispatch.domain.driverpaymentmethods.model.DriverPaymentMethod

class AddDriverPaymentMethodUseCase(private var repo: DriverPaymentMethodsRepository)
    : UseCase<AddDriverPaymentMethodUseCase.Request, DriverPaymentMethod> {

    /**
     * All four properties are mutable vars, and their SerializedName keys set the snake_case names
     * Gson uses when the request is serialized.
     */
    data class Request  (@SerializedName("payment_method_id") var paymentMethodId: Int,
                         @SerializedName("account_name") var accountName: String,
                         @SerializedName("account_number") var accountNumber: String,
                         @SerializedName("primary") var primary: Boolean): UseCase.RequestValues

    override fun execute(requestValues: Request): Observable<DriverPaymentMethod> {
        return repo.addDriverPaymentMethod(requestValues)
    }
}
