/*
 * Declares the Retrofit HTTP calls for a driver's bank accounts, relative to the client's base
 * URL. Each returns Observable<Response<...>> rather than the bare body, so callers see the status
 * and error body and decide on success themselves.
 */
package sd.dispatch.data.driverpaymentmethods

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import rx.Observable
import sd.dispatch.domain.driverpaymentmethods.AddDriverPaymentMethodUseCase
import sd.dispatch.domain.driverpaymentmethods.UpdateDriverPaymentMethodUseCase
import sd.dispatch.domain.driverpaymentmethods.model.DriverPaymentMethod

interface DriverPaymentMethodsRetrofitService {
    @GET("bank_accounts")
    fun getBankAccounts(): Observable<Response<List<DriverPaymentMethod>>>

    @POST("bank_accounts")
    fun addBankAccount(@Body request: AddDriverPaymentMethodUseCase.Request): Observable<Response<DriverPaymentMethod>>

    /**
     * {id} is replaced by the id argument to address one account, and the DELETE below uses the
     * same path.
     */
    @PUT("bank_accounts/{id}")
    fun updateBankAccount(@Path("id") id: Int, @Body request: UpdateDriverPaymentMethodUseCase.Request): Observable<Response<DriverPaymentMethod>>

    @DELETE("bank_accounts/{id}")
    fun deleteBankAccount(@Path("id") id: Int): Observable<Response<Unit>>
}
