/*
 * Robolectric tests that drive the map screen end to end: each starts MapsActivity through AppRun,
 * waits until its map holds 22 markers, acts through views, marker clicks, camera moves or
 * shadows, then checks polylines, markers, bottom sheets, preferences and the camera. The default
 * SharedPreferences are shared with the app, where "busline-N" holds whether line N is shown:
 * tests seed it before the activity starts, and tapping a line writes it back. The @Before hook
 * sets the server first; the error test swaps in a local proxy it can make fail.
 */
package com.mideza.presentation.ui.maps

import android.Manifest
import android.app.Activity
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.preference.PreferenceManager
import android.support.design.widget.BottomSheetBehavior
import android.support.v4.view.GravityCompat
import android.support.v4.widget.DrawerLayout
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.mideza.cupopbus.R
import com.mideza.presentation.AppRun
import com.mideza.presentation.model.BusStationItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URL

/** The map screen's jobs, from the app's start against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class MapsJobsTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * commit() stores synchronously, so a value seeded before loaded() is already there when the
     * activity first reads it.
     */
    private val prefs = PreferenceManager.getDefaultSharedPreferences(app)

    @Before
    fun server() = AppRun.useServer()

    /**
     * Checks run only once the map holds 22 markers, so none of them sees a half-drawn map.
     */
    private fun loaded(): Pair<MapsActivity, GoogleMap> {
        val maps = AppRun.startMaps().get()
        val map = AppRun.map(maps)
        AppRun.waitFor { map.markers.size == 22 }
        return maps to map
    }

    private fun sheet(activity: Activity, id: Int) = BottomSheetBehavior.from(activity.findViewById<View>(id)).state

    /**
     * Bus markers are told apart from stations here by not being flat; first() throws if no marker
     * matches.
     */
    private fun GoogleMap.bus(id: String) = markers.first { it.tag == id && !it.isFlat }

    @Test
    fun routesStationsAndBusesAreDrawnAndBusesMoveOnEachPoll() {
        prefs.edit().putBoolean("busline-2", false).commit()
        val (maps, map) = loaded()
        assertEquals(listOf(0xFFE53935.toInt(), 0xFF1E88E5.toInt(), 0xFF43A047.toInt()), map.polylines.map { it.color })
        assertEquals(listOf(true, false, true), map.polylines.map { it.isVisible })
        assertFalse(map.bus("bus03").isVisible)
        // Station markers carry this title; none shows at the starting camera, and all show at
        // zoom 17.
        val stations = map.markers.filter { it.title == "station_marker_tag" }
        assertTrue(stations.none { it.isVisible })
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(stations[0].position, 17f))
        assertTrue(stations.all { it.isVisible })
        val stops = maps.mViewModel.stops.value!!
        // Pushing a copy of the first stop under a new id, s99, changes the stops; after another
        // camera move, every station marker found must still be visible.
        maps.mViewModel.stops.setValue(stops + stops[0].run { BusStationItem("s99", name, latLng, busLineStatusList) })
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(stations[0].position, 17.5f))
        assertTrue(map.markers.filter { it.title == "station_marker_tag" }.all { it.isVisible })

        // The wait re-reads bus01's position until a later poll has moved it.
        val bus = map.bus("bus01")
        val start = bus.position
        assertEquals(1f, bus.alpha)
        AppRun.waitFor(15) { bus.position != start }
    }

    @Test
    fun tappingALineInTheSheetHidesAndShowsItsRouteAndBusesAndSavesIt() {
        val (maps, map) = loaded()
        maps.findViewById<View>(R.id.fab).performClick()
        AppRun.idle()
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet(maps, R.id.bus_line_bs))
        val row = { maps.findViewById<RecyclerView>(R.id.bus_line_recycler).findViewHolderForAdapterPosition(0)!!.itemView }
        row().performClick()
        AppRun.idle()
        assertFalse(map.polylines[0].isVisible)
        assertFalse(map.bus("bus01").isVisible)
        // The default of true makes this check fail unless the tap wrote false; the check below
        // flips the default for the same reason.
        assertFalse(prefs.getBoolean("busline-1", true))
        row().performClick()
        AppRun.idle()
        assertTrue(map.polylines[0].isVisible && map.bus("bus01").isVisible && prefs.getBoolean("busline-1", false))
    }

    @Test
    fun tappingABusOpensItsSheetAndFocusesIt() {
        val (maps, map) = loaded()
        val bus = map.bus("bus03")
        map.clickMarker(bus)
        AppRun.idle()
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet(maps, R.id.bus_detail_bs))
        assertEquals("Line 2", maps.findViewById<TextView>(R.id.bus_line_tv).text.toString())
        assertEquals(app.getString(R.string.online_status), maps.findViewById<TextView>(R.id.bus_status_tv).text.toString())
        assertEquals(bus.position, map.cameraPosition.target)
        assertEquals(17f, map.cameraPosition.zoom)
    }

    @Test
    fun tappingAStationOpensItsSheetWithItsLinesAndFocusesIt() {
        val (maps, map) = loaded()
        val station = map.markers.first { it.tag == "s02" }
        map.clickMarker(station)
        AppRun.idle()
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet(maps, R.id.bus_station_bs))
        assertEquals("Library", maps.findViewById<TextView>(R.id.station_name_tv).text.toString())
        assertEquals(3, maps.findViewById<RecyclerView>(R.id.bus_status_recycler_view).adapter!!.itemCount)
        assertEquals(station.position, map.cameraPosition.target)
    }

    @Test
    fun trafficButtonShowsTrafficAndHidesRoutesAndBackKeepingEachLinesChoice() {
        prefs.edit().putBoolean("busline-1", false).commit()
        val (maps, map) = loaded()
        val traffic = maps.findViewById<View>(R.id.traffic_iv)
        traffic.performClick()
        AppRun.idle()
        assertTrue(map.isTrafficEnabled)
        assertTrue(map.polylines.none { it.isVisible })
        traffic.performClick()
        AppRun.idle()
        assertFalse(map.isTrafficEnabled)
        assertEquals(listOf(false, true, true), map.polylines.map { it.isVisible })
    }

    @Test
    fun locationButtonAsksPermissionThenGpsThenMovesToTheDevice() {
        // Three presses cover three stages: with no permission, fine location is requested; with
        // GPS off, an activity is started for a result; with GPS on, the camera moves to a fix.
        val (maps, map) = loaded()
        val button = maps.findViewById<View>(R.id.my_location_iv)
        button.performClick()
        AppRun.idle()
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION), shadowOf(maps).lastRequestedPermission.requestedPermissions.toList())

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locationManager = maps.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // With the permission granted but GPS off, the press starts an activity for a result,
        // which is identified by its request code.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        button.performClick()
        AppRun.idle()
        assertEquals(1002, shadowOf(maps).nextStartedActivityForResult.requestCode)

        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        button.performClick()
        AppRun.idle()
        shadowOf(locationManager).simulateLocation(
                Location(LocationManager.GPS_PROVIDER).apply { latitude = 13.735; longitude = 100.525 })
        AppRun.idle()
        assertEquals(LatLng(13.735, 100.525), map.cameraPosition.target)

        // With a last known location set, one press alone moves the camera there, with no
        // simulated fix.
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER,
                Location(LocationManager.GPS_PROVIDER).apply { latitude = 13.74; longitude = 100.53 })
        button.performClick()
        AppRun.idle()
        assertEquals(LatLng(13.74, 100.53), map.cameraPosition.target)
    }

    @Test
    fun anHttpErrorShowsItsSnackbarWhoseRetryFetchesAgainAndOtherErrorsADialog() {
        // The handler captures failing and runs on HttpServer's own thread for each request, so
        // setting failing to false switches later responses from an empty 503 to the server's real
        // bytes.
        var failing = true
        val proxy = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        proxy.createContext("/") { exchange ->
            val body = if (failing) ByteArray(0) else URL("http://127.0.0.1:${AppRun.server.port}${exchange.requestURI}").readBytes()
            exchange.sendResponseHeaders(if (failing) 503 else 200, if (failing) -1 else body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        proxy.start()
        AppRun.useServer("http://127.0.0.1:${proxy.address.port}/")
        val maps = AppRun.startMaps().get()
        val map = AppRun.map(maps)
        val text = { maps.findViewById<TextView>(android.support.design.R.id.snackbar_text)?.text?.toString() }
        AppRun.waitFor { text() == app.getString(R.string.could_not_fetch_data) }

        failing = false
        // With the proxy now forwarding, pressing the snackbar's retry must fetch again and draw
        // all 22 markers.
        maps.findViewById<View>(android.support.design.R.id.snackbar_action).performClick()
        AppRun.waitFor { map.markers.size == 22 }

        // Once the proxy is gone, fetches fail with no HTTP status, and that must end in a
        // MaterialDialog titled unknown_error.
        proxy.stop(0)
        AppRun.waitFor(15) { (ShadowDialog.getLatestDialog() as? MaterialDialog)?.isShowing == true }
        assertEquals(app.getString(R.string.unknown_error), (ShadowDialog.getLatestDialog() as MaterialDialog).titleView.text.toString())
    }

    @Test
    fun selectionAndCameraSurviveRecreation() {
        // The controller is kept because recreate() replaces the activity, so the map is fetched
        // again from the new activity before the checks.
        val controller = AppRun.startMaps()
        var map = AppRun.map(controller.get())
        AppRun.waitFor { map.markers.size == 22 }
        // This selects station s05 and then moves the camera away from where the click put it, so
        // the restored target shows that the camera itself was saved.
        map.clickMarker(map.markers.first { it.tag == "s05" })
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(13.74, 100.53), 16.5f))
        AppRun.idle()
        controller.recreate()
        AppRun.idle()
        val maps = controller.get()
        map = AppRun.map(maps)
        assertEquals(LatLng(13.74, 100.53), map.cameraPosition.target)
        assertEquals(16.5f, map.cameraPosition.zoom)
        assertEquals("s05", maps.mViewModel.selectedStop.value!!.id)
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet(maps, R.id.bus_station_bs))
        assertEquals(View.GONE, maps.findViewById<View>(R.id.fab).visibility)
    }

    @Test
    fun backClosesTheDrawerThenTheSheetThenLeaves() {
        val (maps, map) = loaded()
        val drawer = maps.findViewById<DrawerLayout>(R.id.drawer_layout)
        drawer.openDrawer(GravityCompat.START, false)
        map.clickMarker(map.bus("bus01"))
        AppRun.idle()
        maps.onBackPressed()
        // computeScroll steps the drawer's closing animation, which normally advances during
        // drawing, until the drawer reports closed.
        AppRun.waitFor { drawer.computeScroll(); !drawer.isDrawerOpen(GravityCompat.START) }
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet(maps, R.id.bus_detail_bs))
        maps.onBackPressed()
        AppRun.idle()
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, sheet(maps, R.id.bus_detail_bs))
        assertFalse(maps.isFinishing)
        maps.onBackPressed()
        assertTrue(maps.isFinishing)
    }
}
