/*
 * Maps domain BusGps and BusPolyline values with the app's item mappers under Robolectric. It
 * checks the derived status, crowd level and line text, and the line order and saved visibility.
 */
package com.mideza.presentation.di.repository

import android.preference.PreferenceManager
import com.mideza.domain.model.BusGps
import com.mideza.domain.model.BusPolyline
import com.mideza.presentation.model.ConnectionStatus
import com.mideza.presentation.model.CrowdLevel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Date

/** The rules the map's items are mapped by. */
@RunWith(RobolectricTestRunner::class)
class ItemMappersTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * Fed in the order 2 then 1; gps() looks up line text in this mapped list.
     */
    private val lines = BusPolylineItemMapper(context).mapList(listOf(
            BusPolyline(2, "Line 2", "1E88E5", emptyList(), listOf("s1")),
            BusPolyline(1, "Line 1", "E53935", emptyList(), emptyList())))

    private fun gps(ageMs: Long, line: Int?, crowd: String?) = BusGpsItemMapper().map(
            BusGps("b", "B", line, Date(System.currentTimeMillis() - ageMs), 13.7, 100.5, 0f, 0.0, crowd), lines)

    @Test
    fun gpsStatusFollowsTheFixAgeAndCrowdednessItsLevel() {
        // Ages of 0, one minute and one hour give ONLINE, FETCHING and OFFLINE.
        assertEquals(listOf(ConnectionStatus.ONLINE, ConnectionStatus.FETCHING, ConnectionStatus.OFFLINE),
                listOf(0L, 60_000L, 3_600_000L).map { gps(it, 1, null).status })
        // The unrecognised value full falls back to COMFORT.
        assertEquals(listOf(CrowdLevel.CROWDED, CrowdLevel.PACKED, CrowdLevel.COMFORT),
                listOf("crowded", "packed", "full").map { gps(0, 1, it).crowdLevel })
        // A null line shows as -.
        assertEquals(listOf("Line 2", "-"), listOf(2, null).map { gps(0, it, null).lineText })
    }

    @Test
    fun linesAreSortedByIdWithTheirSavedVisibility() {
        // commit writes synchronously, so the mapper built next reads false for busline-2.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("busline-2", false).commit()
        // The input is reversed relative to lines, yet the output must still come out ordered by
        // id.
        val mapped = BusPolylineItemMapper(context).mapList(lines.map { BusPolyline(it.id, it.line, "E53935", emptyList(), it.stations) }.reversed())
        assertEquals(listOf(1, 2), mapped.map { it.id })
        assertEquals(listOf(true, false), mapped.map { it.visible.get() })
    }
}
