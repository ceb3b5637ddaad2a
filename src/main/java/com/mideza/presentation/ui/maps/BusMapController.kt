package com.mideza.presentation.ui.maps

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.support.v7.content.res.AppCompatResources
import android.view.animation.LinearInterpolator
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.mideza.cupopbus.R
import com.mideza.presentation.di.context.BitmapHelper
import com.mideza.presentation.di.context.DimensionConverter
import com.mideza.presentation.model.BusGpsItem
import com.mideza.presentation.model.BusPolylineItem
import com.mideza.presentation.model.BusStationItem
import com.mideza.presentation.util.round

class BusMapController(
    private val context: Context,
    private val googleMap: GoogleMap,
    private val busPolylines: List<BusPolylineItem>,
    private var polylinesHidden: Boolean
) {

    /**
     * Holds one flag per polyline in list order and is indexed by line - 1. Line and route ids
     * must run from 1 to the list size, or indexing throws.
     */
    private val busVisibility = busPolylines.map { it.visible.enabled }.toMutableList()
    private val busMarkers = mutableMapOf<String, Marker>()
    private val directionMarkers = mutableMapOf<String, Marker>()
    private val routePolylines = mutableMapOf<Int, Polyline>()
    private val stationMarkers = mutableMapOf<String, Marker>()

    companion object {
        private const val StationFocusDistance = 17f
        private const val StationMarkerTag = "station_marker_tag"
    }

    sealed class MapEvent {
        class RouteUpdateEvent(val startGps: BusGpsItem, val endGps: BusGpsItem) : MapEvent()
        class BusUpdateEvent(val busGps: BusGpsItem) : MapEvent()
    }

    /**
     * A null list does nothing. Stations already present by id are skipped, so repeated calls add
     * only new ones.
     */
    fun updateStations(stations: List<BusStationItem>?) {
        stations?.forEach { station ->

            if (stationMarkers[station.id] != null) return@forEach

            val stationMarker = googleMap.addStationMarker(station)
            stationMarker.tag = station.id
            stationMarkers[station.id] = stationMarker
        }
    }

    /**
     * The return leaves the whole function, not just this marker, at the first marker already
     * matching isVisible.
     */
    fun setStationsVisible(isVisible: Boolean) {
        stationMarkers.values.forEach { marker ->
            if (marker.c() == isVisible) return
            marker.a(isVisible)
        }
    }

    fun updateRoute(startGps: BusGpsItem, endGps: BusGpsItem) {

        val key: String = endGps.key

        if (startGps.line != endGps.line) {
            // The icon is rebuilt only when the line changed and a bus marker exists for the key.
            busMarkers[key]?.a(endGps.line.toString())?.also {
                busMarkers[key]?.setIcon(createBusIcon(endGps))
            }
        }

        busMarkers[key]?.b(endGps.status.busAlpha)
        directionMarkers[key]?.b(endGps.status.directionAlpha)

        animateBetween(startGps, endGps)
    }

    fun updateBus(busGps: BusGpsItem) {

        val key: String = busGps.key
        val latLng = busGps.latLng
        val rotation = busGps.rotation

        busMarkers[key]?.also {
            it.moveMarker(latLng)
            it.b(busGps.status.busAlpha)
        }

        // With no stored direction marker, both markers are created, replacing any bus marker
        // already stored under this key.
        directionMarkers[key]?.also {
            it.moveMarker(latLng, rotation)
            it.b(busGps.status.directionAlpha)
        } ?: createBusMarkers(busGps)
    }

    private fun createBusMarkers(busGps: BusGpsItem) {

        val id = busGps.key
        val line = busGps.lineId

        // Add Markers to Map
        directionMarkers[id] = googleMap.addDirectionMarker(busGps).styleBusMarker(id, line)
        busMarkers[id] = googleMap.addBusMarker(busGps).styleBusMarker(id, line)
    }

    fun setRouteVisibility(isVisible: Boolean) {
        polylinesHidden = !isVisible
        if (isVisible) {
            // Showing restores each route's own per-line flag rather than showing every route.
            routePolylines.forEach { (id, polyline) ->
                polyline.a(busVisibility[id - 1])
            }
        } else {
            routePolylines.forEach { (_, polyline) ->
                polyline.a(isVisible)
            }
        }
    }

    fun setBusActive(line: Int, isActive: Boolean) {

        busVisibility[line - 1] = isActive

        // Toggle buses on Map
        busMarkers.forEach { (_, busMarker) ->
            if (busMarker.b() == line.toString()) {
                busMarker.a(isActive)
            }
        }

        // Toggle directions on Map
        directionMarkers.forEach { (_, directionMarker) ->
            if (directionMarker.b() == line.toString()) {
                directionMarker.a(isActive)
            }
        }

        // While polylines are hidden, only the flag is recorded. setRouteVisibility(true) applies
        // it later.
        if (!polylinesHidden) {
            // Toggle paths on Map
            routePolylines[line]?.a(isActive)
        }
    }

    /**
     * Bus markers take precedence over station markers with the same id. Returns false when
     * neither exists.
     */
    fun focusOn(id: String): Boolean {

        val latLng: LatLng? = busMarkers[id]?.position
            ?: stationMarkers[id]?.position

        if (latLng != null) {

            // A value below 17 moves the camera at zoom 17. Otherwise only the target changes and
            // the current zoom is kept.
            val focusDistance = googleMap.a().b
            val resultDistance =
                if (focusDistance < StationFocusDistance) StationFocusDistance
                else focusDistance

            val cameraUpdate =
                if (focusDistance < StationFocusDistance) CameraUpdateFactory.newLatLngZoom(latLng, resultDistance)
                else CameraUpdateFactory.newLatLng(latLng)

            googleMap.b(cameraUpdate)

            return true
        }

        return false
    }

    /**
     * Returns the shortest signed turn, within -180..180. For example, start 350 and stop 10 gives
     * 20, not -340.
     */
    private fun angleDelta(start: Float, stop: Float): Float {
        var delta = stop - start
        if (delta > 180) delta -= 360F
        if (delta < -180) delta += 360F
        return delta
    }

    /**
     * Runs for 5000 ms by default at a constant rate.
     */
    private fun animateBetween(fromGps: BusGpsItem, toGps: BusGpsItem, duration: Long = 5000) {

        val busId = toGps.key
        // Nothing animates unless both markers exist for this key.
        val busMarker = busMarkers[busId] ?: return
        val directionMarker = directionMarkers[busId] ?: return

        val startPoint = fromGps.rotation
        val deltaAngle = angleDelta(startPoint, toGps.rotation)
        val startLatLng = fromGps.latLng
        val stopLatLng = toGps.latLng

        ValueAnimator.ofFloat(0F, 1F).also {
            it.duration = duration
            it.interpolator = LinearInterpolator()

            it.addUpdateListener { animation ->
                animation ?: return@addUpdateListener

                val progress = animation.animatedFraction.round()

                // Position
                val lat = progress * stopLatLng.a + (1 - progress) * startLatLng.a
                val lng = progress * stopLatLng.b + (1 - progress) * startLatLng.b

                // Direction
                var animatePoint = startPoint + progress.toFloat() * deltaAngle
                // Wraps the interpolated angle into range. For example, 10 + (-20) gives -10,
                // which becomes 350, and 350 + 20 gives 370, which becomes 10.
                if (animatePoint < 0) animatePoint += 360
                val rotation =
                    if (animatePoint > 359) animatePoint - 360
                    else animatePoint

                // Move marker.
                val nextPosition = LatLng(lat, lng)
                directionMarker.moveMarker(nextPosition, rotation)
                busMarker.moveMarker(nextPosition)
            }
        }.start()

    }

    private fun Marker.moveMarker(position: LatLng, rotation: Float? = null) {
        this.position = position
        rotation?.let { a(it) }
    }

    private fun Marker.styleBusMarker(id: String, line: Int?) = apply {
        tag = id
        // A null line fails the range check, so the line is non-null past it. Lines outside 1..6
        // keep the marker's default.
        if (line in 1..6) a(busVisibility[line!! - 1])
    }

    /**
     * Routes whose id is already present are skipped.
     */
    fun addRoutes(polylines: List<BusPolylineItem>) {
        polylines.forEach { route ->
            if (routePolylines[route.id] != null) return@forEach
            routePolylines[route.id] = googleMap.addRoutePolyline(route)
        }
    }

    private fun GoogleMap.addRoutePolyline(route: BusPolylineItem): Polyline {
        // Each point is read as [latitude, longitude].
        val polyPoints = route.polyline.map { LatLng(it[0], it[1]) }
        val id = route.id
        return addPolyline(
            PolylineOptions()
                .addAll(polyPoints)
                .a(route.color)
                .a(busVisibility[id - 1] && !polylinesHidden)
        )
    }

    private fun findRoute(busPolylines: List<BusPolylineItem>, line: Int?): BusPolylineItem? {
        // A null line matches no route.
        return busPolylines.firstOrNull { line?.let { id -> it.id == id } ?: false }
    }

    /**
     * Falls back to ic_pin_bus_0 when no route matches the line or the drawable is not a
     * BitmapDrawable.
     */
    private fun createBusIcon(busLocation: BusGpsItem): BitmapDescriptor {
        val busRoute = findRoute(busPolylines, busLocation.line)
        return AppCompatResources
            .b(context, R.drawable.ic_pin_bus)
            .let { it as? BitmapDrawable }.let { bitmapDrawable ->
                if (busRoute != null && bitmapDrawable != null)
                    BitmapDescriptorFactory.fromBitmap(
                        BitmapHelper
                            .tint(bitmapDrawable, busRoute.color).bitmap
                    )
                else
                    BitmapDescriptorFactory.fromResource(R.drawable.ic_pin_bus_0)
            }
    }

    private fun GoogleMap.addBusMarker(busLocation: BusGpsItem): Marker {
        return addMarker(
            MarkerOptions()
                .position(busLocation.latLng)
                .a(.5f, .5f)
                .a(1f)
                .c(busLocation.status.busAlpha)
                .a(busLocation.line.toString())
                .icon(createBusIcon(busLocation))
        )
    }

    private fun GoogleMap.addDirectionMarker(busLocation: BusGpsItem): Marker {
        return addMarker(
            MarkerOptions()
                .position(busLocation.latLng)
                .b(busLocation.rotation)
                .a(.5f, .5f)
                .a(1f)
                .b(true)
                .c(busLocation.status.directionAlpha)
                .a(busLocation.line.toString())
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pin_direction))
        )
    }

    private fun GoogleMap.addStationMarker(station: BusStationItem): Marker {
        val drawable = AppCompatResources.b(
            context, R.drawable.ic_pin_station
        ) as? BitmapDrawable
        return addMarker(
            MarkerOptions()
                .position(station.latLng)
                .a(.5f, .5f)
                .a(0f)
                .a(StationMarkerTag)
                .a(false)
                .icon(
                    BitmapDescriptorFactory.fromBitmap(
                        BitmapHelper.scaleToWidth(
                            drawable!!, DimensionConverter.dpToPx(13)
                        )
                    )
                )
        )
    }
}
