/*
 * Announcement as shown in the UI, made Parcelable by writing each field and reading it back in
 * the same order.
 */
package com.mideza.presentation.model

import android.os.Parcel
import android.os.Parcelable
import java.text.SimpleDateFormat
import java.util.Date

data class AnnouncementItem(
        val id: String,
        val type: String,
        val title: ThEnStringItem,
        val detail: ThEnStringItem,
        val startDate: Date,
        val endDate: Date?
) : Parcelable {

    /**
     * Reads must mirror the order in writeToParcel. The end date comes back as text, so a written
     * null stays null, and a string such as "1000" becomes Date(1000).
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readParcelable(ThEnStringItem::class.java.classLoader)!!,
            parcel.readParcelable(ThEnStringItem::class.java.classLoader)!!,
            Date(parcel.readLong()),
            parcel.readString()?.let { Date(it.toLong()) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type)
        parcel.writeParcelable(title, flags)
        parcel.writeParcelable(detail, flags)
        parcel.writeLong(startDate.time)
        // The end date is written as a string because writeLong cannot carry a null end date.
        parcel.writeString(endDate?.time?.toString())
    }

    override fun describeContents() = 0

    /**
     * A new formatter is built on each read. It uses the default locale and time zone, so weekday
     * and month names follow the device language.
     */
    val formattedStartDate: String
        get() = SimpleDateFormat("EEE, d MMM yyyy").format(startDate)

    companion object CREATOR : Parcelable.Creator<AnnouncementItem> {

        override fun createFromParcel(parcel: Parcel) = AnnouncementItem(parcel)

        override fun newArray(size: Int) = arrayOfNulls<AnnouncementItem>(size)

    }

}
