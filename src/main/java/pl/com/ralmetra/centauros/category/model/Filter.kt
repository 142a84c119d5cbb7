/*
 * A filter entry made of an id, a type and a name, which Android components can pass between them
 * as a Parcelable.
 */
package pl.com.ralmetra.centauros.category.model

import android.os.Parcel
import android.os.Parcelable

data class Filter(
    val id: String = "",
    val type: String = "",
    val name: String = ""
) : Parcelable {

    /**
     * Reads the fields in the same order writeToParcel writes them, and turns a null string into
     * an empty one; changing the order on only one side mixes up the fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    ) {}

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            writeString(type)
            writeString(name)
        }
    }

    /**
     * Named CREATOR so the Android Parcelable machinery can find it and rebuild a Filter.
     */
    companion object CREATOR : Parcelable.Creator<Filter> {
        override fun createFromParcel(dest: Parcel): Filter {
            return Filter(dest)
        }

        override fun newArray(size: Int): Array<Filter?> {
            return arrayOfNulls(size)
        }
    }
}
