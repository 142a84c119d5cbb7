/*
 * Holds four background image strings, light and dark variants for the main and detail screens,
 * and parcels them. writeToParcel writes them in declaration order and the Creator reads them back
 * in that same order into the constructor. A swapped line on either side would silently exchange
 * images rather than fail, since all four share one type.
 */
package pl.com.ralmetra.centauros.amoya.model

import android.os.Parcel
import android.os.Parcelable

data class SelfLoveIndexAnswerLayout(
    val backgroundLightImage: String,
    val backgroundDarkImage: String,
    val backgroundDetailsLightImage: String,
    val backgroundDetailsDarkImage: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Write order is light, dark, details light, details dark; createFromParcel depends on
        // this exact sequence.
        dest.writeString(backgroundLightImage)
        dest.writeString(backgroundDarkImage)
        dest.writeString(backgroundDetailsLightImage)
        dest.writeString(backgroundDetailsDarkImage)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SelfLoveIndexAnswerLayout> = Creator()
    }

    class Creator : Parcelable.Creator<SelfLoveIndexAnswerLayout> {
        override fun createFromParcel(parcel: Parcel): SelfLoveIndexAnswerLayout {
            // The !! calls hold because every property is non-null, so a null is never written;
            // reading a parcel from another writer could throw here.
            return SelfLoveIndexAnswerLayout(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<SelfLoveIndexAnswerLayout?> {
            return arrayOfNulls(size)
        }
    }
}
