/*
 * Data class that holds a loyalty profile and base info together as one value.
 */
package pl.com.ralmetra.centauros.settings.model

import pl.com.ralmetra.centauros.profile.model.UserBaseInfo
import pl.com.ralmetra.centauros.profile.model.UserLoyaltyProfile

data class EditUserProfileData(
    val userLoyaltyProfile: UserLoyaltyProfile,
    val userBaseInfo: UserBaseInfo )
