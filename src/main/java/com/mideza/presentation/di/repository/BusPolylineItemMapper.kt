/*
 * Maps domain polylines into UI items. It parses each hex colour and restores each line's
 * visibility from default shared preferences, keyed by line id, with an unsaved line shown.
 */
package com.mideza.presentation.di.repository

import android.content.Context
import android.graphics.Color
import android.preference.PreferenceManager
import com.mideza.domain.model.BusPolyline
import com.mideza.presentation.model.BusPolylineItem
import java.util.Comparator

class BusPolylineItemMapper(context: Context) {

    private val preferences = PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * A "#" is prepended before parsing, so "FF0000" becomes "#FF0000". Color.parseColor throws
     * IllegalArgumentException if the result is not a colour it accepts.
     */
    fun map(data: BusPolyline) = BusPolylineItem(
            data.id,
            data.line,
            Color.parseColor("#${data.color}"),
            data.polyline,
            data.stations
    ).also {
        // Restore the line's saved visibility, shown by default
        it.visible.set(preferences.getBoolean("busline-${it.id}", true))
    }

    /**
     * The result is sorted by ascending id. Because sortedWith is stable, items with equal ids
     * keep their input order.
     */
    fun mapList(dataList: List<BusPolyline>) = dataList.map { map(it) }.sortedWith(ByIdComparator())

    class ByIdComparator : Comparator<BusPolylineItem> {

        override fun compare(o1: BusPolylineItem, o2: BusPolylineItem) = compareValues(o1.id, o2.id)

    }

}
