/*
 * Realm-persisted form of a pending dispatch, written and read by DispatchDao. Most fields use
 * boxed types so that absent values stay null, while dispatchSchemaVersion and viewed are
 * primitives that default to 0 and false. Short points are kept as a JSON string and decoded with
 * Gson on each read, so the setter takes raw text while the getter returns parsed ShortPoint
 * objects.
 */
package sd.dispatch.data.pendingdispatch.entity;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import sd.dispatch.domain.pendingdispatch.model.ShortPoint;

public class DispatchEntity extends RealmObject {

    /**
     * Holds dispatch_id, which differs from the Realm field name dispatchId that the queries in
     * DispatchDao filter on.
     */
    public static final String DISPATCH_ID_FIELD = "dispatch_id";

    /**
     * Realm needs a public no-argument constructor for a RealmObject. This one also fills in a
     * random UUID id and sets viewed to false for objects built directly.
     */
    public DispatchEntity() {
        this.id = UUID.randomUUID().toString();
        this.viewed = false;
    }
    /**
     * Primary key, unique per row. DispatchDao supplies a random UUID when it creates rows, so
     * this value is unrelated to dispatchId.
     */
    @PrimaryKey
    private String id;
    /**
     * Indexed because DispatchDao looks rows up by equality on dispatchId when it views, reads or
     * removes a single dispatch; the value is not unique.
     */
    @Index private String dispatchId;
    private String dispatchType;
    private String fromAddress;
    private String toAddress;
    private Double pickupLat;
    private Double pickupLng;
    private Double destLat;
    private Double destLng;
    private Double distanceKm;
    /**
     * Stored as a Double; DispatchDao converts it to BigDecimal when it builds a Dispatch.
     */
    private Double price;
    private Integer carTypeId;
    private String note;
    private Integer estimatedDuration;
    private String referenceData;
    private Integer referenceType;
    private Long counter;
    /**
     * Epoch milliseconds, compared against new Date().getTime() when DispatchDao deletes expired
     * rows.
     */
    private Long expirationDate;
    private String staticMapFileId;
    private Double distanceToClient;
    private String routeRefToClient;
    private Double driverLatitude;
    private Double driverLongitude;
    private Double peakRate;
    /**
     * Primitive int, so it can never be null and defaults to 0.
     */
    private int dispatchSchemaVersion;
    /**
     * JSON text of a list of ShortPoint, decoded by getShortPoints.
     */
    private String shortPoints;
    private boolean viewed;
    private String channelId;

    public void setDispatchId(String dispatchId) {
        this.dispatchId = dispatchId;
    }

    public void setDispatchType(String dispatchType) {
        this.dispatchType = dispatchType;
    }

    public void setFromAddress(String fromAddress) {
        this.fromAddress = fromAddress;
    }

    public void setToAddress(String toAddress) {
        this.toAddress = toAddress;
    }

    public void setPickupLat(Double pickupLat) {
        this.pickupLat = pickupLat;
    }

    public void setPickupLng(Double pickupLng) {
        this.pickupLng = pickupLng;
    }

    public void setDestLat(Double destLat) {
        this.destLat = destLat;
    }

    public void setDestLng(Double destLng) {
        this.destLng = destLng;
    }

    public void setDistanceKm(Double distanceKm) {
        this.distanceKm = distanceKm;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setCarTypeId(Integer carTypeId) {
        this.carTypeId = carTypeId;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setEstimatedDuration(Integer estimatedDuration) {
        this.estimatedDuration = estimatedDuration;
    }

    public void setReferenceData(String referenceData) {
        this.referenceData = referenceData;
    }

    public void setReferenceType(Integer referenceType) {
        this.referenceType = referenceType;
    }

    public void setCounter(Long counter) {
        this.counter = counter;
    }

    public String getDispatchId() {
        return dispatchId;
    }

    public String getDispatchType() {
        return dispatchType;
    }

    public String getFromAddress() {
        return fromAddress;
    }

    public String getToAddress() {
        return toAddress;
    }

    public Double getPickupLat() {
        return pickupLat;
    }

    public Double getPickupLng() {
        return pickupLng;
    }

    public Double getDestLat() {
        return destLat;
    }

    public Double getDestLng() {
        return destLng;
    }

    public Double getDistanceKm() {
        return distanceKm;
    }

    public Double getPrice() {
        return price;
    }

    public Integer getCarTypeId() {
        return carTypeId;
    }

    public String getNote() {
        return note;
    }

    public Integer getEstimatedDuration() {
        return estimatedDuration;
    }

    public String getReferenceData() {
        return referenceData;
    }

    public Integer getReferenceType() {
        return referenceType;
    }

    public Long getCounter() {
        return counter;
    }

    public void setExpirationDate(Long expirationDate) {
        this.expirationDate = expirationDate;
    }

    public Long getExpirationDate() {
        return expirationDate;
    }

    public String getStaticMapFileId() {
        return staticMapFileId;
    }

    public void setStaticMapFileId(String staticMapFileId) {
        this.staticMapFileId = staticMapFileId;
    }

    public void setDistanceToClient(Double distanceToClient) {
        this.distanceToClient = distanceToClient;
    }

    public void setRouteRefToClient(String routeRefToClient) {
        this.routeRefToClient = routeRefToClient;
    }

    public Double getDistanceToClient() {
        return distanceToClient;
    }

    public String getRouteRefToClient() {
        return routeRefToClient;
    }

    public Double getDriverLatitude() {
        return driverLatitude;
    }

    public void setDriverLatitude(Double driverLatitude) {
        this.driverLatitude = driverLatitude;
    }

    public Double getDriverLongitude() {
        return driverLongitude;
    }

    public void setDriverLongitude(Double driverLongitude) {
        this.driverLongitude = driverLongitude;
    }

    public Double getPeakRate() {
        return peakRate;
    }

    public void setPeakRate(Double peakRate) {
        this.peakRate = peakRate;
    }

    public int getDispatchSchemaVersion() {
        return dispatchSchemaVersion;
    }

    public void setDispatchSchemaVersion(int dispatchSchemaVersion) {
        this.dispatchSchemaVersion = dispatchSchemaVersion;
    }

    /**
     * Returns a new empty list for null or empty text; otherwise a fresh Gson parses the JSON into
     * an ArrayList of ShortPoint. The anonymous TypeToken subclass keeps the generic element type,
     * which a plain class literal would lose. For example, "[]" gives an empty list, and malformed
     * JSON makes Gson throw. Each call parses again, so editing the returned list does not change
     * the stored text.
     */
    public List<ShortPoint> getShortPoints() {
        if(shortPoints != null && !TextUtils.isEmpty(shortPoints)) {
            Gson gson = new Gson();
            return gson.fromJson(shortPoints, new TypeToken<ArrayList<ShortPoint>>() {
            }.getType());
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Stores the text as given, with no JSON check, so a bad value only shows up when
     * getShortPoints parses it.
     */
    public void setShortPoints(String shortPoints) {
        this.shortPoints = shortPoints;
    }

    public boolean isViewed() {
        return viewed;
    }

    /**
     * DispatchDao sets this to false on save and to true in viewDispatch.
     */
    public void setViewed(boolean viewed) {
        this.viewed = viewed;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }
}
