/*
 * Holds a reference type with Arabic and English descriptions parsed from JSON.
 */
package sd.dispatch.domain.balance.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ReferenceType(
        @SerializedName("reference_type")
        val referenceType: String?,
        @SerializedName("description_ar")
        val descriptionAr: String,
        @SerializedName("description_en")
        val descriptionEn: String
) : Serializable {

    /**
     * Starts as the Arabic text and can be reassigned. It sits in the class body, so equals,
     * hashCode and copy ignore it, and copy resets it to descriptionAr.
     */
    var description = descriptionAr
    override fun toString(): String {
        return description
    }
}
