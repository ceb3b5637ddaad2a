/*
 * Supplies the location request settings and the fused location client that the maps activity
 * needs for position updates.
 */
package com.mideza.presentation.ui.maps.location

import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.mideza.presentation.ui.maps.MapsActivity

class LocationHelper {
    fun createLocationRequest(): LocationRequest =
        LocationRequest()
            .apply {
                // Updates are preferred every 10 s but may arrive as often as every 5 s.
                setInterval(10000L)
                setFastestInterval(5000L)
                setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            }

    fun getFusedLocationClient(activity: MapsActivity) =
        LocationServices.getFusedLocationProviderClient(
            activity
        )
}
