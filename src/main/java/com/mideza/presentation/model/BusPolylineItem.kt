/*
 * Bus route for the map, with its text, colour, points and station ids.
 */
package com.mideza.presentation.model

import android.databinding.ObservableBoolean

data class BusPolylineItem(
        val id: Int,
        val line: String,
        val color: Int,
        val polyline: List<List<Double>>,
        val stations: List<String>
) {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it, and a copy starts
     * visible again.
     */
    val visible = ObservableBoolean(true)
}
