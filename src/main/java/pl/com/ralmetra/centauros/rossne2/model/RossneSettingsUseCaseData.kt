/*
 * Bundles the user's optional agreement list and optional loyalty profile into one Serializable
 * value; either part may be null.
 */
package pl.com.ralmetra.centauros.rossne2.model

import java.io.Serializable

import pl.com.ralmetra.centauros.profile.model.UserAgreement
import pl.com.ralmetra.centauros.profile.model.UserLoyaltyProfile

data class RossneSettingsUseCaseData(
    val userAgreementList: UserAgreement.List?,
    val userLoyaltyProfile: UserLoyaltyProfile?
) : Serializable
