/*
 * Registers a pending driver: execute checks the request's required fields and either fails with
 * an InvalidRequestException or hands the whole request to PendingDriverRepository.register,
 * returning that Observable. Request carries the form data, with field names mapped to snake_case
 * JSON keys through Gson annotations, plus an access token, and its isValid method decides which
 * fields are required.
 */
package sd.dispatch.domain.pendingdriver;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

import sd.dispatch.domain.commons.UseCase;
import sd.dispatch.domain.commons.exceptions.InvalidRequestException;
import sd.dispatch.domain.pendingdriver.model.PendingDriver;

public class RegisterUseCase implements UseCase<RegisterUseCase.Request, PendingDriver> {

    /**
     * Set once by the injected constructor; the repository performs the actual registration, and
     * its Observable is returned unchanged.
     */
    private PendingDriverRepository mRepository;

    @Inject
    public RegisterUseCase(PendingDriverRepository repository) {
        mRepository = repository;
    }

    @Override
    public Observable<PendingDriver> execute(Request request) {

        // Validation runs synchronously before any Observable is built, so an invalid request
        // never reaches the repository; a null request throws NullPointerException here instead of
        // emitting an error.
        List<Integer> errors = request.isValid();

        // Failure is delivered as an error notification, not thrown, so subscribers see it in
        // onError; for example, an empty carPlate gives errors [1] and an InvalidRequestException
        // carrying that list.
        if (errors.size() > 0) {
            return Observable.error(new InvalidRequestException(errors));
        }

        return mRepository.register(request);
    }

    /**
     * Plain value holder with no setters; every field is set in the constructor and may be null,
     * and isValid is the only check applied to them.
     */
    public static class Request implements UseCase.RequestValues {

        @SerializedName("full_name")
        private String fullName;

        @SerializedName("device_id")
        private String deviceId;

        @SerializedName("national_id")
        private String nationalId;

        @SerializedName("car_type_id")
        private Integer carTypeId;

        @SerializedName("driver_licence")
        private String driverLicence;

        @SerializedName("car_plate")
        private String carPlate;

        @SerializedName("car_color")
        private String carColor;

        @SerializedName("car_status_id")
        private Integer carStatusId;

        @SerializedName("car_ac_status")
        private String carAcStatus;

        @SerializedName("car_desc")
        private String carDesc;

        @SerializedName("car_model_year")
        private Integer carModelYear;

        @SerializedName("referral_number")
        private String referralNumber;

        @SerializedName("avatar_image")
        private String avatarImage;

        @SerializedName("id_images")
        private List<String> idImages;

        @SerializedName("car_inside_images")
        private List<String> carInsideImages;

        @SerializedName("car_outside_images")
        private List<String> carOutsideImages;

        @SerializedName("driver_license_images")
        private List<String> driverLicenseImages;

        @SerializedName("car_search_certificate_images")
        private List<String> carSearchCertificateImages;

        @SerializedName("emergency_transportation_license_images")
        private List<String> emergencyTransportationLicenseImages;

        private String accessToken;

        /**
         * The parameter order differs from the field order: nationalId comes before deviceId, and
         * both are Strings, so swapped arguments compile without complaint.
         */
        public Request(String fullName, String nationalId, String deviceId, Integer carTypeId,
                       String driverLicence, String carPlate, String carColor, Integer carStatusId,
                       String carAcStatus, String carDesc, Integer carModelYear,
                       String referralNumber, String avatarImage, List<String> idImages,
                       List<String> carInsideImages, List<String> carOutsideImages,
                       List<String> driverLicenseImages, List<String> carSearchCertificateImages,
                       List<String> emergencyTransportationLicenseImages, String accessToken) {
            this.fullName = fullName;
            this.nationalId = nationalId;
            this.deviceId = deviceId;
            this.carTypeId = carTypeId;
            this.driverLicence = driverLicence;
            this.carPlate = carPlate;
            this.carColor = carColor;
            this.carStatusId = carStatusId;
            this.carAcStatus = carAcStatus;
            this.carDesc = carDesc;
            this.carModelYear = carModelYear;
            this.referralNumber = referralNumber;
            this.avatarImage = avatarImage;
            // The image lists are stored by reference, so later changes to the caller's lists show
            // through the getters.
            this.idImages = idImages;
            this.carInsideImages = carInsideImages;
            this.carOutsideImages = carOutsideImages;
            this.driverLicenseImages = driverLicenseImages;
            this.carSearchCertificateImages = carSearchCertificateImages;
            this.emergencyTransportationLicenseImages = emergencyTransportationLicenseImages;
            this.accessToken = accessToken;
        }

        /**
         * Returns an empty list when the request is valid, and otherwise a list holding the single
         * code 1; it never reports which field failed. TextUtils.isEmpty counts null and "" as
         * missing, but a blank string such as " " passes. referralNumber, avatarImage,
         * carAcStatus, accessToken and all image lists are optional here.
         */
        public List<Integer> isValid() {
            List<Integer> errorList = new ArrayList<>();

            // The || chain stops at the first missing field; the result is the same either way,
            // since only one code is added.
            if (TextUtils.isEmpty(fullName) || TextUtils.isEmpty(deviceId) ||
                    TextUtils.isEmpty(nationalId) || carTypeId == null ||
                    TextUtils.isEmpty(driverLicence) || TextUtils.isEmpty(carPlate) ||
                    TextUtils.isEmpty(carColor) || carStatusId == null ||
                    TextUtils.isEmpty(carDesc) || carModelYear == null) {
                // 1 marks a missing required field
                errorList.add(1);
            }

            return errorList;
        }

        public String getFullName() {
            return fullName;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public Integer getCarTypeId() {
            return carTypeId;
        }

        public String getDriverLicence() {
            return driverLicence;
        }

        public String getCarPlate() {
            return carPlate;
        }

        public String getCarColor() {
            return carColor;
        }

        public Integer getCarStatusId() {
            return carStatusId;
        }

        public String getCarDesc() {
            return carDesc;
        }

        public Integer getCarModelYear() {
            return carModelYear;
        }

        public String getReferralNumber() {
            return referralNumber;
        }

        public String getAvatarImage() {
            return avatarImage;
        }

        /**
         * Returns the stored list itself, or null if none was given; the same holds for the other
         * image list getters.
         */
        public List<String> getIdImages() {
            return idImages;
        }

        public List<String> getCarInsideImages() {
            return carInsideImages;
        }

        public List<String> getCarOutsideImages() {
            return carOutsideImages;
        }

        public List<String> getDriverLicenseImages() {
            return driverLicenseImages;
        }

        public List<String> getCarSearchCertificateImages() {
            return carSearchCertificateImages;
        }

        public List<String> getEmergencyTransportationLicenseImages() {
            return emergencyTransportationLicenseImages;
        }

        public String getAccessToken() {
            return accessToken;
        }

        public String getCarAcStatus() {
            return carAcStatus;
        }

        public String getNationalId() {
            return nationalId;
        }
    }
}
