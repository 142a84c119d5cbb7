/*
 * Holds one self-love index question and lets Android pass it between components as a Parcelable.
 * It writes and reads its five fields in one fixed order.
 */
package pl.com.ralmetra.centauros.amoya.model

import android.os.Parcel
import android.os.Parcelable

data class SelfLoveIndexQuestion(
    val id: String,
    val content: String,
    val type: String,
    val order: Int,
    val isHiddenForUser: Boolean
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Writes id, content, type, order and then the flag. createFromParcel must read them in
     * exactly this sequence, or later fields get mismatched values.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            writeString(content)
            writeString(type)
            writeInt(order)
            // The flag is written as an int, 1 for true and 0 for false, and the reader maps any
            // non-zero value back to true.
            writeInt(if (isHiddenForUser) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SelfLoveIndexQuestion> =
            object : Parcelable.Creator<SelfLoveIndexQuestion> {
                override fun createFromParcel(parcel: Parcel): SelfLoveIndexQuestion {
                    // The !! makes reading throw if any of the three strings comes back null.
                    return SelfLoveIndexQuestion(
                        id = parcel.readString()!!,
                        content = parcel.readString()!!,
                        type = parcel.readString()!!,
                        order = parcel.readInt(),
                        isHiddenForUser = parcel.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<SelfLoveIndexQuestion?> {
                    return arrayOfNulls(size)
                }
            }
    }

}
