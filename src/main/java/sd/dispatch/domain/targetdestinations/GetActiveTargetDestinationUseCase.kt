/*
 * Wraps the repository's fetch of the current active destination as a use case, forwarding the
 * request unchanged.
 */
package sd.dispatch.domain.targetdestinations

import rx.Observable

import sd.dispatch.domain.commons.UseCase
import sd.dispatch.domain.targetdestinations.model.ActiveDestinationResponse

class GetActiveTargetDestinationUseCase(
        private val repository: TargetDestinationsRepository
) : UseCase<GetActiveTargetDestinationUseCase.Request, ActiveDestinationResponse> {


    override fun execute(requestValues: Request): Observable<ActiveDestinationResponse> = repository.getActiveTargetDestination(requestValues)

    /**
     * Request carries no fields; it only satisfies the use-case type.
     */
    class Request : UseCase.RequestValues
}
