/*
 * Holds one product as shown on the dashboard and converts it to and from the slider product model
 * and Android parcels. parseFromSliderProduct derives the title, image, loyalty price type and
 * basket visibility from a SliderProduct, and parseToSliderProduct maps back. writeToParcel and
 * the private Parcel constructor must handle fields in exactly the same order, with an int flag of
 * 0 or 1 ahead of each nullable value.
 */
package pl.com.ralmetra.centauros.dashboard.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import pl.com.ralmetra.centauros.basic.enums.CmpType
import pl.com.ralmetra.centauros.productV2.enums.Availability
import pl.com.ralmetra.centauros.productV2.enums.LastLowestPriceType
import pl.com.ralmetra.centauros.productV2.model.ProductBadge
import pl.com.ralmetra.centauros.productV2.model.Promotion
import pl.com.ralmetra.centauros.productV2.model.SliderProduct
import pl.com.ralmetra.centauros.productsAddingAction.AddingProduct

data class DashboardProduct(
    override val id: Int,
    val title: String,
    val subtitle: String,
    val imageUrl: String,
    val price: Double,
    val oldPrice: Double?,
    val loyaltyPrice: Double?,
    val loyaltyPriceType: Int,
    val promotion: Promotion?,
    val unit: String,
    val availability: Availability?,
    val lastLowestPrice: Double?,
    val showBasket: BasketStatus,
    val lastLowestPriceType: LastLowestPriceType,
    val badges: List<ProductBadge>
) : AddingProduct, Parcelable, Serializable {

    /**
     * This is declared in the body, not the constructor, so it is left out of equals, hashCode and
     * copy, and it is not parcelled; it comes back as false after unparcelling.
     */
    var animateProductFabIcon: Boolean = false

    fun parseToSliderProduct() : SliderProduct {
        // This mapping loses data: a missing oldPrice or loyaltyPrice becomes 0.0,
        // and loyaltyPriceType is dropped.
        return SliderProduct(
            id,
            0,
            null,
            null,
            title,
            oldPrice ?: 0.0,
            price,
            null,
            null,
            null,
            unit,
            0.0,
            null,
            availability,
            null,
            promotion,
            null,
            null,
            loyaltyPrice ?: 0.0,
            null,
            null,
            null,
            lastLowestPrice,
            lastLowestPriceType,
            badges,
            cmpDescription = null,
            attributes = null
        )
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DashboardProduct> = Creator()

        fun parseFromSliderProduct(sliderProduct: SliderProduct): DashboardProduct {
            // The cmp type becomes the int stored in loyaltyPriceType: ROSSNE gives 2, N_CRM and
            // REGULAR give 1, and SPECIAL or a missing type gives 0.
            val cmp = when(sliderProduct.cmpType) {
                CmpType.ROSSNE -> 2
                CmpType.N_CRM, CmpType.REGULAR -> 1
                CmpType.SPECIAL, null -> 0
            }

            // A missing brand or name leaves its space behind: brand "B" with no name gives "B ",
            // and if both are missing the title is " ". showBasket is SHOW only for AVAILABLE, and
            // any other or null availability gives HIDE, so NONE is never produced here.
            return DashboardProduct(
                id = sliderProduct.id,
                title = "${sliderProduct.brand.orEmpty()} ${sliderProduct.name.orEmpty()}",
                subtitle = sliderProduct.caption.orEmpty(),
                imageUrl = sliderProduct.pictures?.firstOrNull()?.medium ?: "",
                price = sliderProduct.price,
                oldPrice = sliderProduct.oldPrice,
                loyaltyPrice = sliderProduct.loyaltyPrice,
                loyaltyPriceType = cmp,
                promotion = sliderProduct.promotion,
                unit = sliderProduct.unit.orEmpty(),
                availability = sliderProduct.availability,
                lastLowestPrice = sliderProduct.lastLowestPrice,
                showBasket = if (sliderProduct.availability == Availability.AVAILABLE) BasketStatus.SHOW else BasketStatus.HIDE,
                lastLowestPriceType = sliderProduct.lastLowestPriceType ?: LastLowestPriceType.BASIC,
                badges = sliderProduct.badges ?: emptyList()
            )
        }
    }

    /**
     * Reads in the same order writeToParcel writes; moving one read shifts every later field. Each
     * !! throws if a null string was written.
     */
    private constructor(parcel: Parcel) : this(
        id = parcel.readInt(),
        title = parcel.readString()!!,
        subtitle = parcel.readString()!!,
        imageUrl = parcel.readString()!!,
        price = parcel.readDouble(),
        oldPrice = when (parcel.readInt()) {
            // A flag of 0 means null was written and no double follows; any other flag means a
            // double follows.
            0 -> null
            else -> parcel.readDouble()
        },
        loyaltyPrice = when (parcel.readInt()) {
            0 -> null
            else -> parcel.readDouble()
        },
        loyaltyPriceType = parcel.readInt(),
        promotion = parcel.readSerializable() as Promotion?,
        unit = parcel.readString()!!,
        availability = when (parcel.readInt()) {
            // Enums travel by name and are restored with valueOf, which throws
            // IllegalArgumentException for an unknown name.
            0 -> null
            else -> Availability.valueOf(parcel.readString()!!)
        },
        lastLowestPrice = when (parcel.readInt()) {
            0 -> null
            else -> parcel.readDouble()
        },
        showBasket = BasketStatus.valueOf(parcel.readString()!!),
        lastLowestPriceType = LastLowestPriceType.valueOf(parcel.readString()!!),
        badges = mutableListOf<ProductBadge>().apply {
            // The badge count comes first, then that many badges, each read with
            // ProductBadge.CREATOR.
            val count = parcel.readInt()
            for (i in 0 until count) add(ProductBadge.CREATOR.createFromParcel(parcel))
        }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(title)
        dest.writeString(subtitle)
        dest.writeString(imageUrl)
        dest.writeDouble(price)
        // For null only 0 is written; otherwise 1 is written and then the value, matching the flag
        // checks in the Parcel constructor.
        when (oldPrice) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                dest.writeDouble(oldPrice)
            }
        }
        when (loyaltyPrice) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                dest.writeDouble(loyaltyPrice)
            }
        }
        dest.writeInt(loyaltyPriceType)
        // This uses Java serialization, so a non-null promotion must be Serializable; null is
        // written and read back as null.
        dest.writeSerializable(promotion)
        dest.writeString(unit)
        when (availability) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                dest.writeString(availability.name)
            }
        }
        when (lastLowestPrice) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                dest.writeDouble(lastLowestPrice)
            }
        }
        dest.writeString(showBasket.name)
        dest.writeString(lastLowestPriceType.name)
        // The size goes first so that the reader knows how many badges follow.
        dest.writeInt(badges.size)
        badges.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    class Creator: Parcelable.Creator<DashboardProduct> {
        override fun createFromParcel(parcel: Parcel): DashboardProduct = DashboardProduct(parcel)

        /**
         * This gives Android an empty array when it unparcels arrays of this type.
         */
        override fun newArray(size: Int): Array<DashboardProduct?> = arrayOfNulls(size)
    }

    enum class BasketStatus {
        NONE, SHOW, HIDE
    }
}
