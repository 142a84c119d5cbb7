/*
 * Fetches the Google Pay add-card payload through LoyaltyDao and returns its cardOutput, or an
 * empty string when the body or field is null or the call throws.
 */
package pl.com.ralmetra.centauros.dashboard.presentation

import android.content.Context
import javax.inject.Inject
import pl.com.ralmetra.centauros.basic.webApi.dao.LoyaltyDao
import timber.log.Timber

class LoadAddCardToGooglePlayJsonUseCase @Inject constructor(
    val context: Context,
    val loyaltyDao: LoyaltyDao
){
    suspend operator fun invoke(): String = try {
        loyaltyDao.googlePayAddCardJson().body()?.cardOutput ?: ""
    } catch (e: Exception) {
        Timber.w(e)
        ""
    }
}
