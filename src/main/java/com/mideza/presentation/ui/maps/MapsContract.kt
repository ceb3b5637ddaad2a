package com.mideza.presentation.ui.maps

import android.os.Bundle
import com.google.android.gms.maps.model.Marker
import com.mideza.presentation.model.BusPolylineItem
import com.mideza.presentation.model.BusStationItem

/**
 * MVP contract for the maps screen.
 */
interface MapsContract {

    interface View2 {

        /**
         * The bundle may be null here, whereas restoreState always receives a non-null one.
         */
        fun bind(savedInstanceState: Bundle?, viewModel: MapsViewModel)

        fun restoreState(savedInstanceState: Bundle)

        fun refresh()

        fun clearRoute()

        fun showRoute(busPolyline: BusPolylineItem)

        fun showStation(busStation: BusStationItem)

        fun showAll()

        fun onMarkerSelected(marker: Marker): Boolean
    }

    companion object Holder
}
