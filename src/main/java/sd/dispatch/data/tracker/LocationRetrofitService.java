/*
 * Declares the POST to driver_location, which sends the location request as the body and returns
 * the raw Retrofit response in an Observable.
 */
package sd.dispatch.data.tracker;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

import sd.dispatch.domain.tracker.UpdateDriverLocationUseCase;
import sd.dispatch.domain.tracker.model.UpdateLocationResponse;

public interface LocationRetrofitService {

    @POST("driver_location")
    Observable<Response<UpdateLocationResponse>> updateDriverLocation(@Body UpdateDriverLocationUseCase.Request request);
}
