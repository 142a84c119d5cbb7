/*
 * Holds an attribute's id and text, and writes them to an Android Parcel and reads them back in
 * that order: id first, then text.
 */
package pl.com.ralmetra.centauros.productV2.model

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

data class ProductAttribute(val id : String, val text: String) : Parcelable, Serializable{
    /**
     * Reads the two strings in the order writeToParcel writes them; a null read throws because of
     * the non-null assertions.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(text)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductAttribute> {
        override fun createFromParcel(parcel: Parcel): ProductAttribute {
            return ProductAttribute(parcel)
        }

        override fun newArray(size: Int): Array<ProductAttribute?> {
            return arrayOfNulls(size)
        }
    }
}
