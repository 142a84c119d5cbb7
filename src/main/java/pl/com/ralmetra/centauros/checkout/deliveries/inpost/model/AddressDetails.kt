/*
 * Holds a postal address that can be parcelled, and any of its six fields may be null.
 * writeToParcel and CREATOR must handle the fields in the same fixed order for an address to
 * survive the round trip.
 */
package pl.com.ralmetra.centauros.checkout.deliveries.inpost.model

import android.os.Parcel
import android.os.Parcelable

data class AddressDetails(val city: String?, val province: String?, val postCode: String?, val street: String?, val buildingNumber: String?, val flatNumber: String?): Parcelable {
	override fun describeContents(): Int = 0

	/**
	 * Writes the six strings in constructor order. createFromParcel reads them back by position,
	 * so any field that is reordered or added here must be changed there too.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(city)
		dest.writeString(province)
		dest.writeString(postCode)
		dest.writeString(street)
		dest.writeString(buildingNumber)
		dest.writeString(flatNumber)
	}

	companion object {
		@JvmField
		val CREATOR = object: Parcelable.Creator<AddressDetails> {
			override fun createFromParcel(parcel: Parcel): AddressDetails = AddressDetails(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())

			override fun newArray(size: Int): Array<AddressDetails?> = arrayOfNulls(size)

		}
	}
}
