/*
 * Binds a BusPolylineItem to a single text view: the item's line becomes the text, its color and
 * observable visibility flag set the badge style, and a click listener is attached. Each setter
 * stores its value, sets a dirty bit and queues a rebind. executeBindings then reads and clears
 * the bits and updates only the parts they cover: 0x1 means the flag changed, 0x2 a new listener,
 * 0x4 a replaced bus line and 0x8 a full rebind. The item's ObservableBoolean is registered in
 * local slot 0, so toggling it calls back through onFieldChange without another setBusLine call.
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

public class BusLineBindingAltImpl extends BusLineBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x8.
     */
    private long dirtyFlags = -1L;

    public BusLineBindingAltImpl(DataBindingComponent bindingComponent, View root) {
        // One slot: the text view is the root of the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private BusLineBindingAltImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the observable slot that updateRegistration(0, ...)
        // fills.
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
        // Only slot 0 is ever registered, so any other id is ignored.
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
                // Returning true tells the library that a rebind is needed; any other field id
                // returns false.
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
        boolean busLineFlag = false;
        int busLineColor = 0;

        // 0xd combines flag change, new bus line and full rebind; a new click listener on its own
        // skips this block.
        if ((dirtyFlags & 0xdL) != 0) {
                ObservableBoolean busLineFlag2 = null;
                if (busLine != null) {
                    // read busLine.color
                    busLineColor = busLine.getColor();
                    // read busLine.flag
                    busLineFlag2 = busLine.getVisible();
                }
                // Registering on every pass moves the observer from the old bus line's flag to the
                // new one. A null item or null flag unregisters the slot.
                updateRegistration(0, busLineFlag2);

                if (busLineFlag2 != null) {
                    // read busLine.flag.get()
                    busLineFlag = busLineFlag2.get();
                }
                // The line text does not depend on the flag, so a flag toggle on its own (0x1)
                // does not read it again.
                if ((dirtyFlags & 0xcL) != 0 && busLine != null) {
                    // read busLine.line
                    busLineLine = busLine.getLine();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {
            // Mask 0xa: a new listener or a full rebind. A null listener is passed through
            // unchanged.
            this.numberText.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.numberText, busLineLine);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Example: toggling the flag sets 0x1. Because 0x1 & 0xd is nonzero, the badge is
            // restyled; because 0x1 & 0xc and 0x1 & 0xa are zero, the text and the listener stay
            // as they are. A null bus line passes color 0 and false.
            BindingAdapters.setBadgeStyle(this.numberText, busLineColor, busLineFlag);
        }
    }
}
