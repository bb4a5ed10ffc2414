/*
 * Turns one boolean into a call on one of two repository methods and returns that method's
 * Observable of Void unchanged.
 */
package sd.dispatch.domain.user;

import javax.inject.Inject;

import rx.Observable;

import sd.dispatch.domain.commons.UseCase;

public class UpdateDriverOnlineStatusUseCase implements UseCase<UpdateDriverOnlineStatusUseCase.Request, Void> {
    private UsersRepository mRepository;

    @Inject
    public UpdateDriverOnlineStatusUseCase(UsersRepository mRepository) {
        this.mRepository = mRepository;
    }

    @Override
    public Observable<Void> execute(Request requestValues) {
        // True goes to setDriverOnline and false to setDriverOffline. Both get the same request,
        // so the repository sees the flag already chosen.
        if (requestValues.isOnline()) {
            return mRepository.setDriverOnline(requestValues);
        } else {
            return mRepository.setDriverOffline(requestValues);
        }
    }

    public static class Request implements UseCase.RequestValues {
        private boolean online;

        public Request(boolean online) {
            this.online = online;
        }

        public boolean isOnline() {
            return online;
        }
    }
}
