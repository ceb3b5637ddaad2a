/*
 * Adapter for bus line statuses, shown in one of two layouts chosen once per adapter by the Size
 * given to the constructor. setStatuses replaces the whole list and redraws every row, and a null
 * list shows no rows. Each holder keeps its binding as a plain ViewDataBinding, and bindStatus
 * checks the concrete type to set the status.
 */
package com.mideza.presentation.ui.maps

import android.databinding.ViewDataBinding
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.mideza.presentation.databinding.MediumStatusBinding
import com.mideza.presentation.databinding.SmallStatusBinding
import com.mideza.presentation.model.BusLineStatusItem

class BusLineStatusAdapter(private val statusSize: Size) :
    RecyclerView.Adapter<BusLineStatusAdapter.StatusViewHolder>() {

    /**
     * Null until setStatuses is called; getItemCount treats null as zero rows.
     */
    private var statuses: List<BusLineStatusItem>? = null

    fun setStatuses(statuses: List<BusLineStatusItem>?) {
        this.statuses = statuses
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatusViewHolder {
        // viewType is ignored, so every row uses the same layout; for example, Size.SMALL inflates
        // SmallStatusBinding for each row.
        return when (statusSize) {
            Size.SMALL -> {
                val binding = SmallStatusBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                StatusViewHolder(binding)
            }
            Size.MEDIUM -> {
                val binding = MediumStatusBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                StatusViewHolder(binding)
            }
        }
    }

    override fun getItemCount(): Int {
        return statuses?.size ?: 0
    }

    override fun onBindViewHolder(holder: StatusViewHolder, position: Int) {
        statuses?.get(position)?.let { holder.bindStatus(it) }
    }

    inner class StatusViewHolder(private val itemBinding: ViewDataBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        fun bindStatus(busLineStatus: BusLineStatusItem) {
            // The two generated bindings share no type that declares setBusLineStatus, so the when
            // smart-casts to each one; a binding of any other type gets no status.
            when (itemBinding) {
                is SmallStatusBinding -> {
                    itemBinding.setBusLineStatus(busLineStatus)
                }
                is MediumStatusBinding -> itemBinding.setBusLineStatus(busLineStatus)
            }
            // Runs for either type so the row shows the new status before it is measured.
            itemBinding.executePendingBindings()
        }

    }

    enum class Size {
        SMALL, MEDIUM
    }
}
