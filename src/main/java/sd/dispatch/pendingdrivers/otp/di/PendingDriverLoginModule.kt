/*
 * Builds, in per-activity scope, the chain behind the pending-driver login presenter: a Retrofit
 * service, a repository wrapping it, two use cases over that repository, and the presenter that
 * uses both. Retrofit, the error converter and both schedulers are not provided here, so they come
 * through the component's AppComponent dependency. With @PerActivity, each object is created once
 * per component, so both use cases share one repository.
 */
package sd.dispatch.pendingdrivers.otp.di

import dagger.Module
import dagger.Provides
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import rx.Scheduler
import sd.dispatch.application.di.ObserveOn
import sd.dispatch.application.di.PerActivity
import sd.dispatch.application.di.SubscribeOn
import sd.dispatch.data.commons.ApiErrorResponse
import sd.dispatch.data.pendingdriver.PendingDriverApiImpl
import sd.dispatch.data.pendingdriver.PendingDriverRetrofitService
import sd.dispatch.domain.pendingdriver.PendingDriverOTPUseCase
import sd.dispatch.domain.pendingdriver.PendingDriverRepository
import sd.dispatch.domain.pendingdriver.PendingDriverSMSVerifyUseCase
import sd.dispatch.pendingdrivers.otp.PendingDriverLoginPresenter

@Module
class PendingDriverLoginModule {
    @Provides
    @PerActivity
    fun providePendingDriverRetrofitService(retrofit: Retrofit): PendingDriverRetrofitService {
        // Retrofit generates the implementation of the service interface from its annotations.
        return retrofit.create(PendingDriverRetrofitService::class.java)
    }

    @Provides
    @PerActivity
    fun providePendingDriverRepository(service: PendingDriverRetrofitService,
                              converter: Converter<ResponseBody, ApiErrorResponse>): PendingDriverRepository {
        return PendingDriverApiImpl(service, converter)
    }

    @Provides
    @PerActivity
    fun providePendingDriverOTPUseCase(repository: PendingDriverRepository): PendingDriverOTPUseCase {
        return PendingDriverOTPUseCase(repository)
    }

    @Provides
    @PerActivity
    fun providePendingDriverSMSVerifyUseCase(repository: PendingDriverRepository): PendingDriverSMSVerifyUseCase {
        return PendingDriverSMSVerifyUseCase(repository)
    }

    @Provides
    @PerActivity
    fun providePendingDriverLoginPresenter(@SubscribeOn ioScheduler: Scheduler, @ObserveOn uiScheduler: Scheduler,
                                  pendingDriverOTPUseCase: PendingDriverOTPUseCase,
                                  pendingDriverSMSVerifyUseCase: PendingDriverSMSVerifyUseCase): PendingDriverLoginPresenter {
        // The qualifiers pick the background and UI schedulers, which the constructor takes in
        // that order before the two use cases.
        return PendingDriverLoginPresenter(ioScheduler, uiScheduler, pendingDriverOTPUseCase, pendingDriverSMSVerifyUseCase)
    }
}
