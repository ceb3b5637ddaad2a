package com.mideza.presentation.ui.maps

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

/**
 * Default center of the map.
 */
val defaultCenter: LatLng = LatLng(13.738363, 100.532057)

/**
 * Default bounds of the map.
 */
val defaultBounds: LatLngBounds = LatLngBounds(
    LatLng(13.729656, 100.522271),
    LatLng(13.748142, 100.540502)
)
