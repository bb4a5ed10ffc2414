/*
 * Posts one location DTO as the request body; Response<Void> gives the status and ignores any
 * reply body.
 */
package sd.dispatch.data.dispatchlocation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface DispatchLocationRetrofitService {
    @POST("dispatch_tracking_locations")
    Observable<Response<Void>> postLocations(@Body DispatchLocationDto dispatchLocationDto);
}
