/*
 * Parcelable holder for a point's address parts, every one nullable, so it can be nested inside
 * DeliveryPointData's parcel.
 */
package pl.com.ralmetra.centauros.inpost.network.model

import android.os.Parcel
import android.os.Parcelable

data class AddressDetails(
        val city: String?,
        val province: String?,
        val postCode: String?,
        val street: String?,
        val buildingNumber: String?,
        val flatNumber: String?
) : Parcelable {
    /**
     * The six reads follow the same order as writeToParcel; writeString and readString carry null
     * values through.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
    }

    /**
     * Write order is the parcel format; keep it matched with the constructor above.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(city)
        parcel.writeString(province)
        parcel.writeString(postCode)
        parcel.writeString(street)
        parcel.writeString(buildingNumber)
        parcel.writeString(flatNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddressDetails> {
        override fun createFromParcel(parcel: Parcel): AddressDetails {
            return AddressDetails(parcel)
        }

        override fun newArray(size: Int): Array<AddressDetails?> {
            return arrayOfNulls(size)
        }
    }
}
