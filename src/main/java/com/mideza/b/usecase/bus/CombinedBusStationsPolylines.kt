package com.mideza.b.usecase.bus

import com.mideza.b.model.BusPolyline
import com.mideza.b.model.BusStation

/**
 * One zipped pair: the station list and polyline list from the same emission index.
 */
data class CombinedBusStationsPolylines(
        val busStations: List<BusStation>,
        val busPolylines: List<BusPolyline>
)
