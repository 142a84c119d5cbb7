/*
 * Loads the user's run participation and turns it into a registration summary. getUserStatus
 * fetches participant info and re-checks an unpaid payment against the payment status endpoint. It
 * then loads the chosen shop if there is one and passes everything to mapToRegistrationSummary,
 * which adds the birth date from the login helper.
 */
package pl.com.ralmetra.centauros.ralmetraRun.registration.useCase

import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.delivery.domain.LoadShopsUseCase
import pl.com.ralmetra.centauros.delivery.model.ShopInformationV5
import pl.com.ralmetra.centauros.ralmetraRun.RalmetraRunDao
import pl.com.ralmetra.centauros.ralmetraRun.model.ParticipantResponse
import pl.com.ralmetra.centauros.ralmetraRun.payment.model.TransactionStatusType
import pl.com.ralmetra.centauros.ralmetraRun.registration.model.RegistrationSummary
import timber.log.Timber

class GetUserStatusUseCase @Inject constructor(
    private val ralmetraRunDao: RalmetraRunDao,
    private val loadShopUseCase: LoadShopsUseCase,
    private val loginHelper: LoginHelper
) {
    /**
     * Returns null when the participant request throws, is not successful or has no body. A
     * failing payment status check only leaves the paid flag as the server sent it.
     */
    suspend fun getUserStatus(): RegistrationSummary? {
        val resp = try {
            ralmetraRunDao.getParticipantInfo()
        } catch(t: Exception) {
            Timber.w(t)
            null
        }
        val response = resp?.body()
        return if (resp?.isSuccessful == true && response != null) {
            // Only an explicit false triggers the check, so a null payment or flag skips it.
            if (response.participantData?.payment?.isPaid == false) {
                val paymentStatus = try {
                    ralmetraRunDao.statusPaymentRalmetraRun()
                } catch(t: Exception) {
                    Timber.w(t)
                    null
                }
                if (paymentStatus?.isSuccessful == true) {
                    val status = paymentStatus.body()?.data?.status
                    if (status == TransactionStatusType.COMPLETED) {
                        // The flag is changed on the fetched response itself, so the summary built
                        // below reports the payment as paid.
                        response.participantData.payment.isPaid = true
                    }
                }
            }
            var shopInfo: ShopInformationV5? = null
            val shopNumber = response.participantData?.preferences?.shopNumber
            // A shop number of 0 is treated the same as no shop and leaves shopInfo null.
            if (shopNumber != null && shopNumber != 0) {
                shopInfo = loadShopUseCase.getShopInfoV5(shopNumber)
            }
            mapToRegistrationSummary(response, shopInfo)
        } else {
            null
        }
    }

    private fun mapToRegistrationSummary(nestedResponse: ParticipantResponse, shopInfo: ShopInformationV5?): RegistrationSummary {
        // The birth date comes from the login helper's profile, not from the participant response,
        // and is empty when the profile has none.
        val birthDateFormatted = loginHelper.userLoyaltyProfile?.user?.dateOfBirth?.let {
            SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(it)
        }
        // The sixth argument is true whenever participant data is present. Other missing values
        // default to empty strings, 0.0 or false.
        return RegistrationSummary(
            nestedResponse.participantData?.preferences?.name?.toString() ?: "",
            birthDateFormatted ?: "",
            nestedResponse.participantData?.raceNumber?.toString() ?: "",
            nestedResponse.participantData?.payment?.amount ?: 0.0,
            nestedResponse.participantData?.payment?.isPaid ?: false,
            nestedResponse.participantData != null,
            shopInfo,
            nestedResponse.participantData?.preferences?.mobilityType ?: "",
            nestedResponse.raceInfo?.isRegistrationPossible ?: false
        )
    }
}
