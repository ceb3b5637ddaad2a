package com.mideza.presentation.model

import android.os.Parcelable
import com.github.a.b.b_2.d

/**
 * Every displayable item can go through a Parcel and exposes displayName.
 */
interface DisplayableItem : Parcelable, d {
    val displayName: String
}
