/*
 * Turns off one car type by handing its Request straight to the repository and returning the
 * repository's Observable of car types unchanged.
 */
package sd.dispatch.domain.cartypes;

import java.util.List;

import rx.Observable;

import sd.dispatch.domain.cartypes.model.CarType;
import sd.dispatch.domain.commons.UseCase;

public class DisableCarTypeUseCase implements UseCase<DisableCarTypeUseCase.Request, List<CarType>> {
    private CarTypesRepository carTypesRepository;

    public DisableCarTypeUseCase(CarTypesRepository carTypesRepository) {
        this.carTypesRepository = carTypesRepository;
    }

    @Override
    public Observable<List<CarType>> execute(Request request) {
        return carTypesRepository.disableCarType(request);
    }

    public static class Request implements UseCase.RequestValues {
        /**
         * Can be changed through setCarTypeId; execute passes this same Request object on, so a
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
