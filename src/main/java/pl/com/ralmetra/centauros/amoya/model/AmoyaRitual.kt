/*
 * Bundles a ritual's details, schedule, additional data, id, author, categories and badges. It
 * writes them to a Parcel through each nested type's writeToParcel and reads them back through
 * each type's CREATOR. A Parcel stores values by position, so the constructor must read exactly
 * what writeToParcel writes: three nested records, the id string, the author, then two counted
 * lists.
 */
package pl.com.ralmetra.centauros.amoya.model

import android.os.Parcel
import android.os.Parcelable

data class AmoyaRitual(
        val details: Details,
        val schedule: Schedule,
        val additional: Additional,
        val id: String,
        val author: Author,
        val categories: List<AmoyaCategory>,
        val badges: List<AmoyaBadge> = emptyList()
) : Parcelable {
    /**
     * With 2 categories and no badges, it reads int 2, then two category records, then int 0,
     * which gives an empty badge list.
     */
    constructor(parcel: Parcel) : this(
            Details.CREATOR.createFromParcel(parcel),
            Schedule.CREATOR.createFromParcel(parcel),
            Additional.CREATOR.createFromParcel(parcel),
            parcel.readString()!!,
            Author.CREATOR.createFromParcel(parcel),
            List(parcel.readInt()) { AmoyaCategory.CREATOR.createFromParcel(parcel) },
            List(parcel.readInt()) { AmoyaBadge.CREATOR.createFromParcel(parcel) }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        details.writeToParcel(parcel, flags)
        schedule.writeToParcel(parcel, flags)
        additional.writeToParcel(parcel, flags)
        parcel.writeString(id)
        author.writeToParcel(parcel, flags)
        // Lists are written as size followed by each item
        parcel.writeInt(categories.size)
        for (category in categories) {
            category.writeToParcel(parcel, flags)
        }
        // The badge count is written even when the list is empty, so the reader always finds the
        // int it expects.
        parcel.writeInt(badges.size)
        for (badge in badges) {
            badge.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AmoyaRitual> {
            override fun createFromParcel(parcel: Parcel): AmoyaRitual {
                return AmoyaRitual(parcel)
            }

            override fun newArray(size: Int): Array<AmoyaRitual?> {
                return arrayOfNulls(size)
            }
        }
    }
}
