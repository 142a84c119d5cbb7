/*
 * Carries one tag's id, name, product count and two gradient color strings, and implements
 * Parcelable so a tag can travel in a Bundle or Intent. The secondary constructor and
 * writeToParcel must agree on field order. CREATOR is the entry point Android uses to rebuild
 * instances.
 */
package pl.com.ralmetra.centauros.category.model

import android.os.Parcel
import android.os.Parcelable

data class TagV5(
    val id : String,
    val name : String,
    val numberOfProducts : Int,
    val gradientStartColor : String,
    val gradientEndColor : String
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them; a null string read back becomes
     * empty rather than failing.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "") {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeInt(numberOfProducts)
        parcel.writeString(gradientStartColor)
        parcel.writeString(gradientEndColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Must be named CREATOR for Android to find it; newArray returns null slots for the caller to
     * fill.
     */
    companion object CREATOR : Parcelable.Creator<TagV5> {
        override fun createFromParcel(parcel: Parcel): TagV5 {
            return TagV5(parcel)
        }

        override fun newArray(size: Int): Array<TagV5?> {
            return arrayOfNulls(size)
        }
    }
}
