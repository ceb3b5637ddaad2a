/*
 * Declares the binding for the announcement row layout. It holds the row's views and the bound
 * announcement item, and leaves setItem to a concrete subclass. The inflate helpers go through
 * DataBindingUtil, which builds the concrete binding for the layout resource; the result is
 * returned cast to this type.
 */
package com.mideza.presentation.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mideza.cupopbus.R;
import com.mideza.presentation.model.AnnouncementItem;

public abstract class AnnounceItemBinding extends ViewDataBinding {

    /**
     * Item last passed to setItem, read by the concrete binding when it rebinds; it stays null
     * until set.
     */
    protected AnnouncementItem item;
    public final ConstraintLayout container;
    public final TextView dateText;
    public final TextView detailText;
    public final TextView titleText;
    public final TextView lineText;
    public final FrameLayout dividerFrame;
    public final TextView statusText;

    protected AnnounceItemBinding(DataBindingComponent bindingComponent, View root
            , int localFieldCount
            , ConstraintLayout container
            , TextView dateText
            , TextView detailText
            , TextView titleText
            , TextView lineText
            , FrameLayout dividerFrame
            , TextView statusText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.dateText = dateText;
        this.detailText = detailText;
        this.titleText = titleText;
        this.lineText = lineText;
        this.dividerFrame = dividerFrame;
        this.statusText = statusText;
    }
    /**
     * Stores the item and queues a refresh of the row's views from it.
     */
    public abstract void setItem(AnnouncementItem item);

    public static AnnounceItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates using the default component registered with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static AnnounceItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast holds only because the announcement item layout is bound to a subclass of this
        // type.
        return (AnnounceItemBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_announce_item, root, attachToRoot, bindingComponent);
    }
}
