package com.mideza.presentation.ui.maps

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel
import android.databinding.ObservableField
import android.view.View
import com.google.android.gms.maps.model.LatLng
import com.mideza.presentation.model.BusGpsItem
import com.mideza.presentation.model.BusPolylineItem
import com.mideza.presentation.model.BusStationItem
import com.mideza.presentation.ui.switchmaps.SingleLiveEvent

/**
 * A ViewModel outlives configuration changes, so the map state held here survives rotation.
 */
class MapsViewModel : ViewModel() {
    /**
     * Keeps track of currently selected location.
     */
    var selectedLocation: LatLng? = null

    /**
     * Keeps track of current zoom level.
     */
    var currentZoom: Float? = null

    /**
     * Keeps track of whether the traffic layer is on.
     */
    val trafficEnabled = MutableLiveData<Boolean>().apply { value = false }

    val locationEvent = SingleLiveEvent<Boolean>()

    val expandEvent = SingleLiveEvent<Boolean>()

    /**
     * Event for handling when a bus line is selected.
     */
    val busLineClickEvent = SingleLiveEvent<BusPolylineItem>()

    val busEvent = SingleLiveEvent<BusGpsItem>()

    /**
     * Event for handling when a stop item is click or selected.
     */
    val stopEvent = SingleLiveEvent<BusStationItem>()

    val errorEvent = SingleLiveEvent<Throwable>()

    val loadErrorEvent = SingleLiveEvent<Throwable>()

    /**
     * As MutableLiveData, this replays its latest value to each new observer; one-off
     * notifications go through busEvent.
     */
    val selectedBus = MutableLiveData<BusGpsItem>()

    /**
     * Keeps track of the current loaded [BusStationItem].
     */
    val selectedStop = MutableLiveData<BusStationItem>()

    /**
     * ObservableField lets bound layouts pick up a listener assigned after binding.
     */
    val trafficButtonListener = ObservableField<View.OnClickListener>()

    val locationButtonListener = ObservableField<View.OnClickListener>()

    val mapButtonListener = ObservableField<View.OnClickListener>()

    /**
     * Plain map, not LiveData: changes to it notify no observer.
     */
    val busGpsMap: MutableMap<String, BusGpsItem> = mutableMapOf()

    val mapEvent = SingleLiveEvent<BusMapController.MapEvent>()

    /**
     * The loaded lists are kept as LiveData so a recreated view can redraw them without reloading.
     */
    val busLines = MutableLiveData<List<BusPolylineItem>>()

    val stops = MutableLiveData<List<BusStationItem>>()
}
