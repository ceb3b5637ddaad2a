/*
 * Gson model of one vehicle report from the gps endpoint: the JSON key heading fills rotation and
 * lat and lng fill latitude and longitude.
 */
package com.mideza.data

import com.google.gson.annotations.SerializedName
import java.util.Date

data class BusGpsData(
        @SerializedName("id") val id: String,
        @SerializedName("name") val name: String,
        @SerializedName("line") val line: Int?,
        @SerializedName("time") val time: Date,
        @SerializedName("lat") val latitude: Double,
        @SerializedName("lng") val longitude: Double,
        @SerializedName("heading") val rotation: Float,
        @SerializedName("speed") val speed: Double,
        @SerializedName("crowdedness") val crowdedness: String,
        @SerializedName("licensePlateId") val licensePlateId: String
)
