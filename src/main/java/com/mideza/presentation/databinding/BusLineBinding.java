/*
 * Declares the binding for a bus line item layout. It holds the number text view, the bound bus
 * line and a click listener, and leaves both setters to a concrete binding. The inflate helpers
 * obtain that concrete binding from DataBindingUtil for the item layout.
 */
package com.mideza.presentation.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mideza.cupopbus.R;
import com.mideza.presentation.model.BusPolylineItem;

public abstract class BusLineBinding extends ViewDataBinding {

    /**
     * Set through setBusLine and read by the concrete binding on each rebind; it is null until
     * set.
     */
    protected BusPolylineItem busLine;
    /**
     * Set through setClickListener; the concrete binding attaches it to the number text when it
     * rebinds.
     */
    protected View.OnClickListener clickListener;
    public final TextView numberText;

    protected BusLineBinding(DataBindingComponent bindingComponent, View root
            , int localFieldCount
            , TextView numberText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.numberText = numberText;
    }
    public abstract void setClickListener(View.OnClickListener clickListener);
    public abstract void setBusLine(BusPolylineItem busLine);

    public static BusLineBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static BusLineBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast depends on the bus line item layout being bound to a subclass of this type.
        return (BusLineBinding) DataBindingUtil.inflate(inflater, R.layout.item_bus_line, root, attachToRoot, bindingComponent);
    }
}
