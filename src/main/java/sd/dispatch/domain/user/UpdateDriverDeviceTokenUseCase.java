/*
 * Sends the device token to UsersRepository.updateDriverDeviceToken and returns its Observable of
 * Void unchanged. The token itself is not checked.
 */
package sd.dispatch.domain.user;

import javax.inject.Inject;

import rx.Observable;

import sd.dispatch.domain.commons.UseCase;

public class UpdateDriverDeviceTokenUseCase implements UseCase<UpdateDriverDeviceTokenUseCase.Request, Void> {
    private UsersRepository mRepository;

    @Inject
    public UpdateDriverDeviceTokenUseCase(UsersRepository mRepository) {
        this.mRepository = mRepository;
    }

    @Override
    public Observable<Void> execute(Request requestValues) {
        return mRepository.updateDriverDeviceToken(requestValues);
    }

    public static class Request implements UseCase.RequestValues {
        private String token;
        private String token_type = "ANDROID";

        public Request(String token) {
            this.token = token;
        }
    }
}
