/*
 * Builds the home screen's object graph for Dagger. Each Retrofit service interface is created
 * from the shared Retrofit. It is then wrapped, together with the error-body converter, in an
 * API-backed repository, which is handed to the use cases. The six use cases and the session are
 * finally passed to HomePresenter. Retrofit, the converter and Session are not provided here, so
 * the component must get them from AppComponent. Every binding is @PerActivity, so one component
 * instance builds each object at most once and reuses it.
 */
package sd.dispatch.home.di

import dagger.Module
import dagger.Provides

import okhttp3.ResponseBody

import retrofit2.Converter
import retrofit2.Retrofit

import sd.dispatch.application.Session
import sd.dispatch.application.di.PerActivity
import sd.dispatch.data.areas.AreasApiImpl
import sd.dispatch.data.areas.AreasRetrofitService
import sd.dispatch.data.commons.ApiErrorResponse
import sd.dispatch.data.dispatch.DispatchApiImpl
import sd.dispatch.data.dispatch.DispatchRetrofitService
import sd.dispatch.data.drivers.DriversApiImpl
import sd.dispatch.data.drivers.DriversRetrofitService
import sd.dispatch.data.targetdestinations.TargetDestinationApiImpl
import sd.dispatch.data.targetdestinations.TargetDestinationsRetrofitService
import sd.dispatch.data.user.UsersApiImpl
import sd.dispatch.data.user.UsersRetrofitService
import sd.dispatch.domain.areas.AreasRepository
import sd.dispatch.domain.areas.GetNearbyAreasUseCase
import sd.dispatch.domain.dispatch.DispatchRepository
import sd.dispatch.domain.dispatch.GetActiveDispatchesUseCase
import sd.dispatch.domain.drivers.DriversRepository
import sd.dispatch.domain.drivers.GetNearbyDriversUseCase
import sd.dispatch.domain.targetdestinations.CancelTargetDestinationUseCase
import sd.dispatch.domain.targetdestinations.GetActiveTargetDestinationUseCase
import sd.dispatch.domain.targetdestinations.TargetDestinationsRepository
import sd.dispatch.domain.user.UpdateAutoDispatchRangeUseCase
import sd.dispatch.domain.user.UsersRepository
import sd.dispatch.home.HomePresenter

@Module
class HomeModule {

    /**
     * Retrofit.create returns a runtime proxy whose methods perform the HTTP calls declared on the
     * interface; because the binding is scoped, that proxy is made once per component.
     */
    @Provides @PerActivity
    fun provideAreasRetrofitService(retrofit: Retrofit): AreasRetrofitService {
        return retrofit.create(AreasRetrofitService::class.java)
    }

    /**
     * Binds the AreasRepository interface to its API implementation, which also receives the
     * converter that turns error response bodies into ApiErrorResponse.
     */
    @Provides @PerActivity
    fun provideAreasRepository(
            retrofitService: AreasRetrofitService,
            errorResponseConverter: Converter<ResponseBody, ApiErrorResponse>) : AreasRepository {
        return AreasApiImpl(retrofitService, errorResponseConverter)
    }

    /**
     * The use case sees only the AreasRepository interface, so replacing AreasApiImpl here needs
     * no change in the use case.
     */
    @Provides @PerActivity
    fun provideGetNearbyAreasUseCase(areasRepository: AreasRepository): GetNearbyAreasUseCase {
        return GetNearbyAreasUseCase(areasRepository)
    }

    @Provides @PerActivity
    fun provideDriversRetrofitService(retrofit: Retrofit): DriversRetrofitService {
        return retrofit.create(DriversRetrofitService::class.java)
    }

    /**
     * Binds DriversRepository in the same way as areas: a Retrofit service plus the shared error
     * converter.
     */
    @Provides @PerActivity
    fun provideDriversRepository(
            retrofitService: DriversRetrofitService,
            errorResponseConverter: Converter<ResponseBody, ApiErrorResponse>) : DriversRepository {
        return DriversApiImpl(retrofitService, errorResponseConverter)
    }

    @Provides @PerActivity
    fun provideGetNearbyDriversUseCase(driversRepository: DriversRepository): GetNearbyDriversUseCase {
        return GetNearbyDriversUseCase(driversRepository)
    }

    /**
     * Within this module, only provideUsersRepository consumes this service.
     */
    @Provides @PerActivity
    fun provideUsersRetrofitService(retrofit: Retrofit): UsersRetrofitService {
        return retrofit.create(UsersRetrofitService::class.java)
    }

    @Provides @PerActivity
    fun provideTargetDestinationsRetrofitService(retrofit: Retrofit): TargetDestinationsRetrofitService {
        return retrofit.create(TargetDestinationsRetrofitService::class.java)
    }

    /**
     * This single UsersRepository instance backs UpdateAutoDispatchRangeUseCase, which hands its
     * Request straight to it.
     */
    @Provides @PerActivity
    fun provideUsersRepository(
            retrofitService: UsersRetrofitService,
            errorResponseConverter: Converter<ResponseBody, ApiErrorResponse>) : UsersRepository {
        return UsersApiImpl(retrofitService, errorResponseConverter)
    }

    /**
     * One TargetDestinationsRepository instance is shared by both the get and the cancel
     * target-destination use cases within a component.
     */
    @Provides @PerActivity
    fun provideTargetDestinationsRepository(
            retrofitService: TargetDestinationsRetrofitService,
            errorResponseConverter: Converter<ResponseBody, ApiErrorResponse>): TargetDestinationsRepository {

        return TargetDestinationApiImpl(retrofitService, errorResponseConverter)
    }


    /**
     * Dagger matches parameters by type, not by declaration order or method name, so the
     * DispatchRetrofitService provided below satisfies this method.
     */
    @Provides @PerActivity
    fun provideOrdersRepository(
            retrofitService: DispatchRetrofitService,
            errorResponseConverter: Converter<ResponseBody, ApiErrorResponse>): DispatchRepository {

        return DispatchApiImpl(retrofitService, errorResponseConverter)
    }

    @Provides @PerActivity
    fun provideOrderRetrofitService(retrofit: Retrofit): DispatchRetrofitService {
        return retrofit.create(DispatchRetrofitService::class.java)
    }

    /**
     * Takes UsersRepository, which Dagger resolves to the UsersApiImpl bound above.
     */
    @Provides @PerActivity
    fun provideUpdateAutoDispatchRangeUseCase(userRepository: UsersRepository): UpdateAutoDispatchRangeUseCase {
        return UpdateAutoDispatchRangeUseCase(userRepository)
    }

    @Provides @PerActivity
    fun provideGetActiveTargetDestinationUseCase(targetDestinationsRepository: TargetDestinationsRepository): GetActiveTargetDestinationUseCase {
        return GetActiveTargetDestinationUseCase(targetDestinationsRepository)
    }

    @Provides @PerActivity
    fun provideCancelTargetDestinationUseCase(targetDestinationsRepository: TargetDestinationsRepository): CancelTargetDestinationUseCase {
        return CancelTargetDestinationUseCase(targetDestinationsRepository)
    }

    /**
     * Takes DispatchRepository, which Dagger resolves to the DispatchApiImpl bound above.
     */
    @Provides @PerActivity
    fun provideGetActiveDispatchesUseCase(dispatchesRepository: DispatchRepository): GetActiveDispatchesUseCase {
        return GetActiveDispatchesUseCase(dispatchesRepository)
    }

    /**
     * Gathers every use case from this module plus the Session from AppComponent; being scoped,
     * all fragments injected by the same component instance share one presenter.
     */
    @Provides @PerActivity
    fun provideHomePresenter(
            getNearbyDriversUseCase: GetNearbyDriversUseCase,
            getNearbyAreasUseCase: GetNearbyAreasUseCase,
            updateAutoDispatchRangeUseCase: UpdateAutoDispatchRangeUseCase,
            getActiveTargetDestinationUseCase: GetActiveTargetDestinationUseCase,
            cancelTargetDestinationUseCase: CancelTargetDestinationUseCase,
            getActiveDispatchesUseCase: GetActiveDispatchesUseCase,
            session: Session): HomePresenter {

        // The arguments are positional and must follow HomePresenter's constructor order; each has
        // a distinct type, so a misordering fails to compile rather than silently swapping
        // dependencies.
        return HomePresenter(
                getNearbyDriversUseCase,
                getNearbyAreasUseCase,
            updateAutoDispatchRangeUseCase,
            getActiveTargetDestinationUseCase,
            cancelTargetDestinationUseCase,
                getActiveDispatchesUseCase,
                session)
    }
}
