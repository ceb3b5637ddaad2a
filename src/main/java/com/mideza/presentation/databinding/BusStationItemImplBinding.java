/*
 * Concrete binding that shows one BusGpsItem. setBusGps stores the item and marks a dirty bit.
 * executeBindings later reads the line text, crowd level and status and hands them to a text
 * setter and two adapters. It observes nothing, so only setBusGps and invalidateAll cause work.
 * Inside the app bar binding, setBusGps is called from the app bar's executeBindings, and these
 * bindings then run in that same pass.
 */
package com.mideza.presentation.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mideza.cupopbus.R;
import com.mideza.presentation.model.BusGpsItem;
import com.mideza.presentation.model.ConnectionStatus;
import com.mideza.presentation.model.CrowdLevel;
import com.mideza.presentation.ui.switchmaps.BindingAdapters;

public class BusStationItemImplBinding extends BusStationItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 7 are found by id. Slots 0 to 3 hold the root and the three views this
        // binding writes to.
        sViewsWithIds.put(R.id.line_tv, 4);
        sViewsWithIds.put(R.id.left_guideline, 5);
        sViewsWithIds.put(R.id.top_guideline, 6);
        sViewsWithIds.put(R.id.mid_guideline, 7);
    }

    public BusStationItemImplBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private BusStationItemImplBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes lineTextView and slot 1 destinationTextView. The parameter order differs
        // from the slot order, so keep the two in step when editing.
        super(bindingComponent, root, 0,
              (ConstraintLayout) bindings[0],
              (ImageView) bindings[3],
              (TextView) bindings[2],
              (TextView) bindings[1],
              (Guideline) bindings[5],
              (TextView) bindings[4],
              (Guideline) bindings[7],
              (Guideline) bindings[6]);
        // Tags are cleared on the root and on the three views that are bound below.
        this.root.setTag(null);
        this.iconView.setTag(null);
        this.lineTextView.setTag(null);
        this.destinationTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the invalidate-all bit and 0x1 the busGps bit. Mask 0x3 covers both.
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
    public void setBusGps(BusGpsItem busGps) {
        this.busGps = busGps;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 1 is busGps, the same id the app bar and drawer bindings use.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String busGpsLineText = null;
        BusGpsItem busGps = this.busGps;
        ConnectionStatus busGpsStatus = null;
        CrowdLevel busGpsCrowdLevel = null;

        // Example: setBusGps(item) leaves 0x1, and 0x1 & 0x3 is nonzero, so the three getters run.
        // With no pending bits both blocks are skipped and the views keep their last values.
        if ((dirtyFlags & 0x3L) != 0) {
            // On a null busGps the three locals stay null and are still passed to the adapters
            // below.
            if (busGps != null) {
                busGpsLineText = busGps.getLineText();
                busGpsCrowdLevel = busGps.getCrowdLevel();
                busGpsStatus = busGps.getStatus();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The crowd level drives the icon through BindingAdapters, and the status goes to the
            // destination text the same way. The line text uses the library's
            // TextViewBindingAdapter.
            BindingAdapters.setCapacityIcon(this.iconView, busGpsCrowdLevel);
            TextViewBindingAdapter.setText(this.lineTextView, busGpsLineText);
            BindingAdapters.setStatusLabel(this.destinationTextView, busGpsStatus);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no field change can trigger a rebind.
        return false;
    }
}
