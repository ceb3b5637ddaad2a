/*
 * Adapts display items into a sorted, data-bound list whose rows report taps through the
 * constructor lambda. Items sort by displayName, and the view type doubles as the layout id to
 * inflate. Each station row holds a small horizontal list of bus line statuses, which is refreshed
 * on every bind.
 */
package com.mideza.presentation.ui.search

import android.content.Context
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.github.wrdlbrnft.sortedlistadapter.SortedListAdapter
import com.mideza.cupopbus.R
import com.mideza.presentation.databinding.BusStatusBinding2
import com.mideza.presentation.model.BusStationItem
import com.mideza.presentation.model.DisplayableItem
import com.mideza.presentation.ui.maps.BusLineStatusAdapter

/**
 * The order comes from String.compareTo on displayName, which is case-sensitive, so uppercase
 * names sort before lowercase ones.
 */
class SearchAdapter(context: Context, val listener: (DisplayableItem) -> Unit) :
    SortedListAdapter<DisplayableItem>(
        context, DisplayableItem::class.java,
        kotlin.Comparator { o1, o2 -> o1.displayName.compareTo(o2.displayName) }
    ) {

    // Both branches return the station layout, so every item gets the same view type.
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is BusStationItem -> R.layout.item_search_bus_station
        else -> R.layout.item_search_bus_station
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): SortedListAdapter.ViewHolder<out DisplayableItem> {
        // viewType is used directly as the layout resource id returned by getItemViewType(position).
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            viewType,
            parent,
            false
        )

        return SearchViewHolder(binding)
    }

    inner class SearchViewHolder(private val binding: ViewDataBinding) :
        SortedListAdapter.ViewHolder<DisplayableItem>(binding.root) {

        init {
            // Rows whose binding is another type get no click handler and no inner list.
            if (binding is BusStatusBinding2) {
                binding.setClickListener(View.OnClickListener {
                    // The item is read at the holder's position when tapped, so the result
                    // reflects list changes made after binding.
                    listener(getItem(adapterPosition))
                })

                binding.busStatusRecyclerView.apply {
                    adapter = BusLineStatusAdapter(BusLineStatusAdapter.Size.SMALL)
                    layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                    isNestedScrollingEnabled = false
                }
            }
        }

        override fun performBind(item: DisplayableItem) {
            bindItem(item)
        }

        private fun bindItem(item: DisplayableItem) {
            if (binding is BusStatusBinding2) {
                // A non-station item binds null as the group and null as the statuses.
                val busStation = item as? BusStationItem
                binding.setBusStatusGroup(busStation)

                binding.busStatusRecyclerView.adapter
                    .run { this as? BusLineStatusAdapter }
                    ?.setStatuses(busStation?.busLineStatusList)
            }

            // Applies the bindings now, so the row holds its data before it is measured.
            binding.executePendingBindings()
        }
    }
}
