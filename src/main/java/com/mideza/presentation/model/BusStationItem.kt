/*
 * Models a bus station with an id, a bilingual name, a map position and its line statuses, for
 * display in a sorted list adapter and for passing through a Parcel. The adapter tells items apart
 * by id and spots changes through equals, and the parcel constructor must read fields in the order
 * that writeToParcel writes them.
 */
package com.mideza.presentation.model

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng

class BusStationItem constructor(
    val id: String,
    val name: ThEnStringItem,
    val latLng: LatLng,
    val busLineStatusList: List<BusLineStatusItem>
) : DisplayableItem {

    // Same item when the ids match
    override fun <T> isSameModelAs(item: T): Boolean {
        // A non-station argument casts to null, which never equals the non-null id, so the result
        // is false.
        return this.id == (item as? BusStationItem)?.id
    }

    /**
     * Joins both names with a space, e.g. "Siam" and "Sayam" give "Siam Sayam"; trim drops the
     * space when either part is blank.
     */
    override val displayName: String
        get() = "${name.en} ${name.th}".trim()

    // Same contents when all fields are equal
    override fun <T> isContentTheSameAs(item: T): Boolean {
        return this == item as? BusStationItem
    }

    /**
     * Kotlin evaluates the arguments left to right, so the two readDouble calls yield latitude and
     * then longitude, matching writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readParcelable<ThEnStringItem>(ThEnStringItem::class.java.classLoader)!!,
        LatLng(parcel.readDouble(), parcel.readDouble()),
        arrayListOf<BusLineStatusItem>().apply {
            parcel.readList(this as MutableList<Any?>, BusLineStatusItem::class.java.classLoader)
        }
    )

    /**
     * The order here is the wire format: id, name, latitude, longitude, then the list.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeParcelable(name, flags)
        parcel.writeDouble(latLng.latitude)
        parcel.writeDouble(latLng.longitude)
        parcel.writeList(busLineStatusList)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * isContentTheSameAs relies on this, so it is true only when the line status lists are also equal; hashCode
     * uses the same fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BusStationItem) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (latLng != other.latLng) return false
        if (busLineStatusList != other.busLineStatusList) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + latLng.hashCode()
        result = 31 * result + busLineStatusList.hashCode()
        return result
    }

    override fun toString(): String {
        return "BusStationItem(id=$id, name=$name, latLng=$latLng, busLineStatusList=$busLineStatusList)"
    }

    /**
     * Android finds the creator through the static CREATOR field that this named companion object
     * produces.
     */
    companion object CREATOR : Parcelable.Creator<BusStationItem> {
        override fun createFromParcel(parcel: Parcel): BusStationItem {
            return BusStationItem(parcel)
        }

        override fun newArray(size: Int): Array<BusStationItem?> {
            return arrayOfNulls(size)
        }
    }
}
