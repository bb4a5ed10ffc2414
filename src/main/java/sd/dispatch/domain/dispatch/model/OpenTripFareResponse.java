/*
 * Gson-mapped fare result holding a distance and a price. The JSON key fare fills the field named
 * price.
 */
package sd.dispatch.domain.dispatch.model;

import com.google.gson.annotations.SerializedName;

public class OpenTripFareResponse {
    @SerializedName("distance")
    private Double distance;
    @SerializedName("fare")
    private Double price;

    public Double getDistance() {
        return distance;
    }

    public Double getPrice() {
            return price;
        }
}
