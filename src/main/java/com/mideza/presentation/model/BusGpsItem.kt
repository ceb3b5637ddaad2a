/*
 * Immutable snapshot of one bus position for the map. BusGpsItemMapper never passes speed, so
 * items built there keep 0.0.
 */
package com.mideza.presentation.model

import com.google.android.gms.maps.model.LatLng
import java.util.Date

data class BusGpsItem(
        val id: String,
        val name: String? = null,
        val line: Int? = null,
        val lineText: String,
        val time: Date,
        val latLng: LatLng,
        val rotation: Float = 0f,
        val speed: Double = 0.0,
        val crowdLevel: CrowdLevel,
        val status: ConnectionStatus
)
