/*
 * Holds one result as text fields, a layout and a probability, and flattens it into a Parcel.
 * createFromParcel rebuilds it by reading the same values back in the same order.
 */
package pl.com.ralmetra.centauros.amoya.model

import android.os.Parcel
import android.os.Parcelable

data class SelfLoveIndexAnswerResult(
    val id: String,
    val header: String,
    val title: String,
    val name: String,
    val description: String,
    val numberOfRespondentsText: String,
    val layout: SelfLoveIndexAnswerLayout,
    val details: String,
    val calculatedProbability: Double
) : Parcelable {

    /**
     * createFromParcel reads these values in exactly this sequence, so reordering or adding a
     * write on one side shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(header)
        parcel.writeString(title)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(numberOfRespondentsText)
        // The layout is written inline without a type or null marker, so the reader must call the
        // layout's own creator at this same position.
        layout.writeToParcel(parcel, flags)
        parcel.writeString(details)
        parcel.writeDouble(calculatedProbability)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SelfLoveIndexAnswerResult> {
        override fun createFromParcel(parcel: Parcel): SelfLoveIndexAnswerResult {
            return SelfLoveIndexAnswerResult(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                SelfLoveIndexAnswerLayout.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<SelfLoveIndexAnswerResult?> = arrayOfNulls(size)
    }
}
