/*
 * Carries a latitude and longitude pair as a Parcelable so it can travel in a Bundle or Intent.
 * writeToParcel and the Parcel constructor move the two doubles in one fixed order.
 */
package pl.com.ralmetra.centauros.inpost.network.model

import android.os.Parcel
import android.os.Parcelable

data class PointLocation(
    val latitude: Double,
    val longitude: Double
) : Parcelable {
    /**
     * Reads latitude first and then longitude, matching writeToParcel; swapping either side would
     * swap the coordinates.
     */
    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readDouble()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PointLocation> {
        override fun createFromParcel(parcel: Parcel): PointLocation {
            return PointLocation(parcel)
        }

        override fun newArray(size: Int): Array<PointLocation?> {
            return arrayOfNulls(size)
        }
    }

}
