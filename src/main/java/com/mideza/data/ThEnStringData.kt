/*
 * Gson model of a text given as two strings, under the JSON keys en and th.
 */
package com.mideza.data

import com.google.gson.annotations.SerializedName

data class ThEnStringData(
        @SerializedName("en") val en: String,
        @SerializedName("th") val th: String
)
