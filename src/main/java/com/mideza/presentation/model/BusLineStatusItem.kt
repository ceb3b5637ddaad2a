/*
 * Parcelable pair of a line colour and whether that line serves a station, as built by
 * BusLineItemMapper.
 */
package com.mideza.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class BusLineStatusItem(
        val color: Int,
        val isVisible: Boolean
) : Parcelable {

    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readByte() != 0.toByte()
    )

    /**
     * The boolean is stored as one byte, 1 or 0. The reading constructor treats any nonzero byte
     * as true.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(color)
        parcel.writeByte(if (isVisible) 1 else 0)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<BusLineStatusItem> {

        override fun createFromParcel(parcel: Parcel) = BusLineStatusItem(parcel)

        override fun newArray(size: Int) = arrayOfNulls<BusLineStatusItem>(size)

    }

}
