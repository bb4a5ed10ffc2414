/*
 * Serves the car-type repository over HTTP. Each of the three calls asks CarTypesRetrofitService
 * for a raw Response and maps transport failures to connection exceptions with
 * ThrowableObservableFunc1. It then unwraps the response with ResponseObservableFunc1, which emits
 * the body for a 2xx code and errors otherwise. The service and the error converter are passed in
 * and shared by every call, and nothing else is kept between calls.
 */
package sd.dispatch.data.cartypes;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import rx.Observable;

import sd.dispatch.data.commons.ApiErrorResponse;
import sd.dispatch.data.commons.ResponseObservableFunc1;
import sd.dispatch.data.commons.ThrowableObservableFunc1;
import sd.dispatch.domain.cartypes.CarTypesRepository;
import sd.dispatch.domain.cartypes.DisableCarTypeUseCase;
import sd.dispatch.domain.cartypes.EnableCarTypeUseCase;
import sd.dispatch.domain.cartypes.GetCarTypesUseCase;
import sd.dispatch.domain.cartypes.model.CarType;

public class CarTypesApiImpl implements CarTypesRepository {

    private final CarTypesRetrofitService mService;
    private Converter<ResponseBody, ApiErrorResponse> errorConverter;

    public CarTypesApiImpl(CarTypesRetrofitService mService, Converter<ResponseBody, ApiErrorResponse> errorConverter) {
        this.mService = mService;
        this.errorConverter = errorConverter;
    }

    @Override
    public Observable<List<CarType>> getCarTypes(GetCarTypesUseCase.Request payload) {
        // The error mapping sits before flatMap, so it only sees failures from the service itself.
        // Exceptions raised while unwrapping the response, such as ApiException or
        // UnauthorizeException, reach the subscriber unchanged.
        return mService.getCarTypes()
                .onErrorResumeNext(new ThrowableObservableFunc1<>())
                .flatMap(new ResponseObservableFunc1<List<CarType>>(errorConverter));
    }

    @Override
    public Observable<List<CarType>> disableCarType(DisableCarTypeUseCase.Request request) {
        return mService.disableCarType(request.getCarTypeId())
                .onErrorResumeNext(new ThrowableObservableFunc1<>())
                .flatMap(new ResponseObservableFunc1<List<CarType>>(errorConverter));
    }

    @Override
    public Observable<List<CarType>> enableCarType(EnableCarTypeUseCase.Request request) {
        return mService.enableCarType(request.getCarTypeId())
                .onErrorResumeNext(new ThrowableObservableFunc1<>())
                .flatMap(new ResponseObservableFunc1<List<CarType>>(errorConverter));
    }
}
