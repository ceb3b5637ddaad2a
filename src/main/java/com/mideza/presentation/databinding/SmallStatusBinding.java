/*
 * Declares the binding for the small bus line status layout. It exposes no views and holds one
 * BusLineStatusItem, set through an abstract setter. The inflate helpers ask DataBindingUtil for
 * the concrete binding of that layout.
 */
package com.mideza.presentation.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mideza.cupopbus.R;
import com.mideza.presentation.model.BusLineStatusItem;

public abstract class SmallStatusBinding extends ViewDataBinding {

    /**
     * Read by the concrete binding whenever it rebinds; it is null until setBusLineStatus runs.
     */
    protected BusLineStatusItem busLineStatus;

    protected SmallStatusBinding(DataBindingComponent bindingComponent, View root
            , int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setBusLineStatus(BusLineStatusItem busLineStatus);

    public static SmallStatusBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static SmallStatusBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast holds only because the small status layout is bound to a subclass of this type.
        return (SmallStatusBinding) DataBindingUtil.inflate(inflater, R.layout.item_bus_line_status_small, root, attachToRoot, bindingComponent);
    }
}
