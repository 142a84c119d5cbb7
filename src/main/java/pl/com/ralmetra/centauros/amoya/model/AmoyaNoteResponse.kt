/*
 * Holds a note's optional title, content and emotion, its required id and optional metadata, and
 * parcels the four strings in order, then a presence flag for the metadata.
 */
package pl.com.ralmetra.centauros.amoya.model

import android.os.Parcel
import android.os.Parcelable

data class AmoyaNoteResponse(
    val title: String?,
    val content: String?,
    val emotion: String?,
    val id: String,
    val metadata: NoteMetadata? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(content)
        dest.writeString(emotion)
        dest.writeString(id)

        // A 0 flag means no metadata; a 1 is followed by the metadata's own fields, which
        // createFromParcel reads only when the flag is nonzero.
        if(metadata == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            metadata.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AmoyaNoteResponse> {
        override fun createFromParcel(source: Parcel) = AmoyaNoteResponse(
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString()!!,
            if(source.readInt() == 0) null else(NoteMetadata.createFromParcel(source))
        )

        override fun newArray(size: Int): Array<AmoyaNoteResponse?> {
            return arrayOfNulls(size)
        }
    }
}
