/*
 * Gson model of one route: JSON name fills line, and JSON line, a list of number lists, fills
 * polyline.
 */
package com.mideza.data

import com.google.gson.annotations.SerializedName

data class BusPolylineData(
        @SerializedName("id") val id: Int,
        @SerializedName("name") val line: String,
        @SerializedName("color") val color: String,
        @SerializedName("line") val polyline: List<List<Double>>,
        @SerializedName("stations") val stations: List<String>
)
