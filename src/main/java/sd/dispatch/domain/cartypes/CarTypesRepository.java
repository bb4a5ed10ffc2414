/*
 * Declares the car-type data source behind the three use cases; fetching, enabling and disabling
 * all emit a list of car types.
 */
package sd.dispatch.domain.cartypes;

import java.util.List;

import rx.Observable;

import sd.dispatch.domain.cartypes.model.CarType;

public interface CarTypesRepository {
    Observable<List<CarType>> getCarTypes(final GetCarTypesUseCase.Request payload);

    Observable<List<CarType>> disableCarType(DisableCarTypeUseCase.Request request);

    Observable<List<CarType>> enableCarType(EnableCarTypeUseCase.Request request);
}
