/*
 * Turns car-selection requests into Retrofit calls and reshapes each call's observable the same
 * way: failures of the call itself go to ThrowableObservableFunc1, then every emitted Response is
 * flat-mapped by ResponseObservableFunc1.
 */
package sd.dispatch.data.carselect

import okhttp3.ResponseBody
import retrofit2.Converter
import rx.Observable
import sd.dispatch.data.commons.ApiErrorResponse
import sd.dispatch.data.commons.ResponseObservableFunc1
import sd.dispatch.data.commons.ThrowableObservableFunc1
import sd.dispatch.domain.carselect.CarSelectRepository
import sd.dispatch.domain.carselect.GetCarsUseCase
import sd.dispatch.domain.carselect.SelectCarUseCase
import sd.dispatch.domain.carselect.model.CompanyCar

/**
 * errorConverter reads a ResponseBody into an ApiErrorResponse and is handed to
 * ResponseObservableFunc1 in both methods.
 */
class CarSelectApiImpl (
		private val service: CarSelectRetrofitService,
		private val errorConverter: Converter<ResponseBody, ApiErrorResponse>
) : CarSelectRepository {

	override fun getCars(requestValues: GetCarsUseCase.Request): Observable<List<CompanyCar>> {
		return service.getCars(requestValues.pageNumber, requestValues.pageSize, requestValues.plateNumberEn)
				.onErrorResumeNext(ThrowableObservableFunc1())
				.flatMap(ResponseObservableFunc1(errorConverter))
	}

	/**
	 * The whole use-case request is sent as the body, and the result is typed Void, so emissions
	 * carry no data.
	 */
	override fun selectCar(requestValues: SelectCarUseCase.Request): Observable<Void> {
		return service.selectCar(requestValues)
				.onErrorResumeNext(ThrowableObservableFunc1())
				.flatMap(ResponseObservableFunc1(errorConverter))
	}

}
