/*
 * Wraps one DispatchLocation in a Request and hands it straight to the repository's
 * postDispatchLocations, returning that Observable untouched.
 */
package sd.dispatch.domain.dispatchlocation

import javax.inject.Inject
import rx.Observable
import sd.dispatch.domain.commons.UseCase
import sd.dispatch.domain.dispatchlocation.models.DispatchLocation

class PostDispatchLocationsUseCase @Inject constructor(private val mRepository: DispatchLocationRepository): UseCase<PostDispatchLocationsUseCase.Request, Void> {

    class Request(val dispatchLocation: DispatchLocation): UseCase.RequestValues

    override fun execute(request: Request): Observable<Void> {
        // The whole Request object, not just the location, is what reaches the repository.
        return mRepository.postDispatchLocations(request)
    }

}
