package com.mideza.presentation.ui.maps

import android.os.Bundle
import com.google.android.gms.maps.model.Marker
import com.mideza.presentation.model.BusPolylineItem
import com.mideza.presentation.model.BusStationItem

/**
 * MVP contract for the maps screen.
 */
interface MapsContract {

    interface Presenter {

        /**
         * The bundle may be null here, whereas saveState always receives a non-null one.
         */
        fun bind(savedInstanceState: Bundle?, viewModel: MapsViewModel)

        fun saveState(outState: Bundle)

        fun stopFetching()

        fun fetchBusLines()

        fun toggleBusLine(busPolyline: BusPolylineItem)

        fun showStation(busStation: BusStationItem)

        fun fetchBusGps()

        fun onMarkerSelected(marker: Marker): Boolean
    }

    companion object Holder
}
