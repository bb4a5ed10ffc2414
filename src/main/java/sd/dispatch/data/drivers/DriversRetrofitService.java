/*
 * Retrofit declaration of the nearby-drivers endpoint: the request object is sent as the POST
 * body, and the whole Response, status and headers included, is emitted through an RxJava
 * Observable.
 */
package sd.dispatch.data.drivers;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

import sd.dispatch.domain.drivers.GetNearbyDriversUseCase;
import sd.dispatch.domain.drivers.model.DriverLocation;

public interface DriversRetrofitService {
    @POST("driver_location/nearby")
    public Observable<Response<List<DriverLocation>>> getNearbyDrivers(@Body GetNearbyDriversUseCase.Request request);
}
