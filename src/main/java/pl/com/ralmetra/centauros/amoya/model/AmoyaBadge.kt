/*
 * Holds a badge's name and type and writes both as strings to a Parcel, reading them back in the
 * same order.
 */
package pl.com.ralmetra.centauros.amoya.model

import android.os.Parcel
import android.os.Parcelable

data class AmoyaBadge(
    val name: String,
    val type: String,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(type)
    }

    companion object CREATOR : Parcelable.Creator<AmoyaBadge> {
        override fun createFromParcel(source: Parcel) = AmoyaBadge(
            source.readString()!!,
            source.readString()!!
        )

        override fun newArray(size: Int): Array<AmoyaBadge?> {
            return arrayOfNulls(size)
        }
    }
}
