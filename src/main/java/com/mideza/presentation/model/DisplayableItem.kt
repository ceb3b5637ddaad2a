/*
 * Joins Parcelable with the sorted list adapter's view model and adds a display name.
 */
package com.mideza.presentation.model

import android.os.Parcelable
import com.github.wrdlbrnft.sortedlistadapter.SortedListAdapter

interface DisplayableItem : Parcelable, SortedListAdapter.ViewModel {
    val displayName: String
}
