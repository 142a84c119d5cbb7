/*
 * A dashboard product model that Gson fills from JSON and that can also pass through Android
 * Parcels. Two JSON keys map to the V2 names given in SerializedName. writeToParcel writes every
 * field in a fixed order, and CREATOR.createFromParcel reads them back in that same order. Any
 * change to the field order or to a presence flag must be made in both methods.
 */
package pl.com.ralmetra.centauros.dashboard.network.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import pl.com.ralmetra.centauros.productV2.enums.Availability
import pl.com.ralmetra.centauros.productV2.model.ProductBadge
import pl.com.ralmetra.centauros.productV2.model.Promotion

data class DashboardProductResponse(
    val productId: Int,
    val title: String,
    val subtitle: String?,
    val imageUrl: String,
    val price: Double,
    val oldPrice: Double?,
    val loyaltyPrice: Double?,
    val loyaltyPriceType: Int,
    val promotion: Promotion?,
    val unit: String,
    val availability: Availability?,
    @SerializedName("lastLowestPriceV2")
    val lastLowestPrice: Double?,
    @SerializedName("lastLowestPriceTypeV2")
    val lastLowestPriceType: String?,
    val badges: List<ProductBadge>?
) : Parcelable {

    override fun describeContents() = 0
    
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(productId)
        dest.writeString(title)
        dest.writeString(subtitle)
        dest.writeString(imageUrl)
        dest.writeDouble(price)
        // Parcel has no nullable double, so a 0 or 1 flag comes before the value. A null oldPrice
        // writes only 0, while 19.99 writes 1 and then 19.99.
        if (oldPrice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(oldPrice)
        }
        if (loyaltyPrice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(loyaltyPrice)
        }
        dest.writeInt(loyaltyPriceType)
        // promotion goes through Java serialization, and a null value is read back as null.
        dest.writeSerializable(promotion)
        dest.writeString(unit)
        if (availability == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The enum is stored by its name, so renaming an Availability constant makes valueOf
            // throw when an older parcel is read.
            dest.writeString(availability.name)
        }
        if (lastLowestPrice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(lastLowestPrice)
        }
        // writeString accepts null, so this field and subtitle need no presence flag.
        dest.writeString(lastLowestPriceType)
        if (badges == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The size is written before the items so the reader knows how many badges to read.
            // Two badges write 1, then 2, then each badge's own fields.
            dest.writeInt(badges.size)
            badges.forEach { it.writeToParcel(dest, flags) }
        }
    }

    companion object CREATOR : Parcelable.Creator<DashboardProductResponse> {
        override fun createFromParcel(parcel: Parcel): DashboardProductResponse {
            return DashboardProductResponse(
                productId = parcel.readInt(),
                title = parcel.readString()!!,
                subtitle = parcel.readString(),
                imageUrl = parcel.readString()!!,
                price = parcel.readDouble(),
                oldPrice = if (parcel.readInt() == 0) null else parcel.readDouble(),
                loyaltyPrice = if (parcel.readInt() == 0) null else parcel.readDouble(),
                loyaltyPriceType = parcel.readInt(),
                promotion = parcel.readSerializable() as Promotion?,
                unit = parcel.readString()!!,
                availability = if (parcel.readInt() == 0) null else Availability.valueOf(parcel.readString()!!),
                lastLowestPrice = if (parcel.readInt() == 0) null else parcel.readDouble(),
                lastLowestPriceType = parcel.readString(),
                badges = if (parcel.readInt() == 0) null else arrayListOf<ProductBadge>().apply {
                        // Each badge is read through ProductBadge.CREATOR, which must read exactly
                        // what ProductBadge.writeToParcel wrote.
                        repeat(parcel.readInt()) { add(ProductBadge.CREATOR.createFromParcel(parcel)) }
                    }
            )
        }

        override fun newArray(size: Int): Array<DashboardProductResponse?> {
            return arrayOfNulls(size)
        }
    }
}
