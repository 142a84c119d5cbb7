/*
 * Gift card history entry (name, image path, quantity, value) that crosses process or component
 * boundaries as a Parcelable, written and rebuilt in one fixed field order.
 */
package pl.com.ralmetra.centauros.giftcard.model

import android.os.Parcel
import android.os.Parcelable

class GiftCardsHistory constructor(
    val name: String,
    val imgPath: String,
    val quantity : Int,
    val value: Double
    ) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(imgPath)
        out.writeInt(quantity)
        out.writeDouble(value)

    }

    class Creator : Parcelable.Creator<GiftCardsHistory> {
        /**
         * Reads must follow the exact order used in writeToParcel, and the !! makes a null name or
         * image path in the parcel throw.
         */
        override fun createFromParcel(parcel: Parcel) = GiftCardsHistory(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readDouble())

        override fun newArray(size: Int): Array<GiftCardsHistory?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GiftCardsHistory> = Creator()
    }
}
