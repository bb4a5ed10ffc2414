/*
 * Implements the tracker repository over LocationRetrofitService and turns each raw Retrofit
 * response into the domain result using the injected error converter.
 */
package sd.dispatch.data.tracker;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import rx.Observable;

import sd.dispatch.data.commons.ApiErrorResponse;
import sd.dispatch.data.commons.ResponseObservableFunc1;
import sd.dispatch.data.commons.ThrowableObservableFunc1;
import sd.dispatch.domain.tracker.TrackerRepository;
import sd.dispatch.domain.tracker.UpdateDriverLocationUseCase;
import sd.dispatch.domain.tracker.model.UpdateLocationResponse;

public class TrackerApiImpl implements TrackerRepository {

    private LocationRetrofitService mService;
    private Converter<ResponseBody, ApiErrorResponse> errorConverter;

    @Inject
    public TrackerApiImpl(LocationRetrofitService mService,Converter<ResponseBody, ApiErrorResponse> errorConverter) {
        this.mService = mService;
        this.errorConverter = errorConverter;
    }

    @Override
    public Observable<UpdateLocationResponse> updateDriverLocation(UpdateDriverLocationUseCase.Request request) {
        // Order matters here. onErrorResumeNext sits before flatMap, so ThrowableObservableFunc1
        // sees only failures of the service call itself. ResponseObservableFunc1 then maps each
        // Response to UpdateLocationResponse and uses errorConverter for ApiErrorResponse bodies.
        return mService.updateDriverLocation(request)
                .onErrorResumeNext(new ThrowableObservableFunc1<>())
                .flatMap(new ResponseObservableFunc1<UpdateLocationResponse>(errorConverter));
    }
}
