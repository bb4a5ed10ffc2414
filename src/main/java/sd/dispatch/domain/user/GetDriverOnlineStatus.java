/*
 * Asks UsersRepository for the driver's online flag and returns its Observable of Boolean as is.
 * The request has no fields, so any instance serves.
 */
package sd.dispatch.domain.user;

import javax.inject.Inject;

import rx.Observable;

import sd.dispatch.domain.commons.UseCase;

public class GetDriverOnlineStatus implements UseCase<GetDriverOnlineStatus.Request, Boolean> {
    private UsersRepository mRepository;

    @Inject
    public GetDriverOnlineStatus(UsersRepository mRepository) {
        this.mRepository = mRepository;
    }

    @Override
    public Observable<Boolean> execute(Request requestValues) {
        return mRepository.getDriverOnlineStatus(requestValues);
    }

    public static class Request implements UseCase.RequestValues { }
}
