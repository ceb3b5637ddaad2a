/*
 * Keeps bus, direction and station markers and route polylines on a GoogleMap in step with
 * incoming GPS fixes and user toggles. The maps are keyed by bus id, station id and route id.
 * busVisibility and polylinesHidden are shared state that every show or hide path consults.
 * updateBus must create a bus's two markers before updateRoute can animate them, because
 * animateBetween does nothing for a bus id that has no markers.
 */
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
     * Index n-1 holds the visibility of line or route n, so a line of 0 or one past the list size
     * throws when indexed.
     */
    private val busVisibility = busPolylines.map { it.visible.get() }.toMutableList()
    private val busMarkers = mutableMapOf<String, Marker>()
    private val directionMarkers = mutableMapOf<String, Marker>()
    private val routePolylines = mutableMapOf<Int, Polyline>()
    /**
     * Station markers are keyed by station id, bus and direction markers by bus GPS id, and
     * polylines by route id.
     */
    private val stationMarkers = mutableMapOf<String, Marker>()

    companion object {
        private const val StationFocusZoom = 17f
        const val StationMarkerTag = "station_marker_tag"
    }

    sealed class MapEvent {
        class RouteUpdateEvent(val startGps: BusGpsItem, val endGps: BusGpsItem) : MapEvent()
        class BusUpdateEvent(val busGps: BusGpsItem) : MapEvent()
    }

    /**
     * A null list does nothing, and stations whose id already has a marker are skipped, so
     * repeated calls only add new stations and never remove any. New station markers start hidden
     * until setStationsVisible(true).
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
     * Markers already matching isVisible are skipped; every other marker is set.
     */
    fun setStationsVisible(isVisible: Boolean) {
        stationMarkers.values.forEach { marker ->
            if (marker.isVisible == isVisible) return@forEach
            marker.isVisible = isVisible
        }
    }

    /**
     * Only the bus marker's title and icon follow a line change, so setBusActive matches it to the
     * new line and its tint changes. setTitle returns Unit, so the also block runs whenever the
     * bus marker exists.
     */
    fun updateRoute(startGps: BusGpsItem, endGps: BusGpsItem) {

        val key: String = endGps.id

        if (startGps.line != endGps.line) {
            busMarkers[key]?.setTitle(endGps.line.toString())?.also {
                busMarkers[key]?.setIcon(createBusIcon(endGps))
            }
        }

        busMarkers[key]?.setAlpha(endGps.status.alpha)
        directionMarkers[key]?.setAlpha(endGps.status.iconAlpha)

        animateBetween(startGps, endGps)
    }

    /**
     * The direction marker decides existence: if it is present, both markers are moved and faded,
     * and only the direction marker gets the heading. If it is missing, both markers are created,
     * overwriting any bus marker under that id.
     */
    fun updateBus(busGps: BusGpsItem) {

        val key: String = busGps.id
        val latLng = busGps.latLng
        val rotation = busGps.rotation

        busMarkers[key]?.also {
            it.moveMarker(latLng)
            it.setAlpha(busGps.status.alpha)
        }

        directionMarkers[key]?.also {
            it.moveMarker(latLng, rotation)
            it.setAlpha(busGps.status.iconAlpha)
        } ?: createBusMarkers(busGps)
    }

    /**
     * Both markers are styled with the bus's line, so a bus first seen on a hidden line appears
     * hidden.
     */
    private fun createBusMarkers(busGps: BusGpsItem) {

        val id = busGps.id
        val line = busGps.line

        // Add Markers to Map
        directionMarkers[id] = googleMap.addDirectionMarker(busGps).styleBusMarker(id, line)
        busMarkers[id] = googleMap.addBusMarker(busGps).styleBusMarker(id, line)
    }

    /**
     * Showing restores each polyline to its own line's state rather than showing all of them. For
     * example, route 3 stays hidden while busVisibility[2] is false.
     */
    fun setRouteVisibility(isVisible: Boolean) {
        polylinesHidden = !isVisible
        if (isVisible) {
            routePolylines.forEach { (id, polyline) ->
                polyline.isVisible = busVisibility[id - 1]
            }
        } else {
            routePolylines.forEach { (_, polyline) ->
                polyline.isVisible = isVisible
            }
        }
    }

    /**
     * The visibility is recorded even while routes are hidden, so a later setRouteVisibility(true)
     * uses it. Markers are found by title because their keys are bus ids, not lines.
     */
    fun setBusActive(line: Int, isActive: Boolean) {

        busVisibility[line - 1] = isActive

        // Toggle buses on Map
        busMarkers.forEach { (_, busMarker) ->
            if (busMarker.title == line.toString()) {
                busMarker.isVisible = isActive
            }
        }

        // Toggle directions on Map
        directionMarkers.forEach { (_, directionMarker) ->
            if (directionMarker.title == line.toString()) {
                directionMarker.isVisible = isActive
            }
        }

        if (!polylinesHidden) {
            // Toggle paths on Map
            routePolylines[line]?.isVisible = isActive
        }
    }

    /**
     * A bus marker wins over a station with the same id, and false is returned when neither
     * exists. At zoom 14 the camera animates to zoom 17; at zoom 18 it only pans and keeps 18.
     */
    fun focusOn(id: String): Boolean {

        val latLng: LatLng? = busMarkers[id]?.position
            ?: stationMarkers[id]?.position

        if (latLng != null) {

            val currentZoom = googleMap.cameraPosition.zoom
            val targetZoom =
                if (currentZoom < StationFocusZoom) StationFocusZoom
                else currentZoom

            val cameraUpdate =
                if (currentZoom < StationFocusZoom) CameraUpdateFactory.newLatLngZoom(latLng, targetZoom)
                else CameraUpdateFactory.newLatLng(latLng)

            googleMap.animateCamera(cameraUpdate)

            return true
        }

        return false
    }

    /**
     * Returns the shortest signed turn. From 350 to 10, delta -340 becomes +20; from 10 to 350,
     * 340 becomes -20.
     */
    private fun angleDelta(start: Float, stop: Float): Float {
        var delta = stop - start
        if (delta > 180) delta -= 360F
        if (delta < -180) delta += 360F
        return delta
    }

    /**
     * Runs a 5-second linear animation per call, and each frame moves both markers to the same
     * interpolated point.
     */
    private fun animateBetween(fromGps: BusGpsItem, toGps: BusGpsItem, duration: Long = 5000) {

        val busId = toGps.id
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

                val progress = animation.animatedFraction.toDouble().round()

                // Position
                val lat = progress * stopLatLng.latitude + (1 - progress) * startLatLng.latitude
                // Progress 0 gives the start fix and 1 gives the stop fix, so a straight path is
                // traced between them.
                val lng = progress * stopLatLng.longitude + (1 - progress) * startLatLng.longitude

                // Direction
                var animatePoint = startPoint + progress.toFloat() * deltaAngle
                // Wraps the heading back into 0..360. From 350 turning +20, halfway gives 360,
                // which is above 359 and becomes 0; from 10 turning -20, the end gives -10, which
                // becomes 350.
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

    /**
     * A null rotation leaves the marker's heading as it was, which is how the bus marker is moved.
     */
    private fun Marker.moveMarker(position: LatLng, rotation: Float? = null) {
        this.position = position
        rotation?.let { setRotation(it) }
    }

    /**
     * The tag carries the bus id. A null line or one outside 1..6 skips the check, leaving the
     * marker's visibility as built; `!!` cannot fail because null is not in the range.
     */
    private fun Marker.styleBusMarker(id: String, line: Int?) = apply {
        tag = id
        if (line in 1..6) isVisible = busVisibility[line!! - 1]
    }

    /**
     * Route ids that already have a polyline are skipped, so each route is drawn once.
     */
    fun addRoutes(polylines: List<BusPolylineItem>) {
        polylines.forEach { route ->
            if (routePolylines[route.id] != null) return@forEach
            routePolylines[route.id] = googleMap.addRoutePolyline(route)
        }
    }

    private fun GoogleMap.addRoutePolyline(route: BusPolylineItem): Polyline {
        // Element 0 of each point is the latitude and element 1 is the longitude.
        val polyPoints = route.polyline.map { LatLng(it[0], it[1]) }
        val id = route.id
        return addPolyline(
            PolylineOptions()
                .addAll(polyPoints)
                .color(route.color)
                .visible(busVisibility[id - 1] && !polylinesHidden)
        )
    }

    private fun findRoute(busPolylines: List<BusPolylineItem>, line: Int?): BusPolylineItem? {
        // A null line never matches, so the result is null.
        return busPolylines.firstOrNull { line?.let { id -> it.id == id } ?: false }
    }

    /**
     * The bus pin is tinted with the route's color only if the route is found and the drawable is
     * a BitmapDrawable. Otherwise the fixed ic_pin_bus_0 resource is used.
     */
    private fun createBusIcon(busLocation: BusGpsItem): BitmapDescriptor {
        val busRoute = findRoute(busPolylines, busLocation.line)
        return AppCompatResources
            .getDrawable(context, R.drawable.ic_pin_bus)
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

    /**
     * The title is the line as a string, which setBusActive compares against. zIndex 1 draws the
     * marker above stations at 0.
     */
    private fun GoogleMap.addBusMarker(busLocation: BusGpsItem): Marker {
        return addMarker(
            MarkerOptions()
                .position(busLocation.latLng)
                .anchor(.5f, .5f)
                .zIndex(1f)
                .alpha(busLocation.status.alpha)
                .title(busLocation.line.toString())
                .icon(createBusIcon(busLocation))
        )
    }

    /**
     * The marker is flat, so its rotation turns with the map. It shares the bus marker's title, so
     * line toggles hide both markers.
     */
    private fun GoogleMap.addDirectionMarker(busLocation: BusGpsItem): Marker {
        return addMarker(
            MarkerOptions()
                .position(busLocation.latLng)
                .rotation(busLocation.rotation)
                .anchor(.5f, .5f)
                .zIndex(1f)
                .flat(true)
                .alpha(busLocation.status.iconAlpha)
                .title(busLocation.line.toString())
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pin_direction))
        )
    }

    /**
     * Every station shares the StationMarkerTag title, unlike bus markers, whose titles are line
     * numbers. The icon is scaled to 13dp wide, and `!!` throws if the drawable is not a
     * BitmapDrawable.
     */
    private fun GoogleMap.addStationMarker(station: BusStationItem): Marker {
        val drawable = AppCompatResources.getDrawable(
            context, R.drawable.ic_pin_station
        ) as? BitmapDrawable
        return addMarker(
            MarkerOptions()
                .position(station.latLng)
                .anchor(.5f, .5f)
                .zIndex(0f)
                .title(StationMarkerTag)
                .visible(false)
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
