/*
 * Passes a request holding the access token to UsersRepository.logout and returns its Observable,
 * whose Void type carries no value. The token is not checked, so null or empty goes through.
 */
package sd.dispatch.domain.user;

import javax.inject.Inject;

import rx.Observable;

import sd.dispatch.domain.commons.UseCase;

public class LogoutUseCase implements UseCase<LogoutUseCase.Request, Void> {
    private UsersRepository mRepository;

    @Inject
    public LogoutUseCase(UsersRepository mRepository) {
        this.mRepository = mRepository;
    }

    @Override
    public Observable<Void> execute(Request requestValues) {
        return mRepository.logout(requestValues);
    }

    public static class Request implements UseCase.RequestValues {
        private String mAccessToken;

        public Request(String accessToken) {
            mAccessToken = accessToken;
        }

        public String getAccessToken() {
            return mAccessToken;
        }
    }
}
