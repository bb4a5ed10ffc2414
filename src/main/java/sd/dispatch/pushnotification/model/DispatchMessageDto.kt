/*
 * Carries one dispatch record as immutable values and implements java.io.Serializable, so an
 * instance can be written to and read back from a byte stream.
 */
package sd.dispatch.pushnotification.model

import java.io.Serializable

/**
 * As a data class it gets value-based equals, hashCode, toString and copy. Only
 * dispatchSchemaVersion, dispatchId, dispatchType, fromAddress, counter and referenceType are
 * non-null, so every other field needs a null check.
 */
data class DispatchMessageDto(

    val dispatchSchemaVersion: Int,
    val dispatchId: String,
    val dispatchType: String,
    val statusId: Int?,

    val fromAddress: String,
    val toAddress: String?,
    val pickupLat: Double?,
    val pickupLng: Double?,
    val destLat: Double?,
    val destLng: Double?,
    val distanceKm: Double?,

    val price: Double?,
    val carTypeId: Int?,

    val estimatedDuration: Int?,
    val note:String?,

    val peakRate: Double?,
    val counter: Long,

    val referenceType: Int,
    val referenceData: String?,

    val staticMapFileId: String?,

    val distanceToClient: Double?,
    val routeRefToClient: String?,

    val driverLatitude: Double?,
    val driverLongitude: Double?,

    val shortPoints: String?,

    val channelId: String?

) : Serializable
