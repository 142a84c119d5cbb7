/*
 * Mirrors the answer result with one extra answer date-time string. It is written to a Parcel by
 * hand so that the history response can rebuild a list of these one after another from a shared
 * Parcel.
 */
package pl.com.ralmetra.centauros.amoya.model

import android.os.Parcel
import android.os.Parcelable

data class SelfLoveIndexHistoryItem(
    val id: String,
    val header: String,
    val title: String,
    val name: String,
    val description: String,
    val numberOfRespondentsText: String,
    val layout: SelfLoveIndexAnswerLayout,
    val details: String,
    val answerDateTime: String,
    val calculatedProbability: Double
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(header)
        parcel.writeString(title)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(numberOfRespondentsText)
        layout.writeToParcel(parcel, flags)
        parcel.writeString(details)
        // answerDateTime sits between details and the probability, and createFromParcel's last
        // readString must read this same slot.
        parcel.writeString(answerDateTime)
        parcel.writeDouble(calculatedProbability)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SelfLoveIndexHistoryItem> {
        override fun createFromParcel(parcel: Parcel): SelfLoveIndexHistoryItem {
            return SelfLoveIndexHistoryItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                SelfLoveIndexAnswerLayout.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<SelfLoveIndexHistoryItem?> = arrayOfNulls(size)
    }
}
