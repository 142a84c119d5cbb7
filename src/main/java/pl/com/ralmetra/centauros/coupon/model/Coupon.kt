/*
 * Holds one coupon as a mutable, serializable record and derives its active state from statusId.
 * Equality is written by hand to compare the class and every field. hashCode mixes only a subset
 * of those fields, so equal coupons still share a hash. toString prints most fields as text.
 */
package pl.com.ralmetra.centauros.coupon.model

import java.io.Serializable
import java.util.Date
import pl.com.ralmetra.centauros.coupon.enums.CouponStatusId
import pl.com.ralmetra.centauros.productV2.model.Product

/**
 * validTo defaults to the moment of construction rather than null, so a coupon built without a
 * date carries the current time; textColor is the only read-only field.
 */
data class Coupon(
    var id: Int = 0,
    var statusId: CouponStatusId? = null,
    var headline: String? = null,
    var cmpName: String? = null,
    var loyaltyPointsCharge: String? = null,
    var cmpChannelText: String? = null,
    var validityText: String? = null,
    var showDetailsButtonText: String? = null,
    var backgroundImageUrl: String? = null,
    var typeId: Int? = null,
    var isCanTransfer: Boolean = false,
    var validTo: Date? = Date(),
    var products: List<Product>? = null,
    val textColor: String? = null
) : Serializable {

    /**
     * Computed on each read with no backing field, so it follows statusId as soon as statusId is
     * reassigned; a null status counts as inactive.
     */
    val isActive: Boolean
        get() = statusId == CouponStatusId.Active

    // The class and every field value are compared.
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (javaClass != other?.javaClass)
            return false
        other as Coupon
        return id == other.id &&
                statusId == other.statusId &&
                headline == other.headline &&
                cmpName == other.cmpName &&
                loyaltyPointsCharge == other.loyaltyPointsCharge &&
                cmpChannelText == other.cmpChannelText &&
                validityText == other.validityText &&
                showDetailsButtonText == other.showDetailsButtonText &&
                backgroundImageUrl == other.backgroundImageUrl &&
                typeId == other.typeId &&
                isCanTransfer == other.isCanTransfer &&
                validTo == other.validTo &&
                products == other.products &&
                textColor == other.textColor
    }

    /**
     * Folds fields with a multiply-by-31 scheme, where a null field adds 0 through Kotlin's
     * nullable hashCode. products and textColor are left out, which keeps hashes equal for equal
     * coupons but lets coupons that differ only there collide.
     */
    override fun hashCode(): Int {
        var result = id
        // For id 1 and a null statusId this step gives 31 * 1 + 0 = 31.
        result = 31 * result + statusId.hashCode()
        result = 31 * result + headline.hashCode()
        result = 31 * result + cmpName.hashCode()
        result = 31 * result + loyaltyPointsCharge.hashCode()
        result = 31 * result + cmpChannelText.hashCode()
        result = 31 * result + validityText.hashCode()
        result = 31 * result + showDetailsButtonText.hashCode()
        result = 31 * result + backgroundImageUrl.hashCode()
        result = 31 * result + typeId.hashCode()
        // A Boolean adds 1 for true and 0 for false.
        result = 31 * result + (if (isCanTransfer) 1 else 0)
        result = 31 * result + validTo.hashCode()
        return result
    }

    /**
     * The output omits products, labels isCanTransfer as canTransfer and puts quotes around typeId
     * even though it is a number.
     */
    override fun toString(): String {
        return "Coupon{" +
                "id=" + id +
                ", statusId=" + statusId +
                ", headline='" + headline + '\'' +
                ", cmpName='" + cmpName + '\'' +
                ", loyaltyPointsCharge='" + loyaltyPointsCharge + '\'' +
                ", cmpChannelText='" + cmpChannelText + '\'' +
                ", validityText='" + validityText + '\'' +
                ", showDetailsButtonText='" + showDetailsButtonText + '\'' +
                ", backgroundImageUrl='" + backgroundImageUrl + '\'' +
                ", typeId='" + typeId + '\'' +
                ", canTransfer='" + isCanTransfer + '\'' +
                ", validTo='" + validTo + '\'' +
                ", textColor='" + textColor + '\'' +
                '}'
    }

}
