/*
 * Immutable value holding one location sample: latitude and longitude kept as the strings they
 * were given, and a float bearing. The constructor sets all three final fields and the getters
 * only read them back.
 */
package sd.dispatch.dispatches.details;

/**
 * Event carrying the driver's latest location, posted by the tracker service.
 */
public class NewDriverLocationEvent {
    private final String latitude;
    private final String longitude;
    private final float bearing;

    public NewDriverLocationEvent(String latitude, String longitude, float bearing) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.bearing = bearing;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public float getBearing() {
        return bearing;
    }
}
