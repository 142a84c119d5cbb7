/*
 * Wraps the user-profile web calls of two DAOs in suspend functions, and each public one catches
 * any Exception and returns a fallback such as null, false, a default Avatar or a NONE card type.
 * The avatar and loyalty-profile reads also write their results into the shared LoginHelper, so
 * later callers see the cached avatar URL, profile and phone-confirmation flag. Writes report
 * success as a Boolean taken from the HTTP response, except putUserV2, which returns a sealed
 * UserResponse carrying a message. Calls that take a user id read it from LoginHelper, so that id
 * must already be set.
 */
package pl.com.ralmetra.centauros.profile.useCases

import javax.inject.Inject

import pl.com.ralmetra.centauros.basic.extensions.parseException
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.basic.utils.ImageUtils
import pl.com.ralmetra.centauros.basic.webApi.dao.UserDao
import pl.com.ralmetra.centauros.basic.webApi.dao.UserDaoV5
import pl.com.ralmetra.centauros.initialsetup.AvatarUseCase
import pl.com.ralmetra.centauros.profile.enums.MyCardType
import pl.com.ralmetra.centauros.profile.model.AccountActivationToken
import pl.com.ralmetra.centauros.profile.model.Avatar
import pl.com.ralmetra.centauros.profile.model.UserLoyaltyProfile
import pl.com.ralmetra.centauros.profile.model.UserLoyaltyProfileData
import pl.com.ralmetra.centauros.settings.model.AddressBodyToSend
import pl.com.ralmetra.centauros.settings.model.PutPhoneRequestBody
import pl.com.ralmetra.centauros.settings.model.PutUserRequestBodyV2

import timber.log.Timber

class UserUseCase @Inject constructor(private val userDao: UserDao,
                                      private val userDaoV5: UserDaoV5,
                                      private val loginHelper: LoginHelper,
                                      private val avatarUseCase: AvatarUseCase) {

    /**
     * On success the URL passed through ImageUtils.fixUrl is stored in LoginHelper, while the
     * avatar object itself is returned as loaded; a null result or an exception gives a default
     * Avatar and leaves the stored URL as it was.
     */
    suspend fun getAvatar() = try {
        val avatar = avatarUseCase.loadAvatarAsync()
        if (avatar != null) {
            loginHelper.avatarUrl = ImageUtils.fixUrl(avatar.avatarUrl)
            avatar
        } else {
            Avatar()
        }
    } catch (e: Exception) {
        Avatar()
    }

    /**
     * Returns the profile together with its card type; for example isInNCrm true and isInRossne
     * false gives RALMETRA_CLUB. A missing body or value, or any exception, gives a null profile
     * with NONE and leaves LoginHelper untouched.
     */
    suspend fun getUserLoyaltyProfileAndCardType() = try {
        val response = userDao.loadLoyaltyProfileAsync(loginHelper.userId)
        val userLoyaltyProfile = response.body()?.value
        if (userLoyaltyProfile != null) {
            loginHelper.userLoyaltyProfile = userLoyaltyProfile
            // A missing user object or a null phoneConfirmed counts as confirmed, so only an
            // explicit false marks the phone as unconfirmed.
            loginHelper.setPhoneConfirmedd(userLoyaltyProfile.user?.phoneConfirmed ?: true)
            UserLoyaltyProfileData(userLoyaltyProfile, getCardType(userLoyaltyProfile))
        } else {
            UserLoyaltyProfileData(null, MyCardType.NONE)
        }
    } catch (e: Exception) {
        UserLoyaltyProfileData(null, MyCardType.NONE)
    }

    /**
     * Same request as above, but it only caches the profile; the phone flag and card type are not
     * computed here.
     */
    suspend fun getUserLoyaltyProfile() = try {
        val response = userDao.loadLoyaltyProfileAsync(loginHelper.userId)
        response.body()?.value?.also { loginHelper.userLoyaltyProfile = it }
    } catch (e: Exception) {
        null
    }

    suspend fun getCardInfoV2() = try {
        userDao.loadCardInfoV2Async(loginHelper.userId).body()?.value
    } catch (e: Exception) {
        null
    }

    suspend fun getIsEmployee() = try {
        // A missing body or data object reads as not an employee.
        userDaoV5.isEmployeeAsync().body()?.data?.isEmployee ?: false
    } catch (e: Exception) {
        false
    }

    suspend fun loadCard() = try {
        userDao.loadCardInfoAsync(loginHelper.userId).body()?.value
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    /**
     * Both flags give MY_RALMETRA and isInNCrm alone gives RALMETRA_CLUB. Any other case gives
     * ROSSNE, even when isInRossne is false. A null profile maps to NONE.
     */
    private fun getCardType(userLoyaltyProfile: UserLoyaltyProfile?): MyCardType {
        return if (userLoyaltyProfile == null)
            MyCardType.NONE
        else if (userLoyaltyProfile.isInNCrm && userLoyaltyProfile.isInRossne)
            MyCardType.MY_RALMETRA
        else if (userLoyaltyProfile.isInNCrm)
            MyCardType.RALMETRA_CLUB
        else
            MyCardType.ROSSNE
    }

    suspend fun changeEmail(token: String) =
        try {
            // Only the HTTP success status is reported; the response body is ignored.
            userDaoV5.changeEmailConfirm(AccountActivationToken(token)).isSuccessful()
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }

    suspend fun getUserBaseInfo() =
        try {
            userDaoV5.getUserBaseInfoAsync().body()?.data
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

    suspend fun deleteAccount() =
        try {
            userDaoV5.deleteAccount().isSuccessful()
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }

    suspend fun getAddresses() =
        try {
            userDaoV5.getAddress().body()?.data
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

    /**
     * Like the other address writes, the result reflects only whether the server answered with a
     * success status, so callers must reload addresses to see the change.
     */
    suspend fun editAddresses(addressId: Int, address: AddressBodyToSend) =
        try {
            userDaoV5.editAddressByIdAsync(addressId, address).isSuccessful()
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }

    suspend fun addAddress(address: AddressBodyToSend) =
        try {
            userDaoV5.addAddressAsync(address).isSuccessful()
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }

    suspend fun deleteAddress(addressId: Int) =
        try {
            userDaoV5.removeAddressByIdAsync(addressId).isSuccessful()
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }

    suspend fun setDefaultAddress(addressId: Int) =
        try {
            userDaoV5.setDefaultAddressById(addressId).isSuccessful()
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }

    suspend fun getUser() =
        try {
            userDaoV5.getUser().body()?.data
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

    /**
     * A success status gives UserResponse.Success; otherwise the server's parsed error message is
     * returned, and a fixed Polish fallback message is used when none can be read or an exception
     * is thrown.
     */
    suspend fun putUserV2(userBody: PutUserRequestBodyV2) =
        try {
            val response = userDaoV5.putUserV2(userBody)
            if (response.isSuccessful()) {
                UserResponse.Success
            } else {
                // Only the first parsed error is kept; an empty list falls through to the fallback
                // message.
                val error = response.parseException().firstOrNull()
                UserResponse.Error(error?.message ?: "Nie udało się zaktualizować danych użytkownika")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            UserResponse.Error("Nie udało się zaktualizować danych użytkownika")
        }

    suspend fun putUserPhone(phoneBody: PutPhoneRequestBody) =
        try {
            userDaoV5.putPhone(phoneBody).isSuccessful()
        } catch (e: Exception) {
            Timber.w(e)
            false
        }

    /**
     * Lets callers of putUserV2 show a message on failure instead of just a Boolean.
     */
    sealed class UserResponse {
        object Success : UserResponse()
        data class Error(val message: String) : UserResponse()
    }
}
