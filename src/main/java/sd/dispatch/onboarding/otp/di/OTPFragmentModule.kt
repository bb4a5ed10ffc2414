/*
 * Builds the OTP screen's object chain. A Retrofit users service feeds a repository that also
 * takes an error-body converter. The login and OTP use cases share that one repository, and the
 * presenter combines both use cases with the Session. Every binding is @PerActivity, so each is
 * created once per component and then reused.
 */
package sd.dispatch.onboarding.otp.di

import dagger.Module
import dagger.Provides

import okhttp3.ResponseBody

import retrofit2.Converter
import retrofit2.Retrofit

import sd.dispatch.application.Session
import sd.dispatch.application.di.PerActivity
import sd.dispatch.data.commons.ApiErrorResponse
import sd.dispatch.data.user.UsersApiImpl
import sd.dispatch.data.user.UsersRetrofitService
import sd.dispatch.domain.user.MobileLoginUseCase
import sd.dispatch.domain.user.OTPUseCase
import sd.dispatch.domain.user.UsersRepository
import sd.dispatch.onboarding.otp.OTPPresenter

@Module
class OTPFragmentModule {

    @Provides
    @PerActivity
    fun provideUsersRetrofitService(retrofit: Retrofit): UsersRetrofitService {
        // Retrofit generates the service implementation from the interface's annotations.
        return retrofit.create(UsersRetrofitService::class.java)
    }

    @Provides
    @PerActivity
    fun provideRepository(service: UsersRetrofitService,
                          responseBodyConverter: Converter<ResponseBody, ApiErrorResponse>): UsersRepository =
            UsersApiImpl(service, responseBodyConverter)

    @Provides
    @PerActivity
    fun provideMobileLoginUseCase(repository: UsersRepository) = MobileLoginUseCase(repository)

    @Provides
    @PerActivity
    fun provideOTPUseCase(repository: UsersRepository) = OTPUseCase(repository)

    @Provides
    @PerActivity
    fun provideOTPPresenter(session: Session, mobileLoginUseCase: MobileLoginUseCase,
                            otpUseCase: OTPUseCase): OTPPresenter =
            OTPPresenter(session, mobileLoginUseCase, otpUseCase)
}
