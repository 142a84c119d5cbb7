/*
 * A Parcelable holding one nullable description string, written and read by hand.
 */
package pl.com.ralmetra.centauros.amoya.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The text content of an Amoya category.
 */
data class Content(val description: String?) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null description is written as a null string and read back as null, so it survives the
        // round trip.
        dest.writeString(description)
    }

    companion object CREATOR : Parcelable.Creator<Content> {
        override fun createFromParcel(source: Parcel) = Content(source.readString())

        override fun newArray(size: Int): Array<Content?> = arrayOfNulls(size)
    }
}
