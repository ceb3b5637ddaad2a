/*
 * Converts Gson stop models into domain BusStations, running the name through the injected
 * ThEnStringMapper and passing id and coordinates as they are.
 */
package com.mideza.mapper

import com.mideza.domain.model.BusStation
import com.mideza.data.BusStationData

class BusStationMapper(private val thEnStringMapper: ThEnStringMapper) {

    fun mapBusStation(data: BusStationData): BusStation {
        return BusStation(
                id = data.id,
                name = thEnStringMapper.mapThEnString(data.name),
                latitude = data.latitude,
                longitude = data.longitude
        )
    }

    /**
     * Keeps the input order and size; an empty list gives an empty list.
     */
    fun mapBusStationList(dataList: List<BusStationData>): List<BusStation> {
        return dataList.map { mapBusStation(it) }
    }

}
