/*
 * Converts Gson vehicle reports into domain BusGps objects field by field; licensePlateId is not
 * passed on, and a null line stays null.
 */
package com.mideza.mapper

import com.mideza.domain.model.BusGps
import com.mideza.data.BusGpsData

class BusGpsMapper {

    fun mapBusGps(data: BusGpsData): BusGps {
        return BusGps(
                id = data.id,
                name = data.name,
                line = data.line,
                time = data.time,
                latitude = data.latitude,
                longitude = data.longitude,
                rotation = data.rotation,
                speed = data.speed,
                crowdedness = data.crowdedness
        )
    }

    fun mapBusGpsList(dataList: List<BusGpsData>): List<BusGps> {
        // Keeps the input order and size; an empty list maps to an empty list.
        return dataList.map { mapBusGps(it) }
    }

}
