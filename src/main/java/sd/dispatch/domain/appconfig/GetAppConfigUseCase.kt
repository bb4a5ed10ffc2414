/*
 * Use case that returns the app config for the calling app version by delegating to the repository
 * manager, which picks the cache or remote source.
 */
package sd.dispatch.domain.appconfig

import rx.Observable

import sd.dispatch.domain.appconfig.model.AppConfig
import sd.dispatch.domain.commons.UseCase

class GetAppConfigUseCase(private val repositoryManager: AppConfigRepositoryManager) : UseCase<GetAppConfigUseCase.Request, AppConfig> {

    override fun execute(requestValues: Request): Observable<AppConfig> {
        return repositoryManager.getAppConfigValues(requestValues)
    }

    class Request(val appVersionCode: Int) : UseCase.RequestValues

}
