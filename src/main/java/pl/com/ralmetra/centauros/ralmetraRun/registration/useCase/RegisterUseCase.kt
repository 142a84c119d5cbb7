/*
 * Registers the logged-in user for the run from form data and a chosen shop. register turns the
 * run options into mobility and user type strings and computes the age through
 * CalculateUserAgeUseCase. It sends the body through the DAO, and after a successful response it
 * logs sign-up analytics and reports the completed form to IxleraHelper.
 */
package pl.com.ralmetra.centauros.ralmetraRun.registration.useCase

import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper
import pl.com.ralmetra.centauros.basic.analytics.RunSignUpApp
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.delivery.model.ShopInformationV5
import pl.com.ralmetra.centauros.ralmetraRun.RalmetraRunDao
import pl.com.ralmetra.centauros.ralmetraRun.model.RalmetraRunRegisterBody
import pl.com.ralmetra.centauros.ralmetraRun.registration.model.PersonalData
import pl.com.ralmetra.centauros.ralmetraRun.registration.model.RunData
import pl.com.ralmetra.centauros.ixlera.IxleraHelper
import timber.log.Timber

class RegisterUseCase @Inject constructor(
    private val ralmetraRunDao: RalmetraRunDao,
    private val calculateUserAgeUseCase: CalculateUserAgeUseCase,
    private val loginHelper: LoginHelper,
    private val analyticsHelper: AnalyticsHelper
) {

    /**
     * Returns whether the register response was successful. An exception thrown anywhere in the
     * try, the tracking calls included, is logged and yields false.
     */
    suspend fun register(
        paymentAmount: Double?,
        runData: RunData,
        personalData: PersonalData,
        selectedShop: ShopInformationV5
    ): Boolean {
        val mobilityType = if (runData.wheelchair) {
            "Wheelchair"
        } else {
            "OnFoot"
        }
        // The anonymous flag becomes a user type string for the request, while tracking receives
        // the raw boolean.
        val nick = if (runData.anonymous) {
            "Anonymous"
        } else {
            "Named"
        }
        // No reference date is passed, so the age is measured against today.
        val age = calculateUserAgeUseCase.calculateAge(personalData.birthDate)
        // Joined with one space, so "A" and "B" give "A B", and an empty surname leaves a trailing
        // space.
        val name = personalData.name + " " + personalData.surname
        val synchronizedShopNumber = selectedShop.shopNumber
        // A null payment amount goes into the body as is, while tracking below uses 0.0 in its
        // place.
        val registerRunRequest = RalmetraRunRegisterBody(
            payment = RalmetraRunRegisterBody.PaymentBody(amount = paymentAmount),
            preferences = RalmetraRunRegisterBody.PreferencesBody(
                mobilityType = mobilityType,
                name = name,
                shopNumber = synchronizedShopNumber,
                userType = nick,
                age = age
            )
        )
        Timber.d("Registering: $registerRunRequest")
        return try {
            val registerResponse = ralmetraRunDao.register(registerRunRequest)
            // Analytics and IxleraHelper tracking run only after a successful response.
            // bibNumber falls back to -1 when the body has no race number.
            if (registerResponse.isSuccessful) {
                // Uses the same dd.MM.yyyy pattern in the default locale as the status summary.
                val birthDateFormatted =
                    SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(personalData.birthDate)
                analyticsHelper.logEvent(RunSignUpApp())
                analyticsHelper.logFacebookEvent(RunSignUpApp())
                IxleraHelper.ralmetraRunFormCompleted(
                    name = name,
                    birthDate = birthDateFormatted,
                    bibNumber = registerResponse.body()?.raceNumber ?: -1,
                    synchronizedShopNumber = selectedShop.shopNumber,
                    price = paymentAmount ?: 0.0,
                    userId = loginHelper.userId,
                    mobilityType = mobilityType,
                    nick = runData.anonymous,
                    city = selectedShop.address?.city ?: ""
                )
            }
            registerResponse.isSuccessful
        } catch (t: Exception) {
            Timber.w(t)
            false
        }
    }
}
