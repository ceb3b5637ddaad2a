/*
 * Converts Gson route models into domain BusPolyline objects, passing each field under the same
 * name with no checks or changes.
 */
package com.mideza.mapper

import com.mideza.domain.model.BusPolyline
import com.mideza.data.BusPolylineData

class BusPolylineMapper {

    fun mapBusPolyline(data: BusPolylineData): BusPolyline {
        return BusPolyline(
                id = data.id,
                line = data.line,
                color = data.color,
                polyline = data.polyline,
                stations = data.stations
        )
    }

    fun mapBusPolylineList(dataList: List<BusPolylineData>): List<BusPolyline> {
        // Keeps the input order, one route out for each route in.
        return dataList.map { mapBusPolyline(it) }
    }

}
