/*
 * Gson model of one stop: JSON lat and lng fill latitude and longitude, and name is a
 * ThEnStringData.
 */
package com.mideza.data

import com.google.gson.annotations.SerializedName

data class BusStationData(
        @SerializedName("id") val id: String,
        @SerializedName("name") val name: ThEnStringData,
        @SerializedName("lat") val latitude: Double,
        @SerializedName("lng") val longitude: Double
)
