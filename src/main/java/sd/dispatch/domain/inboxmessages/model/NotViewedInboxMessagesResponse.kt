/*
 * Carries the unread inbox count, read from the JSON field "total".
 */
package sd.dispatch.domain.inboxmessages.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class NotViewedInboxMessagesResponse(

        @SerializedName("total")
        val unreadCount: Int) : Serializable
