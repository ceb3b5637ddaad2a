/*
 * Holds a pair of strings, en and th, with value equality, and can be written to a Parcel so it
 * can travel inside other parcelable items. The parcel constructor reads both strings in the same
 * order that writeToParcel writes them.
 */
package com.mideza.presentation.model

import android.os.Parcel
import android.os.Parcelable

class ThEnStringItem constructor(
    val en: String,
    val th: String
) : Parcelable {
    /**
     * Reading a null string here throws a NullPointerException through the !! operator.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(en)
        parcel.writeString(th)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ThEnStringItem) return false

        if (en != other.en) return false
        if (th != other.th) return false

        return true
    }

    /**
     * Combines both fields with the usual 31 multiplier, matching equals, so equal pairs hash the
     * same.
     */
    override fun hashCode(): Int {
        var result = en.hashCode()
        result = 31 * result + th.hashCode()
        return result
    }

    override fun toString(): String {
        return "ThEnStringItem(en=$en, th=$th)"
    }
    companion object CREATOR : Parcelable.Creator<ThEnStringItem> {
        override fun createFromParcel(parcel: Parcel): ThEnStringItem {
            return ThEnStringItem(parcel)
        }

        override fun newArray(size: Int): Array<ThEnStringItem?> {
            return arrayOfNulls(size)
        }
    }
}
