/*
 * Wires the registration graph: a Retrofit service becomes a UsersApiImpl repository, that
 * repository feeds OTPUseCase, and the use case plus Session build RegistrationPresenter. Every
 * binding is @PerActivity, so one component instance reuses a single object of each type.
 */
package sd.dispatch.onboarding.registration.di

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
import sd.dispatch.domain.user.OTPUseCase
import sd.dispatch.domain.user.UsersRepository
import sd.dispatch.onboarding.registration.RegistrationPresenter

@Module
class RegistrationFragmentModule {
    @Provides
    @PerActivity
    fun provideUsersRetrofitService(retrofit: Retrofit): UsersRetrofitService {
        // Retrofit generates the implementation of the service interface.
        return retrofit.create(UsersRetrofitService::class.java)
    }

    @Provides
    @PerActivity
    fun provideRepository(
        service: UsersRetrofitService,
        responseBodyConverter: Converter<ResponseBody, ApiErrorResponse>
    ): UsersRepository {
        // The converter turns error response bodies into ApiErrorResponse objects for the
        // repository.
        return UsersApiImpl(service, responseBodyConverter)
    }

    @Provides
    @PerActivity
    fun provideOTPUseCase(repository: UsersRepository): OTPUseCase {
        return OTPUseCase(repository)
    }

    @Provides
    @PerActivity
    fun provideRegistrationPresenter(session: Session, otpUseCase: OTPUseCase): RegistrationPresenter {
        return RegistrationPresenter(
            otpUseCase = otpUseCase,
            session = session
        )
    }
}
