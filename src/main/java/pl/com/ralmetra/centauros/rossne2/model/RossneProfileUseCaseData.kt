/*
 * Bundles a profile's loyalty details and product list, each of which may be null. It is
 * Serializable, so it can be stored whole when the contained types serialize too.
 */
package pl.com.ralmetra.centauros.rossne2.model

import java.io.Serializable
import pl.com.ralmetra.centauros.productV2.model.SliderProduct
import pl.com.ralmetra.centauros.profile.model.LoyaltyCardV2
import pl.com.ralmetra.centauros.profile.model.UserLoyaltyProfile

data class RossneProfileUseCaseData(
    val userLoyaltyProfile: UserLoyaltyProfile?,
    val loyaltyCard: LoyaltyCardV2?,
    val products: List<SliderProduct>?
): Serializable
