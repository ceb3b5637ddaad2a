/*
 * Declares the view handles and the three data variables of the maps app bar layout. A subclass
 * decides how those variables reach the views. The constructor stores each included child binding
 * and registers it as contained, which makes this binding the child's parent. Callers or an
 * enclosing binding supply station, busGps and the view model through the abstract setters.
 */
package com.mideza.presentation.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.FloatingActionButton;
import android.view.View;

import com.mideza.presentation.model.BusGpsItem;
import com.mideza.presentation.model.BusStationItem;
import com.mideza.presentation.ui.maps.MapsViewModel;
import com.mideza.presentation.view.CenteredTitleToolbar;

/**
 * App bar with toolbar, FAB and three included sheet bindings. Subclasses route station,
 * busGps and viewModel into them.
 */
public abstract class AppBarMapsBinding extends ViewDataBinding {

    /**
     * Protected so that subclass setters can store into these fields and the subclass's
     * executeBindings can read them back.
     */
    protected BusStationItem station;
    protected BusGpsItem busGps;
    protected MapsViewModel viewModel;

    public final BusStationItemBinding stationItemBinding;
    public final BusLineListBinding busLineListBinding;
    public final BusStatusBinding busStatusBinding;
    public final FloatingActionButton fab;
    public final CenteredTitleToolbar toolbar;

    protected AppBarMapsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
          BusStationItemBinding stationItemBinding, BusLineListBinding busLineListBinding,
          BusStatusBinding busStatusBinding, FloatingActionButton fab, CenteredTitleToolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.stationItemBinding = stationItemBinding;
        setContainedBinding(this.stationItemBinding);
        this.busLineListBinding = busLineListBinding;
        setContainedBinding(this.busLineListBinding);
        this.busStatusBinding = busStatusBinding;
        setContainedBinding(this.busStatusBinding);
        this.fab = fab;
        this.toolbar = toolbar;
    }

    public abstract void setStation(BusStationItem station);

    public abstract void setBusGps(BusGpsItem busGps);

    public abstract void setViewModel(MapsViewModel viewModel);
}
