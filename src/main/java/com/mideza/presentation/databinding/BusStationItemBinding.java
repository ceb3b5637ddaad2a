/*
 * Abstract binding for the bus item sheet layout. It holds the layout's views as public fields
 * plus a protected busGps variable that the subclass reads. The constructor takes the layout root,
 * which it passes to ViewDataBinding, separately from root1, the ConstraintLayout stored in the
 * field named root.
 */
package com.mideza.presentation.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mideza.presentation.model.BusGpsItem;

/**
 * Sheet showing one bus's crowd icon, line text and connection status. The guidelines are
 * only layout anchors.
 */
public abstract class BusStationItemBinding extends ViewDataBinding {

    public final Guideline leftGuideline;
    public final Guideline midGuideline;
    public final ConstraintLayout root;
    public final TextView titleTextView;
    public final Guideline topGuideline;
    public final ImageView iconView;
    public final TextView lineTextView;
    public final TextView destinationTextView;

    /**
     * Assigned only through the subclass's setBusGps, which also marks it dirty. The subclass's
     * executeBindings reads it, and a null value is passed on to all three adapters.
     */
    protected BusGpsItem busGps;

    protected BusStationItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
          ConstraintLayout root1, ImageView iconView, TextView lineTextView,
          TextView destinationTextView, Guideline leftGuideline, TextView titleTextView,
          Guideline topGuideline, Guideline midGuideline) {
        // localFieldCount is 0 in the shown subclass, since nothing is observed.
        super(bindingComponent, root, localFieldCount);
        this.root = root1;
        this.iconView = iconView;
        this.lineTextView = lineTextView;
        this.destinationTextView = destinationTextView;
        this.leftGuideline = leftGuideline;
        this.titleTextView = titleTextView;
        this.topGuideline = topGuideline;
        this.midGuideline = midGuideline;
    }

    public abstract void setBusGps(BusGpsItem busGps);
}
