/*
 * Declares suspending reads for a card banner and for loyalty card info from cache or remote.
 */
package pl.com.ralmetra.centauros.dashboard.domain.card

import pl.com.ralmetra.centauros.dashboard.network.model.CardDetailsBannerResponse

interface CardRepository {
    suspend fun loadCardBanner(): CardDetailsBannerResponse?
    suspend fun loadLoyaltyCardInfoFromCache(): LoyaltyCardInfo?
    suspend fun loadLoyaltyCardInfoFromRemote(): LoyaltyCardInfo?
}
