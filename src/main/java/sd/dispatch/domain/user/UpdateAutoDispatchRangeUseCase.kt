/*
 * Sends a new auto-dispatch range in kilometres to the users repository and returns the
 * repository's Observable unchanged; this use case adds no logic of its own.
 */
package sd.dispatch.domain.user

import com.google.gson.annotations.SerializedName

import rx.Observable

import sd.dispatch.domain.commons.UseCase
import sd.dispatch.domain.user.model.AutoDispatchRangeResponse

class UpdateAutoDispatchRangeUseCase(private val repository: UsersRepository) : UseCase<UpdateAutoDispatchRangeUseCase.Request,AutoDispatchRangeResponse> {

    /**
     * The whole Request object is passed to the repository, and Gson serializes its field under
     * the key auto_dispatch_range_km.
     */
    class Request(
        @SerializedName(value = "auto_dispatch_range_km")
        val autoDispatchRangeKm: Int) : UseCase.RequestValues

    override fun execute(requestValues: Request): Observable<AutoDispatchRangeResponse> {
        return repository.updateAutoDispatchRangeKm(requestValues)
    }
}
