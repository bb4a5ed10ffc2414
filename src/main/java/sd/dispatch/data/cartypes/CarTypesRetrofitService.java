/*
 * Declares the car-type HTTP endpoints for Retrofit. Each returns the whole Response rather than
 * just the body, so a non-2xx code arrives as a normal emission that CarTypesApiImpl then turns
 * into an exception.
 */
package sd.dispatch.data.cartypes;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import rx.Observable;

import sd.dispatch.domain.cartypes.model.CarType;

public interface CarTypesRetrofitService {

    @GET("car_types")
    Observable<Response<List<CarType>>> getCarTypes();

    @PUT("car_types/{id}/enable")
    Observable<Response<List<CarType>>> enableCarType(@Path("id") int carTypeId);

    @PUT("car_types/{id}/disable")
    Observable<Response<List<CarType>>> disableCarType(@Path("id") int carTypeId);
}
