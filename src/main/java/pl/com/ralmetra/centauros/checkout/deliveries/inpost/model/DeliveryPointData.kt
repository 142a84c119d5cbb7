/*
 * Carries one delivery point from the points response and parcels it field by field. The nested
 * location and address are written inline, and nullable values are guarded by presence flags.
 */
package pl.com.ralmetra.centauros.checkout.deliveries.inpost.model

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

data class DeliveryPointData(val name: String, val location: PointLocation, val locationDescription: String?, val addressDetails: AddressDetails?, val pointType: Int?, val openingHours: String?, val openingHoursStandarized: OpeningHoursStandarized?, val pointTypeDescription: String?, val distance: Double?): Parcelable {
	override fun describeContents(): Int = 0

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(name)
		location.writeToParcel(dest, flags)
		dest.writeString(locationDescription)
		// Writes 0 when the value is absent, or 1 followed by the value when it is present. For
		// example, pointType 3 becomes the ints 1 and 3, and null becomes just 0.
		if (addressDetails == null) dest.writeInt(0) else {
			dest.writeInt(1)
			addressDetails.writeToParcel(dest, flags)
		}
		if (pointType == null) dest.writeInt(0) else {
			dest.writeInt(1)
			dest.writeInt(pointType)
		}
		dest.writeString(openingHours)
		// Standardized hours go through Java serialization, so the value must be Serializable at
		// runtime.
		dest.writeSerializable(openingHoursStandarized as Serializable?)
		dest.writeString(pointTypeDescription)
		if (distance == null) dest.writeInt(0) else {
			dest.writeInt(1)
			dest.writeDouble(distance)
		}
	}

	companion object {
		@JvmField
		val CREATOR = object: Parcelable.Creator<DeliveryPointData> {
			// Reads fields in the order they were written, and each flag int decides whether the
			// next value is read. The !! on name relies on the writer always writing a name.
			override fun createFromParcel(parcel: Parcel): DeliveryPointData = DeliveryPointData(parcel.readString()!!, PointLocation.CREATOR.createFromParcel(parcel), parcel.readString(), if(parcel.readInt() == 0) null else AddressDetails.CREATOR.createFromParcel(parcel), if(parcel.readInt() == 0) null else parcel.readInt(), parcel.readString(), parcel.readSerializable() as OpeningHoursStandarized?, parcel.readString(), if(parcel.readInt() == 0) null else parcel.readDouble())
			override fun newArray(size: Int): Array<DeliveryPointData?> = arrayOfNulls(size)
		}
	}
}
