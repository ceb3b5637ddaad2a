/*
 * Declares a binding that exposes a recycler view, an image view and a status text view, and holds
 * a bus station item and a click listener whose setters a concrete binding supplies.
 */
package com.mideza.presentation.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mideza.presentation.model.BusStationItem;

public abstract class BusStatusBinding2 extends ViewDataBinding {

    /**
     * Set through setBusStatusGroup; BusStatusBindingImpl reads the item's name into statusText.
     */
    protected BusStationItem busStatusGroup;
    /**
     * BusStatusBindingImpl attaches this listener to the layout root, which is not one of the
     * views exposed here.
     */
    protected View.OnClickListener clickListener;
    public final RecyclerView busStatusRecyclerView;
    public final ImageView statusImage;
    public final TextView statusText;

    protected BusStatusBinding2(DataBindingComponent bindingComponent, View root
            , int localFieldCount
            , RecyclerView busStatusRecyclerView
            , ImageView statusImage
            , TextView statusText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.busStatusRecyclerView = busStatusRecyclerView;
        this.statusImage = statusImage;
        this.statusText = statusText;
    }
    public abstract void setClickListener(View.OnClickListener clickListener);
    public abstract void setBusStatusGroup(BusStationItem busStatusGroup);
}
