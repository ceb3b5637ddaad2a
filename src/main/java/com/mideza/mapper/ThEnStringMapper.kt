/*
 * Converts the two-string Gson text model into a domain ThEnString; AnnouncementMapper and
 * BusStationMapper both use it.
 */
package com.mideza.mapper

import com.mideza.domain.model.ThEnString
import com.mideza.data.ThEnStringData

class ThEnStringMapper {

    fun mapThEnString(thEnStringData: ThEnStringData): ThEnString {
        return ThEnString(
                en = thEnStringData.en,
                th = thEnStringData.th
        )
    }

}
