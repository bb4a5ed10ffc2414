/*
 * Supplies the login screen's bindings from one LoginActivity. The activity serves as both view
 * and activity. A Retrofit instance yields the users service, and the service plus an error-body
 * converter yield the repository. The repository feeds the use cases, and the presenter takes the
 * OTP use case along with the view and Session.
 */
package sd.dispatch.login.di;

import dagger.Provides;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import sd.dispatch.application.Session;
import sd.dispatch.application.di.PerActivity;
import sd.dispatch.data.commons.ApiErrorResponse;
import sd.dispatch.data.user.UsersApiImpl;
import sd.dispatch.data.user.UsersRetrofitService;
import sd.dispatch.domain.user.LoginUseCase;
import sd.dispatch.domain.user.OTPUseCase;
import sd.dispatch.domain.user.UsersRepository;
import sd.dispatch.login.LoginActivity;
import sd.dispatch.login.LoginPresenter;
import sd.dispatch.login.LoginView;

@dagger.Module
public class LoginActivityModule {
  /**
   * The activity passed to the constructor. provideLoginView and provideLoginActivity both return
   * it, so both bindings are the same object. It is not null-checked here; a null surfaces as a
   * NullPointerException when a factory asks for it.
   */
  private LoginActivity mActivity;

  public LoginActivityModule(LoginActivity activity) {
    this.mActivity = activity;
  }

  @Provides @PerActivity
  public LoginView provideLoginView() { return mActivity; }

  @Provides @PerActivity
  public LoginActivity provideLoginActivity() { return mActivity; }

  @Provides @PerActivity
  public LoginUseCase provideLoginUseCase(UsersRepository repository) { return new LoginUseCase(repository); }

  @Provides @PerActivity
  public UsersRetrofitService provideUsersRetrofitService(Retrofit retrofit) {
    return retrofit.create(UsersRetrofitService.class);
  }

  @Provides @PerActivity
  public UsersRepository provideUserRepository(UsersRetrofitService retrofitService,
                                               Converter<ResponseBody,ApiErrorResponse> responseBodyConverter) {
    return new UsersApiImpl(retrofitService, responseBodyConverter);
  }

  @Provides @PerActivity
  public OTPUseCase provideOTPUseCase(UsersRepository usersRepository) {
    return new OTPUseCase(usersRepository);
  }

  @Provides @PerActivity
  public LoginPresenter provideLoginPresenter(LoginView loginView, OTPUseCase otpUseCase, Session session) {
    return new LoginPresenter(loginView, otpUseCase, session);
  }
}
