/*
 * Holds one driver's position as read from JSON through Gson, which fills the private fields by
 * reflection because the class has no setters or constructor.
 */
package sd.dispatch.domain.drivers.model;

import com.google.gson.annotations.SerializedName;

public class DriverLocation {

    @SerializedName("driver_id")
    private String driverId;

    /**
     * Boxed types leave values null when the JSON omits their key, so callers must check before
     * unboxing.
     */
    @SerializedName("latitude")
    private Double latitude;

    @SerializedName("longitude")
    private Double longitude;

    @SerializedName("car_type_id")
    private Integer carTypeId;

    @SerializedName("bearing")
    private Float bearing;

    public String getDriverId() {
        return driverId;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public Integer getCarTypeId() {
        return carTypeId;
    }

    public Float getBearing() {
        return bearing;
    }
}
