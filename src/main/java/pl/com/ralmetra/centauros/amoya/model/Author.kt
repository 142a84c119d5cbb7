/*
 * Holds an author's name, avatar and id as non-null strings, and copies them into and out of a
 * Parcel in the order name, avatar, id.
 */
package pl.com.ralmetra.centauros.amoya.model

import android.os.Parcel
import android.os.Parcelable

data class Author(
        val name: String,
        val avatar: String,
        val id: String
) : Parcelable {
    /**
     * Must follow writeToParcel's order. If the Parcel holds a null string, !! throws
     * NullPointerException.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(avatar)
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Author> {
            override fun createFromParcel(parcel: Parcel): Author {
                return Author(parcel)
            }

            override fun newArray(size: Int): Array<Author?> {
                return arrayOfNulls(size)
            }
        }
    }
}
