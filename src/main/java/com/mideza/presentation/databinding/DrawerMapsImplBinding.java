/*
 * Concrete drawer binding that relays values. Its setters only store values and set dirty bits.
 * executeBindings passes the changed values to the app bar binding and runs it immediately, and
 * the app bar hands them on to its own children. As a result, one setStation here ends in the bus
 * status sheet's name text. Invalidation, pending checks and the lifecycle owner are relayed to
 * the app bar too.
 */
package com.mideza.presentation.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.mideza.cupopbus.R;
import com.mideza.presentation.model.BusGpsItem;
import com.mideza.presentation.model.BusStationItem;
import com.mideza.presentation.ui.maps.MapsViewModel;

public class DrawerMapsImplBinding extends DrawerMapsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;

    static {
        // Three slots: 0 is the drawer layout, 1 the included app bar binding and 2 the navigation
        // view found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"app_bar_maps"},
              new int[]{1},
              new int[]{R.layout.app_bar_maps});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nav_view, 2);
    }

    public DrawerMapsImplBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DrawerMapsImplBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, id 0, which onFieldChange maps to the app bar.
        super(bindingComponent, root, 1,
              (AppBarMapsBinding) bindings[1],
              (DrawerLayout) bindings[0],
              (NavigationView) bindings[2]);
        this.drawerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is the invalidate-all bit. The other bits are 0x1 app bar, 0x2 station, 0x4
            // busGps and 0x8 viewModel.
            mDirtyFlags = 0x10L;
        }
        // The app bar is invalidated too, so a full refresh also reaches its children.
        appBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the app bar counts even when this binding's own flags are clear.
        if (appBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setBusGps(BusGpsItem busGps) {
        // There is no equality check, so repeating a value still sets its bit and requests a
        // rebind.
        this.busGps = busGps;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // Property ids 1, 3 and 5 are the same ones the app bar uses for busGps, station and
        // viewModel.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setStation(BusStationItem station) {
        this.station = station;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setViewModel(MapsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the app bar, and through its own override its children, share this
        // owner.
        appBarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeAppBarBinding((AppBarMapsBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeAppBarBinding(AppBarMapsBinding appBarBinding, int fieldId) {
        // Field id 0 sets bit 0x1 and returns true so a rebind is requested. Any other field id
        // returns false.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BusStationItem station = this.station;
        BusGpsItem busGps = this.busGps;
        MapsViewModel viewModel = this.viewModel;

        // 0x18 is viewModel 0x8 plus invalidate-all 0x10. In the same way, 0x14 pairs busGps
        // and 0x12 pairs station with a full refresh.
        if ((dirtyFlags & 0x18L) != 0) {
            // Values are forwarded in the order viewModel, busGps, station, each only when its own
            // bit or the full-refresh bit is set.
            appBarBinding.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            appBarBinding.setBusGps(busGps);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // Example: setStation(s) leaves 0x2, and 0x2 & 0x12 is nonzero, so the app bar
            // receives s and marks its 0x10 bit. The app bar's mask 0x90 then passes s to the bus
            // status binding.
            appBarBinding.setStation(station);
        }
        // Runs the app bar's pending bindings now, after all three values are handed down, so they
        // appear in this same pass.
        executeBindingsOn(appBarBinding);
    }
}
