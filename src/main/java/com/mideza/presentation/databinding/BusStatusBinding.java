/*
 * Abstract binding for the bus station sheet layout. It exposes the sheet's views as public fields
 * and a protected station variable that the subclass reads when binding. The constructor's root is
 * the layout root passed to ViewDataBinding, while root1 fills the field named root.
 */
package com.mideza.presentation.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.mideza.presentation.model.BusStationItem;

/**
 * Bottom sheet for one bus station. Of its views, this binding sets only the name text.
 */
public abstract class BusStatusBinding extends ViewDataBinding {

    public final FrameLayout frameLayout;
    public final ConstraintLayout root;
    public final TextView busNameTextView;
    public final RecyclerView busStatusRecycler;
    public final ImageView busIconView;
    public final TextView stationTextView;

    /**
     * Written only by setStation in the subclass. Its getName result feeds busNameTextView.
     */
    protected BusStationItem station;

    protected BusStatusBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
          ConstraintLayout root1, ImageView busIconView, RecyclerView busStatusRecycler,
          FrameLayout frameLayout, TextView busNameTextView, TextView stationTextView) {
        // The shown subclass passes 0 here, as it observes nothing.
        super(bindingComponent, root, localFieldCount);
        this.root = root1;
        this.busIconView = busIconView;
        this.busStatusRecycler = busStatusRecycler;
        this.frameLayout = frameLayout;
        this.busNameTextView = busNameTextView;
        this.stationTextView = stationTextView;
    }

    public abstract void setStation(BusStationItem station);
}
