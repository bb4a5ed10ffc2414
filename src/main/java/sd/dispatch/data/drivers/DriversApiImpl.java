/*
 * Implements DriversRepository over a Retrofit service. getNearbyDrivers posts the use-case
 * request and turns the Retrofit result into an Observable of driver locations. The service and
 * the error-body converter both come in through the injected constructor, and the converter is
 * passed on to ResponseObservableFunc1 for each response.
 */
package sd.dispatch.data.drivers;

import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import rx.Observable;

import sd.dispatch.data.commons.ApiErrorResponse;
import sd.dispatch.data.commons.ResponseObservableFunc1;
import sd.dispatch.data.commons.ThrowableObservableFunc1;
import sd.dispatch.domain.drivers.DriversRepository;
import sd.dispatch.domain.drivers.GetNearbyDriversUseCase;
import sd.dispatch.domain.drivers.model.DriverLocation;

public class DriversApiImpl implements DriversRepository {

    private static final String TAG = DriversApiImpl.class.getSimpleName();

    private final DriversRetrofitService mService;
    private Converter<ResponseBody, ApiErrorResponse> errorConverter;

    @Inject
    public DriversApiImpl(DriversRetrofitService driversRetrofitService, Converter<ResponseBody, ApiErrorResponse> errorConverter) {
        mService = driversRetrofitService;
        this.errorConverter = errorConverter;
    }

    @Override
    public Observable<List<DriverLocation>> getNearbyDrivers(GetNearbyDriversUseCase.Request request) {
        // An error from the call itself goes to ThrowableObservableFunc1 first. Each Response then
        // goes through ResponseObservableFunc1, which receives errorConverter so that error bodies
        // can be read as ApiErrorResponse.
        return mService.getNearbyDrivers(request)
                .onErrorResumeNext(new ThrowableObservableFunc1<>())
                .flatMap(new ResponseObservableFunc1<>(errorConverter));
    }
}
