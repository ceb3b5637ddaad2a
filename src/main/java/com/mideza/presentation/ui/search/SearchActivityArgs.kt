/*
 * Carries the optional station list into the search screen as a parcelable array extra and reads
 * it back there.
 */
package com.mideza.presentation.ui.search

import android.content.Context
import android.content.Intent
import com.mideza.presentation.model.BusStationItem
import com.mideza.presentation.ui.base.ActivityLauncher

data class SearchActivityArgs(val busStations: List<BusStationItem>?) : ActivityLauncher {

    override fun createIntent(context: Context): Intent =
        Intent(context, SearchActivity::class.java)
            .apply {
                putExtra(
                    "searchable_key",
                    busStations?.toTypedArray()
                )
            }

    companion object {
        /**
         * Entries that are not BusStationItem are dropped, and a missing extra yields null
         * stations.
         */
        fun fromIntent(intent: Intent) = SearchActivityArgs(
            intent.getParcelableArrayExtra("searchable_key")
                ?.filterIsInstance<BusStationItem>()
        )
    }
}
