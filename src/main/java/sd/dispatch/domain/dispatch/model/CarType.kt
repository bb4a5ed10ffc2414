/*
 * Holds one car type as read from JSON through the SerializedName keys: Arabic and English names,
 * the ids of allowed car types, integer pricing figures for regular and open trips, and an
 * optional description and icon URL. Implementing Serializable lets whole instances go through
 * Java serialization.
 */
package sd.dispatch.domain.dispatch.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only description and iconUrl are declared nullable; every price, fare and distance figure is a
 * whole Int, not a decimal.
 */
data class CarType(

    @SerializedName("allowed_car_type_ids")
    val allowedCarTypeIds: List<Int>,

    @SerializedName("car_name_ar")
    val carNameAr: String,

    @SerializedName("car_name_en")
    val carNameEn: String,

    @SerializedName("description")
    val description: String?,

    @SerializedName("id")
    val id: Int,

    @SerializedName("minimum_fare")
    val minimumFare: Int,

    @SerializedName("open_trip_backup_minute_price")
    val openTripBackupMinutePrice: Int,

    @SerializedName("open_trip_minimum_fare")
    val openTripMinimumFare: Int,

    @SerializedName("open_trip_minute_price")
    val openTripMinutePrice: Int,

    @SerializedName("open_trip_price_km")
    val openTripPriceKm: Int,

    @SerializedName("price_km")
    val priceKm: Int,

    @SerializedName("short_distance_km")
    val shortDistanceKm: Int,

    @SerializedName("short_distance_price_per_km")
    val shortDistancePricePerKm: Int,

    @SerializedName("icon_url")
    val iconUrl: String?
) : Serializable
