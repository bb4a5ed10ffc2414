/*
 * Gson-mapped cancellation reason with an id, text and fine. It has no setters or constructor
 * arguments, so only parsing fills it, and any key absent from the JSON stays null.
 */
package sd.dispatch.domain.dispatch.model;

import com.google.gson.annotations.SerializedName;

public class CancelReason {


    @SerializedName("id")
    Integer reasonId;
    @SerializedName("reason")
    String reason;
    @SerializedName("fine")
    Double fine;

    public Integer getReasonId() {
        return reasonId;
    }

    public String getReason() {
        return reason;
    }

    public Double getFine() {
        return fine;
    }
}
