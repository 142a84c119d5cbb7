/*
 * Holds what is shown and tracked for one coupon, such as its texts, images, status, validity and
 * products, as a serializable value object. Nearly every property is a var with a default, so an
 * instance can be created empty and filled in field by field. The last three properties are
 * read-only. A hand-written toString replaces the generated one.
 */
package pl.com.ralmetra.centauros.coupon.model

import pl.com.ralmetra.centauros.content.enums.HeaderTypeId
import pl.com.ralmetra.centauros.coupon.enums.CouponStatusId
import java.io.Serializable
import java.util.Date

/**
 * equals, hashCode and copy cover every constructor property, and most are var. Mutating one while
 * the object sits in a hash-based set or map therefore changes its hash. The validTo default is
 * the construction time of each instance.
 */
data class CouponDetails(
        var validTo: Date = Date(),
        var contentId: Int = 0,
        var contentHeaderTypeId: HeaderTypeId? = null,
        var contentThumbnail: String? = null,
        var contentVideoUrl: String? = null,
        var termsAndConditions: String? = null,
        var isActivable: Boolean = false,
        var activationButtonText: String? = null,
        var id: Int = 0,
        var statusId: CouponStatusId? = null,
        var headline: String? = null,
        var cmpName: String? = null,
        var loyaltyPointsCharge: String? = null,
        var cmpChannelText: String? = null,
        var validityText: String? = null,
        var showDetailsButtonText: String? = null,
        var typeId: Int? = null,
        var backgroundImageUrl: String? = null,
        var importantInfo: String? = null,
        var canTransfer: Boolean = false,
        var products: List<CouponDetailsProduct>? = null,
        var voucherType: String? = null,
        val textColor: String? = null,
        val startShopDate: String? = null,
        val shopNumber: String? = null
) : Serializable {

    // Leaves out validTo, typeId, products and voucherType.
    override fun toString(): String {
        // Null strings print inside quotes, so headline=null yields headline='null'. canTransfer
        // is also quoted although it is a Boolean, giving canTransfer='false'.
        return "CouponDetails{contentId=$contentId, contentHeaderTypeId=$contentHeaderTypeId" +
                ", contentThumbnail='$contentThumbnail', contentVideoUrl='$contentVideoUrl'" +
                ", termsAndConditions='$termsAndConditions', isActivable=$isActivable" +
                ", activationButtonText='$activationButtonText', id=$id, statusId=$statusId" +
                ", headline='$headline', cmpName='$cmpName', importantInfo='$importantInfo'" +
                ", loyaltyPointsCharge='$loyaltyPointsCharge', cmpChannelText='$cmpChannelText'" +
                ", validityText='$validityText', showDetailsButtonText='$showDetailsButtonText'" +
                ", backgroundImageUrl='$backgroundImageUrl', canTransfer='$canTransfer', textColor='" +
                "$textColor', startShopDate='$startShopDate', shopNumber='$shopNumber'}"
    }
}
