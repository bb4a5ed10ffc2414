/*
 * Declares the driver_cars endpoint as Retrofit calls that return RxJava observables of raw
 * Response objects.
 */
package sd.dispatch.data.carselect

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Query
import rx.Observable
import sd.dispatch.domain.carselect.SelectCarUseCase
import sd.dispatch.domain.carselect.model.CompanyCar

interface CarSelectRetrofitService {

	/**
	 * Retrofit leaves a null plateNumberEn out of the query string.
	 */
	@GET("driver_cars")
	fun getCars(
			@Query("page_number") pageNumber : Int,
			@Query("page_size") pageSize : Int,
			@Query("plate_number_en") plateNumberEn : String? = null
	) : Observable<Response<List<CompanyCar>>>

	/**
	 * Same path as getCars, but a PUT.
	 */
	@PUT("driver_cars")
	fun selectCar(@Body requestValues: SelectCarUseCase.Request) : Observable<Response<Void>>


}
