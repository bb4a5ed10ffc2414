/*
 * Carries the single success flag of a JSON reply, which stays null when the key is absent.
 */
package sd.dispatch.domain.user.model;

import com.google.gson.annotations.SerializedName;

public class OTPResponse {
    @SerializedName("success")
    Boolean success;

    public OTPResponse(Boolean success) {
        this.success = success;
    }

    public Boolean getSuccess() {
        return success;
    }
}
