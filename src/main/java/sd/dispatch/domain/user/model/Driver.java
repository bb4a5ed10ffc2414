/*
 * Holds one driver's profile as Gson decodes it from JSON, with each snake_case key mapped to a
 * field by its SerializedName annotation, and is Serializable so the whole object can be passed
 * along intact. Most fields have only getters because Gson fills them by reflection. A few flags,
 * counters and ratings also have setters so callers can update the local copy. The car-related
 * getters substitute placeholders for absent values, while the identity, rating and flag getters
 * pass nulls straight through.
 */
package sd.dispatch.domain.user.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Driver implements Serializable {
    @SerializedName("driver_id")
    String driverId;
    @SerializedName("full_name")
    String fullName;
    @SerializedName("mobile_number")
    String mobileNumber;
    @SerializedName("national_id")
    String nationalId;
    @SerializedName("driver_licence")
    String driverLicence;
    @SerializedName("car_type_id")
    String carTypeId;
    @SerializedName("car_plate")
    String carPlate;
    @SerializedName("car_color")
    String carColor;
    /**
     * Boxed Boolean rather than boolean so a missing JSON key stays null instead of becoming
     * false; the same holds for the other flags, the counts and the rating.
     */
    @SerializedName("active")
    Boolean active;
    @SerializedName("car_status_id")
    String carStatusId;
    @SerializedName("car_desc")
    String carDesc;
    @SerializedName("online")
    Boolean online;
    @SerializedName("available")
    Boolean available;
    @SerializedName("profile_image")
    String profileImage;
    @SerializedName("car_model_year")
    String carModelYear;
    @SerializedName("avg_rating")
    Double avgRating;
    @SerializedName("rating_count")
    Integer ratingCount;
    @SerializedName("completed_order_count")
    Integer completedOrderCount;
    @SerializedName("auto_dispatch_range_km")
    Integer autoDispatchRangeKm;
    @SerializedName("payment_block")
    Boolean paymentBlock;
    @SerializedName("identity_id")
    String identityId;
    @SerializedName("company_id")
    String companyId;

    public String getDriverId() {
        return driverId;
    }

    public String getFullName() {
        return fullName;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getNationalId() {
        return nationalId;
    }

    public String getDriverLicence() {
        return driverLicence;
    }

    public String getProfileImage() {
        return profileImage;
    }

    /**
     * Returns the text N/A when the key was absent or null, so display code always gets a non-null
     * string; getCarPlate, getCarColor, getCarDesc and getCarModelYear follow the same rule.
     */
    public String getCarTypeId() {
        return carTypeId == null ? "N/A" : carTypeId;
    }

    public String getCarPlate() {
        return carPlate == null ? "N/A" : carPlate;
    }

    public String getCarColor() {
        return carColor == null ? "N/A" : carColor;
    }

    /**
     * Unlike the other car getters, this one falls back to the string 1 rather than N/A, so a
     * missing status still reads as a status id.
     */
    public String getCarStatusId() {
        return carStatusId == null ? "1" : carStatusId;
    }

    public String getCarDesc() {
        return carDesc == null ? "N/A" : carDesc;
    }

    public Boolean getOnline() {
        return online;
    }

    public void setOnline(Boolean online) {
        this.online = online;
    }

    /**
     * Returns the raw Boolean, which is null if the JSON omitted the key; auto-unboxing that into
     * a primitive boolean throws NullPointerException, and the same applies to isActive and
     * isPaymentBlock.
     */
    public Boolean isAvailable() {
        return available;
    }

    public String getCarModelYear() {
        return carModelYear == null ? "N/A" : carModelYear;
    }

    public void setCarModelYear(String carModelYear) {
        this.carModelYear = carModelYear;
    }

    public Double getAvgRating() {
        return avgRating;
    }

    public void setAvgRating(Double avgRating) {
        this.avgRating = avgRating;
    }

    public Integer getRatingCount() {
        return ratingCount;
    }

    public void setRatingCount(Integer ratingCount) {
        this.ratingCount = ratingCount;
    }

    public Integer getCompletedOrderCount() {
        return completedOrderCount;
    }

    public void setCompletedOrderCount(Integer completedOrderCount) {
        this.completedOrderCount = completedOrderCount;
    }

    public Integer getAutoDispatchRangeKm() {
        return autoDispatchRangeKm;
    }

    public void setAutoDispatchRangeKm(Integer autoDispatchRangeKm) {
        this.autoDispatchRangeKm = autoDispatchRangeKm;
    }

    public Boolean isActive() {
        return active;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public Boolean isPaymentBlock() {
        return paymentBlock;
    }

    public String getIdentityId() {
        return identityId;
    }

    public String getCompanyId() {
        return companyId;
    }
}
