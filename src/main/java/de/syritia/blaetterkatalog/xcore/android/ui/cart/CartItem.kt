/*
 * Holds one cart entry as mutable fields and lets it be passed through an Android Parcel. Item
 * identity rests on the article number alone, so equals and hashCode ignore every other field. The
 * parcel constructor reads the fields in exactly the order writeToParcel writes them, so any field
 * added or moved must change both together.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.cart

import android.os.Parcel
import android.os.Parcelable

class CartItem() : Parcelable {

    /**
     * Sort key: the list callback orders items with o2.index - o1.index, so a higher index sorts
     * earlier.
     */
    var index = 0
    var title: String? = null
    var description: String? = null
    var articleNumber: String? = null
    var amount: Int = 0
    var price: String? = null
    var binEnabled: Boolean = false

    constructor(parcel: Parcel) : this() {
        index = parcel.readInt()
        title = parcel.readString()
        description = parcel.readString()
        articleNumber = parcel.readString()
        amount = parcel.readInt()
        price = parcel.readString()
        // The boolean travels as one byte, written as 1 or 0, and any non-zero byte reads back as
        // true.
        binEnabled = parcel.readByte() != 0.toByte()
    }

    /**
     * Two items with null article numbers count as equal, and so do items whose title, amount or
     * price differ.
     */
    override fun equals(other: Any?) = when (other) {
        is CartItem -> this.articleNumber == other.articleNumber
        else -> false
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun hashCode(): Int {
        // Only the article number is used, matching equals, and a null article number contributes 0.
        return articleNumber?.hashCode() ?: 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(index)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(articleNumber)
        parcel.writeInt(amount)
        parcel.writeString(price)
        parcel.writeByte(if (binEnabled) 1.toByte() else 0.toByte())
    }

    companion object CREATOR : Parcelable.Creator<CartItem> {
        override fun createFromParcel(parcel: Parcel): CartItem {
            return CartItem(parcel)
        }

        override fun newArray(size: Int): Array<CartItem?> {
            return arrayOfNulls(size)
        }

        /**
         * Copies every field except index, which keeps its default of 0 in the copy.
         */
        fun fromExisting(item: CartItem): CartItem {
            val newCartItem = CartItem()
            newCartItem.title = item.title
            newCartItem.description = item.description
            newCartItem.articleNumber = item.articleNumber
            newCartItem.amount = item.amount
            newCartItem.price = item.price
            newCartItem.binEnabled = item.binEnabled
            return newCartItem
        }
    }
}
