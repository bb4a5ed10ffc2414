/*
 * Describes a status object from the server by its id and names, and nests the Status enum that
 * maps numeric codes to constants.
 */
package sd.dispatch.domain.pendingdriver.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.HashMap

data class PendingDriverStatus(
    @SerializedName("id")
    val id: Int,
    @SerializedName("status_name_ar")
    val statusNameAr: String,
    @SerializedName("status_name_en")
    val statusNameEn: String,
    @SerializedName("status_name")
    val statusName: String): Serializable {
        enum class Status(val value: Int) {
            PENDING_REVIEW(1),
            NEED_UPDATE(2),
            REJECTED(3);

            companion object {
                private val valueMap = HashMap<Int?, Status>()

                init {
                    for (status in values()) {
                        valueMap[status.value] = status
                    }
                }

                /**
                 * Looks the code up in the map built once from all constants: 2 gives NEED_UPDATE,
                 * while null or an unknown code gives null.
                 */
                fun fromValue(value: Int?) = valueMap[value]
            }
        }

    }
