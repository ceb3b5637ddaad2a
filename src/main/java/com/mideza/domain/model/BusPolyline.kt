/*
 * Bus line record whose polyline is a list of Double lists.
 */
package com.mideza.domain.model

data class BusPolyline (
        val id: Int,
        val line: String,
        val color: String,
        val polyline: List<List<Double>>,
        val stations: List<String>
)
