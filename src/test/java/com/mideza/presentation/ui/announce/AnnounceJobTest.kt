/*
 * Opens the announcements dialog, an AnnounceActivity held in the map's fragment manager, from the
 * drawer and from a notification open, then checks the pager it shows. Small JDK HttpServer
 * instances control what the app fetches: an answer held back until the placeholder is on screen,
 * an empty list, or no listener at all. Helpers wait on the activity-scoped AnnounceViewModel's
 * announces value rather than on fixed delays.
 */
package com.mideza.presentation.ui.announce

import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.arch.lifecycle.ViewModelProviders
import android.widget.TextView
import com.mideza.cupopbus.R
import com.mideza.presentation.AppRun
import com.mideza.presentation.resource.Resource
import com.mideza.presentation.ui.maps.MapsActivity
import com.onesignal.OSNotificationOpenResult
import com.onesignal.OneSignal
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.URL
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/** Job 10: the announcements dialog, from the drawer and from an opened notification. */
@RunWith(RobolectricTestRunner::class)
class AnnounceJobTest {

    private fun openFromDrawer(): MapsActivity {
        val maps = AppRun.startMaps().get()
        AppRun.tapDrawerItem(maps, R.id.nav_announcement)
        AppRun.waitFor { dialog(maps) != null }
        return maps
    }

    /**
     * Null until the drawer action has added the dialog.
     */
    private fun dialog(maps: MapsActivity) = maps.supportFragmentManager.fragments.filterIsInstance<AnnounceActivity>().firstOrNull()

    /** The dialog's pager once the fetch has an outcome, with its pages laid out. */
    private fun pager(maps: MapsActivity): ViewPager {
        // Waits until announces holds Success or Failure, then idles 100 ms so the pager lays out
        // its pages.
        AppRun.waitFor { ViewModelProviders.of(maps)[AnnounceViewModel::class.java].announces.value.let { it is Resource.Success || it is Resource.Failure } }
        AppRun.idle(100)
        return dialog(maps)!!.view!!.findViewById(R.id.announce_viewpager)
    }

    @Test
    fun drawerShowsTheServersAnnouncementsEvenWhenTheyArriveAfterLayout() {
        // the answer is held until the pager has laid out its placeholder page
        val held = CountDownLatch(1)
        val slow = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Handlers run on a pool rather than on the server's single default thread, so a held
        // request blocks no other request.
        slow.executor = Executors.newCachedThreadPool()
        slow.createContext("/announcements") {
            // Waits at most 10 s, so the answer is still sent after the timeout even without
            // countDown.
            held.await(10, TimeUnit.SECONDS)
            // Relays the shared server's announcements, so the data matches the normal endpoint.
            val body = URL("http://127.0.0.1:${AppRun.server.port}/announcements").readBytes()
            it.sendResponseHeaders(200, body.size.toLong()); it.responseBody.use { o -> o.write(body) }
        }
        slow.start()
        try {
            AppRun.useServer("http://127.0.0.1:${slow.address.port}/")
            val maps = openFromDrawer()
            AppRun.idle(100)
            val placeholder = dialog(maps)!!.view!!.findViewById<ViewPager>(R.id.announce_viewpager).getChildAt(0) as TextView
            // While the answer is held, the pager shows the no_announcement placeholder.
            assertEquals(maps.getString(R.string.no_announcement), placeholder.text.toString())
            // Releases the held answer only after the placeholder has been checked.
            held.countDown()
            val pager = pager(maps)
            assertEquals(2, pager.adapter!!.count)
            // Asks the adapter for the page at position 0, a Fragment whose view is read directly.
            val page = (pager.adapter!!.instantiateItem(pager, 0) as Fragment).view!!
            assertEquals("New timetable", page.findViewById<TextView>(R.id.title_tv).text.toString())
            assertEquals("Buses run every 10 minutes on weekdays.", page.findViewById<TextView>(R.id.detail_tv).text.toString())
            // Only the end of the formatted date is compared.
            assertTrue(page.findViewById<TextView>(R.id.date_tv).text.endsWith("Dec 2026"))
        } finally {
            slow.stop(0)
        }
    }

    @Test
    fun emptyListShowsThePlaceholder() {
        val empty = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // A length of 2 matches the two bytes of the empty JSON array.
        empty.createContext("/announcements") { it.sendResponseHeaders(200, 2); it.responseBody.use { o -> o.write("[]".toByteArray()) } }
        empty.start()
        try {
            AppRun.useServer("http://127.0.0.1:${empty.address.port}/")
            val pager = pager(openFromDrawer())
            // An empty list is not an error, so no toast appears.
            assertEquals(null, ShadowToast.getLatestToast())
            // When the list is empty, the placeholder is the only page.
            assertEquals(1, pager.adapter!!.count)
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.no_announcement), (pager.getChildAt(0) as TextView).text.toString())
        } finally {
            empty.stop(0)
        }
    }

    @Test
    fun failedFetchToastsTheError() {
        // ServerSocket(0) takes a free port and use closes it at once, so the URL names a port
        // nothing listens on.
        AppRun.useServer("http://127.0.0.1:${ServerSocket(0).use { it.localPort }}/")
        val maps = openFromDrawer()
        AppRun.waitFor { ShadowToast.getLatestToast() != null }
        assertEquals(maps.getString(R.string.error_toast), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun openedNotificationBringsTheMapWithTheDialog() {
        AppRun.useServer()
        val first = AppRun.startMaps()
        // An empty open result is enough for the app to start MapsActivity from the application
        // context.
        OneSignal.handleNotificationOpen(OSNotificationOpenResult())
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(MapsActivity::class.java.name, intent.component!!.className)
        // a new map screen shows the dialog on creation
        assertEquals(2, pager(Robolectric.buildActivity(MapsActivity::class.java, intent).setup().get()).adapter!!.count)
        // the map screen brought to front shows it on the new intent
        first.newIntent(intent)
        // Lets the new-intent handling show the dialog before the pager is looked up.
        AppRun.idle(100)
        assertEquals(2, pager(first.get()).adapter!!.count)
    }
}
