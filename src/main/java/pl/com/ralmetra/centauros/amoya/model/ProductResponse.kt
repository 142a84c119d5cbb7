/*
 * Holds two description texts, each with its own list of recommended slider products, and carries
 * them between Android components as a Parcelable. writeToParcel lays out the two strings, then
 * each list as a count followed by that many serialized items. The Creator reads the fields back
 * in exactly that order, so any change to one side must be matched on the other.
 */
package pl.com.ralmetra.centauros.amoya.model

import android.os.Parcel
import android.os.Parcelable
import pl.com.ralmetra.centauros.productV2.model.SliderProduct

data class ProductResponse(
    val recommendedDescriptionText: String,
    val recommendedOtherDescriptionText: String,
    val recommendedProducts: List<SliderProduct>,
    val recommendedOtherProducts: List<SliderProduct>
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductResponse> = Creator()
    }

    class Creator : Parcelable.Creator<ProductResponse> {
        // Items are read back as written, without checking their type
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): ProductResponse {
            // Arguments are evaluated left to right, so each readString/readInt lines up with the
            // matching write; two products are read as count 2, then two objects.
            return ProductResponse(
                parcel.readString()!!,
                parcel.readString()!!,
                List(parcel.readInt()) {
                    parcel.readSerializable()
                } as List<SliderProduct>,
                List(parcel.readInt()) {
                    parcel.readSerializable()
                } as List<SliderProduct>
            )
        }

        override fun newArray(size: Int): Array<ProductResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(recommendedDescriptionText)
        dest.writeString(recommendedOtherDescriptionText)
        // The size must come before the items because the reader needs it to know where this list
        // ends and the next count begins.
        dest.writeInt(recommendedProducts.size)
        recommendedProducts.forEach {
            // writeSerializable accepts only Serializable values, so SliderProduct has to stay
            // Serializable for this to compile.
            dest.writeSerializable(it)
        }
        dest.writeInt(recommendedOtherProducts.size)
        recommendedOtherProducts.forEach {
            dest.writeSerializable(it)
        }
    }
}
