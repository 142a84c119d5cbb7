/*
 * Holds a list of history items and writes it to a Parcel as a count followed by each item written
 * inline. createFromParcel reads these back into an ArrayList.
 */
package pl.com.ralmetra.centauros.amoya.model

import android.os.Parcel
import android.os.Parcelable

data class SelfLoveIndexHistoryResponse(
    val history: List<SelfLoveIndexHistoryItem>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count comes first because the items carry no end marker, so the reader knows how
        // many to read; an empty list writes just 0.
        parcel.writeInt(history.size)
        history.forEach { item ->
            item.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SelfLoveIndexHistoryResponse> {
        override fun createFromParcel(parcel: Parcel): SelfLoveIndexHistoryResponse {
            val size = parcel.readInt()
            return SelfLoveIndexHistoryResponse(
                ArrayList<SelfLoveIndexHistoryItem>(size).apply {
                    repeat(size) {
                        add(SelfLoveIndexHistoryItem.CREATOR.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<SelfLoveIndexHistoryResponse?> = arrayOfNulls(size)
    }
}
