/*
 * Wraps two agreement calls on MarketingContentsDao: reading an agreement by tag id and posting
 * the user's agreement by type. Each call catches any exception, logs it with Timber as a warning
 * and returns null or false instead, so callers only ever get a value back.
 */
package pl.com.ralmetra.centauros.holidaySwipe

import javax.inject.Inject

import pl.com.ralmetra.centauros.basic.model.AgreementResponse
import pl.com.ralmetra.centauros.basic.model.UserAgreementTypeBody
import pl.com.ralmetra.centauros.basic.webApi.dao.MarketingContentsDao

import timber.log.Timber

class AgreementUseCase @Inject constructor(private val marketingContentsDao: MarketingContentsDao) {
    suspend fun getAgreement(agreementType: Int): AgreementResponse? {
        return try {
            marketingContentsDao.getAgreementByTagId(agreementType).body()?.run {
                this.data
            }
        } catch (e: Exception) {
            Timber.w(e)
            return null
        }
    }

    suspend fun sendAgreement(agreementType: Int): Boolean {
        return try {
            marketingContentsDao.postAgreementByType(UserAgreementTypeBody(agreementType)).run {
                isSuccessful
            }
        } catch (e: Exception) {
            Timber.w(e)
            false
        }
    }

}
