/*
 * Pairs loyalty card info with its charity info; the text form joins both fields' text without
 * separators.
 */
package pl.com.ralmetra.centauros.dashboard.domain.card

import pl.com.ralmetra.centauros.basic.model.CharityInfo

data class UserCardDetails(
    val cardInfo: LoyaltyCardInfo,
    val charityInfo: CharityInfo
) {
    override fun toString(): String {
        return "cardInfo = $cardInfo" + "charityInfo = $charityInfo"
    }
}
