/*
 * A hand-written Parcelable. writeToParcel and createFromParcel move the three strings in
 * declaration order, and both sides must keep that order in step.
 */
package pl.com.ralmetra.centauros.amoya.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Colours and background image of an Amoya category or emotion: the gradient runs from
 * colorStartBackground to colorEndBackground.
 */
data class Design(
    val colorStartBackground: String,
    val colorEndBackground: String,
    val mediumBackground: String?,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(colorStartBackground)
        dest.writeString(colorEndBackground)
        dest.writeString(mediumBackground)
    }

    companion object CREATOR : Parcelable.Creator<Design> {
        /**
         * Both colours are non-null types, so a parcel carrying null in either of the first two
         * slots throws at the !!. Only mediumBackground may come back null.
         */
        override fun createFromParcel(source: Parcel) = Design(
            source.readString()!!,
            source.readString()!!,
            source.readString()
        )

        override fun newArray(size: Int): Array<Design?> = arrayOfNulls(size)
    }
}
