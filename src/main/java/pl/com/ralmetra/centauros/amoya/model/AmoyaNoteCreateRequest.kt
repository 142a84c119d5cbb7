/*
 * Carries the title, content and emotion of a note to create, each optional, and parcels them as
 * three strings in declaration order.
 */
package pl.com.ralmetra.centauros.amoya.model

import android.os.Parcel
import android.os.Parcelable

data class AmoyaNoteCreateRequest(
    val title: String?,
    val content: String?,
    val emotion: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString accepts null and readString returns it, so each nullable field round-trips
        // without a separate flag.
        parcel.writeString(title)
        parcel.writeString(content)
        parcel.writeString(emotion)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AmoyaNoteCreateRequest> {
        override fun createFromParcel(parcel: Parcel): AmoyaNoteCreateRequest {
            return AmoyaNoteCreateRequest(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AmoyaNoteCreateRequest?> {
            return arrayOfNulls(size)
        }
    }
}
