/*
 * Holds a badge's type, name, redirect URLs and attribute list. Writes them to an Android Parcel
 * and rebuilds them from one, keeping the same field order in both directions.
 */
package pl.com.ralmetra.centauros.productV2.model

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

data class ProductBadge(val type: String, val name: String, val redirectUrls: RedirectUrls, val attributes: List<ProductAttribute>) :
    Parcelable, Serializable{
    /**
     * Reads in the order writeToParcel writes: two strings, the redirect URLs, then a count
     * followed by that many attributes. A change to one side must be made on the other as well.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        RedirectUrls.CREATOR.createFromParcel(parcel),
        mutableListOf<ProductAttribute>().apply {
            val attributesSize = parcel.readInt()

            for (i in 0 until attributesSize){
                add(ProductAttribute.CREATOR.createFromParcel(parcel))
            }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(name)
        redirectUrls.writeToParcel(parcel, flags)
        // The count goes before the attributes so the reading constructor knows how many to read
        // back; an empty list writes just 0.
        parcel.writeInt(attributes.size)
        attributes.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductBadge> {
        override fun createFromParcel(parcel: Parcel): ProductBadge {
            return ProductBadge(parcel)
        }

        override fun newArray(size: Int): Array<ProductBadge?> {
            return arrayOfNulls(size)
        }
    }
}
