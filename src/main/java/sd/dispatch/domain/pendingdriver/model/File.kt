/*
 * An uploaded pending-driver image with its id, image URL and nested FileType, mapped by Gson.
 */
package sd.dispatch.domain.pendingdriver.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class File(

        @SerializedName("id") val id: Int,

        @SerializedName("image_url") val imageUrl: String,

        @SerializedName("file_type") val fileType: FileType

) : Serializable
