/*
 * Drives several bottom sheets as a group. All sheets start hidden and share one callback.
 * showSheet expands the given view and hides every other sheet. hideLastVisible closes the visible
 * sheet that comes latest in the array.
 */
package com.mideza.presentation.ui.maps

import android.support.design.widget.BottomSheetBehavior
import android.view.View

class BottomSheetController(
    private val bottomSheetViews: Array<View>,
    callback: BottomSheetBehavior.BottomSheetCallback
) {
    private val behaviors: List<BottomSheetBehavior<View>>

    init {
        // BottomSheetBehavior.from throws if a view has no BottomSheetBehavior in a
        // CoordinatorLayout.
        behaviors = bottomSheetViews.map { BottomSheetBehavior.from(it) }
        behaviors.forEach {
            it.state = BottomSheetBehavior.STATE_HIDDEN
            it.setBottomSheetCallback(callback)
        }
    }

    fun isAnyVisible(): Boolean {
        return behaviors.any { it.state != BottomSheetBehavior.STATE_HIDDEN }
    }

    fun hideLastVisible() {
        // Any state other than hidden counts as visible, collapsed included; the search starts
        // from the end of the array.
        behaviors.lastOrNull { it.state != BottomSheetBehavior.STATE_HIDDEN }
            ?.state = BottomSheetBehavior.STATE_HIDDEN
    }

    fun showSheet(view: View) {
        // If the view is not in the array, every sheet is hidden.
        behaviors.forEachIndexed { i, b ->
            b.setState(
                if (view == bottomSheetViews[i]) BottomSheetBehavior.STATE_EXPANDED
                else BottomSheetBehavior.STATE_HIDDEN
            )
        }
    }
}
