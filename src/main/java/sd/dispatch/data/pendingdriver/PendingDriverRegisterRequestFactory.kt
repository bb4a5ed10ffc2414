/*
 * Turns a registration request into the map of multipart parts that the register endpoint receives
 * through @PartMap. Each non-null text field becomes a form-data part under its server field name,
 * and numeric ids and the model year are written as whole-number strings. Image paths become file
 * parts. Paths starting with http are left out, so only local files are attached. For file parts
 * the key also carries a filename, which lets several files share one field name.
 */
package sd.dispatch.data.pendingdriver

import java.io.File
import java.net.URLEncoder

import okhttp3.MediaType
import okhttp3.RequestBody

import sd.dispatch.domain.pendingdriver.RegisterUseCase

class PendingDriverRegisterRequestFactory {
    companion object {
        @JvmStatic
        fun create(request: RegisterUseCase.Request): Map<String, RequestBody> {
            // A HashMap keeps no part order. A key written twice keeps only the body written last.
            val map = HashMap<String, RequestBody>()

            val fullName = request.fullName
            val nationalId = request.nationalId
            val deviceId = request.deviceId
            val carTypeId = request.carTypeId
            val driverLicence = request.driverLicence
            val carPlate = request.carPlate
            val carColor = request.carColor
            val carDesc = request.carDesc
            val carModelYear = request.carModelYear
            val carAcStatus = request.carAcStatus
            val carStatusId = request.carStatusId
            val referralNumber = request.referralNumber
            val carOutsideImages = request.carOutsideImages
            val carInsideImages = request.carInsideImages
            val carSearchCertificateImages = request.carSearchCertificateImages
            val avatarImage = request.avatarImage
            val driverLicenseImages = request.driverLicenseImages
            val emergencyTransportationLicenseImages = request.emergencyTransportationLicenseImages
            val idImages = request.idImages

            // A text part is added only when its field is non-null. A null field sends no part at
            // all rather than an empty one.
            if (fullName != null) {
                map["full_name"] = RequestBody.create(MediaType.parse("multipart/form-data"), fullName)
            }
            if (nationalId != null) {
                map["national_id"] = RequestBody.create(MediaType.parse("multipart/form-data"), nationalId)
            }
            if (deviceId != null) {
                map["device_id"] = RequestBody.create(MediaType.parse("multipart/form-data"), deviceId)
            }
            // The value is cut to an Int before it is written, so any fractional part is dropped
            // and the part holds digits only. For example, 3.0 would be sent as 3. The same
            // applies to car_status_id and car_model_year.
            if (carTypeId != null) {
                map["car_type_id"] = RequestBody.create(MediaType
                        .parse("multipart/form-data"), carTypeId.toInt().toString()
                )
            }
            if (driverLicence != null) {
                map["driver_licence"] = RequestBody.create(MediaType.parse("multipart/form-data"), driverLicence)
            }
            if (carPlate != null) {
                map["car_plate"] = RequestBody.create(MediaType.parse("multipart/form-data"), carPlate)
            }
            if (carColor != null) {
                map["car_color"] = RequestBody.create(MediaType.parse("multipart/form-data"), carColor)
            }
            if (carStatusId != null) {
                map["car_status_id"] = RequestBody.create(MediaType
                        .parse("multipart/form-data"), carStatusId.toInt().toString()
                )
            }
            if (carAcStatus != null) {
                map["car_ac_status"] = RequestBody.create(MediaType.parse("multipart/form-data"), carAcStatus)
            }
            if (carDesc != null) {
                map["car_desc"] = RequestBody.create(MediaType.parse("multipart/form-data"), carDesc)
            }
            if (carModelYear != null) {
                map["car_model_year"] = RequestBody.create(MediaType
                        .parse("multipart/form-data"), carModelYear.toInt().toString()
                )
            }
            if (referralNumber != null) {
                map["referral_number"] = RequestBody.create(MediaType
                        .parse("multipart/form-data"), referralNumber
                )
            }

            // The avatar is a single optional file. It is skipped when it is null or when its path
            // starts with http.
            if (avatarImage != null && !avatarImage.startsWith("http")) {
                val file = File(avatarImage)
                // Retrofit wraps a PartMap key as name="key". This key closes that quote and
                // appends a filename attribute, giving name="avatar_image"; filename="photo.jpg".
                // The file name is URL-encoded as UTF-8 so spaces and quotes cannot break the
                // header; for example, my pic.jpg becomes my+pic.jpg.
                map["avatar_image\"; filename=\"" + URLEncoder.encode(file.name, "utf-8")] = RequestBody
                        .create(MediaType.parse("multipart/form-data"), file)
            }


            // Each local path adds one file part. OkHttp reads a file body when the request is
            // written, so a missing file fails at upload time, not here. Within one list, parts
            // are told apart only by file name. Two paths with the same file name, such as a/1.jpg
            // and b/1.jpg, therefore map to the same key, and the later one replaces the earlier.
            for (image in carOutsideImages.filter { !it.startsWith("http") }) {
                val file = File(image)
                map["car_outside_images\"; filename=\"" + URLEncoder.encode(file.name, "utf-8")] = RequestBody
                        .create(MediaType.parse("multipart/form-data"), file)
            }
            for (image in carInsideImages.filter { !it.startsWith("http") }) {
                val file = File(image)
                map["car_inside_images\"; filename=\"" + URLEncoder.encode(file.name, "utf-8")] = RequestBody
                        .create(MediaType.parse("multipart/form-data"), file)
            }
            for (image in carSearchCertificateImages.filter { !it.startsWith("http") }) {
                val file = File(image)
                map["car_search_certificate_images\"; filename=\"" + URLEncoder.encode(file.name, "utf-8")] = RequestBody
                        .create(MediaType.parse("multipart/form-data"), file)
            }
            for (image in driverLicenseImages.filter { !it.startsWith("http") }) {
                val file = File(image)
                map["driver_license_images\"; filename=\"" + URLEncoder.encode(file.name, "utf-8")] = RequestBody
                        .create(MediaType.parse("multipart/form-data"), file)
            }
            for (image in emergencyTransportationLicenseImages.filter { !it.startsWith("http") }) {
                val file = File(image)
                map["emergency_transportation_license_images\"; filename=\"" + URLEncoder.encode(file.name, "utf-8")] = RequestBody
                        .create(MediaType.parse("multipart/form-data"), file)
            }
            // This loop follows the same pattern as the loops above: http paths are skipped, and
            // local files are keyed by field and URL-encoded file name.
            for (image in idImages.filter { !it.startsWith("http") }) {
                val file = File(image)
                map["id_images\"; filename=\"" + URLEncoder.encode(file.name, "utf-8")] = RequestBody
                        .create(MediaType.parse("multipart/form-data"), file)
            }

            // When every field is null and every list is empty or holds only http paths, the
            // returned map is empty.
            return map
        }
    }
}
