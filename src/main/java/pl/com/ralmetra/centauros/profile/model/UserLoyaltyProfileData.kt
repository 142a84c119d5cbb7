/*
 * Pairs a nullable loyalty profile with a required card type.
 */
package pl.com.ralmetra.centauros.profile.model

import pl.com.ralmetra.centauros.profile.enums.MyCardType

data class UserLoyaltyProfileData(
    val userLoyaltyProfile: UserLoyaltyProfile?,
    val myCardType: MyCardType,
)
