/*
 * Turns combined station and polyline data into station items. Each station carries one status
 * entry per bus line, saying whether that line lists the station's id among its stops.
 */
package com.mideza.presentation.di.repository

import com.google.android.gms.maps.model.LatLng
import com.mideza.domain.model.BusStation
import com.mideza.domain.usecase.bus.CombinedBusStationsPolylines
import com.mideza.presentation.model.BusLineStatusItem
import com.mideza.presentation.model.BusPolylineItem
import com.mideza.presentation.model.BusStationItem

class BusLineItemMapper(
        private val thEnStringItemMapper: ThEnStringItemMapper,
        private val busPolylineItemMapper: BusPolylineItemMapper
) {

    /**
     * The status list follows the order of the given polylines, which is sorted by id when called
     * from mapAll. A station that appears on no line gets an entry for every line, each with
     * isVisible false.
     */
    fun map(data: BusStation, busPolylineItem: List<BusPolylineItem>) = BusStationItem(
            data.id,
            thEnStringItemMapper.map(data.name),
            LatLng(data.latitude, data.longitude),
            busPolylineItem.map { BusLineStatusItem(it.color, data.id in it.stations) }
    )

    /**
     * Polylines are mapped and sorted once, then shared by every station instead of being remapped
     * per station.
     */
    fun mapAll(data: CombinedBusStationsPolylines) =
            busPolylineItemMapper.mapList(data.busPolylines).let { busPolylineItems ->
                data.busStations.map { map(it, busPolylineItems) }
            }

}
