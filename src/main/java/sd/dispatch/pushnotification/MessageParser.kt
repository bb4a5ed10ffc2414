/*
 * Turns the string key/value data of a push message into typed DTOs. getMessageType classifies the
 * map, and each parse method reads the same map into one DTO without checking the type itself. All
 * key names and matched values are private constants in the companion object, so the sender and
 * this parser must agree on them. Strictness differs by method: some default missing keys, while
 * others throw on a missing or non-numeric value.
 */
package sd.dispatch.pushnotification

import sd.dispatch.pushnotification.model.ChatMessageDto
import sd.dispatch.pushnotification.model.DispatchMessageDto
import sd.dispatch.pushnotification.model.NotificationInboxDto
import sd.dispatch.pushnotification.model.NotificationMessageDto
import sd.dispatch.pushnotification.model.TicketMessage

class MessageParser {

    /**
     * Seven kinds that getMessageType can return. A map it does not recognise yields null, not any
     * of these.
     */
    enum class MessageTypes { TAXI_DISPATCH_MESSAGE, FOOD_DISPATCH_MESSAGE, NOTIFICATION_MESSAGE, NOTIFICATION_INBOX, NEW_TICKET_MESSAGE, TICKET_STATUS_UPDATE, CHAT_MESSAGE }

    fun getMessageType(data: Map<String, String>): MessageTypes? {

        // A missing key gives null, which matches no constant, so the when falls through to the
        // next check.
        val dispatchType = data.get(DISPATCH_TYPE_FLAG)
        val notificationType = data.get(NOTIFICATION_TYPE_FLAG)

        // dispatch_type is checked before notification_type, so a map carrying both is classified
        // as a dispatch. Example: {dispatch_type=food_dispatch,
        // notification_type=notification_inbox} gives FOOD_DISPATCH_MESSAGE.
        return when {
            dispatchType == TAXI_DISPATCH -> MessageTypes.TAXI_DISPATCH_MESSAGE
            dispatchType == FOOD_DISPATCH -> MessageTypes.FOOD_DISPATCH_MESSAGE
            notificationType == NOTIFICATION_MESSAGE -> MessageTypes.NOTIFICATION_MESSAGE
            notificationType == NOTIFICATION_INBOX -> MessageTypes.NOTIFICATION_INBOX
            notificationType == TICKET_STATUS_UPDATE_FLAG -> MessageTypes.TICKET_STATUS_UPDATE
            notificationType == NEW_TICKET_MESSAGE_FLAG -> MessageTypes.NEW_TICKET_MESSAGE
            notificationType == NOTIFICATION_TYPE_NEW_CHAT_MESSAGE -> MessageTypes.CHAT_MESSAGE
            else -> null
        }
    }

    /**
     * Parse dispatch message and return DispatchMessageDto
     */
    fun parseDispatchMessage(data: Map<String, String>): DispatchMessageDto {

        // getValue throws NoSuchElementException when the key is absent, so schema version,
        // dispatch id, dispatch type and from address are required. toInt throws
        // NumberFormatException on non-numeric text.
        val schemaVersion = data.getValue(DISPATCH_SCHEMA_VERSION_FLAG).toInt()
        val shortPoints = data.get(SHORT_POINTS_FLAG)
        val dispatchId = data.getValue(DISPATCH_ID_FLAG)
        val dispatchType = data.getValue(DISPATCH_TYPE_FLAG)
        // Optional numeric fields: a missing key gives null through ?., but a present non-numeric
        // value still throws NumberFormatException.
        val statusId = data.get(DISPATCH_STATUS_ID_FLAG)?.toInt()
        val fromAddress = data.getValue(DISPATCH_FROM_ADDRESS_FLAG)
        val toAddress = data.get(DISPATCH_TO_ADDRESS_FLAG)
        val pickUpLatitude = data.get(DISPATCH_PICKUP_LAT_FLAG)?.toDouble()
        val pickUpLongitude = data.get(DISPATCH_PICKUP_LNG_FLAG)?.toDouble()
        val dropOffLatitude = data.get(DISPATCH_DEST_LAT_FLAG)?.toDouble()
        val dropOffLongitude = data.get(DISPATCH_DEST_LNG_FLAG)?.toDouble()
        val distanceKm = data.get(DISPATCH_DISTANCE_FLAG)?.toDouble()
        val totalPrice = data.get(DISPATCH_PRICE_FLAG)?.toDouble()
        val carTypeId = data.get(DISPATCH_CAR_TYPE_FLAG)?.toInt()
        val estimatedDuration = data.get(DISPATCH_ESTIMATED_DURATION_FLAG)?.toInt()
        val peakRate = data.get(PEAK_RATE_FLAG)?.toDouble()
        val driverNote = data.get(NOTE_FLAG)
        // An absent dispatch_delay defaults to 15000. For example, no key gives 15000L and "8000"
        // gives 8000L.
        val dispatchDelay = data.get(DISPATCH_COUNTER_FLAG)?.toLong() ?: 15000L
        // An absent reference_type defaults to 1.
        val referenceType = data.get(REFERENCE_TYPE_FLAG)?.toInt() ?: 1
        val referenceData = data.get(REFERENCE_DATA_FLAG)
        val staticMapFileId = data.get(STATIC_MAP_FILE_ID_FLAG)
        val distanceToClientKm = data.get(DISTANCE_TO_CLIENT_FLAG)?.toDouble()
        val routeRefToClient = data.get(ROUTE_REF_TO_CLIENT_FLAG)
        val driverLocationLatitude = data.get(DRIVER_LOCATION_LATITUDE_FLAG)?.toDouble()
        val driverLocationLongitude = data.get(DRIVER_LOCATION_LONGITUDE_FLAG)?.toDouble()
        val channelId = data.get(CHANNEL_ID_FLAG)



        // Arguments are positional, and driverNote comes before peakRate while shortPoints comes
        // second to last. The order therefore follows DispatchMessageDto's constructor, not the
        // order in which the fields are read.
        return DispatchMessageDto(schemaVersion, dispatchId, dispatchType, statusId, fromAddress, toAddress, pickUpLatitude, pickUpLongitude, dropOffLatitude, dropOffLongitude, distanceKm, totalPrice, carTypeId, estimatedDuration, driverNote, peakRate, dispatchDelay, referenceType, referenceData, staticMapFileId, distanceToClientKm, routeRefToClient, driverLocationLatitude, driverLocationLongitude, shortPoints, channelId)
    }


    /**
     * Both fields may be null, and nothing here throws.
     */
    fun parseNotificationMessage(data: Map<String, String>): NotificationMessageDto {
        val title = data.get(NOTIFICATION_TITLE)
        val body = data.get(NOTIFICATION_BODY)
        return NotificationMessageDto(title, body)
    }

    /**
     * A missing title or body becomes an empty string and a missing inbox id becomes 0. A present
     * but non-numeric id still throws.
     */
    fun parseNotificationInbox(data: Map<String, String>): NotificationInboxDto {
        val title = data.get(NOTIFICATION_TITLE) ?: ""
        val body = data.get(NOTIFICATION_BODY) ?: ""
        val inboxMessageId = data.get(INBOX_MESSAGE_ID)?.toInt() ?: 0
        val imageUrl = data.get(NOTIFICATION_IMAGE_URL)
        return NotificationInboxDto(title, body, inboxMessageId, imageUrl)
    }

    /**
     * A missing ticket_id or body defaults to an empty string, so this never throws.
     */
    fun parseNewTicketMessage(data: Map<String, String>): TicketMessage {
        val ticketId = data.get(TICKET_ID_FLAG) ?: ""
        val body = data.get(NOTIFICATION_BODY) ?: ""
        return TicketMessage(ticketId, body)
    }

    fun parseChatMessageDto(data: Map<String, String>): ChatMessageDto {
        val title = data.get(NOTIFICATION_TITLE)
        val body = data.get(NOTIFICATION_BODY)
        val messageId = data.get(MESSAGE_ID)
        // !! throws NullPointerException when message_type_id, viewed_count, sent_count or
        // received_count is missing, and toInt throws on non-numeric text.
        val messageTypeId = data.get(MESSAGE_TYPE_ID)!!.toInt()
        val channelId = data.get(CHANNEL_ID)
        val identityId = data.get(IDENTITY_ID)
        val message = data.get(MESSAGE)
        val fullName = data.get(FULL_NAME)
        val viewedCount = data.get(VIEWED_COUNT)!!.toInt()
        val sentCount = data.get(SENT_COUNT)!!.toInt()
        val receivedCount = data.get(RECEIVED_COUNT)!!.toInt()
        val createdAt = data.get(CREATED_AT)


        // title, message_id, channel_id, identity_id, full_name and created_at are also required
        // through !!, while body and message may stay null. receivedCount is passed before
        // sentCount, the reverse of the order in which they are read.
        return ChatMessageDto(title!!, body, messageId!!, messageTypeId, channelId!!, identityId!!, message, fullName!!, viewedCount, receivedCount, sentCount, createdAt!!)
    }

    /**
     * Key names and matched values for the push data map. Each parse method reads only the keys it
     * names.
     */
    companion object {
        private const val DISPATCH_SCHEMA_VERSION_FLAG = "dispatch_schema_version"
        private const val DISPATCH_ID_FLAG = "dispatch_id"
        private const val DISPATCH_TYPE_FLAG = "dispatch_type"
        private const val DISPATCH_STATUS_ID_FLAG = "status_id"
        private const val DISPATCH_FROM_ADDRESS_FLAG = "from_address"
        private const val DISPATCH_TO_ADDRESS_FLAG = "to_address"
        private const val DISPATCH_PICKUP_LAT_FLAG = "pick_up_latitude"
        private const val DISPATCH_PICKUP_LNG_FLAG = "pick_up_longitude"
        private const val DISPATCH_DEST_LAT_FLAG = "drop_off_latitude"
        private const val DISPATCH_DEST_LNG_FLAG = "drop_off_longitude"
        private const val DISPATCH_DISTANCE_FLAG = "distance_km"
        private const val DISPATCH_PRICE_FLAG = "total_price"
        private const val DISPATCH_CAR_TYPE_FLAG = "car_type_id"
        private const val DISPATCH_ESTIMATED_DURATION_FLAG = "estimated_duration"
        private const val PEAK_RATE_FLAG = "peak_rate"
        private const val NOTE_FLAG = "driver_note"
        private const val DISPATCH_COUNTER_FLAG = "dispatch_delay"
        private const val REFERENCE_TYPE_FLAG = "reference_type"
        private const val REFERENCE_DATA_FLAG = "reference_data"
        private const val SHORT_POINTS_FLAG = "short_points"
        private const val STATIC_MAP_FILE_ID_FLAG = "static_map_file_id"
        private const val DISTANCE_TO_CLIENT_FLAG = "distance_to_client_km"
        private const val ROUTE_REF_TO_CLIENT_FLAG = "route_ref_to_client"

        private const val DRIVER_LOCATION_LATITUDE_FLAG = "driver_location_latitude"
        private const val DRIVER_LOCATION_LONGITUDE_FLAG = "driver_location_longitude"
        private const val CHANNEL_ID_FLAG = "channel_id"
        //Notifications
        private const val NOTIFICATION_TITLE = "notification_title"
        private const val INBOX_MESSAGE_ID = "inbox_message_id"
        /**
         * notification_type is the single classifier key for every kind that is not a dispatch.
         * The ticket and chat values below are compared against it, not read as separate keys.
         */
        private const val NOTIFICATION_TYPE_FLAG = "notification_type"
        private const val TICKET_STATUS_UPDATE_FLAG = "ticket_status_update"
        private const val NEW_TICKET_MESSAGE_FLAG = "new_ticket_message"
        private const val TICKET_ID_FLAG = "ticket_id"
        private const val NOTIFICATION_BODY = "notification_body"
        private const val NOTIFICATION_IMAGE_URL = "notification_image_url"


        private const val MESSAGE_ID = "message_id"
        private const val MESSAGE_TYPE_ID = "message_type_id"
        /**
         * This has the same key text as CHANNEL_ID_FLAG, so dispatch and chat parsing both read
         * one shared channel_id entry.
         */
        private const val CHANNEL_ID = "channel_id"
        private const val IDENTITY_ID = "identity_id"
        private const val MESSAGE = "message"
        private const val FULL_NAME = "full_name"
        private const val VIEWED_COUNT = "viewed_count"
        private const val SENT_COUNT = "sent_count"
        private const val RECEIVED_COUNT = "received_count"
        private const val CREATED_AT = "created_at"

        /**
         * These values are compared against dispatch_type in getMessageType. Any other value falls
         * through to the notification_type checks.
         */
        private const val TAXI_DISPATCH = "taxi_dispatch"
        private const val FOOD_DISPATCH = "food_dispatch"
        private const val NOTIFICATION_MESSAGE = "notification_message"
        private const val NOTIFICATION_INBOX = "notification_inbox"

        private const val NOTIFICATION_TYPE_NEW_CHAT_MESSAGE = "new_chat_message"

    }
}
