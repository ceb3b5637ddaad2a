/*
 * Station record with an en/th name and a latitude/longitude position.
 */
package com.mideza.domain.model

data class BusStation (
        val id: String,
        val name: ThEnString,
        val latitude: Double,
        val longitude: Double
)
