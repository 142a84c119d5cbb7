/*
 * Parcelable value for one delivery point: its name, optional info, map position and street
 * address, so it can be passed through a Parcel and rebuilt on the other side.
 */
package pl.com.ralmetra.centauros.inpost.model

import android.os.Parcel
import android.os.Parcelable

import com.google.android.gms.maps.model.LatLng

data class DeliveryPoint(val name: String, val info: String?, val position: LatLng, val street: String, val city: String, val postCode: String) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them; changing either order without
     * the other scrambles the fields.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            LatLng.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(info)
        // The LatLng is written inline with no type tag, so the reader must call LatLng.CREATOR at
        // the same position.
        position.writeToParcel(parcel, 0)
        parcel.writeString(street)
        parcel.writeString(city)
        parcel.writeString(postCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeliveryPoint> {
        override fun createFromParcel(parcel: Parcel): DeliveryPoint {
            return DeliveryPoint(parcel)
        }

        override fun newArray(size: Int): Array<DeliveryPoint?> {
            return arrayOfNulls(size)
        }
    }

}
