/*
 * Holds a latitude and longitude as nullable strings, printable as "lat,lng" and passable between
 * Android components through a Parcel.
 */
package org.soldenex.soldenex.models

import android.os.Parcel
import android.os.Parcelable

data class UserLocation(val lat: String?, val lng: String?) : Parcelable {
    /**
     * A null part prints as "null", so UserLocation(null, "2.5") gives "null,2.5".
     */
    override fun toString(): String {
        return "$lat,$lng"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in createFromParcel, which is lat then lng.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(lat)
        parcel.writeString(lng)
    }

    class Creator : Parcelable.Creator<UserLocation> {
        override fun createFromParcel(parcel: Parcel): UserLocation {
            return UserLocation(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<UserLocation?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<UserLocation> = Creator()
    }
}
