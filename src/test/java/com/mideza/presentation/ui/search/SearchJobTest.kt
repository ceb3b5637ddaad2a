/*
 * One Robolectric test walks the search flow: it waits for the stops, clicks the map's search
 * action, and builds SearchActivity from the queued intent. It checks the toolbar, the sorted
 * list, the filtering and the result a row click returns, then hands that result back to
 * MapsActivity. names() reads adapter data, which changes on each setQuery, while rowText reads
 * drawn rows, which are checked only after idling.
 */
package com.mideza.presentation.ui.search

import android.app.Activity
import android.support.design.widget.BottomSheetBehavior
import android.support.v7.app.ActionBar
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.SearchView
import android.view.View
import android.widget.TextView
import com.mideza.cupopbus.R
import com.mideza.presentation.AppRun
import com.mideza.presentation.model.BusStationItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 9: search from the map's toolbar, filter as you type, pick a station, see it on the map. */
@RunWith(RobolectricTestRunner::class)
class SearchJobTest {

    @Test
    fun searchFiltersAndPickedStationOpensOnMap() {
        AppRun.useServer()
        val maps = AppRun.startMaps().get()
        // The expected list comes from the view model's stops, so the test waits until they are
        // loaded.
        AppRun.waitFor { maps.mViewModel.stops.value != null }
        shadowOf(maps).clickMenuItem(R.id.action_search)
        // Robolectric only records the started intent, so the test builds SearchActivity from it
        // itself.
        val searchIntent = shadowOf(maps).nextStartedActivity
        val search = Robolectric.buildActivity(SearchActivity::class.java, searchIntent).setup().get()
        AppRun.idle(500)
        val bar = search.getSupportActionBar()!!
        assertEquals(search.getString(R.string.search), bar.title)
        // The mask checks this one flag whatever other display options are set.
        assertEquals(ActionBar.DISPLAY_HOME_AS_UP, bar.displayOptions and ActionBar.DISPLAY_HOME_AS_UP)
        val list = search.findViewById<RecyclerView>(R.id.recycler_view)
        val adapter = list.adapter as SearchAdapter
        fun names() = (0 until adapter.itemCount).map { adapter.getItem(it).displayName }
        fun rowText(i: Int) = list.getChildAt(i).findViewById<TextView>(R.id.station_name_tv).text.toString()

        val all = maps.mViewModel.stops.value!!.map { it.displayName }
        assertEquals(10, all.size)
        assertEquals(all.sorted(), names())
        assertEquals("Dormitory หอพัก", names()[0])
        AppRun.idle(100)
        assertEquals("Dormitory", rowText(0))

        val searchView = search.findViewById<SearchView>(R.id.action_search)
        val progress = search.findViewById<View>(R.id.edit_progress_bar)
        // Padded, upper-case input still matches, so the query is trimmed and compared without
        // case; the progress bar shows until the test idles.
        searchView.setQuery("  LIBRARY ", false)
        assertEquals(listOf("Library ห้องสมุด"), names())
        assertEquals(View.VISIBLE, progress.visibility)
        AppRun.idle(500)
        assertEquals(View.GONE, progress.visibility)
        searchView.setQuery("", false)
        assertEquals(all.sorted(), names())
        // Thai text in a name matches as well.
        searchView.setQuery("สนาม", false)
        assertEquals(listOf("Stadium สนามกีฬา"), names())
        AppRun.idle(500)

        assertEquals("Stadium", rowText(0))
        // one badge per line, filled for lines 1 and 3 that stop at the stadium
        assertEquals(3, list.getChildAt(0).findViewById<RecyclerView>(R.id.bus_status_recycler_view).adapter!!.itemCount)
        // Picking a row finishes the search screen with RESULT_OK and the station as a parcelable
        // under "searchable_extra".
        list.getChildAt(0).performClick()
        val result = shadowOf(search)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        assertEquals(true, search.isFinishing)
        val station = result.resultIntent.getParcelableExtra<BusStationItem>("searchable_extra")!!
        assertEquals("s05", station.id)
        assertEquals(listOf(true, false, true), station.busLineStatusList.map { it.isVisible })

        // receiveResult answers the map screen's own search intent with the returned intent, as if
        // the search screen had come back.
        shadowOf(maps).receiveResult(searchIntent, Activity.RESULT_OK, result.resultIntent)
        AppRun.idle(500)
        assertEquals(BottomSheetBehavior.STATE_EXPANDED,
            BottomSheetBehavior.from(maps.findViewById<View>(R.id.bus_station_bs)).state)
        assertEquals(station.latLng, AppRun.map(maps).cameraPosition.target)
    }
}
