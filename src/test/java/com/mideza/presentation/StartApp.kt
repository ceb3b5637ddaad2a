/*
 * Prints each polyline's colour, point count and visibility, the station markers shown at the
 * current zoom and every bus marker. It then renders the window's decor view into
 * target/start-screen.png.
 */
package com.mideza.presentation

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start example (README): the stand-in API server on 127.0.0.1, the app launched from its
 * launcher activity in Robolectric, a few bus polls, then what the map shows and a screenshot.
 * Not part of the test run (the name matches no test pattern); asserts nothing.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {

    @Test
    fun start() {
        AppRun.useServer()
        println("API server: " + System.getProperty("popbus.api.url"))
        val maps = AppRun.startMaps().get()
        val map = AppRun.map(maps)
        val end = System.currentTimeMillis() + 12_000
        // waitFor's 20 s limit lies past the 12 s target, so the loop ends on the clock without
        // timing out, idling the looper meanwhile.
        AppRun.waitFor(20) { System.currentTimeMillis() > end }

        println("Screen: " + maps.getSupportActionBar()?.title)
        map.polylines.forEachIndexed { i, route ->
            println("Route ${i + 1}: colour #%06X, %d points, %s".format(route.color and 0xFFFFFF, route.points.size, if (route.isVisible) "shown" else "hidden"))
        }
        val stations = map.markers.filter { it.title == "station_marker_tag" }
        println("Stations: ${stations.size} (${stations.count { it.isVisible }} shown at zoom ${map.cameraPosition.zoom})")
        // Markers that lack the station title and are not flat are printed as buses, using the tag
        // as id and the title as line.
        map.markers.filter { it.title != "station_marker_tag" && !it.isFlat }.forEach {
            println("Bus ${it.tag} on line ${it.title} at ${it.position}, alpha ${it.alpha}")
        }

        val decor = maps.window.decorView
        // Robolectric draws no frames, so the pre-draw listeners are fired by hand before drawing.
        decor.viewTreeObserver.dispatchOnPreDraw()
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        val file = File("target/start-screen.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: " + file.absolutePath)
    }
}
