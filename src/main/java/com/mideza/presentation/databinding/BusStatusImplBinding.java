/*
 * Concrete binding that shows a station's name. setStation stores the station and marks a bit.
 * executeBindings reads the station's localized name and passes it to
 * BindingAdapters.setLocalizedText on the name view, and the other views are only located. The app
 * bar binding calls setStation from its own executeBindings and then runs these bindings at once.
 */
package com.mideza.presentation.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.mideza.cupopbus.R;
import com.mideza.presentation.model.BusStationItem;
import com.mideza.presentation.model.ThEnStringItem;
import com.mideza.presentation.ui.switchmaps.BindingAdapters;

public class BusStatusImplBinding extends BusStatusBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frameLayout2, 2);
        sViewsWithIds.put(R.id.bus_iv, 3);
        sViewsWithIds.put(R.id.station_tv, 4);
        // Slots 2 to 5 are found by id. Slot 0 is the root and slot 1 the name text view.
        sViewsWithIds.put(R.id.bus_status_recycler_view, 5);
    }

    public BusStatusImplBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private BusStatusImplBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 goes to busNameTextView and slot 4 to stationTextView, following the parameter
        // order of BusStatusBinding.
        super(bindingComponent, root, 0,
              (ConstraintLayout) bindings[0],
              (ImageView) bindings[3],
              (RecyclerView) bindings[5],
              (FrameLayout) bindings[2],
              (TextView) bindings[1],
              (TextView) bindings[4]);
        this.root.setTag(null);
        // Tags are cleared only on the root and the name view, the two views not found by id.
        this.busNameTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the invalidate-all bit and 0x1 the station bit. Mask 0x3 in executeBindings
            // covers both.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setStation(BusStationItem station) {
        this.station = station;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 3 is station, matching the drawer and app bar bindings.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copied and cleared under the lock, so a setStation that arrives mid-pass sets a bit for
        // the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThEnStringItem stationName = null;
        BusStationItem station = this.station;

        // Example: after setStation(s) the flags are 0x1, and 0x1 & 0x3 is nonzero, so s.getName()
        // is read and applied.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null station the adapter still runs and receives a null name.
            if (station != null) {
                stationName = station.getName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The adapter receives a ThEnStringItem rather than a String, so choosing the
            // displayed text is left to it.
            BindingAdapters.setLocalizedText(this.busNameTextView, stationName);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so field changes never mark this binding dirty.
        return false;
    }
}
