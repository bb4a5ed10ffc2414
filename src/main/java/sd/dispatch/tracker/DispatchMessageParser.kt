/*
 * Turns a dispatch JSON payload into a DispatchMessageDto and maps its type string to a message
 * kind. parseDispatchMessage reads each key into a local, with most keys optional, and then passes
 * the locals by position to the DTO constructor. The argument order must therefore match that
 * constructor. getMessageType later classifies a built DTO by comparing its dispatchType with two
 * fixed strings.
 */
package sd.dispatch.tracker

import org.json.JSONObject
import sd.dispatch.pushnotification.model.DispatchMessageDto

class DispatchMessageParser {
    /**
     * Kinds returned by getMessageType; a type string that matches neither constant yields null,
     * not a value here.
     */
    enum class MessageTypes {
        TAXI_DISPATCH_MESSAGE,
        FOOD_DISPATCH_MESSAGE
    }

    companion object {
        /**
         * JSON keys read by parseDispatchMessage; changing a value changes which payload field
         * fills the matching DTO slot.
         */
        private const val DISPATCH_SCHEMA_VERSION_FLAG = "dispatch_schema_version"
        private const val DISPATCH_TYPE_FLAG = "dispatch_type"
        private const val DISPATCH_FROM_ADDRESS_FLAG = "from_address"
        private const val DISPATCH_DEST_LAT_FLAG = "drop_off_latitude"
        private const val DISPATCH_DEST_LNG_FLAG = "drop_off_longitude"
        private const val DISPATCH_PRICE_FLAG = "total_price"
        private const val DISPATCH_DISTANCE_FLAG = "distance_km"
        private const val DISPATCH_TO_ADDRESS_FLAG = "to_address"
        private const val DISPATCH_STATUS_ID_FLAG = "status_id"
        private const val DISPATCH_PICKUP_LAT_FLAG = "pick_up_latitude"
        private const val DISPATCH_PICKUP_LNG_FLAG = "pick_up_longitude"
        private const val DISPATCH_ESTIMATED_DURATION_FLAG = "estimated_duration"
        private const val DISPATCH_CAR_TYPE_FLAG = "car_type_id"
        private const val PEAK_RATE_FLAG = "peak_rate"
        private const val NOTE_FLAG = "driver_note"
        private const val CHANNEL_ID_FLAG = "channel_id"
        private const val REFERENCE_TYPE_FLAG = "reference_type"
        private const val REFERENCE_DATA_FLAG = "reference_data"
        private const val STATIC_MAP_FILE_ID_FLAG = "static_map_file_id"
        private const val DISTANCE_TO_CLIENT_FLAG = "distance_to_client_km"
        private const val ROUTE_REF_TO_CLIENT_FLAG = "route_ref_to_client"
        private const val DRIVER_LOCATION_LATITUDE_FLAG = "driver_location_latitude"
        private const val DRIVER_LOCATION_LONGITUDE_FLAG = "driver_location_longitude"

        /**
         * Required key: getString throws JSONException when it is absent, which aborts the whole
         * parse.
         */
        private const val DISPATCH_ID_FLAG = "dispatch_id"
        private const val DISPATCH_COUNTER_FLAG = "dispatch_delay"

        /**
         * Compared with dispatchType in getMessageType; the match is exact and case-sensitive.
         */
        private const val TAXI_DISPATCH: String = "taxi_dispatch"
        private const val FOOD_DISPATCH: String = "food_dispatch";


        /**
         * Builds the DTO. dispatch_id, dispatch_type and from_address are required, and a missing
         * one makes the call throw JSONException. Every other key falls back to a default or null.
         */
        @JvmStatic
        fun parseDispatchMessage(jsonObject: JSONObject): DispatchMessageDto {

            // A payload without the key is treated as schema version 1.
            val dispatchSchemaVersion = if (jsonObject.has(DISPATCH_SCHEMA_VERSION_FLAG)) jsonObject.getInt(
                DISPATCH_SCHEMA_VERSION_FLAG
            ) else 1
            val dispatchId = jsonObject.getString(DISPATCH_ID_FLAG)
            val dispatchType = jsonObject.getString(DISPATCH_TYPE_FLAG)
            // Keys guarded only by has() are read even when they hold JSON null, and getInt or
            // getDouble cannot convert null, so the call throws. Only the destination and
            // driver-location coordinates also test isNull.
            val dispatchStatusId =
                if (jsonObject.has(DISPATCH_STATUS_ID_FLAG)) jsonObject.getInt(DISPATCH_STATUS_ID_FLAG) else null
            val dispatchFromAddress = jsonObject.getString(DISPATCH_FROM_ADDRESS_FLAG)
            val dispatchToAddress =
                if (jsonObject.has(DISPATCH_TO_ADDRESS_FLAG)) jsonObject.getString(DISPATCH_TO_ADDRESS_FLAG) else null
            val dispatchPickUpLat =
                if (jsonObject.has(DISPATCH_PICKUP_LAT_FLAG)) jsonObject.getDouble(DISPATCH_PICKUP_LAT_FLAG) else null
            val dispatchPickUpLng =
                if (jsonObject.has(DISPATCH_PICKUP_LNG_FLAG)) jsonObject.getDouble(DISPATCH_PICKUP_LNG_FLAG) else null
            // An explicit JSON null counts as absent here, so "drop_off_latitude": null gives null
            // instead of throwing.
            val dispatchDestLat =
                if (jsonObject.has(DISPATCH_DEST_LAT_FLAG) && !jsonObject.isNull(DISPATCH_DEST_LAT_FLAG)) jsonObject.getDouble(
                    DISPATCH_DEST_LAT_FLAG
                ) else null
            val dispatchDestLng =
                if (jsonObject.has(DISPATCH_DEST_LNG_FLAG) && !jsonObject.isNull(DISPATCH_DEST_LNG_FLAG)) jsonObject.getDouble(
                    DISPATCH_DEST_LNG_FLAG
                ) else null
            val dispatchDistance =
                if (jsonObject.has(DISPATCH_DISTANCE_FLAG)) jsonObject.getDouble(DISPATCH_DISTANCE_FLAG) else null
            val dispatchPrice =
                if (jsonObject.has(DISPATCH_PRICE_FLAG)) jsonObject.getDouble(DISPATCH_PRICE_FLAG) else null
            val dispatchCarTypeId =
                if (jsonObject.has(DISPATCH_CAR_TYPE_FLAG)) jsonObject.getInt(DISPATCH_CAR_TYPE_FLAG) else null
            val dispatchEstimatedDuration =
                if (jsonObject.has(DISPATCH_ESTIMATED_DURATION_FLAG)) jsonObject.getInt(DISPATCH_ESTIMATED_DURATION_FLAG) else null
            val dispatchPeakRate =
                if (jsonObject.has(PEAK_RATE_FLAG)) jsonObject.getDouble(PEAK_RATE_FLAG) else null
            val dispatchNote =
                if (jsonObject.has(NOTE_FLAG)) jsonObject.getString(NOTE_FLAG) else null
            // An absent delay defaults to 15000L; the other optional numbers in this block default
            // to null.
            val dispatchDelay =
                if (jsonObject.has(DISPATCH_COUNTER_FLAG)) jsonObject.getLong(DISPATCH_COUNTER_FLAG) else 15000L
            // An absent reference type defaults to 1, for example a payload carrying only
            // reference_data still gets type 1.
            val referenceType =
                if (jsonObject.has(REFERENCE_TYPE_FLAG)) jsonObject.getInt(REFERENCE_TYPE_FLAG) else 1
            val referenceData =
                if (jsonObject.has(REFERENCE_DATA_FLAG)) jsonObject.getString(REFERENCE_DATA_FLAG) else null
            val staticMapFileId =
                if (jsonObject.has(STATIC_MAP_FILE_ID_FLAG)) jsonObject.getString(STATIC_MAP_FILE_ID_FLAG) else null
            val distanceToClient =
                if (jsonObject.has(DISTANCE_TO_CLIENT_FLAG)) jsonObject.getDouble(DISTANCE_TO_CLIENT_FLAG) else null
            val routeRefToClient =
                if (jsonObject.has(ROUTE_REF_TO_CLIENT_FLAG)) jsonObject.getString(ROUTE_REF_TO_CLIENT_FLAG) else null
            val driverLocationLatitude =
                if (jsonObject.has(DRIVER_LOCATION_LATITUDE_FLAG) && !jsonObject.isNull(DRIVER_LOCATION_LATITUDE_FLAG)) jsonObject.getDouble(
                    DRIVER_LOCATION_LATITUDE_FLAG
                ) else null
            val driverLocationLongitude =
                if (jsonObject.has(DRIVER_LOCATION_LONGITUDE_FLAG) && !jsonObject.isNull(DRIVER_LOCATION_LONGITUDE_FLAG)) jsonObject.getDouble(
                    DRIVER_LOCATION_LONGITUDE_FLAG
                ) else null
            val channelId =
                if (jsonObject.has(CHANNEL_ID_FLAG)) jsonObject.getString(CHANNEL_ID_FLAG) else null
            // Arguments are positional. The note comes before the peak rate, and a literal null
            // fills the slot between the driver longitude and the channel id. Any change to the
            // DTO constructor's parameter order must be mirrored here.
            return DispatchMessageDto(
                dispatchSchemaVersion,
                dispatchId,
                dispatchType,
                dispatchStatusId,
                dispatchFromAddress,
                dispatchToAddress,
                dispatchPickUpLat,
                dispatchPickUpLng,
                dispatchDestLat,
                dispatchDestLng,
                dispatchDistance,
                dispatchPrice,
                dispatchCarTypeId,
                dispatchEstimatedDuration,
                dispatchNote,
                dispatchPeakRate,
                dispatchDelay,
                referenceType,
                referenceData,
                staticMapFileId,
                distanceToClient,
                routeRefToClient,
                driverLocationLatitude,
                driverLocationLongitude,
                null,
                channelId
            )
        }

        /**
         * Maps dispatchType to a MessageTypes value. For example, "taxi_dispatch" gives
         * TAXI_DISPATCH_MESSAGE, while "Taxi_Dispatch" or any unknown string gives null, which
         * callers must handle.
         */
        @JvmStatic
        fun getMessageType(dispatchMessageDto: DispatchMessageDto): MessageTypes? {
            return if (dispatchMessageDto.dispatchType == TAXI_DISPATCH) {
                MessageTypes.TAXI_DISPATCH_MESSAGE
            } else if (dispatchMessageDto.dispatchType == FOOD_DISPATCH) {
                MessageTypes.FOOD_DISPATCH_MESSAGE
            } else {
                null
            }
        }
    }
}
