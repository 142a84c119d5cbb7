/*
 * A Parcelable holding the creation time as a raw string, unparsed. The single nullable string is
 * written and read as is.
 */
package pl.com.ralmetra.centauros.amoya.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Server data of a diary note; createdAt is an ISO-8601 instant.
 */
data class NoteMetadata(val createdAt: String?) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(createdAt)
    }

    /**
     * A companion named CREATOR gives the class the static CREATOR field that Parcelable requires.
     */
    companion object CREATOR : Parcelable.Creator<NoteMetadata> {
        override fun createFromParcel(source: Parcel) = NoteMetadata(source.readString())

        override fun newArray(size: Int): Array<NoteMetadata?> = arrayOfNulls(size)
    }
}
