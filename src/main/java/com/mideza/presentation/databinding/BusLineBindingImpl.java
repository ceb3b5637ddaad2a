/*
 * Shows a BusPolylineItem in one text view: the line number as text, a badge style built from the
 * item's color and observable visibility flag, and an optional click listener. Each setter records
 * a dirty bit and requests a rebind; executeBindings later applies only the changes those bits
 * cover. The bits are 0x1 for a flag change, 0x2 for a new listener, 0x4 for a new bus line and
 * 0x8 for a full rebind. Because the flag is watched through local slot 0, a change to it
 * refreshes the badge on its own.
 */
package com.mideza.presentation.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.mideza.presentation.model.BusPolylineItem;
import com.mideza.presentation.ui.switchmaps.BindingAdapters;

public class BusLineBindingImpl extends BusLineBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Every bit starts set; the constructor's invalidateAll then leaves only 0x8.
     */
    private long dirtyFlags = -1L;

    public BusLineBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The layout has a single view, the text view at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private BusLineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single local field is the slot in which the bus line's flag is watched.
        super(bindingComponent, root, 1
            , (TextView) bindings[0]
            );
        this.numberText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x8L;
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
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setBusLine(BusPolylineItem busLine) {
        this.busLine = busLine;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registration made, so any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeBusLineFlag((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole observable changed
    private boolean onChangeBusLineFlag(ObservableBoolean BusLineFlag, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                // True means this change requires executeBindings to run again.
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        BusPolylineItem busLine = this.busLine;
        String busLineLine = null;
        int busLineColor = 0;
        boolean busLineFlagValue = false;

        // Runs for a flag change, a new bus line or a full rebind (0x1 | 0x4 | 0x8 = 0xd), but not
        // for a listener change alone.
        if ((dirtyFlags & 0xdL) != 0) {
                ObservableBoolean busLineFlag = null;
                if (busLine != null) {
                    // read busLine.color
                    busLineColor = busLine.getColor();
                    // read busLine.flag
                    busLineFlag = busLine.getVisible();
                }
                // Re-registering on each pass drops the watcher on a replaced item's flag. Passing
                // null clears slot 0.
                updateRegistration(0, busLineFlag);

                if (busLineFlag != null) {
                    // read busLine.flag.get()
                    busLineFlagValue = busLineFlag.get();
                }
                // Only a new bus line or a full rebind (0xc) reads the line text, because a flag
                // change leaves it as it was.
                if ((dirtyFlags & 0xcL) != 0 && busLine != null) {
                    // read busLine.line
                    busLineLine = busLine.getLine();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {
            // Applied for a new listener or a full rebind (0x2 | 0x8 = 0xa); a null listener
            // replaces any earlier one.
            this.numberText.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.numberText, busLineLine);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Example: after setBusLine the flags are 0x4. Both 0x4 & 0xc and 0x4 & 0xd are
            // nonzero, so the text and the badge update, while 0x4 & 0xa is zero and the listener
            // is left alone. Without a bus line the color is 0 and the flag is false.
            BindingAdapters.setBadgeStyle(this.numberText, busLineColor, busLineFlagValue);
        }
    }
}
