/*
 * Loads a user's loyalty card details and turns them into a LoyaltyCardInfo. The details come
 * either from three remote DAO calls or from values held on LoginHelper. Every load runs in a
 * NonCancellable context and returns null on missing data or an exception, logging what it found
 * through the crash-reporting use case first. A successful mapping writes the card and its number
 * back to LoginHelper, so a later cache load reads the card stored by the last successful load.
 * Banner loading stands apart and drops exceptions without logging.
 */
package pl.com.ralmetra.centauros.dashboard.infrastructure.card

import javax.inject.Inject
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.basic.model.CharityInfo
import pl.com.ralmetra.centauros.basic.modules.client.CrashliticsLogCrashUseCase
import pl.com.ralmetra.centauros.basic.webApi.dao.BannerDaoV5
import pl.com.ralmetra.centauros.basic.webApi.dao.CharitiesDao
import pl.com.ralmetra.centauros.basic.webApi.dao.UserDao
import pl.com.ralmetra.centauros.dashboard.domain.card.CardRepository
import pl.com.ralmetra.centauros.dashboard.domain.card.LoyaltyCardInfo
import pl.com.ralmetra.centauros.dashboard.network.model.CardDetailsBannerResponse
import pl.com.ralmetra.centauros.dashboard.presentation.crmCard.CardException
import pl.com.ralmetra.centauros.profile.model.LoyaltyCard
import pl.com.ralmetra.centauros.profile.model.UserLoyaltyProfile

class CachedCardRepository @Inject constructor(
    private val userDao: UserDao,
    private val loginHelper: LoginHelper,
    private val charitiesDao: CharitiesDao,
    private val bannerDaoV5: BannerDaoV5,
    private val crashliticsLogCrashUseCase: CrashliticsLogCrashUseCase
) : CardRepository {

    /**
     * Fallback with empty text, the CRM flag read from loginHelper once at construction, and
     * false. It is used when the charity response has no body, and on every cache load.
     */
    private val emptyCharityInfo = CharityInfo("", loginHelper.isCrm, false)

    override suspend fun loadLoyaltyCardInfoFromRemote(): LoyaltyCardInfo? =
        withContext(NonCancellable) {
            // Declared before the try so the catch block can log whatever was fetched before the
            // failure.
            var loyaltyCardFromRemote: LoyaltyCard? = null
            var userLoyaltyProfileFromRemote: UserLoyaltyProfile? = null
            var charityInfoFromRemote: CharityInfo? = null

            try {
                userDao.loadCardInfoAsync(loginHelper.userId).apply {
                    // A null body leaves the card null, which sends control to the null branch
                    // below rather than the catch.
                    loyaltyCardFromRemote = (body() as LoyaltyCard.ServerResponse?)?.value
                }
                userDao.loadLoyaltyProfileAsync(loginHelper.userId).apply {
                    userLoyaltyProfileFromRemote = (body() as UserLoyaltyProfile.ServerResponse?)?.value
                }
                charitiesDao.getCharityInfoAsync().let {
                    // Falls back to emptyCharityInfo, so charity info is never null after this
                    // step and never blocks a result.
                    charityInfoFromRemote = it.body()?.value ?: emptyCharityInfo
                }
                when {
                    // Card and profile are both required; with either missing the method returns
                    // null.
                    loyaltyCardFromRemote != null && userLoyaltyProfileFromRemote != null -> {
                        sendCardExceptionLog(
                            context = "1",
                            loyaltyCardFromRemote = loyaltyCardFromRemote,
                            userLoyaltyProfileFromRemote = userLoyaltyProfileFromRemote,
                            charityInfoFromRemote = charityInfoFromRemote
                        )

                        // These vars are assigned inside lambdas, so the compiler cannot
                        // smart-cast them; the condition above makes the non-null assertions hold.
                        mapLoyaltyCardInfo(
                            loyaltyCard = loyaltyCardFromRemote!!,
                            loyaltyProfile = userLoyaltyProfileFromRemote!!,
                            charityInfo = charityInfoFromRemote!!
                        )
                    }
                    else -> null.also {
                        // The context label ("1", "2" or "catch") tells apart, in the log, which
                        // path produced the entry.
                        sendCardExceptionLog(
                            context = "2",
                            loyaltyCardFromRemote = loyaltyCardFromRemote,
                            userLoyaltyProfileFromRemote = userLoyaltyProfileFromRemote,
                            charityInfoFromRemote = charityInfoFromRemote
                        )
                        // A CardException with no cause marks data that was absent, as opposed to
                        // a thrown error.
                        crashliticsLogCrashUseCase.recordException(CardException(null))
                    }
                }
            } catch (e: Exception) {
                sendCardExceptionLog(
                    context = "catch",
                    loyaltyCardFromRemote = loyaltyCardFromRemote,
                    userLoyaltyProfileFromRemote = userLoyaltyProfileFromRemote,
                    charityInfoFromRemote = charityInfoFromRemote
                )

                // The original exception is wrapped as the cause, and the method still returns
                // null.
                crashliticsLogCrashUseCase.recordException(CardException(cause = e))
                null
            }
        }

    private fun sendCardExceptionLog(
        context: String,
        loyaltyCardFromRemote: LoyaltyCard?,
        userLoyaltyProfileFromRemote: UserLoyaltyProfile?,
        charityInfoFromRemote: CharityInfo?
    ) {
        // Writes one log entry built from each value's string form; null values appear as "null".
        crashliticsLogCrashUseCase.log(
            "$context loadLoyaltyCardInfoFromRemote():" +
                    "\n loyaltyCardFromRemote = $loyaltyCardFromRemote" +
                    "\nuserLoyaltyProfileFromRemote= $userLoyaltyProfileFromRemote" +
                    "\ncharityInfoFromRemote = $charityInfoFromRemote"
        )
    }

    override suspend fun loadLoyaltyCardInfoFromCache(): LoyaltyCardInfo? =
        withContext(NonCancellable) {
            try {
                // Reads what mapLoyaltyCardInfo last stored. The profile is not written by this
                // class.
                val loyaltyCard = loginHelper.loyaltyCard
                val loyaltyProfile = loginHelper.userLoyaltyProfile
                crashliticsLogCrashUseCase.log(
                    "loadLoyaltyCardInfoFromCache():" +
                            "\n loyaltyCard :${loginHelper.loyaltyCard}" +
                            "\nloyaltyProfile :${loginHelper.userLoyaltyProfile}"
                )
                // Charity info is not cached, so a cache hit always carries emptyCharityInfo.
                if (loyaltyCard != null && loyaltyProfile != null) {
                    mapLoyaltyCardInfo(
                        loyaltyCard = loyaltyCard,
                        loyaltyProfile = loyaltyProfile,
                        charityInfo = emptyCharityInfo
                    )
                } else {
                    crashliticsLogCrashUseCase.recordException(CardException(null))
                    null
                }
            } catch (e: Exception) {
                crashliticsLogCrashUseCase.recordException(CardException(cause = e))
                null
            }
        }

    override suspend fun loadCardBanner(): CardDetailsBannerResponse? = withContext(NonCancellable) {
        try {
            // A null body or null data gives null, the same as a thrown exception.
            val response = bannerDaoV5.getClubCardBanner().body()
            response?.data
        } catch (e: Exception) {
            null
        }
    }

    private fun mapLoyaltyCardInfo(
        loyaltyCard: LoyaltyCard,
        loyaltyProfile: UserLoyaltyProfile,
        charityInfo: CharityInfo,
    ): LoyaltyCardInfo {
        // Side effect: each successful mapping overwrites the cached card and card number.
        loginHelper.loyaltyCard = loyaltyCard
        loginHelper.cardNumber = loyaltyCard.number
        return LoyaltyCardInfo(
            loyaltyProgramMessage = loyaltyCard.csrMessage ?: "",
            loyaltyProgramUrl = loyaltyCard.csrUrl ?: "",
            loyaltyPoints = loyaltyCard.loyaltyPointsAmount,
            isInRossne = loyaltyProfile.isInRossne || loyaltyProfile.isLinkedRossne,
            discountPercent = loyaltyCard.currentDiscount,
            charityInfo = charityInfo,
            cardNumber = loyaltyCard.number
        )

    }
}
