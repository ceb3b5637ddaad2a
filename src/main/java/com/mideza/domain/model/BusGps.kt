package com.mideza.domain.model

import java.util.Date

/**
 * name may also be null, not only line and crowdedness.
 */
data class BusGps (
        val id: String,
        val name: String?,
        val line: Int?, /* this property can be null */
        val time: Date,
        val latitude: Double,
        val longitude: Double,
        val rotation: Float,
        val speed: Double,
        val crowdedness: String? /* this property can be null */
)
