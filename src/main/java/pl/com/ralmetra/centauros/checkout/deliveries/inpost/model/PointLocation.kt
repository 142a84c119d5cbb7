/*
 * Carries a latitude and longitude pair through Android Parcels, so writeToParcel and CREATOR must
 * handle the same two doubles in the same order.
 */
package pl.com.ralmetra.centauros.checkout.deliveries.inpost.model

import android.os.Parcel
import android.os.Parcelable

data class PointLocation(
	val latitude: Double,
	val longitude : Double
) : Parcelable {

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeDouble(latitude)
		dest.writeDouble(longitude)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<PointLocation> = object : Parcelable.Creator<PointLocation> {
			override fun createFromParcel(`in`: Parcel): PointLocation {
				// Kotlin evaluates arguments left to right, so latitude is read first, matching
				// the write order.
				return PointLocation(`in`.readDouble(), `in`.readDouble())
			}

			override fun newArray(size: Int): Array<PointLocation?> {
				return arrayOfNulls(size)
			}
		}
	}

}
