/*
 * Handles editing of the signed-in user's profile. It reads the current user, checks whether a
 * nickname is taken, detects whether the email or phone changed, and saves personal or contact
 * data through the web API. The save steps skip the request when the new value matches what
 * LoginHelper holds, and exceptions become null or false instead of being thrown. After a save
 * succeeds, the user is reloaded, the loyalty profile and welcome message are refreshed, an
 * analytics event is logged, and LoginHelper's cached data is overwritten.
 */
package pl.com.ralmetra.centauros.settings.domain

import android.os.Bundle

import javax.inject.Inject

import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.basic.webApi.dao.UserDaoV5
import pl.com.ralmetra.centauros.dashboard.LoyaltyProfileManager
import pl.com.ralmetra.centauros.dashboard.domain.home.DashboardHomeRepositoryCoroutines
import pl.com.ralmetra.centauros.profile.model.ChangeEmailBody
import pl.com.ralmetra.centauros.profile.model.User
import pl.com.ralmetra.centauros.profile.useCases.UserUseCase
import pl.com.ralmetra.centauros.settings.model.PutPhoneRequestBody
import pl.com.ralmetra.centauros.settings.model.PutUserRequestBodyV2

class EditUserProfileInteractor @Inject constructor(
        private val userDaoV5: UserDaoV5,
        private val userUseCase: UserUseCase,
        private val loginHelper: LoginHelper,
        private val analyticsHelper: AnalyticsHelper,
        private val dashboardHomeRepository: DashboardHomeRepositoryCoroutines,
        private val loyaltyProfileManager: LoyaltyProfileManager
) {

    suspend fun loadUserProfile(): User? {
        // A failed request and a missing user both reach the caller as null.
        return try {
            userUseCase.getUser()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    suspend fun isUserNameExists(userName: String): Boolean {
        return try {
            val nickExistsDto = userDaoV5.checkNickExists(userName).body()
            // A null body or null data counts as "not taken", the same as a failed call.
            nickExistsDto?.data ?: false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun checkChangeEmail(editUser: EditUser): EditEmailResult {
        val userBaseInfo = this.loginHelper.userBaseInfo
        // A null userBaseInfo gives null, which never equals a non-null email, so the result is
        // EmailChanged.
        return if (userBaseInfo?.email == editUser.email) {
            EditEmailResult.EmailNotChanged
        } else {
            EditEmailResult.EmailChanged
        }
    }

    fun checkChangePhoneNumber(editUser: EditUser): EditPhoneNumberResult {
        // Removes "+48" from the stored number before comparing, so a stored "+48123456789"
        // matches an entered "123456789". A null stored phone always counts as changed.
        return if (this.loginHelper.user?.mobilePhone?.replace("+48", "") == editUser.mobilePhone) {
            EditPhoneNumberResult.PhoneNumberNotChanged
        } else {
            EditPhoneNumberResult.PhoneNumberChanged
        }
    }

    suspend fun savePersonalData(editUser: EditUser): Boolean {
        return try {
            // The steps run in order and stop at the first failure. A nickname update that was
            // already sent stays in place if saveUserData then fails.
            if (!saveUserName(editUser.nick)) return false
            if (!saveUserData(editUser)) return false
            val user = this.userUseCase.getUser() ?: return false
            this.loyaltyProfileManager.refreshUsingUser(user)
            this.analyticsHelper.logEvent("profile_edit_data", Bundle())
            this.dashboardHomeRepository.refreshWelcomeMessage()
            this.loginHelper.user = user
            // These values are copied into the cached base info, which checkChangeEmail, saveEmail
            // and saveUserName compare against on later calls.
            this.loginHelper.userBaseInfo?.email = editUser.email
            this.loginHelper.userBaseInfo?.nick = editUser.nick
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    suspend fun saveContactData(editUser: EditUser): Boolean {
        return try {
            // Only the phone is sent here; the caller must change the email separately through
            // saveEmail.
            if (!savePhone(editUser.mobilePhone)) return false
            val user = this.userUseCase.getUser() ?: return false
            this.loyaltyProfileManager.refreshUsingUser(user)
            this.analyticsHelper.logEvent("profile_edit_data", Bundle())
            this.dashboardHomeRepository.refreshWelcomeMessage()
            this.loginHelper.user = user
            this.loginHelper.userBaseInfo?.email = editUser.email
            this.loginHelper.userBaseInfo?.nick = editUser.nick
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    suspend fun saveEmail(email: String): Boolean {
        return try {
            val userBaseInfo = this.loginHelper.userBaseInfo
            // If the email is unchanged, this returns true without making a request.
            if (userBaseInfo?.email == email) return true
            val response = this.userDaoV5.updateEmail(ChangeEmailBody(email))
            response.isSuccessful
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    private suspend fun savePhone(phone: String): Boolean {
        return try {
            // Returns true without a request only when the number equals the stored one exactly.
            if (this.loginHelper.user?.mobilePhone == phone) return true
            userUseCase.putUserPhone(PutPhoneRequestBody(this.loginHelper.userId, phone))
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    private suspend fun saveUserName(userName: String): Boolean {
        return try {
            val userBaseInfo = this.loginHelper.userBaseInfo
            if (userBaseInfo?.nick == userName) return true
            // A nickname reported as taken stops the save. A failed lookup reads as free, so the
            // update is still attempted.
            if (isUserNameExists(userName)) return false
            val response = this.userDaoV5.updateUserName(UserDaoV5.UserName(userName))
            response.isSuccessful
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    private suspend fun saveUserData(editUser: EditUser): Boolean {
        return try {
            // Only a UserResponse.Success result counts as saved; any other response returns
            // false.
            this.userUseCase.putUserV2(
                PutUserRequestBodyV2(
                    editUser.firstName,
                    editUser.lastName,
                    editUser.nick,
                    editUser.sex.id,
                    editUser.birthDate
                )
            ) is UserUseCase.UserResponse.Success
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }


}
