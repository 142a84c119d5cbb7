/*
 * Lets a pair of absolute and relative redirect paths travel between Android components as a
 * Parcelable or a Serializable; writeToParcel stores absolute then relative, and Creator reads
 * them back in that same order.
 */
package pl.com.ralmetra.centauros.productV2.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * Data class representing redirect URLs with absolute and relative paths.
 */
data class RedirectUrls(
        val absolute: String,
        val relative: String
) : Parcelable, Serializable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(absolute)
            writeString(relative)
        }
    }

    class Creator : Parcelable.Creator<RedirectUrls> {
        override fun createFromParcel(parcel: Parcel): RedirectUrls {
            // Reads must follow the write order; a null string in the parcel makes the !! throw.
            return RedirectUrls(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<RedirectUrls?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RedirectUrls> = Creator()
    }
}
