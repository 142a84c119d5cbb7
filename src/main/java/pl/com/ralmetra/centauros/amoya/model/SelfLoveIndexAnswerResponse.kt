/*
 * Wraps a single SelfLoveIndexAnswerResult and makes it Parcelable by handing the parcel straight
 * to the wrapped object. Writing and reading both go through that class, so this wrapper adds no
 * bytes of its own.
 */
package pl.com.ralmetra.centauros.amoya.model

import android.os.Parcel
import android.os.Parcelable

data class SelfLoveIndexAnswerResponse(
    val answer: SelfLoveIndexAnswerResult
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes the answer's fields inline with no marker, so the parcel holds exactly what the
        // nested result writes.
        answer.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SelfLoveIndexAnswerResponse> = Creator()
    }

    class Creator : Parcelable.Creator<SelfLoveIndexAnswerResponse> {
        override fun createFromParcel(parcel: Parcel): SelfLoveIndexAnswerResponse {
            // Uses the nested CREATOR on the same parcel, so reading only works while it stays the
            // mirror of that class's writeToParcel.
            return SelfLoveIndexAnswerResponse(
                SelfLoveIndexAnswerResult.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<SelfLoveIndexAnswerResponse?> {
            return arrayOfNulls(size)
        }
    }
}
