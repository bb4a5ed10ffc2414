/*
 * Describes a file category with Arabic, English and plain names, and nests an enum that ties each
 * known category to an integer id.
 */
package sd.dispatch.domain.pendingdriver.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.HashMap

data class FileType(

        @SerializedName("id") val id: Int,

        @SerializedName("name_ar") val nameAr: String,

        @SerializedName("name_en") val nameEn: String,

        @SerializedName("name") val name: String

) : Serializable {

    enum class Types constructor(val value: Int) {

        AVATAR_IMAGE(1),

        ID_IMAGE(2),

        CAR_INSIDE_IMAGE(3),

        CAR_OUTSIDE_IMAGE(4),

        DRIVER_LICENSE_IMAGE(5),

        CAR_SEARCH_CERTIFICATE_IMAGE(6),

        EMERGENCY_TRANSPORT_LICENSE_IMAGE(7);


        companion object {

            /**
             * Filled once in the companion's init with every constant, keyed by its value.
             */
            private val valueMap = HashMap<Int, Types>()

            init {
                for (type in Types.values()) {
                    valueMap.put(type.value, type)
                }
            }

            /**
             * Looks up a constant by integer id, so 5 gives DRIVER_LICENSE_IMAGE, while an id with
             * no constant, such as 0 or 8, gives null.
             */
            fun fromValue(value: Int): Types? {
                return valueMap.get(value)
            }
        }
    }
}
