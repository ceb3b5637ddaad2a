/*
 * Abstract binding for the maps drawer layout. It exposes the drawer, the navigation view and the
 * included app bar binding, and declares setters for busGps, station and viewModel. The
 * constructor registers the app bar as a contained binding, which makes this binding its parent
 * for rebinds.
 */
package com.mideza.presentation.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import com.mideza.presentation.model.BusGpsItem;
import com.mideza.presentation.model.BusStationItem;
import com.mideza.presentation.ui.maps.MapsViewModel;

/**
 * Holds the drawer, its navigation view and the included app bar binding. Subclasses pass
 * busGps, station and viewModel on to the app bar.
 */
public abstract class DrawerMapsBinding extends ViewDataBinding {

    public final AppBarMapsBinding appBarBinding;
    public final DrawerLayout drawerLayout;
    public final NavigationView navView;

    /**
     * Held here so the subclass can forward them to the app bar in executeBindings, where a null
     * value is forwarded as well.
     */
    protected BusGpsItem busGps;
    protected BusStationItem station;
    protected MapsViewModel viewModel;

    protected DrawerMapsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
          AppBarMapsBinding appBarBinding, DrawerLayout drawerLayout, NavigationView navView) {
        super(bindingComponent, root, localFieldCount);
        this.appBarBinding = appBarBinding;
        setContainedBinding(this.appBarBinding);
        this.drawerLayout = drawerLayout;
        this.navView = navView;
    }

    public abstract void setBusGps(BusGpsItem busGps);

    public abstract void setStation(BusStationItem station);

    public abstract void setViewModel(MapsViewModel viewModel);
}
