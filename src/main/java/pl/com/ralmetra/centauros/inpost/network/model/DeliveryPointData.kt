/*
 * Parcelable model of one delivery point from the server: name, required location, optional
 * description, address and status. Gson fills it from the response, and the parcel methods below
 * let it be rebuilt in the same field order.
 */
package pl.com.ralmetra.centauros.inpost.network.model

import android.os.Parcel
import android.os.Parcelable

data class DeliveryPointData(
        val name: String,
        val location: PointLocation,
        val locationDescription: String?,
        val addressDetails: AddressDetails?,
        val status: String?
) : Parcelable {
    /**
     * Mirrors writeToParcel step by step, including the int flag before the optional address.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            PointLocation.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            if (parcel.readInt() != 0) AddressDetails.CREATOR.createFromParcel(parcel) else null,
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // Location is non-null, so it goes inline with no presence flag.
        location.writeToParcel(parcel, 0)
        parcel.writeString(locationDescription)
        // A leading int marks whether the optional address follows
        if (addressDetails != null) {
            parcel.writeInt(1)
            addressDetails.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeliveryPointData> {
        override fun createFromParcel(parcel: Parcel): DeliveryPointData {
            return DeliveryPointData(parcel)
        }

        override fun newArray(size: Int): Array<DeliveryPointData?> {
            return arrayOfNulls(size)
        }
    }
}
