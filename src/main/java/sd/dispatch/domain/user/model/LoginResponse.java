/*
 * Wraps a login reply decoded from JSON: the access_token string and the nested driver object,
 * which Gson builds as a Driver.
 */
package sd.dispatch.domain.user.model;

import com.google.gson.annotations.SerializedName;

public class LoginResponse {
    @SerializedName("access_token")
    String accessToken;
    @SerializedName("driver")
    Driver driver;

    public Driver getDriver() {
        return driver;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
