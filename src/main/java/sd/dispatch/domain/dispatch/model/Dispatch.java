/*
 * Serializable dispatch record that Gson fills from JSON: order, client, route, price and payment
 * fields, plus values set on the device such as distance to client, expiry and driver position.
 * Status and dispatch type are stored as raw integer codes and turned into enums on each read
 * through static lookup maps, so an unknown code reads back as null. goToNextStatus advances a
 * trip by rewriting the stored status code. referenceData stays a JSON string until getFoodOrder
 * parses it, which happens only when the reference type is the food code.
 */
package sd.dispatch.domain.dispatch.model;

import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import sd.dispatch.domain.pendingdispatch.model.ShortPoint;

public class Dispatch implements Serializable {

    /**
     * Schema version codes; the full constructor stores its schemaVersion argument in
     * dispatchSchemaVersion.
     */
    public static int DISPATCH_SCHEMA_V1 = 1;
    public static int DISPATCH_SCHEMA_V2 = 2;
    /**
     * Reference type codes; getFoodOrder compares referenceType with FOOD_REFERENCE_TYPE to decide
     * whether referenceData holds a food order.
     */
    public static int TAXI_REFERENCE_TYPE = 1;
    public static int FOOD_REFERENCE_TYPE = 2;
    public static int LEMON_SHARE_CAR_TYPE_ID = 11;

    @SerializedName("dispatch_id")
    String dispatchId;
    @SerializedName("order_id")
    String orderId;
    /**
     * Raw status code; getStatus and setStatus convert it to and from Dispatch.Status.
     */
    @SerializedName("status_id")
    Integer statusId;
    @SerializedName("role_id")
    Integer roleId;
    @SerializedName("created_at")
    String createdAt;
    @SerializedName("updated_at")
    String updatedAt;
    @SerializedName("client_id")
    String clientId;
    @SerializedName("client_name")
    String clientName;
    @SerializedName("client_mobile")
    String clientMobile;
    @SerializedName("pick_up_latitude")
    Double pickUpLatitude;
    @SerializedName("pick_up_longitude")
    Double pickUpLongitude;
    @SerializedName("drop_off_latitude")
    Double dropOffLatitude;
    @SerializedName("drop_off_longitude")
    Double dropOffLongitude;
    @SerializedName("distance_km")
    Double distanceKm;
    /**
     * Read from the total_price key and replaceable later through setPrice. BigDecimal keeps
     * amounts exact.
     */
    @SerializedName("total_price")
    BigDecimal price;
    @SerializedName("from_address")
    String fromAddress;
    @SerializedName("to_address")
    String toAddress;
    @SerializedName("price_km")
    BigDecimal priceKM;
    @SerializedName("peak_rate")
    Double peakRate;
    @SerializedName("estimated_duration")
    Integer estimatedDuration;
    @SerializedName("car_type_id")
    Integer carTypeId;
    @SerializedName("paid_cash")
    BigDecimal paidCash;
    @SerializedName("paid_balance")
    BigDecimal paidBalance;
    @SerializedName("route_ref")
    String routeRef;
    @SerializedName("driver_id")
    String driverId;
    @SerializedName("driver_note")
    String driverNote;
    /**
     * Raw JSON text that getFoodOrder parses on demand; it is not parsed when the dispatch is
     * read.
     */
    @SerializedName("reference_data")
    String referenceData;
    @SerializedName("channel_id")
    String channelId;
    @SerializedName("reference_type")
    Integer referenceType;
    @SerializedName("static_map_file_id")
    String staticMapFileId;
    @SerializedName("route_ref_to_client")
    private String routeRefToClient;
    /**
     * Has no SerializedName, so Gson matches it by its Java name. The full constructor or
     * setCounter can also set it.
     */
    Long counter;

    /**
     * These have no SerializedName either, so Gson would match them by their Java names. The full
     * constructor and the setters below can fill them locally.
     */
    private Double distanceToClient;
    private Long expirationDate;

    private Double driverLatitude;
    private Double driverLongitude;

    /**
     * Raw code that getDispatchType converts. If the key is missing, it stays null.
     */
    @SerializedName("dispatch_type")
    Integer dispatchType;

    /**
     * Integer, so a dispatch parsed without this key reports null. The full constructor copies its
     * int schemaVersion here.
     */
    @SerializedName("dispatch_schema_version")
    Integer dispatchSchemaVersion;

    @SerializedName("current_dispatch_point_id")
    String currentDispatchPointId;

    @SerializedName("next_dispatch_point_id")
    String nextDispatchPointId;

    @SerializedName("scheduled_start_date")
    String scheduledStartDate;

    /**
     * The getters hand out these list references directly, so changes a caller makes to a returned
     * list also change this dispatch.
     */
    @SerializedName("dispatch_points")
    List<DispatchPoint> dispatchPoints;

    @SerializedName("dispatch_point_orders")
    List<DispatchPointOrder> dispatchPointOrders;

    /**
     * Primitive, so a missing viewed key leaves it false rather than null.
     */
    @SerializedName("viewed")
    boolean viewed;

    @SerializedName("short_points")
    List<ShortPoint> shortPoints;

    @SerializedName("delivery_price")
    BigDecimal deliveryPrice;

    @SerializedName("order_price")
    BigDecimal orderPrice;

    @SerializedName("car_type")
    sd.dispatch.domain.cartypes.model.CarType carType;

    @SerializedName("client_avg_rating")
    Double clientRating;

    @SerializedName("payment_method_id")
    String paymentMethodId;

    @SerializedName("order_payment_status")
    String orderPaymentStatus;

    /**
     * Boxed, unlike viewed, so getRated returns null when the key is absent.
     */
    @SerializedName("rated")
    Boolean rated;

    /**
     * Gson uses this no-argument constructor when present, so fields missing from the JSON keep
     * their Java defaults.
     */
    public Dispatch() {

    }

    /**
     * Builds a dispatch from individual values, including the fields that have no JSON key. Fields
     * it does not take, such as statusId, orderId, client data, payments, dispatchType and
     * dispatch points, stay null.
     */
    public Dispatch(String dispatchId, Double pickUpLatitude, Double pickUpLongitude, Double dropOffLatitude, Double dropOffLongitude, Double distanceKM, BigDecimal price, String fromAddress, String toAddress, Integer estimatedDuration, Integer carTypeId, String driverNote, Integer referenceType, String referenceData, String staticMapFileId, Long counter, Double distanceToClient, String routeRefToClient, Double driverLatitude, Double driverLongitude, Long expirationDate, Double peakRate, int schemaVersion, List<ShortPoint> shortPoints, boolean viewed, String channelId) {
        this.dispatchId = dispatchId;
        this.pickUpLatitude = pickUpLatitude;
        this.pickUpLongitude = pickUpLongitude;
        this.dropOffLatitude = dropOffLatitude;
        this.dropOffLongitude = dropOffLongitude;
        this.distanceKm = distanceKM;
        this.price = price;
        this.fromAddress = fromAddress;
        this.toAddress = toAddress;
        this.estimatedDuration = estimatedDuration;
        this.carTypeId = carTypeId;
        this.driverNote = driverNote;
        this.referenceType = referenceType;
        this.referenceData = referenceData;
        this.staticMapFileId = staticMapFileId;
        this.counter = counter;
        this.distanceToClient = distanceToClient;
        this.routeRefToClient = routeRefToClient;
        this.expirationDate = expirationDate;
        this.driverLatitude = driverLatitude;
        this.driverLongitude = driverLongitude;
        this.peakRate = peakRate;
        this.dispatchSchemaVersion = schemaVersion;
        this.shortPoints = shortPoints;
        this.viewed = viewed;
        this.channelId = channelId;
    }

    public String getDispatchId() {
        return dispatchId;
    }

    public Double getPickUpLatitude() {
        return pickUpLatitude;
    }

    public Double getPickUpLongitude() {
        return pickUpLongitude;
    }

    public Double getDropOffLatitude() {
        return dropOffLatitude;
    }

    public Double getDropOffLongitude() {
        return dropOffLongitude;
    }

    public Double getDistanceKm() {
        return distanceKm;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public String getOrderId() {
        return orderId;
    }

    public Integer getRoleId() {
        return roleId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public Integer getStatusId() {
        return statusId;
    }


    /**
     * Looks up the enum for the stored code. A null code, or a code no constant uses such as 8,
     * gives null.
     */
    public Status getStatus() {
        return Status.fromValue(getStatusId());
    }

    /**
     * Stores the enum's numeric code; for example, Arrived stores 5. A null argument throws
     * NullPointerException.
     */
    public void setStatus(Status status) {
        statusId = status.getValue();
    }

    /**
     * Moves one step along Accepted, Arrived, Picked, Completed; for example, code 5 (Arrived)
     * becomes 6 (Picked). Every other status, including Completed, is left unchanged. If getStatus
     * returns null, the switch throws NullPointerException.
     */
    public void goToNextStatus() {

        switch (getStatus()) {
            case Accepted:
                setStatus(Status.Arrived);
                break;
            case Arrived:
                setStatus(Status.Picked);
                break;
            case Picked:
                setStatus(Status.Completed);
                break;

        }

    }

    public String getClientId() {
        return clientId;
    }

    public String getClientName() {
        return clientName;
    }

    public String getClientMobile() {
        return clientMobile;
    }

    public String getFromAddress() {
        return fromAddress;
    }

    public String getToAddress() {
        return toAddress;
    }

    public BigDecimal getPriceKM() {
        return priceKM;
    }

    public Double getPeakRate() {
        return peakRate;
    }

    public Integer getEstimatedDuration() {
        return estimatedDuration;
    }

    public Integer getCarTypeId() {
        return carTypeId;
    }

    public BigDecimal getPaidCash() {
        return paidCash;
    }

    public BigDecimal getPaidBalance() {
        return paidBalance;
    }

    public String getRouteRef() {
        return routeRef;
    }

    public String getDriverId() {
        return driverId;
    }

    public String getDriverNote() {
        return driverNote;
    }

    public Integer getReferenceType() {

        return referenceType;

    }

    /**
     * Parses with a fresh default Gson only when referenceType equals FOOD_REFERENCE_TYPE (2) and
     * referenceData is non-null, and returns null otherwise. Each call parses again and returns a
     * new FoodOrder. A null referenceType throws on equals before the null check on the data.
     */
    public FoodOrder getFoodOrder() {

        if (referenceType.equals(Dispatch.FOOD_REFERENCE_TYPE) && referenceData != null) {

            return new GsonBuilder().create().fromJson(referenceData, FoodOrder.class);

        }

        return null;

    }

    /**
     * Maps 0 to FIXED and 1 to OPEN. Any other code, or a null one, gives null.
     */
    public DispatchType getDispatchType() {
        return DispatchType.fromValue(dispatchType);
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public void setPaidCash(BigDecimal paidCash) {

        this.paidCash = paidCash;

    }

    public void setPaidBalance(BigDecimal paidBalance) {

        this.paidBalance = paidBalance;

    }

    public void setCounter(Long counter) {

        this.counter = counter;

    }

    public Long getCounter() {

        return counter;

    }

    public String getStaticMapFileId() {
        return staticMapFileId;
    }


    public Double getDistanceToClient() {
        return distanceToClient;
    }

    public void setDistanceToClient(Double distanceToClient) {
        this.distanceToClient = distanceToClient;
    }

    public void setRouteRefToClient(String routeRefToClient){
        this.routeRefToClient = routeRefToClient;
    }

    public String getRouteRefToClient() {
        return routeRefToClient;
    }

    public Long getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(Long expirationDate) {
        this.expirationDate = expirationDate;
    }

    public Double getDriverLatitude() {
        return driverLatitude;
    }

    public Double getDriverLongitude() {
        return driverLongitude;
    }

    public void setDriverLatitude(Double driverLatitude) {
        this.driverLatitude = driverLatitude;
    }

    public void setDriverLongitude(Double driverLongitude) {
        this.driverLongitude = driverLongitude;
    }

    public Integer getDispatchSchemaVersion() {
        return dispatchSchemaVersion;
    }


    public String getCurrentDispatchPointId() {
        return currentDispatchPointId;
    }

    public String getNextDispatchPointId() {
        return nextDispatchPointId;
    }

    public String getScheduledStartDate() {
        return scheduledStartDate;
    }


    public List<DispatchPoint> getDispatchPoints() {
        return dispatchPoints;
    }

    public List<DispatchPointOrder> getDispatchPointOrders() {
        return dispatchPointOrders;
    }


    public String getReferenceData() {
        return referenceData;
    }

    public List<ShortPoint> getShortPoints() {
        return shortPoints;
    }


    public boolean isViewed() {
        return viewed;
    }

    public void setViewed(boolean viewed) {
        this.viewed = viewed;
    }

    public BigDecimal getDeliveryPrice() {
        return deliveryPrice;
    }

    public BigDecimal getOrderPrice() {
        return orderPrice;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelId() {
        return channelId;
    }

    /**
     * Codes are not contiguous: 8 has no constant, so fromValue(8) returns null.
     */
    public enum Status {

        Pending(1),
        Accepted(2),
        Timed_out(3),
        Canceled(4),
        Arrived(5),
        Picked(6),
        Completed(7),
        Canceled_by_client(9),
        Canceled_by_driver(10),
        Canceled_by_support(11),
        Ongoing(12),
        Scheduled(13);

        private final int value;

        Status(int value) {
            this.value = value;
        }

        /**
         * Filled once by the static block below, which runs after all constants exist, so values()
         * is complete when the map is built.
         */
        private static final Map<Integer, Status> valueMap = new HashMap<>();

        static {
            for (Status status : Status.values()) {
                valueMap.put(status.value, status);
            }
        }

        /**
         * Reverse lookup from code to constant. It returns null for an unmapped code and for null.
         */
        public static Status fromValue(Integer value) {
            return valueMap.get(value);
        }

        public int getValue() {
            return this.value;
        }

    }

    /**
     * FIXED is code 0 and OPEN is code 1; getDispatchType reads them back through fromValue.
     */
    public enum DispatchType {
        FIXED(0), OPEN(1);

        private final int value;

        DispatchType(int value) {
            this.value = value;
        }

        private static final Map<Integer, DispatchType> valueMap = new HashMap<>();

        static {
            for (DispatchType dispatchType : DispatchType.values()) {
                valueMap.put(dispatchType.value, dispatchType);
            }
        }

        public static DispatchType fromValue(Integer value) {
            return valueMap.get(value);
        }

        public int getValue() {
            return this.value;
        }

    }

    public sd.dispatch.domain.cartypes.model.CarType getCarType() {
        return carType;
    }

    public void setCarType(sd.dispatch.domain.cartypes.model.CarType carType) {
        this.carType = carType;
    }

    public Double getClientRating() {
        return clientRating;
    }

    public void setClientRating(Double clientRating) {
        this.clientRating = clientRating;
    }

    public void setPaymentMethodId(String paymentMethodId) {
        this.paymentMethodId = paymentMethodId;
    }

    public String getPaymentMethodId() {
        // Reports cash when no payment method id was parsed or set, so setPaymentMethodId(null)
        // also reads back as cash.
        return paymentMethodId == null ? "cash" : paymentMethodId;
    }

    public void setOrderPaymentStatus(String orderPaymentStatus) {
        this.orderPaymentStatus = orderPaymentStatus;
    }

    public String getOrderPaymentStatus() {
        return orderPaymentStatus;
    }

    public Boolean getRated() {
        return rated;
    }
}
