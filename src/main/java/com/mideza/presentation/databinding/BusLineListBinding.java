/*
 * Abstract binding for the bus line list layout. It exposes the container and the recycler view as
 * public handles and declares no data variables.
 */
package com.mideza.presentation.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

public abstract class BusLineListBinding extends ViewDataBinding {

    public final LinearLayout listContainer;
    public final RecyclerView recyclerView;

    protected BusLineListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
          LinearLayout listContainer, RecyclerView recyclerView) {
        // BusLineListImplBinding passes 0 here because it observes nothing.
        super(bindingComponent, root, localFieldCount);
        this.listContainer = listContainer;
        this.recyclerView = recyclerView;
    }
}
