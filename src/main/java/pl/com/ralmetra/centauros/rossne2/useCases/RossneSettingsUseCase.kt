/*
 * Loads the user's newsletter agreements, loyalty profile and account link status through
 * DAO-backed nested use cases, and adds or removes a single newsletter agreement. Every public
 * method catches any exception, logs it as a Timber warning and reports null or false instead, so
 * callers see failure only as a missing value. Results come back either as a return value or
 * through a callback.
 */
package pl.com.ralmetra.centauros.rossne2.useCases

import javax.inject.Inject
import kotlinx.coroutines.coroutineScope
import pl.com.ralmetra.centauros.accountLink.model.LinkStatusInfo
import pl.com.ralmetra.centauros.basic.webApi.dao.NewsletterDao
import pl.com.ralmetra.centauros.basic.webApi.dao.RossneDao
import pl.com.ralmetra.centauros.profile.model.UserAgreement
import pl.com.ralmetra.centauros.profile.useCases.UserUseCase
import pl.com.ralmetra.centauros.rossne2.model.RossneSettingsUseCaseData
import timber.log.Timber

class RossneSettingsUseCase @Inject constructor(
    private val rossneLinkedUserUseCase: RossneLinkedUserUseCase,
    private val rossneNewsletterUserUseCase: RossneNewsletterUserUseCase,
    private val userUseCase: UserUseCase
) {
    /**
     * Returns the value from the linked-user response body, or null when the body is null.
     */
    class RossneLinkedUserUseCase @Inject constructor(private val rossneDao: RossneDao) {
        suspend operator fun invoke(): LinkStatusInfo? {
            val response = rossneDao.linkedUserAsync()
            return response.body()?.value
        }
    }

    /**
     * The read returns the body's value or null, while put and delete report only whether the
     * response counts as successful, not its body.
     */
    class RossneNewsletterUserUseCase @Inject constructor(private val newsletterDao: NewsletterDao) {
        suspend fun getNewsletterInvoke() = newsletterDao.newsletterAgreementsAsync().body()?.value

        suspend fun deleteNewsletterInvoke(tagId: Int, userId: Int) =
            newsletterDao.deleteNewsletterAgreementsAsync(userId, tagId).isSuccessful

        suspend fun putNewsletterInvoke(tagId: Int, userId: Int) =
            newsletterDao.putNewsletterAgreementsAsync(userId, tagId).isSuccessful
    }

    /**
     * Fetches the newsletter agreements and then the loyalty profile one after the other, since
     * nothing is launched concurrently in this scope; if either call throws, both results are
     * dropped and null is returned.
     */
    suspend operator fun invoke(): RossneSettingsUseCaseData? = coroutineScope {
        return@coroutineScope try {
            val newsletterAgreements = rossneNewsletterUserUseCase.getNewsletterInvoke()
            val userLoyaltyProfile = userUseCase.getUserLoyaltyProfile()

            RossneSettingsUseCaseData(
                newsletterAgreements,
                userLoyaltyProfile,
            )
        } catch (e: Exception) {
            Timber.w(e)
            null
        }
    }

    /**
     * Has the same loading and failure rules as invoke, but passes the result to the callback; on
     * failure the callback gets null before the warning is logged.
     */
    suspend fun invoke2(response: (RossneSettingsUseCaseData?) -> Unit) {
        try {
            response(
                RossneSettingsUseCaseData(
                    rossneNewsletterUserUseCase.getNewsletterInvoke(),
                    userUseCase.getUserLoyaltyProfile()
                )
            )
        } catch (e: Exception) {
            response(null)
            Timber.w(e)
        }
    }

    /**
     * The callback receives null both when the request throws and when the body is null, so a
     * caller cannot tell those cases apart.
     */
    suspend fun getUserLinkStatusInfo(response: (LinkStatusInfo?) -> Unit) {
        try {
            response(rossneLinkedUserUseCase.invoke())
        } catch (e: Exception) {
            response(null)
            Timber.w(e)
        }
    }

    suspend fun getNewsletterAgreementList(response: (UserAgreement.List?) -> Unit) {
        try {
            response(rossneNewsletterUserUseCase.getNewsletterInvoke())
        } catch (e: Exception) {
            response(null)
            Timber.w(e)
        }
    }

    /**
     * An unsuccessful response and an exception both reach the callback as false.
     */
    suspend fun putNewsletterAgreementList(
        tagId: Int,
        userId: Int,
        response: (Boolean) -> Unit
    ) {
        try {
            response(rossneNewsletterUserUseCase.putNewsletterInvoke(userId, tagId))
        } catch (e: Exception) {
            response(false)
            Timber.w(e)
        }
    }

    /**
     * An unsuccessful response and an exception both reach the callback as false.
     */
    suspend fun deleteNewsletterAgreementList(
        tagId: Int,
        userId: Int,
        response: (Boolean) -> Unit
    ) {
        try {
            response(rossneNewsletterUserUseCase.deleteNewsletterInvoke(userId, tagId))
        } catch (e: Exception) {
            response(false)
            Timber.w(e)
        }
    }
}
