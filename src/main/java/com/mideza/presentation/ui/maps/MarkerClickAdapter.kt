/*
 * Adapts a Kotlin function to GoogleMap.OnMarkerClickListener, returning its Boolean as whether
 * the click is consumed.
 */
package com.mideza.presentation.ui.maps

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker

internal class MarkerClickAdapter(
    private val action: (Marker) -> Boolean
) : GoogleMap.OnMarkerClickListener {
    override fun onMarkerClick(marker: Marker) = action.invoke(marker)
}
