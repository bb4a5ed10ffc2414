/*
 * Supplies the SMS verification screen's dependencies, starting from the fragment given to its
 * constructor. The fragment serves as the view. Retrofit is turned into a UsersRetrofitService,
 * which together with an error-body converter becomes a UsersApiImpl repository. That repository
 * backs both use cases, and the presenter combines the view, the use cases and the session. Every
 * method is PerActivity scoped, so within one component each binding is built once.
 */
package sd.dispatch.login.smsverification.di;

import dagger.Module;
import dagger.Provides;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import sd.dispatch.application.Session;
import sd.dispatch.application.di.PerActivity;
import sd.dispatch.data.commons.ApiErrorResponse;
import sd.dispatch.data.user.UsersApiImpl;
import sd.dispatch.data.user.UsersRetrofitService;
import sd.dispatch.domain.user.MobileLoginUseCase;
import sd.dispatch.domain.user.OTPUseCase;
import sd.dispatch.domain.user.UsersRepository;
import sd.dispatch.login.smsverification.SmsVerificationFragment;
import sd.dispatch.login.smsverification.SmsVerificationFragmentPresenter;
import sd.dispatch.login.smsverification.SmsVerificationFragmentView;

@Module
public class SmsVerificationFragmentModule {

    /**
     * Returned for both the fragment and the view bindings, so the two are the same object; a
     * module built with null fails the factories' null checks on first use.
     */
    private SmsVerificationFragment mFragment;

    public SmsVerificationFragmentModule(SmsVerificationFragment fragment) {
        this.mFragment = fragment;
    }

    @Provides @PerActivity public SmsVerificationFragmentView provideSmsVerificationFragmentView() {
        return mFragment;
    }

    @Provides @PerActivity public SmsVerificationFragment provideSmsVerificationFragment() {
        return mFragment;
    }

    @Provides @PerActivity public MobileLoginUseCase provideMobileLoginUseCase(UsersRepository repository) {
        return new MobileLoginUseCase(repository);
    }

    @Provides @PerActivity public OTPUseCase provideOTPUseCase(UsersRepository repository) {
        return new OTPUseCase(repository);
    }

    /**
     * retrofit.create returns a proxy that implements the UsersRetrofitService interface through
     * this Retrofit instance.
     */
    @Provides @PerActivity public UsersRetrofitService provideUsersRetrofitService(
            Retrofit retrofit) {
        return retrofit.create(UsersRetrofitService.class);
    }

    @Provides @PerActivity public UsersRepository provideUserRepository(
            UsersRetrofitService usersRetrofitService,
            Converter<ResponseBody, ApiErrorResponse> responseBodyConverter) {
        return new UsersApiImpl(usersRetrofitService, responseBodyConverter);
    }

    /**
     * The view passed here is the fragment itself, so the presenter holds a reference back to the
     * fragment it is injected into.
     */
    @Provides @PerActivity public SmsVerificationFragmentPresenter provideSmsVerificationFragmentPresenter(
            SmsVerificationFragmentView view, OTPUseCase otpUseCase,
            MobileLoginUseCase mobileLoginUseCase, Session session) {
        return new SmsVerificationFragmentPresenter(view, otpUseCase, mobileLoginUseCase, session);
    }
}
