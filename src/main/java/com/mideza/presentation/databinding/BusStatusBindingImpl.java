/*
 * Binds a BusStationItem's localized name to the status text and attaches a click listener to the
 * root layout. setBusStatusGroup sets bit 0x1, setClickListener sets bit 0x2 and invalidateAll
 * sets 0x4. executeBindings clears the flags under the lock and applies only what the set bits
 * cover. Nothing is observed, so changes made inside the station item show only after another
 * setter call or invalidateAll.
 */
package com.mideza.presentation.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mideza.cupopbus.R;
import com.mideza.presentation.model.BusStationItem;
import com.mideza.presentation.model.ThEnStringItem;
import com.mideza.presentation.ui.switchmaps.BindingAdapters;

public class BusStatusBindingImpl extends BusStatusBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The image and recycler views are found by id into slots 2 and 3; this binding only exposes
     * them and never writes to them.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.imageView3, 2);
        sViewsWithIds.put(R.id.bus_status_recycler_view, 3);
    }
    private long dirtyFlags = -1L;
    /**
     * Root of the layout, kept private; it receives the click listener.
     */
    private final ConstraintLayout rootLayout;

    public BusStatusBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 is the root, 1 the status text, 2 the image and 3 the recycler view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BusStatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[3]
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        // Queues the first bind; with nothing set yet, the listener is cleared and the text is
        // bound from a null name.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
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
    public void setBusStatusGroup(BusStationItem busStatusGroup) {
        this.busStatusGroup = busStatusGroup;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BusStationItem busStatusGroup = this.busStatusGroup;
        View.OnClickListener clickListener = this.clickListener;
        ThEnStringItem busStatusGroupName = null;

        // Mask 0x5: a new station item or a full rebind. A null item leaves the name null.
        if ((dirtyFlags & 0x5L) != 0) {
                if (busStatusGroup != null) {
                    // read busStatusGroup.name
                    busStatusGroupName = busStatusGroup.getName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // Mask 0x6: a new listener or a full rebind; a null listener is passed through
            // unchanged.
            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.setLocalizedText(this.statusText, busStatusGroupName);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields are registered, so no observable callback ever arrives here.
        return false;
    }
}
