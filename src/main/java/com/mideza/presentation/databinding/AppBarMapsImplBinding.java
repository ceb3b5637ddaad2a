/*
 * Binds the maps app bar by keeping a dirty-bit mask, turning setter calls and observed changes
 * into bits, and applying only the marked parts in executeBindings. Station goes to the bus status
 * child, busGps to the station item child, the view model to the overlay child, and the view
 * model's observable listener to the FAB. Setters only mark bits and request a rebind.
 * executeBindings does the view work and then runs each child's pending bindings in the same pass.
 * Invalidation, pending-binding checks and the lifecycle owner are passed down to all four
 * children.
 */
package com.mideza.presentation.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.util.SparseIntArray;
import android.view.View;

import com.mideza.cupopbus.R;
import com.mideza.presentation.model.BusGpsItem;
import com.mideza.presentation.model.BusStationItem;
import com.mideza.presentation.ui.maps.MapsViewModel;
import com.mideza.presentation.view.CenteredTitleToolbar;

public class AppBarMapsImplBinding extends AppBarMapsBinding {

    /**
     * Slot table for mapBindings. The view in slot 0 holds four included layouts, and their child
     * bindings land in slots 2 to 5.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final CoordinatorLayout coordinatorLayout;
    /**
     * The fourth included binding, from slot 2. It is kept only in this class, not in the parent,
     * and is registered as contained in the constructor.
     */
    private final MapsOverlayBinding mapsOverlayBinding;

    /**
     * Starts as all ones, so hasPendingBindings reports true until the constructor's invalidateAll
     * replaces the value with 0x80. The methods below read and write it only inside
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;

    static {
        // Seven slots in total: 0 is the coordinator, 1 the FAB, 2 to 5 the included bindings and
        // 6 the toolbar. The count must match the 7 passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"content_maps", "bottom_sheet_bus_line",
                    "bottom_sheet_bus_detail", "bottom_sheet_bus_station"},
              new int[]{2, 3, 4, 5},
              new int[]{R.layout.content_maps, R.layout.bottom_sheet_bus_line,
                    R.layout.bottom_sheet_bus_detail, R.layout.bottom_sheet_bus_station});
        sViewsWithIds = new SparseIntArray();
        // The toolbar is looked up by its id and placed in slot 6.
        sViewsWithIds.put(R.id.toolbar, 6);
    }

    public AppBarMapsImplBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view once and returns an array indexed by slot, which the
        // private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private AppBarMapsImplBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields are declared. Ids 0 to 2 are the bus status, bus line list and station
        // item children, and id 3 is the listener field, as dispatched in onFieldChange. Slot 4
        // becomes the station item binding, slot 3 the line list and slot 5 the status binding.
        super(bindingComponent, root, 4,
              (BusStationItemBinding) bindings[4],
              (BusLineListBinding) bindings[3],
              (BusStatusBinding) bindings[5],
              (FloatingActionButton) bindings[1],
              (CenteredTitleToolbar) bindings[6]);
        // Clears the tags on the FAB and the root, which were used to locate them during mapping.
        this.fab.setTag(null);
        this.mapsOverlayBinding = (MapsOverlayBinding) bindings[2];
        setContainedBinding(this.mapsOverlayBinding);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        // setRootTag marks the root view with this binding so the binding can be found from the
        // view later.
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings pushes all variables even if none
        // is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is the invalidate-all bit. The others are 0x1 bus status, 0x2 bus line list,
            // 0x4 station item, 0x8 listener field, 0x10 station, 0x20 busGps and 0x40
            // viewModel.
            mDirtyFlags = 0x80L;
        }
        // The children are invalidated too, so a full refresh also reapplies each child's own
        // bindings when executeBindingsOn runs them.
        mapsOverlayBinding.invalidateAll();
        busLineListBinding.invalidateAll();
        stationItemBinding.invalidateAll();
        busStatusBinding.invalidateAll();
        // requestRebind schedules executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks this binding's own bits first. Pending work in a child alone also counts,
            // because executeBindings runs the children in the same pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mapsOverlayBinding.hasPendingBindings()) {
            return true;
        }
        if (busLineListBinding.hasPendingBindings()) {
            return true;
        }
        if (stationItemBinding.hasPendingBindings()) {
            return true;
        }
        if (busStatusBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setStation(BusStationItem station) {
        // There is no equality check, so setting the same station again still marks its bit and
        // rebinds.
        this.station = station;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        // notifyPropertyChanged tells observers of this binding that the variable changed. The
        // rebind is requested separately on the next line.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setBusGps(BusGpsItem busGps) {
        this.busGps = busGps;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setViewModel(MapsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Each child gets the same owner, so observations in the included layouts follow this
        // binding's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        mapsOverlayBinding.setLifecycleOwner(lifecycleOwner);
        busLineListBinding.setLifecycleOwner(lifecycleOwner);
        stationItemBinding.setLifecycleOwner(lifecycleOwner);
        busStatusBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and fieldId is the property that
        // changed inside the observed object. Any unknown slot returns false, meaning no rebind is
        // needed.
        switch (localFieldId) {
            case 0:
                return onChangeBusStatusBinding((BusStatusBinding) object, fieldId);
            case 1:
                return onChangeBusLineListBinding((BusLineListBinding) object, fieldId);
            case 2:
                return onChangeStationItemBinding((BusStationItemBinding) object, fieldId);
            case 3:
                return onChangeMapButtonListener((ObservableField<View.OnClickListener>) object, fieldId);
        }
        return false;
    }

    /**
     * The four handlers follow one pattern. Field id 0 sets this handler's bit (0x1 here, then
     * 0x2, 0x4 and 0x8 below) and returns true to request a rebind. Any other field id returns
     * false.
     */
    private boolean onChangeBusStatusBinding(BusStatusBinding busStatusBinding, int fieldId) {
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

    private boolean onChangeBusLineListBinding(BusLineListBinding busLineListBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeStationItemBinding(BusStationItemBinding stationItemBinding,
          int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeMapButtonListener(ObservableField<View.OnClickListener> mapButtonListener,
          int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a setter that runs during binding sets a
        // fresh bit and gets its own later pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so every check in this pass uses the same
        // values.
        BusStationItem station = this.station;
        BusGpsItem busGps = this.busGps;
        MapsViewModel viewModel = this.viewModel;
        ObservableField<View.OnClickListener> mapButtonListener = null;
        android.view.View.OnClickListener mapButtonListenerGet = null;

        // The FAB listener depends on the view model and on its observable listener field
        if ((dirtyFlags & 0xc8L) != 0) {
            if (viewModel != null) {
                // With a null view model the listener field stays null.
                mapButtonListener = viewModel.getMapButtonListener();
            }
            // Moves the observation in slot 3 to the current listener field. Passing null drops
            // the old observation, so the field of a replaced view model no longer triggers
            // rebinds.
            updateRegistration(3, mapButtonListener);
            if (mapButtonListener != null) {
                mapButtonListenerGet = mapButtonListener.get();
            }
        }
        // 0xa0 is busGps 0x20 plus invalidate-all. 0x90 and 0xc0 pair station and viewModel
        // with it in the same way.
        if ((dirtyFlags & 0xa0L) != 0) {
            // Setting a child variable only marks the child dirty. The executeBindingsOn calls
            // below make the change take effect in this pass.
            stationItemBinding.setBusGps(busGps);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            busStatusBinding.setStation(station);
        }
        // Example: setViewModel(null) sets 0x40, and 0x40 & 0xc8 is nonzero. The listener
        // therefore stays null and the FAB's click listener is cleared.
        if ((dirtyFlags & 0xc8L) != 0) {
            this.fab.setOnClickListener(mapButtonListenerGet);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            mapsOverlayBinding.setViewModel(viewModel);
        }
        // Runs each child's pending bindings now, in this order, after all values have been handed
        // down.
        executeBindingsOn(mapsOverlayBinding);
        executeBindingsOn(busLineListBinding);
        executeBindingsOn(stationItemBinding);
        executeBindingsOn(busStatusBinding);
    }
}
