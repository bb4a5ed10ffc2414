/*
 * Request value that carries one dispatch id to the dispatch use cases. SerializedName makes Gson
 * write the id under the dispatch_id key when the request is serialized.
 */
package sd.dispatch.domain.dispatch.model;

import com.google.gson.annotations.SerializedName;

import sd.dispatch.domain.commons.UseCase;

public class DispatchIdRequest implements UseCase.RequestValues {

    @SerializedName("dispatch_id")
    String dispatchId;

    public DispatchIdRequest(String dispatchId) {
        this.dispatchId = dispatchId;
    }


    public String getDispatchId() {
        return dispatchId;
    }
}
