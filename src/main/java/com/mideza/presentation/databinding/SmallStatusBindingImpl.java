/*
 * Draws a bus line status into a single frame layout. setBusLineStatus sets bit 0x1, invalidateAll
 * sets 0x2, and executeBindings hands the item's color, its visible flag and the string resource
 * small to the ring background adapter. No observables are registered, so changes made inside the
 * status item show only after the setter or invalidateAll is called again.
 */
package com.mideza.presentation.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.mideza.cupopbus.R;
import com.mideza.presentation.model.BusLineStatusItem;
import com.mideza.presentation.ui.switchmaps.BindingAdapters;

public class SmallStatusBindingImpl extends SmallStatusBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long dirtyFlags = -1L;
    /**
     * Root of the layout and the only view this binding writes to; the base class does not expose
     * it.
     */
    private final FrameLayout statusFrame;

    public SmallStatusBindingImpl(DataBindingComponent bindingComponent, View root) {
        // A single slot: the root frame.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private SmallStatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields, so nothing is observed and onFieldChange always returns false.
        super(bindingComponent, root, 0
            );
        this.statusFrame = (FrameLayout) bindings[0];
        this.statusFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The full-rebind bit is inside mask 0x3, so the first pass draws the ring even before
            // any status is set.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setBusLineStatus(BusLineStatusItem busLineStatus) {
        this.busLineStatus = busLineStatus;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BusLineStatusItem busLineStatus = this.busLineStatus;
        boolean busLineStatusVisible = false;
        int busLineStatusColor = 0;

        // Mask 0x3 covers a new status and a full rebind. Without a status, color 0 and visible
        // false are used.
        if ((dirtyFlags & 0x3L) != 0) {
                if (busLineStatus != null) {
                    // read busLineStatus.visible
                    busLineStatusVisible = busLineStatus.isVisible();
                    // read busLineStatus.color
                    busLineStatusColor = busLineStatus.getColor();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // The label string is read from the frame's resources on each rebind instead of being
            // cached.
            BindingAdapters.setRingBackground(this.statusFrame, busLineStatusColor, this.statusFrame.getResources().getString(R.string.small), busLineStatusVisible);
        }
    }
}
