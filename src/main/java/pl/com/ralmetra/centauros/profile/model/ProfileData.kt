/*
 * Immutable bundle of the notification count, avatar, and employee and agreement flags. Loyalty
 * data, coupons, piggy bank and card are nullable, so each may be absent.
 */
package pl.com.ralmetra.centauros.profile.model

import pl.com.ralmetra.centauros.settings.employee.model.Piggybank
import pl.com.ralmetra.centauros.voucher.voucherBenefit.model.CarouselData

data class ProfileData(
    val notificationCount: Int,
    val avatar: Avatar,
    val userLoyaltyProfileData: UserLoyaltyProfileData?,
    val coupons: List<CarouselData>?,
    val isEmployee: Boolean,
    val ralmetraGoAgreementStatus: Boolean,
    val piggyBank: Piggybank?,
    val card: LoyaltyCard?
)
