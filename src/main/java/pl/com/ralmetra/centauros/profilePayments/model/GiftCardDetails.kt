/*
 * Immutable value holder for one gift card: its number, PIN, balance, expiry, campaign, image and
 * status flags.
 */
package pl.com.ralmetra.centauros.profilePayments.model

/**
 * Expiry is held both as a raw String date and as separate Boolean flags, and nothing here derives
 * one from the other.
 */
data class GiftCardDetails(val cardNumber: String,
                           val cardPin: String,
                           val cardBalance: Double,
                           val cardExpireDate: String,
                           val cardCampaignName: String?,
                           val cardImageUrl: String,
                           val cardAddTypeId: Int,
                           val cardIsActive: Boolean,
                           val cardIsExpired: Boolean,
                           val cardIsExpiredSoon: Boolean,
                           val cardIsOneTimeUse: Boolean,
                           val cardStatusDesc: String)
