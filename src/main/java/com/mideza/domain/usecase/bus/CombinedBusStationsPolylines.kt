/*
 * Pairs station and polyline lists so one emission carries both map data sets.
 */
package com.mideza.domain.usecase.bus

import com.mideza.domain.model.BusPolyline
import com.mideza.domain.model.BusStation

data class CombinedBusStationsPolylines(
        val busStations: List<BusStation>,
        val busPolylines: List<BusPolyline>
)
