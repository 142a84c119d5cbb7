/*
 * Tracks whether the user has accepted the consent with id 219, and supplies a regulations link
 * when they have not. getAgreementData reads the agreement from MarketingContentsDao and keeps a
 * positive result in memory. acceptAgreement posts the acceptance and sets the same cache. A
 * login-state listener registered at construction clears the cache, so the next read queries the
 * server again. Both calls catch exceptions, log them and return null or false.
 */
package pl.com.ralmetra.centauros.dashboard.infrastructure.home

import javax.inject.Inject
import javax.inject.Singleton

import pl.com.ralmetra.centauros.basic.RegulationsLinkDownloadUseCase
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.basic.helpers.LoginStateChangedListener
import pl.com.ralmetra.centauros.basic.model.UserAgreementTypeBody
import pl.com.ralmetra.centauros.basic.webApi.dao.MarketingContentsDao

import timber.log.Timber

private const val WELCOME_SMILE_CONSENT_ID = 219

private const val WELCOME_SMILE_REGULATION_LINK_ID = "a35e75d0-f85a-4281-b786-d1a65984f93e"

@Singleton
class WelcomeSmileAgreementManager @Inject constructor(
    val regulationsLinkDownloadUseCase: RegulationsLinkDownloadUseCase,
    val marketingContentsDao: MarketingContentsDao,
    val loginHelper: LoginHelper
) {

    /**
     * Null means unknown; only true lets a read skip the network.
     */
    private var cachedAgreementAccepted: Boolean? = null

    data class AgreementData(val accepted: Boolean, val agreementUrl: String?)

    /**
     * Because the class is a singleton, this registers exactly one listener, and any login or
     * logout forces a fresh check for the current user.
     */
    init {
        loginHelper.addLoginStateChangedListener(object : LoginStateChangedListener {
            override fun onLoginStateChanged(login: Boolean) {
                cachedAgreementAccepted = null
            }
        })
    }

    suspend fun getAgreementData(): AgreementData? {
        return try {
            // A cached false or null falls through, so an unaccepted agreement is fetched again on
            // every call.
            if (cachedAgreementAccepted == true) {
                return AgreementData(accepted = true, agreementUrl = null)
            }

            val data = marketingContentsDao.getAgreementByTagId(WELCOME_SMILE_CONSENT_ID)
                .body()?.data
            // Only a returned agreement with consent id 0 counts as not accepted
            val fetched = data?.consentId != 0

            cachedAgreementAccepted = fetched
            if (fetched) {
                cachedAgreementAccepted = true
                AgreementData(accepted = true, agreementUrl = null)
            } else {
                AgreementData(
                    accepted = false,
                    agreementUrl = regulationsLinkDownloadUseCase.getRegulationsLink(WELCOME_SMILE_REGULATION_LINK_ID)
                )
            }
        } catch (ex: Exception) {
            Timber.w(ex)
            null
        }
    }

    suspend fun acceptAgreement(): Boolean {
        return try {
            // Success is judged only by this call not throwing.
            marketingContentsDao.postAgreementByType(UserAgreementTypeBody(WELCOME_SMILE_CONSENT_ID))
            cachedAgreementAccepted = true
            true
        } catch (ex: Exception) {
            Timber.w(ex)
            false
        }
    }
}
