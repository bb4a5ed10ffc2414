/*
 * Wires the add-destination chain for one activity scope: the Retrofit instance builds the
 * service, the service and an error-body converter build the repository, the repository builds the
 * create use case, and the use case builds the presenter. Every provider is @PerActivity, so one
 * component instance reuses a single object of each type.
 */
package sd.dispatch.home.targetdestinations.di

import dagger.Module
import dagger.Provides
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import sd.dispatch.application.di.PerActivity
import sd.dispatch.data.commons.ApiErrorResponse
import sd.dispatch.data.targetdestinations.TargetDestinationApiImpl
import sd.dispatch.data.targetdestinations.TargetDestinationsRetrofitService
import sd.dispatch.domain.targetdestinations.CreateTargetDestinationUseCase
import sd.dispatch.domain.targetdestinations.TargetDestinationsRepository
import sd.dispatch.home.targetdestinations.AddDestinationPresenter

@Module
class AddDestinationModule {

    @Provides
    @PerActivity
    fun provideTargetDestinationsRetrofitService(
            retrofit: Retrofit
    ): TargetDestinationsRetrofitService {
        // Retrofit generates the service implementation at runtime, and the Retrofit instance must
        // come from AppComponent, since this is the component's only module.
        return retrofit.create(TargetDestinationsRetrofitService::class.java)
    }

    @Provides
    @PerActivity
    fun provideTargetDestinationsRepository(
            service: TargetDestinationsRetrofitService,
            converter: Converter<ResponseBody, ApiErrorResponse>
    ): TargetDestinationsRepository {
        // The converter turns error response bodies into ApiErrorResponse and is also supplied by
        // AppComponent.
        return TargetDestinationApiImpl(service, converter)
    }

    @Provides
    @PerActivity
    fun provideCreateTargetDestinationUseCase(
            repository: TargetDestinationsRepository
    ): CreateTargetDestinationUseCase {
        return CreateTargetDestinationUseCase(repository)
    }

    @Provides
    @PerActivity
    fun provideAddDestinationPresenter(
            createTargetDestinationUseCase: CreateTargetDestinationUseCase): AddDestinationPresenter {
        return AddDestinationPresenter(createTargetDestinationUseCase)
    }

}
