/*
 * Carries a type string and an optional list of tags, flattened into an Android Parcel so it can
 * be passed between components.
 */
package pl.com.ralmetra.centauros.amoya.model

import android.os.Parcel
import android.os.Parcelable

data class Additional(
    val type: String,
    val tags: List<String>?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        // A null list is written as a marker, so createStringArrayList below gives back null
        // rather than an empty list.
        parcel.writeStringList(tags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Additional> {
        override fun createFromParcel(parcel: Parcel): Additional {
            return Additional(
                parcel.readString()!!,
                parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<Additional?> {
            return arrayOfNulls(size)
        }
    }
}
