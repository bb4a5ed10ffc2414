/*
 * Updates the driver's profile avatar by passing a Request with the avatar path to UsersRepository
 * and returning its Observable of the updated Driver.
 */
package sd.dispatch.domain.user;

import rx.Observable;

import sd.dispatch.domain.commons.UseCase;
import sd.dispatch.domain.user.model.Driver;

public class UpdateProfileUseCase implements UseCase<UpdateProfileUseCase.Request, Driver> {
    private UsersRepository repository;

    public UpdateProfileUseCase(UsersRepository repository) {
        this.repository = repository;
    }

    @Override
    public Observable<Driver> execute(Request requestValues) {
        return repository.updateProfile(requestValues);
    }

    public static class Request implements UseCase.RequestValues {
        /**
         * Holds only the path string; this class never opens or reads the file.
         */
        private String avatarPath;

        public Request(String avatarPath) {
            this.avatarPath = avatarPath;
        }

        public String getAvatarPath() {
            return avatarPath;
        }
    }
}
