/*
 * A hand-written Parcelable. writeToParcel and createFromParcel move the five strings in the same
 * fixed order, so adding or reordering a field means changing both together.
 */
package pl.com.ralmetra.centauros.amoya.model

import android.os.Parcel
import android.os.Parcelable

/**
 * What a ritual shows: its title and subtitle, its length ("HH:MM:SS", and as display text) and
 * the address of its video.
 */
data class Details(
    val title: String,
    val subtitle: String?,
    val duration: String?,
    val durationFormatted: String,
    val media: String,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeString(duration)
        parcel.writeString(durationFormatted)
        parcel.writeString(media)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Details> {
            // title, durationFormatted and media must be non-null in the parcel or the !! throws.
            // subtitle and duration may come back null.
            override fun createFromParcel(parcel: Parcel) = Details(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!
            )

            override fun newArray(size: Int): Array<Details?> = arrayOfNulls(size)
        }
    }
}
