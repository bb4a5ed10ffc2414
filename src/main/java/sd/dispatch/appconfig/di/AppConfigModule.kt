/*
 * Provides the chain behind the use case that AppConfigService runs. The Retrofit interface feeds
 * AppConfigApiImpl as the remote repository, and PreferenceUtil feeds AppConfigCacheImpl as the
 * cache. Both go into AppConfigRepositoryManager, which GetAppConfigUseCase wraps. Retrofit, the
 * error converter and PreferenceUtil are taken but not provided here.
 */
package sd.dispatch.appconfig.di

import dagger.Module
import dagger.Provides
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import sd.dispatch.application.di.PerActivity
import sd.dispatch.data.appconfig.AppConfigApiImpl
import sd.dispatch.data.appconfig.AppConfigCacheImpl
import sd.dispatch.data.appconfig.AppConfigRetrofitService
import sd.dispatch.data.commons.ApiErrorResponse
import sd.dispatch.data.utils.PreferenceUtil
import sd.dispatch.domain.appconfig.AppConfigCacheRepository
import sd.dispatch.domain.appconfig.AppConfigRepository
import sd.dispatch.domain.appconfig.AppConfigRepositoryManager
import sd.dispatch.domain.appconfig.GetAppConfigUseCase

@Module
class AppConfigModule {
    /**
     * AppConfigService builds a new component in each onCreate, so these scoped instances are
     * shared only within that one component.
     */
    @PerActivity
    @Provides
    fun provideGetAppConfigUseCase(
            repositoryManager: AppConfigRepositoryManager): GetAppConfigUseCase {
        return GetAppConfigUseCase(repositoryManager)
    }

    @PerActivity
    @Provides
    fun provideAppConfigRepositoryManager(
            appConfigRepository: AppConfigRepository,
            appConfigCacheRepository: AppConfigCacheRepository
    ): AppConfigRepositoryManager {
        return AppConfigRepositoryManager(appConfigRepository, appConfigCacheRepository)
    }

    @PerActivity
    @Provides
    fun provideAppConfigRepository(
            service: AppConfigRetrofitService,
            converter: Converter<ResponseBody, ApiErrorResponse>
    ): AppConfigRepository {
        // The converter turns an error response body into ApiErrorResponse for the API
        // implementation.
        return AppConfigApiImpl(service, converter)
    }

    @PerActivity
    @Provides
    fun provideAppConfigCacheRepository(preferenceUtil: PreferenceUtil): AppConfigCacheRepository {
        return AppConfigCacheImpl(preferenceUtil)
    }

    @PerActivity
    @Provides
    fun provideAppConfigRetrofitService(retrofit: Retrofit): AppConfigRetrofitService {
        // Retrofit generates the implementation of this interface from its annotations.
        return retrofit.create(AppConfigRetrofitService::class.java)
    }
}
