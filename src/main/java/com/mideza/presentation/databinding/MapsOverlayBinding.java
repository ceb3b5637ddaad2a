/*
 * Abstract binding for the maps overlay layout. It has location and traffic icon handles and a
 * viewModel variable supplied through setViewModel.
 */
package com.mideza.presentation.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

import com.mideza.presentation.ui.maps.MapsViewModel;

public abstract class MapsOverlayBinding extends ViewDataBinding {

    /**
     * The app bar binding passes its own view model here whenever its viewModel bit or
     * full-refresh bit is set.
     */
    protected MapsViewModel viewModel;

    public final ImageView locationIcon;
    public final ImageView trafficIcon;

    protected MapsOverlayBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
          ImageView locationIcon, ImageView trafficIcon) {
        super(bindingComponent, root, localFieldCount);
        this.locationIcon = locationIcon;
        this.trafficIcon = trafficIcon;
    }

    public abstract void setViewModel(MapsViewModel viewModel);
}
