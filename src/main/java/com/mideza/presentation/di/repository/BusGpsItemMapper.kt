/*
 * Builds a map-ready bus position item from one domain GPS record. It looks up the line's display
 * text among the given polylines and grades both crowdedness and how fresh the fix is.
 */
package com.mideza.presentation.di.repository

import com.google.android.gms.maps.model.LatLng
import com.mideza.domain.model.BusGps
import com.mideza.presentation.model.BusGpsItem
import com.mideza.presentation.model.BusPolylineItem
import com.mideza.presentation.model.ConnectionStatus
import com.mideza.presentation.model.CrowdLevel
import java.util.Calendar

class BusGpsItemMapper() {

    /**
     * The line text is "-" when no polyline id equals data.line. Any crowdedness string other than
     * "crowded" or "packed", including unknown ones, becomes COMFORT.
     */
    fun map(data: BusGps, busPolylineItemList: List<BusPolylineItem>) = BusGpsItem(
            data.id,
            data.name,
            data.line,
            busPolylineItemList.firstOrNull { it.id == data.line }?.line ?: "-",
            data.time,
            LatLng(data.latitude, data.longitude),
            data.rotation,
            crowdLevel = when (data.crowdedness) {
                "crowded" -> CrowdLevel.CROWDED
                "packed" -> CrowdLevel.PACKED
                else -> CrowdLevel.COMFORT
            },
            // The age of the last GPS fix decides the connection status
            status = Calendar.getInstance().timeInMillis.minus(data.time.time).let {
                // Age is in milliseconds. A 10 s old fix (10 000) is ONLINE, 10 minutes (600 000)
                // is FETCHING and an hour (3 600 000) is OFFLINE. A timestamp in the future gives
                // a negative age, so it counts as ONLINE.
                when {
                    it < 30_000 -> ConnectionStatus.ONLINE
                    it < 3_000_000 -> ConnectionStatus.FETCHING
                    else -> ConnectionStatus.OFFLINE
                }
            }
    )

}
