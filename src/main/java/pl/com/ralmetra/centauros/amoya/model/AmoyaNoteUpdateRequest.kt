/*
 * Carries a note's id, title, content and emotion as four non-null strings, and flattens them into
 * an Android Parcel and back. writeToParcel and the Parcel constructor must use the same field
 * order, because a Parcel stores values by position, not by name.
 */
package pl.com.ralmetra.centauros.amoya.model

import android.os.Parcel
import android.os.Parcelable

data class AmoyaNoteUpdateRequest(
        val id: String,
        val title: String,
        val content: String,
        val emotion: String
) : Parcelable {
    /**
     * Reads the strings in the order writeToParcel wrote them. If the Parcel holds a null string,
     * !! throws NullPointerException.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(content)
        parcel.writeString(emotion)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AmoyaNoteUpdateRequest> {
            override fun createFromParcel(parcel: Parcel): AmoyaNoteUpdateRequest {
                return AmoyaNoteUpdateRequest(parcel)
            }

            override fun newArray(size: Int): Array<AmoyaNoteUpdateRequest?> {
                return arrayOfNulls(size)
            }
        }
    }
}
