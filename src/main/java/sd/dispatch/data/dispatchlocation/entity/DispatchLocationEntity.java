/*
 * Realm row for one recorded GPS point, holding position, speed, accuracy, bearing, provider,
 * distance and creation time. It is linked to its dispatch by the dispatch id string rather than
 * by a Realm relation. The DAO creates these through createObject with a fresh UUID key and reads
 * them back by querying the indexed dispatch id column.
 */
package sd.dispatch.data.dispatchlocation.entity;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmField;

import java.util.UUID;

public class DispatchLocationEntity extends RealmObject {

    @PrimaryKey
    private String id;

    /**
     * Indexed because every read and delete in the DAO filters on this column; it is stored under
     * the same column name as the id on DispatchIdsEntity.
     */
    @Index
    @RealmField(name = DispatchIdsEntity.DISPATCH_ID_FIELD)
    private String dispatchId;

    /**
     * Primitive doubles default to 0, so an unset coordinate reads as 0 rather than null.
     */
    private double latitude;

    private double longitude;

    private float speed;

    private float accuracy;

    private float bearing;

    private String provider;

    private double distance;

    /**
     * Boxed Long, so a point may be stored without a time; mapping passes it through unchanged.
     */
    private Long createdTimestamp;

    /**
     * Gives unmanaged instances a random key so they can be copied into Realm without setting one.
     */
    public DispatchLocationEntity() {
        this.id = UUID.randomUUID().toString();
    }

    public DispatchLocationEntity(String id, String dispatchId, double latitude, double longitude, float speed, float accuracy, float bearing, String provider, double distance, Long createdTimestamp) {
        this.id = UUID.randomUUID().toString();
        this.id = id;
        this.dispatchId = dispatchId;
        this.latitude = latitude;
        this.longitude = longitude;
        this.speed = speed;
        this.accuracy = accuracy;
        this.bearing = bearing;
        this.provider = provider;
        this.distance = distance;
        this.createdTimestamp = createdTimestamp;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDispatchId() {
        return dispatchId;
    }

    public void setDispatchId(String dispatchId) {
        this.dispatchId = dispatchId;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    public float getBearing() {
        return bearing;
    }

    public void setBearing(float bearing) {
        this.bearing = bearing;
    }

    public String getProvider() {
        return provider;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public Long getCreatedTimestamp() {
        return createdTimestamp;
    }

    public void setCreatedTimestamp(Long createdTimestamp) {
        this.createdTimestamp = createdTimestamp;
    }
}
