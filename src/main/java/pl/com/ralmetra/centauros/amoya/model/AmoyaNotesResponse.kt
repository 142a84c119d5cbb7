/*
 * Holds a list of note responses and moves it through a Parcel by handing each item to the note
 * type's own writeToParcel and CREATOR.
 */
package pl.com.ralmetra.centauros.amoya.model

import android.os.Parcel
import android.os.Parcelable

data class AmoyaNotesResponse(
        val notes: List<AmoyaNoteResponse>
) : Parcelable {
    /**
     * The leading int sets how many notes List reads back. For an empty list it is 0, and no items
     * follow.
     */
    constructor(parcel: Parcel) : this(
            List(parcel.readInt()) { AmoyaNoteResponse.CREATOR.createFromParcel(parcel) }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Size followed by each note, without per-item null markers
        parcel.writeInt(notes.size)
        for (note in notes) {
            note.writeToParcel(parcel, flags)
        }
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AmoyaNotesResponse> {
            override fun createFromParcel(parcel: Parcel): AmoyaNotesResponse {
                return AmoyaNotesResponse(parcel)
            }

            override fun newArray(size: Int): Array<AmoyaNotesResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
