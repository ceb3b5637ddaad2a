/*
 * Lets Robolectric tests run the app as a user would, against one ApiServer shared by all tests.
 * Robolectric's main looper runs only when idled, so helpers that wait on posted or delayed UI
 * work advance it explicitly. Launch goes from the launcher intent to SplashActivity and then to
 * whatever activity it starts, each built with setup().
 */
package com.mideza.presentation

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.support.design.widget.NavigationView
import android.support.v4.view.GravityCompat
import android.support.v4.widget.DrawerLayout
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.mideza.cupopbus.R
import com.mideza.presentation.ui.maps.MapsActivity
import com.mideza.presentation.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubserver.ApiServer
import java.time.Duration

/** Test helper: the stand-in server and the app started as a user starts it. */
object AppRun {

    /**
     * Started on first use and never stopped here, so every test using AppRun shares this server
     * and its port.
     */
    val server: ApiServer by lazy { ApiServer.start(0) }

    /** Points the app at the stand-in server (or at [url]). */
    fun useServer(url: String = "http://127.0.0.1:${server.port}/") {
        System.setProperty("popbus.api.url", url)
    }

    /**
     * Advances the main looper's clock by ms and runs whatever falls due; with 0 it runs only
     * tasks already due.
     */
    fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Runs the main looper until [done] holds or [seconds] pass (work on other threads gets time). */
    fun waitFor(seconds: Long = 10, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
            // The real sleep gives background threads time, and idling the looper runs the results
            // they posted; check throws IllegalStateException once the given seconds have passed.
            idle(20)
        }
    }

    /** The launcher's intent as the device starts it, then the splash's next activity. */
    fun startSplash(): ActivityController<SplashActivity> =
        Robolectric.buildActivity(SplashActivity::class.java,
            RuntimeEnvironment.getApplication().packageManager
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().packageName)).setup()

    fun <T : Activity> next(from: Activity, type: Class<T>): ActivityController<T> {
        val intent: Intent = shadowOf(from).nextStartedActivity
        // Consumes the queued started intent and fails unless it names type.
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup()
    }

    /** App -> SplashActivity -> MapsActivity, with the map ready. */
    fun startMaps(): ActivityController<MapsActivity> {
        val splash = startSplash()
        // 200 ms of looper time lets the splash start MapsActivity before next() reads the intent.
        idle(200)
        return next(splash.get(), MapsActivity::class.java)
    }

    /** Taps a drawer item as a user does; nothing draws frames here, so computeScroll stands in for them while the drawer slides shut. */
    fun tapDrawerItem(maps: MapsActivity, item: Int) {
        val drawer = maps.findViewById<DrawerLayout>(R.id.drawer_layout)
        // Passing false skips the opening animation, so the drawer is already open when the item
        // is tapped.
        drawer.openDrawer(GravityCompat.START, false)
        maps.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(item, 0)
        repeat(30) { idle(20); drawer.computeScroll() }
    }

    fun map(activity: MapsActivity): GoogleMap {
        var map: GoogleMap? = null
        (activity.supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync { map = it }
        // Works only if getMapAsync calls back before returning; otherwise map stays null and !!
        // throws.
        return map!!
    }
}
