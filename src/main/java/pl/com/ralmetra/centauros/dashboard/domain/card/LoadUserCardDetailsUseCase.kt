/*
 * Loads the user's loyalty card from cache and then from remote, wraps each non-null result with
 * its charity info and passes it to the caller's callback. Each step is logged through the crash
 * logging use case. The banner is passed straight through from the repository.
 */
package pl.com.ralmetra.centauros.dashboard.domain.card

import javax.inject.Inject
import pl.com.ralmetra.centauros.basic.modules.client.CrashliticsLogCrashUseCase
import pl.com.ralmetra.centauros.dashboard.network.model.CardDetailsBannerResponse

class LoadUserCardDetailsUseCase @Inject constructor(
    private val cardRepository: CardRepository,
    private val crashliticsLogCrashUseCase: CrashliticsLogCrashUseCase
) {
    suspend fun getUserLoyaltyCard(loadloyaltyCard: (UserCardDetails?) -> Unit) {
        crashliticsLogCrashUseCase.log("getUserLoyaltyCard start")

        val loyaltyCardInfo = cardRepository.loadLoyaltyCardInfoFromCache()
        getUserCardDetails(loyaltyCardInfo)?.let {
            crashliticsLogCrashUseCase.log("getUserLoyaltyCard 1")
            loadloyaltyCard(it)
        }

        // The remote read runs even after a cache hit, so the callback can fire twice: first with
        // cached data, then with remote data.
        val remoteCardInfo = cardRepository.loadLoyaltyCardInfoFromRemote()
        getUserCardDetails(remoteCardInfo)?.let {
            crashliticsLogCrashUseCase.log("getUserLoyaltyCard 2")
            loadloyaltyCard(it)
        }

        // Null is delivered only when both reads returned null; otherwise the callback has already
        // had a value.
        if (loyaltyCardInfo == null && remoteCardInfo == null) {
            crashliticsLogCrashUseCase.log("getUserLoyaltyCard 3")
            loadloyaltyCard(null)
        }
    }

    suspend fun getBanner(): CardDetailsBannerResponse? {
        return cardRepository.loadCardBanner()
    }

    private fun getUserCardDetails(loyaltyCardInfo: LoyaltyCardInfo?): UserCardDetails? {
        return loyaltyCardInfo?.let {
            UserCardDetails(
                loyaltyCardInfo,
                loyaltyCardInfo.charityInfo
            )
        }
    }
}
