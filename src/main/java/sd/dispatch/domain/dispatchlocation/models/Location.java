/*
 * Carries one location sample as a Gson-mapped value. The constructor sets all eight fields and
 * the class has no getters, so Gson reads the fields reflectively under the keys in the
 * annotations.
 */
package sd.dispatch.domain.dispatchlocation.models;

import com.google.gson.annotations.SerializedName;

/**
 * One recorded fix of a dispatch, sent to the server inside DispatchLocationDto.
 */
public class Location {

    @SerializedName("latitude")
    private double latitude;
    @SerializedName("longitude")
    private double longitude;
    @SerializedName("speed")
    private float speed;
    @SerializedName("accuracy")
    private float accuracy;
    @SerializedName("bearing")
    private float bearing;
    @SerializedName("provider")
    private String provider;
    @SerializedName("distance")
    private double distance;
    /**
     * The timestamp is a boxed Long, so it may be null. By default Gson leaves a null field out of
     * the JSON it writes.
     */
    @SerializedName("created_timestamp")
    private Long createdTimestamp;

    /**
     * Arguments are positional, and speed, accuracy and bearing are all floats. Passing them in
     * the wrong order still compiles and silently swaps the values.
     */
    public Location(double latitude, double longitude, float speed, float accuracy, float bearing, String provider, double distance, Long createdTimestamp) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.speed = speed;
        this.accuracy = accuracy;
        this.bearing = bearing;
        this.provider = provider;
        this.distance = distance;
        this.createdTimestamp = createdTimestamp;
    }
}
