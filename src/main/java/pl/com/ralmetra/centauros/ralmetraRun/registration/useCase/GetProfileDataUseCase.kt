/*
 * Builds the personal data for the run registration form from the loyalty profile and base info
 * that the login helper holds for the logged-in user.
 */
package pl.com.ralmetra.centauros.ralmetraRun.registration.useCase

import java.util.Date
import javax.inject.Inject
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.profile.enums.Sex
import pl.com.ralmetra.centauros.ralmetraRun.registration.model.PersonalData

class GetProfileDataUseCase @Inject constructor(val loginHelper: LoginHelper) {
    fun getDataFromProfile(): PersonalData {
        // Missing fields become empty strings, the current date for the birth date, and
        // Sex.Undefined, so a result is always returned.
        return PersonalData(
            loginHelper.userLoyaltyProfile?.user?.firstName.orEmpty(),
            loginHelper.userLoyaltyProfile?.user?.lastName.orEmpty(),
            loginHelper.userBaseInfo?.email.orEmpty(),
            loginHelper.userLoyaltyProfile?.user?.dateOfBirth ?: Date(),
            loginHelper.userLoyaltyProfile?.user?.sex ?: Sex.Undefined
        )
    }
}
