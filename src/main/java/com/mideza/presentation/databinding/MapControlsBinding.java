/*
 * Wires a maps view model to two overlay icons, setting a click listener on each and a state on
 * the traffic icon. setViewModel stores the model and marks it replaced. executeBindings then
 * fetches the two listener holders and the traffic LiveData from the model, registers each one in
 * its own local slot, and pushes their current values to the icons. After that, changes to those
 * holders reach onFieldChange, which sets the matching dirty bit and returns true, so another
 * executeBindings runs for that input only.
 */
package com.mideza.presentation.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.mideza.presentation.ui.maps.MapsViewModel;
import com.mideza.presentation.ui.switchmaps.BindingAdapters;

/**
 * Binds the view model's traffic and location click listeners and its traffic state to the two
 * overlay icons. Each dirtyFlags bit marks one input that needs rebinding: 0x1 traffic listener,
 * 0x2 traffic state, 0x4 location listener, 0x8 view model replaced, 0x10 rebind everything.
 */
public class MapControlsBinding extends MapsOverlayBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * All bits are set until the constructor's invalidateAll narrows the flags to 0x10.
     */
    private long dirtyFlags = -1L;
    /**
     * Layout root, kept private; only its tag is cleared and nothing is bound to it.
     */
    private final ConstraintLayout rootLayout;

    public MapControlsBinding(DataBindingComponent bindingComponent, View root) {
        // Three view slots: 0 is the root, and 1 and 2 are the two icons handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MapControlsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 here is the local field count, matching the three observable slots used by
        // updateRegistration.
        super(bindingComponent, root, 3
            , (ImageView) bindings[2]
            , (ImageView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.locationIcon.setTag(null);
        this.trafficIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 is part of every mask (0x19, 0x1a, 0x1c and 0x1f), so a full rebind reads all
            // three inputs again.
            dirtyFlags = 0x10L;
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
    public void setViewModel(MapsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x8 is also part of all three masks, so a new view model re-reads and re-registers
            // every holder. With a null model each slot is unregistered, both icons get null
            // listeners and traffic binds as off.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 traffic listener, 1 traffic state,
        // 2 location listener. These are the 3 slots passed to super. Any other id is ignored.
        switch (localFieldId) {
            case 0 :
                // Each cast relies on its slot always receiving one fixed type in executeBindings;
                // registering a different type in a slot would throw a ClassCastException here.
                return onChangeViewModelTrafficButtonListener((ObservableField<View.OnClickListener>) object, fieldId);
            case 1 :
                return onChangeViewModelTrafficEnabled((android.arch.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelLocationButtonListener((ObservableField<View.OnClickListener>) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole observable changed
    private boolean onChangeViewModelTrafficButtonListener(ObservableField<View.OnClickListener> ViewModelTrafficButtonListener, int fieldId) {
        // Only field id 0 counts; any other id returns false and requests no rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Marks only the traffic listener path (mask 0x19). Returning true requests a
                    // rebind.
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelTrafficEnabled(android.arch.lifecycle.MutableLiveData<Boolean> ViewModelTrafficEnabled, int fieldId) {
        // Reached when the registered LiveData emits; the library observes LiveData only while a
        // lifecycle owner is set on this binding.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Marks only the traffic state path (mask 0x1a).
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelLocationButtonListener(ObservableField<View.OnClickListener> ViewModelLocationButtonListener, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Marks only the location listener path (mask 0x1c).
                    dirtyFlags |= 0x4L;
                }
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
            // The flags are copied and zeroed together under the lock, so a holder change during
            // this pass sets a bit for a later pass instead of being lost.
            this.dirtyFlags = 0;
        }
        MapsViewModel viewModel = this.viewModel;
        View.OnClickListener viewModelTrafficButtonListenerGet = null;
        boolean viewModelTrafficEnabledValue = false;
        View.OnClickListener viewModelLocationButtonListenerGet = null;
        // 0x1f covers every bit; with no bit set, nothing is read or applied.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                ObservableField<View.OnClickListener> viewModelTrafficButtonListener = null;
                if (viewModel != null) {
                    viewModelTrafficButtonListener = viewModel.getTrafficButtonListener();
                }
                // Called even with null, so switching view models drops the observer on the old
                // holder.
                updateRegistration(0, viewModelTrafficButtonListener);
                if (viewModelTrafficButtonListener != null) {
                    viewModelTrafficButtonListenerGet = viewModelTrafficButtonListener.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                android.arch.lifecycle.MutableLiveData<Boolean> viewModelTrafficEnabled = null;
                if (viewModel != null) {
                    viewModelTrafficEnabled = viewModel.getTrafficEnabled();
                }
                updateRegistration(1, viewModelTrafficEnabled);
                // A null holder and a null value both unbox to false, so a missing traffic state
                // binds as traffic off.
                viewModelTrafficEnabledValue = ViewDataBinding.safeUnbox(viewModelTrafficEnabled != null ? viewModelTrafficEnabled.getValue() : null);
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                ObservableField<View.OnClickListener> viewModelLocationButtonListener = null;
                if (viewModel != null) {
                    viewModelLocationButtonListener = viewModel.getLocationButtonListener();
                }
                updateRegistration(2, viewModelLocationButtonListener);
                if (viewModelLocationButtonListener != null) {
                    viewModelLocationButtonListenerGet = viewModelLocationButtonListener.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1cL) != 0) {
            // The apply steps reuse the read masks, so each icon is touched only when its own
            // input or the model changed.
            this.locationIcon.setOnClickListener(viewModelLocationButtonListenerGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.trafficIcon.setOnClickListener(viewModelTrafficButtonListenerGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Example: the traffic LiveData emits and sets 0x2. Because 0x2 & 0x1a is nonzero, the
            // icon is restyled; because 0x2 & 0x19 and 0x2 & 0x1c are zero, neither listener is
            // reassigned.
            BindingAdapters.setTrafficIcon(this.trafficIcon, viewModelTrafficEnabledValue);
        }
    }
}
