/*
 * Holds a category's id, name, design and optional content, and parcels them in a fixed order: two
 * strings, the design, then a flag and the content if present.
 */
package pl.com.ralmetra.centauros.amoya.model

import android.os.Parcel
import android.os.Parcelable

data class AmoyaCategory(
    val id: String,
    val name: String,
    val design: Design,
    val content: Content?,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        // The design is written inline with no flag, so Design.createFromParcel must consume
        // exactly these values before the content flag is read.
        design.writeToParcel(dest, flags)

        if(content == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            content.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<AmoyaCategory> {
        override fun createFromParcel(source: Parcel) = AmoyaCategory(
            source.readString()!!,
            source.readString()!!,
            Design.createFromParcel(source),
            if(source.readInt() == 0) null else Content.createFromParcel(source)
        )

        override fun newArray(size: Int): Array<AmoyaCategory?> {
            return arrayOfNulls(size)
        }
    }
}
