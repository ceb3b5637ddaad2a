/*
 * RecyclerView adapter over a fixed list of bus lines. Each row is a data-bound BusLine layout,
 * and a click on a row passes that row's BusPolylineItem to the listener given to the constructor.
 */
package com.mideza.presentation.ui.maps

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mideza.presentation.databinding.BusLineBinding
import com.mideza.presentation.model.BusPolylineItem

class BusLineAdapter(
    private val busLineList: List<BusPolylineItem>,
    private val listener: (BusPolylineItem) -> Unit
) : RecyclerView.Adapter<BusLineAdapter.BusLineViewHolder>() {

    override fun onBindViewHolder(holder: BusLineViewHolder, position: Int) {
        holder.bindBusLine(busLineList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BusLineViewHolder {
        val binding = BusLineBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return BusLineViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return busLineList.size
    }

    /**
     * Declared inner so the holder can reach busLineList and listener.
     */
    inner class BusLineViewHolder(private val itemBinding: BusLineBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        /**
         * The listener is set once per holder and reads adapterPosition when the click happens, so
         * a recycled holder reports the item it currently shows.
         */
        init {
            itemBinding.setClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    listener(busLineList[adapterPosition])
                }
            })
        }

        fun bindBusLine(busLine: BusPolylineItem) {
            itemBinding.setBusLine(busLine)
            // Applies the binding now instead of on the next frame, so the row has its content
            // when RecyclerView measures it.
            itemBinding.executePendingBindings()
        }

    }
}
