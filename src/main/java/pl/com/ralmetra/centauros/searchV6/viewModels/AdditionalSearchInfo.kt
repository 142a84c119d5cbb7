/*
 * Carries one search request across Android parcels: typed query, previous phrase, optional chosen
 * suggestion and its position, source screen and correlation id, plus the phrase actually
 * searched.
 */
package pl.com.ralmetra.centauros.searchV6.viewModels

import android.os.Parcel
import android.os.Parcelable

import pl.com.ralmetra.centauros.basic.analytics.ScreenType

data class AdditionalSearchInfo(
    val query: String,
    val lastQuery: String?,
    val suggestion: String?,
    val suggestionPosition: Int?,
    val screenType: ScreenType,
    val correlationId: String?
): Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them; the screen type is restored by
     * ordinal, so reordering either side or the enum breaks round trips.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        ScreenType.values()[parcel.readInt()],
        parcel.readString()
    )

    /**
     * A chosen suggestion wins over the typed text: query "kaw" with suggestion "kawa" gives
     * "kawa".
     */
    val phraseToSearch get() =
        suggestion ?: query

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(query)
        parcel.writeString(lastQuery)
        parcel.writeString(suggestion)
        // writeValue lets a null position survive the round trip.
        parcel.writeValue(suggestionPosition)
        parcel.writeInt(screenType.ordinal)
        parcel.writeString(correlationId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AdditionalSearchInfo> {
        val EMPTY = AdditionalSearchInfo(
            "",
            null,
            null,
            null,
            ScreenType.OTHER,
            null
        )

        override fun createFromParcel(parcel: Parcel): AdditionalSearchInfo {
            return AdditionalSearchInfo(parcel)
        }

        override fun newArray(size: Int): Array<AdditionalSearchInfo?> {
            return arrayOfNulls(size)
        }
    }
}
