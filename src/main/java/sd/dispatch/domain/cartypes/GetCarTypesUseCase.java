/*
 * Fetches the car-type list by passing its Request to the repository and returning that Observable
 * unchanged, with no extra operators.
 */
package sd.dispatch.domain.cartypes;

import java.util.List;

import rx.Observable;

import sd.dispatch.domain.cartypes.model.CarType;
import sd.dispatch.domain.commons.UseCase;

public class GetCarTypesUseCase implements UseCase<GetCarTypesUseCase.Request, List<CarType>> {
    private CarTypesRepository repository;

    public GetCarTypesUseCase(CarTypesRepository repository) {
        this.repository = repository;
    }

    @Override
    public Observable<List<CarType>> execute(Request request) {
        return repository.getCarTypes(request);
    }

    /**
     * Has no fields; an empty instance only fills the UseCase type parameter.
     */
    public static class Request implements UseCase.RequestValues {
    }
}
