/*
 * Fills an announcement row from an AnnouncementItem. setItem stores the item and flags it dirty,
 * and executeBindings later writes the item's formatted start date, localized detail and localized
 * title into three text views. A single dirtyFlags word records what changed: bit 0x1 means a new
 * item and bit 0x2 means a full rebind, so mask 0x3 covers both. Flags are read and cleared under
 * the object's lock, so a setter that runs during a rebind leaves its bit for the next pass.
 */
package com.mideza.presentation.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mideza.cupopbus.R;
import com.mideza.presentation.model.AnnouncementItem;
import com.mideza.presentation.model.ThEnStringItem;
import com.mideza.presentation.ui.switchmaps.BindingAdapters;

public class AnnounceItemBindingImpl extends AnnounceItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by resource id go into slots 4 to 6 of the bindings array. Slots 0 to 3 hold the
     * root and the three views whose text is bound.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.divider_frame_layout, 4);
        sViewsWithIds.put(R.id.date_text_tv, 5);
        sViewsWithIds.put(R.id.detail_text_tv, 6);
    }
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the flags to 0x2.
     */
    private long dirtyFlags = -1L;

    public AnnounceItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: index 0 is the root container, 1 to 3 are the bound text views and 4 to 6
        // are the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AnnounceItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (FrameLayout) bindings[4]
            , (TextView) bindings[1]
            );
        // Clears the marker tags that mapBindings used to locate the bound views.
        this.container.setTag(null);
        this.detailText.setTag(null);
        this.lineText.setTag(null);
        this.statusText.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // Queues the first bind, so the views are filled even if setItem is never called; in that
        // case every value passed is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public void setItem(AnnouncementItem item) {
        this.item = item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies property-change observers of this binding before the rebind is queued.
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is zero), so no field
        // callback ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed in one locked step; any bit set after this point
        // triggers another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AnnouncementItem item = this.item;
        String itemFormattedStartDate = null;
        ThEnStringItem itemTitle = null;
        ThEnStringItem itemDetail = null;

        // Example: setItem on an already bound row sets 0x1, and 0x1 & 0x3 is nonzero, so all
        // three values are read again.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null item all three locals stay null, and the views are bound with null.
                if (item != null) {
                    // read item.formattedStartDate
                    itemFormattedStartDate = item.getFormattedStartDate();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.detail
                    itemDetail = item.getDetail();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // detailText receives the formatted start date. lineText gets the item's detail and
            // statusText its title, both through the localized-text adapter.
            TextViewBindingAdapter.setText(this.detailText, itemFormattedStartDate);
            BindingAdapters.setLocalizedText(this.lineText, itemDetail);
            BindingAdapters.setLocalizedText(this.statusText, itemTitle);
        }
    }
}
