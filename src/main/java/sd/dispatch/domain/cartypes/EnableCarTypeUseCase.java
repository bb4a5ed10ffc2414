/*
 * Turns on one car type by passing its Request directly to the repository and returning the
 * repository's Observable of car types as is.
 */
package sd.dispatch.domain.cartypes;

import java.util.List;

import rx.Observable;

import sd.dispatch.domain.cartypes.model.CarType;
import sd.dispatch.domain.commons.UseCase;

public class EnableCarTypeUseCase implements UseCase<EnableCarTypeUseCase.Request, List<CarType>> {
    private CarTypesRepository carTypesRepository;

    public EnableCarTypeUseCase(CarTypesRepository carTypesRepository) {
        this.carTypesRepository = carTypesRepository;
    }

    @Override
    public Observable<List<CarType>> execute(Request request) {
        return carTypesRepository.enableCarType(request);
    }

    public static class Request implements UseCase.RequestValues {
        /**
         * Can be changed through setCarTypeId; execute hands over this same Request object, so a
         * later change is seen by anything that still holds it.
         */
        private int carTypeId;

        public Request(int carTypeId) {
            this.carTypeId = carTypeId;
        }

        public int getCarTypeId() {
            return carTypeId;
        }

        public void setCarTypeId(int carTypeId) {
            this.carTypeId = carTypeId;
        }
    }
}
