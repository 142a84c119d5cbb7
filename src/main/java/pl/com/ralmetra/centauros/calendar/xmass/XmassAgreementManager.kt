/*
 * Tracks whether the user has accepted the xmass calendar consent, caching that answer and the
 * regulations link in memory. getAgreementData fetches the link and consent state until a true
 * answer is cached, and acceptAgreement posts the consent and marks it cached. A login-state
 * listener registered at construction clears both cached values so that a new session refetches
 * them.
 */
package pl.com.ralmetra.centauros.calendar.xmass

import javax.inject.Inject
import javax.inject.Singleton

import pl.com.ralmetra.centauros.basic.RegulationsLinkDownloadUseCase
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.basic.helpers.LoginStateChangedListener
import pl.com.ralmetra.centauros.basic.model.UserAgreementTypeBody
import pl.com.ralmetra.centauros.basic.webApi.dao.MarketingContentsDao

import timber.log.Timber

private const val XMASS_CALENDAR_CONSENT_ID = 216

private const val XMASS_CALENDAR__REGULATION_LINK_ID = "4c3ec938-7753-4616-9a6c-43906d1c2f46"

/**
 * Manages xmass calendar agreement state.
 */
@Singleton
class XmassAgreementManager @Inject constructor(
    val regulationsLinkDownloadUseCase: RegulationsLinkDownloadUseCase,
    val marketingContentsDao: MarketingContentsDao,
    val loginHelper: LoginHelper,
) {

    /**
     * Null means not yet known. Only a cached true stops refetching; a cached false is kept but
     * still triggers a new request on the next call.
     */
    private var cachedAgreementAccepted: Boolean? = null
    private var cachedAgreementUrl: String? = null

    init {
        // Any login or logout clears both cached values, so consent from one account is not
        // reported for another.
        loginHelper.addLoginStateChangedListener(object : LoginStateChangedListener {
            override fun onLoginStateChanged(login: Boolean) {
                cachedAgreementAccepted = null
                cachedAgreementUrl = null
            }
        })
    }

    data class AgreementData(
        val accepted: Boolean,
        val agreementUrl: String?,
    ) {
    }

    suspend fun getAgreementData(): AgreementData {
        try {
            val cachedAccepted = cachedAgreementAccepted
            if (cachedAccepted == true) {
                return AgreementData(cachedAccepted, cachedAgreementUrl)
            } else {
                val link = regulationsLinkDownloadUseCase.getRegulationsLink(
                    regulationId = XMASS_CALENDAR__REGULATION_LINK_ID,
                )
                // The link is stored before the consent request, so if that request throws, the
                // catch block can still return this fresh link.
                cachedAgreementUrl = link

                val resp = marketingContentsDao.getAgreementByTagId(XMASS_CALENDAR_CONSENT_ID).body()
                val data = resp?.data
                // Missing agreement data or an explicit consent id of 0 counts as not accepted
                val isAccepted = data != null && data.consentId != 0
                cachedAgreementAccepted = isAccepted

                return AgreementData(
                    accepted = isAccepted,
                    agreementUrl = link,
                )
            }
        } catch (e: Exception) {
            // Any failure reports not accepted, together with whichever link was last cached,
            // which may be null.
            Timber.w(e)
            return AgreementData(
                accepted = false,
                agreementUrl = cachedAgreementUrl,
            )
        }
    }

    suspend fun acceptAgreement(): Boolean {
        return try {
            val agreementTypeBody = UserAgreementTypeBody(agreementType = XMASS_CALENDAR_CONSENT_ID)
            marketingContentsDao.postAgreementByType(agreementTypeBody)
            // Success is assumed whenever the post call returns without throwing; its response is
            // not inspected.
            cachedAgreementAccepted = true
            true
        } catch (e: Exception) {
            Timber.w(e)
            false
        }
    }

    fun isCachedAgreementAccepted(): Boolean {
        // Reads only the cache without a network call, so an unknown or false state both give
        // false.
        return cachedAgreementAccepted == true
    }
}
