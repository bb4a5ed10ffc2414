/*
 * Returns the repository's Observable of the driver profile. The request given to execute is never
 * read, so it may even be null.
 */
package sd.dispatch.domain.user;

import rx.Observable;

import sd.dispatch.domain.commons.UseCase;
import sd.dispatch.domain.user.model.Driver;

public class GetDriverProfileUseCase implements UseCase<GetDriverProfileUseCase.Request, Driver> {
    private UsersRepository repository;

    public GetDriverProfileUseCase(UsersRepository repository) {
        this.repository = repository;
    }

    @Override
    public Observable<Driver> execute(Request requestValues) {
        return repository.getDriverProfile();
    }

    public static class Request implements UseCase.RequestValues { }
}
