/*
 * Gson model of one announcement: each JSON key fills the property of the same name, with title
 * and detail read as ThEnStringData and the two dates as Date.
 */
package com.mideza.data

import com.google.gson.annotations.SerializedName
import java.util.Date

data class AnnouncementData(
        @SerializedName("id") val id: String,
        @SerializedName("type") val type: String,
        @SerializedName("title") val title: ThEnStringData,
        @SerializedName("detail") val detail: ThEnStringData,
        @SerializedName("startDate") val startDate: Date,
        @SerializedName("endDate") val endDate: Date
)
