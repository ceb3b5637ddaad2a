package com.mideza.presentation.ui.maps

import android.databinding.i
import android.os.Bundle
import android.view.View
import com.crashlytics.android.Crashlytics
import com.google.android.gms.maps.model.Marker
import com.mideza.b.model.BusGps
import com.mideza.b.usecase.bus.BusGpsUseCase
import com.mideza.b.usecase.bus.BusPolylineUseCase
import com.mideza.b.usecase.bus.CombinedBusUseCase
import com.mideza.presentation.di.repository.BusGpsItemMapper
import com.mideza.presentation.di.repository.BusLineItemMapper
import com.mideza.presentation.di.repository.BusPolylineItemMapper
import com.mideza.presentation.model.BusGpsItem
import com.mideza.presentation.model.BusPolylineItem
import com.mideza.presentation.model.BusStationItem
import com.mideza.presentation.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable

/**
 * Drives the map screen: polylines load first, then bus GPS and stations, which are matched to ids
 * restored from the bundle.
 */
class MapsPresenter(
    private val fetchBusGpsUseCase: BusGpsUseCase,
    private val fetchBusPolylineUseCase: BusPolylineUseCase,
    private val fetchBusStationUseCase: CombinedBusUseCase,
    private val busGpsItemMapper: BusGpsItemMapper,
    private val busPolylineItemMapper: BusPolylineItemMapper,
    private val busStationItemMapper: BusLineItemMapper,
    private val compositeDisposable: CompositeDisposable
) : BasePresenter, MapsContract.MapsView {

    private var busGpsId: String? = null
    private var busStationId: String? = null
    lateinit var mViewModel: MapsViewModel

    override fun getCompositeDisposable() = compositeDisposable

    override fun bind(bundle: Bundle?, viewModel: MapsViewModel) {
        mViewModel = viewModel
        with(viewModel) {
            bindClickListener(busButtonListener) { loading.b(!loading.a()!!) }
            bindClickListener(stopButtonListener) { visibilityEvent.f() }
            bindClickListener(mapButtonListener) { expandEvent.f() }
        }
        bundle?.let {
            // These ids are pending selections, each cleared once the first matching item arrives.
            busGpsId = bundle.getString("bus_gps_id")
            busStationId = bundle.getString("bus_station_id")
        }
        // Only calls clearRoute when no polylines are held yet, so rebinding skips reloading.
        if (mViewModel.busPolyLineObservable.a() == null) {
            clearRoute()
        }
    }

    override fun restoreState(bundle: Bundle?) {
        // Uses the same keys bind reads; a null bundle saves nothing.
        bundle?.putString("bus_gps_id", mViewModel.selectedStatus.a()?.id)
        bundle?.putString("bus_station_id", mViewModel.selectedStop.a()?.id)
    }

    override fun onMarkerSelected(marker: Marker): Boolean = with(mViewModel) {
        when {
            // Station markers are matched against stops. Any other marker is treated as a bus key.
            // Returns true even when nothing matches.
            marker.b() == "station_marker_tag" -> {
                stops.a()?.find { it.id == marker.d() }?.let { station -> showStation(station) }
                true
            }

            else -> {
                busLineStatusMap[marker.d()]?.let { updateSelectedBus(it) }
                true
            }
        }
    }

    override fun showRoute(busLine: BusPolylineItem) {
        busLine.visible.a(!busLine.visible.b())
        mViewModel.busLineClickEvent.b(busLine)
    }

    private fun updateSelectedBus(busGpsItem: BusGpsItem) {
        mViewModel.selectedStatus.b(busGpsItem)
        mViewModel.busStatusEvent.b(busGpsItem)
    }

    override fun showStation(busStationItem: BusStationItem) {
        mViewModel.selectedStop.b(busStationItem)
        mViewModel.stopEvent.b(busStationItem)
    }

    override fun showAll() {
        // The mapper dereferences busPolyLineObservable.a() with !!, so this must run after the
        // polylines are stored.
        fetchBusGpsUseCase
            .execute()
            .c(FunctionMapper { busGps: BusGps ->
                busGpsItemMapper.map(busGps, mViewModel.busPolyLineObservable.a()!!)
            })
            .a(io.reactivex.a.b.a.a())
            .a(FunctionConsumer(this::receiveBusGps), FunctionConsumer(this::handleFetchGpsError))
            .addDisposable()
    }

    override fun clearRoute() {
        fetchBusPolylineUseCase
            .execute()
            .c(FunctionMapper(busPolylineItemMapper::mapFromDomain))
            .a(io.reactivex.a.b.a.a())
            .a(
                FunctionConsumer<List<BusPolylineItem>> { list ->
                    mViewModel.busPolyLineObservable.b(list)
                    // Starts only after b(list), which showAll's !! relies on.
                    showAll()
                    fetchBusStations()
                },
                FunctionConsumer(this::handleFetchDataError)
            )
            .addDisposable()
    }

    override fun refresh() {
        // Only disposes subscriptions; nothing is fetched again here.
        disposeSubscriptions()
    }

    private fun fetchBusStations() {
        fetchBusStationUseCase
            .execute()
            .c(FunctionMapper(busStationItemMapper::mapFromCombined))
            .a(io.reactivex.a.b.a.a())
            .a(FunctionConsumer(this::receiveBusStation), FunctionConsumer(this::handleFetchDataError))
            .addDisposable()
    }

    private fun receiveBusGps(busGpsItem: BusGpsItem) {
        val key = busGpsItem.key
        with(mViewModel) {
            // A restored id is applied once, on the first item with that key.
            if (busGpsId == key) {
                selectedStatus.b(busGpsItem)
                busGpsId = null
            } else {
                // Only refresh the selection when it already shows this bus
                selectedStatus.takeIf { it.a()?.id == key }?.b(busGpsItem)
            }
            // Read before the write below, so an update event carries both the old and new item.
            val previous = busLineStatusMap[key]
            bottomSheetStateEvent.b(
                if (previous != null) MapEvent.BottomSheetEvent.RouteUpdateEvent(previous, busGpsItem)
                else MapEvent.BottomSheetEvent.BusUpdateEvent(busGpsItem)
            )
            busLineStatusMap[key] = busGpsItem
        }
    }

    private fun receiveBusStation(list: List<BusStationItem>) {
        mViewModel.stops.b(list)
        // Passes null when busStationId is null or matches no station.
        mViewModel.selectedStop.b(list.find { it.id == busStationId })
        busStationId = null
    }

    private fun handleFetchDataError(error: Throwable) {
        logError(error)
        mViewModel.loadErrorEvent.b(error)
    }

    private fun handleFetchGpsError(error: Throwable) {
        logError(error)
        mViewModel.errorEvent.b(error)
    }

    private fun logError(error: Throwable) {
        b.a.a.a(error)
        Crashlytics.logException(error)
    }

    private fun bindClickListener(
        field: i<View.OnClickListener>,
        listener: ((View) -> Unit)?
    ) {
        field.a(listener?.let { FunctionClickListener(it) })
    }

}
