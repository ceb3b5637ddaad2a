/*
 * Drives a map screen by loading bus polylines, then live bus GPS positions and bus stations, and
 * writing the results into MapsViewModel fields and events on the main thread. bind must run
 * first, because every other method reads the lateinit mViewModel; it also wires the three buttons
 * and restores saved ids from a Bundle. Loading is chained: the polyline list is stored before the
 * GPS and station streams start. Each subscription is registered through addDisposable, and
 * stopFetching disposes them. Ids from saved state are applied once, when the matching bus or
 * station first arrives, and are then cleared.
 */
package com.mideza.presentation.ui.maps

import android.databinding.ObservableField
import android.os.Bundle
import android.view.View
import com.crashlytics.android.Crashlytics
import com.google.android.gms.maps.model.Marker
import com.mideza.domain.model.BusGps
import com.mideza.domain.usecase.bus.BusGpsUseCase
import com.mideza.domain.usecase.bus.BusPolylineUseCase
import com.mideza.domain.usecase.bus.CombinedBusUseCase
import com.mideza.presentation.di.repository.BusGpsItemMapper
import com.mideza.presentation.di.repository.BusLineItemMapper
import com.mideza.presentation.di.repository.BusPolylineItemMapper
import com.mideza.presentation.model.BusGpsItem
import com.mideza.presentation.model.BusPolylineItem
import com.mideza.presentation.model.BusStationItem
import com.mideza.presentation.ui.base.BasePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

class MapsPresenter(
    private val fetchBusGpsUseCase: BusGpsUseCase,
    private val fetchBusPolylineUseCase: BusPolylineUseCase,
    private val fetchBusStationUseCase: CombinedBusUseCase,
    private val busGpsItemMapper: BusGpsItemMapper,
    private val busPolylineItemMapper: BusPolylineItemMapper,
    private val busStationItemMapper: BusLineItemMapper,
    override val compositeDisposable: CompositeDisposable
) : BasePresenter, MapsContract.Presenter {

    /**
     * Bus id restored from the Bundle. It stays pending until a GPS update with this id arrives,
     * and receiveBusGps then selects that bus and clears the id.
     */
    private var busGpsId: String? = null
    /**
     * Station id restored from the Bundle and consumed by the first station list in
     * receiveBusStation.
     */
    private var busStationId: String? = null
    lateinit var mViewModel: MapsViewModel

    override fun bind(bundle: Bundle?, viewModel: MapsViewModel) {
        mViewModel = viewModel
        with(viewModel) {
            // Flips the traffic flag; the !! throws if trafficEnabled has no value yet.
            bindClickListener(trafficButtonListener) { trafficEnabled.setValue(!trafficEnabled.value!!) }
            bindClickListener(locationButtonListener) { locationEvent.call() }
            bindClickListener(mapButtonListener) { expandEvent.call() }
        }
        // A null bundle leaves any earlier ids untouched, while missing keys set them to null.
        bundle?.let {
            busGpsId = bundle.getString("bus_gps_id")
            busStationId = bundle.getString("bus_station_id")
        }
        // Only calls fetchBusLines when no polylines are held yet, so rebinding skips reloading.
        if (mViewModel.busLines.value == null) {
            fetchBusLines()
        }
    }

    override fun saveState(bundle: Bundle) {
        // Saves the ids of the current selections, which bind reads back under the same keys.
        bundle.putString("bus_gps_id", mViewModel.selectedBus.value?.id)
        bundle.putString("bus_station_id", mViewModel.selectedStop.value?.id)
    }

    /**
     * Always returns true, whether or not a matching stop or bus is found.
     */
    override fun onMarkerSelected(marker: Marker): Boolean = with(mViewModel) {
        when {
            // Station markers are recognised by their title and matched to stops by tag; any other
            // marker's tag is looked up in busGpsMap.
            marker.title == BusMapController.StationMarkerTag -> {
                stops.value?.find { it.id == marker.tag }?.let { station -> showStation(station) }
                true
            }

            else -> {
                busGpsMap[marker.tag]?.let { updateSelectedBus(it) }
                true
            }
        }
    }

    override fun toggleBusLine(busLine: BusPolylineItem) {
        // Flips the item's own visible flag before emitting it, so the event carries the new
        // state.
        busLine.visible.set(!busLine.visible.get())
        mViewModel.busLineClickEvent.setValue(busLine)
    }

    private fun updateSelectedBus(busGpsItem: BusGpsItem) {
        mViewModel.selectedBus.setValue(busGpsItem)
        mViewModel.busEvent.setValue(busGpsItem)
    }

    override fun showStation(busStationItem: BusStationItem) {
        mViewModel.selectedStop.setValue(busStationItem)
        mViewModel.stopEvent.setValue(busStationItem)
    }

    override fun fetchBusGps() {
        // The mapper dereferences busLines.value with !!, so this must run after the
        // polylines are stored.
        fetchBusGpsUseCase
            .observeBusGps()
            .map(FunctionMapper { busGps: BusGps ->
                busGpsItemMapper.map(busGps, mViewModel.busLines.value!!)
            })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(FunctionConsumer(this::receiveBusGps), FunctionConsumer(this::handleFetchGpsError))
            .addDisposable()
    }

    override fun fetchBusLines() {
        fetchBusPolylineUseCase
            .getPolylines()
            .map(FunctionMapper(busPolylineItemMapper::mapList))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                FunctionConsumer<List<BusPolylineItem>> { list ->
                    mViewModel.busLines.setValue(list)
                    // Starts only after setValue(list), which fetchBusGps's !! relies on.
                    fetchBusGps()
                    fetchBusStations()
                },
                FunctionConsumer(this::handleFetchDataError)
            )
            .addDisposable()
    }

    override fun stopFetching() {
        disposeSubscriptions()
    }

    private fun fetchBusStations() {
        fetchBusStationUseCase
            .getCombinedBuses()
            .map(FunctionMapper(busStationItemMapper::mapAll))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(FunctionConsumer(this::receiveBusStation), FunctionConsumer(this::handleFetchDataError))
            .addDisposable()
    }

    /**
     * For example, the first update for bus A emits BusUpdateEvent(A1), and a later A2 emits
     * RouteUpdateEvent(A1, A2), because busGpsMap is written only after the event is set.
     */
    private fun receiveBusGps(busGpsItem: BusGpsItem) {
        val key = busGpsItem.id
        with(mViewModel) {
            // A pending restored id takes priority: the first update for that bus selects it and
            // clears the id.
            if (busGpsId == key) {
                selectedBus.setValue(busGpsItem)
                busGpsId = null
            } else {
                // Only refresh the selection when it already shows this bus
                selectedBus.takeIf { it.value?.id == key }?.setValue(busGpsItem)
            }
            val previous = busGpsMap[key]
            mapEvent.setValue(
                if (previous != null) BusMapController.MapEvent.RouteUpdateEvent(previous, busGpsItem)
                else BusMapController.MapEvent.BusUpdateEvent(busGpsItem)
            )
            busGpsMap[key] = busGpsItem
        }
    }

    private fun receiveBusStation(list: List<BusStationItem>) {
        mViewModel.stops.setValue(list)
        // If no item matches busStationId, selectedStop is set to null, replacing any earlier
        // choice.
        mViewModel.selectedStop.setValue(list.find { it.id == busStationId })
        busStationId = null
    }

    /**
     * Handles polyline and station failures by setting loadErrorEvent; GPS failures go to
     * errorEvent instead.
     */
    private fun handleFetchDataError(error: Throwable) {
        logError(error)
        mViewModel.loadErrorEvent.setValue(error)
    }

    private fun handleFetchGpsError(error: Throwable) {
        logError(error)
        mViewModel.errorEvent.setValue(error)
    }

    private fun logError(error: Throwable) {
        Timber.e(error)
        Crashlytics.logException(error)
    }

    private fun bindClickListener(
        field: ObservableField<View.OnClickListener>,
        listener: ((View) -> Unit)?
    ) {
        // A null listener clears the field rather than installing a no-op.
        field.set(listener?.let { FunctionClickListener(it) })
    }

}
