/*
 * Holds an optional date range as two nullable strings and parcels them field by field. The
 * Creator reads them back in the same order they are written.
 */
package pl.com.ralmetra.centauros.amoya.model

import android.os.Parcel
import android.os.Parcelable

data class Schedule(
    val dateFrom: String?,
    val dateTo: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null date is written as-is and readString gives null back, so no extra null flag is
        // needed.
        parcel.writeString(dateFrom)
        parcel.writeString(dateTo)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Schedule> = Creator()
    }

    class Creator : Parcelable.Creator<Schedule> {
        override fun createFromParcel(parcel: Parcel): Schedule {
            // Reads dateFrom first, then dateTo, matching the write order.
            return Schedule(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Schedule?> {
            return arrayOfNulls(size)
        }
    }
}
