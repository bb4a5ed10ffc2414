/*
 * Deletes a pending driver's files by their integer ids by passing the request unchanged to the
 * repository and returning its Observable.
 */
package sd.dispatch.domain.pendingdriver

import com.google.gson.annotations.SerializedName
import rx.Observable
import sd.dispatch.domain.commons.UseCase

class DeletePendingDriverFilesUseCase(private val repository: PendingDriverRepository) : UseCase<DeletePendingDriverFilesUseCase.Request, Void> {

    override fun execute(requestValues: Request): Observable<Void> {
        return repository.deletePendingDriverFiles(requestValues)
    }

    /**
     * Gson writes only the ids under "files"; the access token is transient, so it stays out of
     * the JSON body.
     */
    class Request(@SerializedName("files") 
                  val files: List<Int>,

                  @Transient val accessToken: String) : UseCase.RequestValues

}
