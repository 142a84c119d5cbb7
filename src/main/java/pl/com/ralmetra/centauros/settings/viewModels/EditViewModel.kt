/*
 * Backs a profile-editing screen. It loads the user profile and avatar, keeps an editable copy of
 * the profile that setters update field by field, validates it, and saves personal or contact data
 * through the interactor. Each public action launches a coroutine in viewModelScope and reports to
 * the screen by posting sealed state objects to LiveData: load state, a per-field validation map,
 * save state, avatar URL and avatar update state. The loaded User is the baseline that
 * validateFields and setNick compare edits against. Failed saves go through saveProfileDataError,
 * which turns a user name clash into a NICK validation error.
 */
package pl.com.ralmetra.centauros.settings.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.io.File
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.JUST_LOG_THROWABLE
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.basic.utils.ImageUtils
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.initialsetup.AvatarUseCase
import pl.com.ralmetra.centauros.profile.enums.Sex
import pl.com.ralmetra.centauros.profile.model.User
import pl.com.ralmetra.centauros.settings.domain.EditEmailResult
import pl.com.ralmetra.centauros.settings.domain.EditPhoneNumberResult
import pl.com.ralmetra.centauros.settings.domain.EditProfileValidator
import pl.com.ralmetra.centauros.settings.domain.EditProfileValidator.ValidationState
import pl.com.ralmetra.centauros.settings.domain.EditUser
import pl.com.ralmetra.centauros.settings.domain.EditUserProfileInteractor
import pl.com.ralmetra.centauros.settings.domain.UserNameInUseException
import pl.com.ralmetra.centauros.settings.model.ValidationInputType
import timber.log.Timber

class EditViewModel @Inject constructor(
    private val interactor: EditUserProfileInteractor,
    val validator: EditProfileValidator,
    val loginHelper: LoginHelper,
    val avatarUseCase: AvatarUseCase
) : RalmetraViewModel() {

    private val mutableViewState = MutableLiveData<LoadUserProfileState>()
    /**
     * Starts as an empty map rather than null, which markUserNameInUse and checkUserNameAvailable
     * rely on when they read value with !!.
     */
    private val mutableValidationStates =
        MutableLiveData<Map<ValidationInputType, ValidationState>>(emptyMap())
    private val mutableSaveProfileViewState = MutableLiveData<SaveUserProfileState>()
    private val mutableAvatarUrl = MutableLiveData<String>()
    val avatarUrl: LiveData<String> = mutableAvatarUrl
    private val mutableAvatarDefault = MutableLiveData<Boolean>()
    private val updateAvatarStateLiveData = MutableLiveData<UpdateAvatarState>()
    val observeUpdateAvatarState: LiveData<UpdateAvatarState> = updateAvatarStateLiveData
    /**
     * One shared Throwable, used when a save call returns false instead of throwing; its message
     * becomes the SaveUserProfileError message.
     */
    private val saveErrorThrow = Throwable("Nie udało się zapisać danych użytkownika.")

    /**
     * Baseline from the server; until loadData succeeds it is an empty User(), so nick comparisons
     * in setNick and validateFields run against its defaults.
     */
    private var user: User = User()
    /**
     * Working copy changed by the setters; each setter replaces it with a data-class copy rather
     * than mutating it.
     */
    var editUser: EditUser = EditUser()

    val observeLoadUserProfileState: LiveData<LoadUserProfileState> = mutableViewState
    val observeValidationStates: LiveData<Map<ValidationInputType, ValidationState>> =
        mutableValidationStates
    val observeSaveUserProfileState: LiveData<SaveUserProfileState> = mutableSaveProfileViewState

    /**
     * Posts Loading, then either UserProfileLoaded or Error; on success both editUser and the
     * baseline user are replaced, so edits made before the load finished are overwritten.
     */
    fun loadData() {
        viewModelScope.launch {
            mutableViewState.value = LoadUserProfileState.Loading
            val user = interactor.loadUserProfile()
            if (user != null) {
                mutableViewState.value = LoadUserProfileState.UserProfileLoaded(user)
                editUser = mapToEditUser(user)
                // The qualified this is needed because the local val user shadows the property.
                this@EditViewModel.user = user
            } else {
                Timber.e("Cannot load user profile")
                mutableViewState.value = LoadUserProfileState.Error("e.message")
            }
        }
    }

    /**
     * A null result or null URL makes fixUrl receive an empty string; the fixed URL is stored on
     * loginHelper as well as posted, and an exception is only printed, leaving the LiveData values
     * unchanged.
     */
    fun loadAvatar(){
        viewModelScope.launch {
            try {
                loginHelper.avatarUrl = ImageUtils.fixUrl(avatarUseCase.loadAvatarAsync()?.avatarUrl?: "")
                mutableAvatarUrl.value = loginHelper.avatarUrl
                // The default flag falls back to false when the use case returns null.
                mutableAvatarDefault.value = avatarUseCase.loadAvatarAsync()?.isDefault?: false
            } catch (e:Exception){
                e.printStackTrace()
            }
        }
    }

    private fun mapToEditUser(user: User): EditUser {
        return EditUser(
            user.firstName,
            user.lastName,
            user.sex,
            user.dateOfBirth,
            user.mobilePhone,
            user.email,
            user.nick
        )
    }

    /**
     * Validation runs first; on failure only the validation map is posted and no save state is
     * emitted. A successful save always carries EmailNotChanged.
     */
    fun savePersonalData(editUser: EditUser) {
        viewModelScope.launch {
            try {
                val validationState = validator.validatePersonalDataFields(editUser)

                if (!validator.isValid(validationState)) {
                    mutableValidationStates.value = validationState
                    return@launch
                }
                mutableSaveProfileViewState.value = SaveUserProfileState.SaveUserProfileLoading
                val savePersonalDataSuccess = interactor.savePersonalData(editUser)
                if (savePersonalDataSuccess) {
                    mutableSaveProfileViewState.value =
                        SaveUserProfileState.SaveUserProfileSuccessful(
                            EditEmailResult.EmailNotChanged
                        )
                } else {
                    saveProfileDataError(saveErrorThrow)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                saveProfileDataError(e)
            }
        }
    }

    /**
     * Routing by loginHelper: with isCrm true and phone not confirmed, PhoneVerification is posted
     * and nothing is saved; with isCrm true and phone confirmed, verification is posted only when
     * checkChangePhoneNumber reports PhoneNumberChanged, otherwise saveEmailAndPhone runs; with
     * isCrm false, saveEmailAndPhone runs directly.
     */
    fun saveContactData(editUser: EditUser) {
        viewModelScope.launch {
            try {
                val validationState = validator.validateContactFields(editUser)
                if (!validator.isValid(validationState)) {
                    mutableValidationStates.value = validationState
                    return@launch
                }
                mutableSaveProfileViewState.value = SaveUserProfileState.SaveUserProfileLoading
                if (!loginHelper.getPhoneConfirmedd() && loginHelper.isCrm) {
                    mutableSaveProfileViewState.value =
                        SaveUserProfileState.PhoneVerification(
                            editUser.mobilePhone
                        )
                } else if (loginHelper.getPhoneConfirmedd() && loginHelper.isCrm) {
                    val phoneNumberChangeResult = interactor.checkChangePhoneNumber(editUser)
                    if (phoneNumberChangeResult is EditPhoneNumberResult.PhoneNumberChanged) {
                        mutableSaveProfileViewState.value = SaveUserProfileState.PhoneVerification(editUser.mobilePhone)
                    } else {
                        // saveEmailAndPhone launches its own coroutine, so this call returns at
                        // once and that coroutine catches its own errors.
                        saveEmailAndPhone(editUser)
                    }
                } else {
                    saveEmailAndPhone(editUser)
                }
            } catch (e: Exception) {
                Timber.e(e)
                saveProfileDataError(e)
            }
        }
    }

    /**
     * checkChangeEmail picks the path. EmailChanged saves the email and then the contact data.
     * EmailNotChanged saves the contact data only. A false result on either path posts the shared
     * save error, and success echoes the email result.
     */
    fun saveEmailAndPhone(editUser: EditUser) {
        viewModelScope.launch {
            try {
                val emailChangeResult = interactor.checkChangeEmail(editUser)
                when (emailChangeResult) {
                    is EditEmailResult.EmailChanged -> {
                        // Email is saved first, contact data only after it succeeded
                        if (interactor.saveEmail(editUser.email) && interactor.saveContactData(editUser)) {
                            mutableSaveProfileViewState.value =
                                SaveUserProfileState.SaveUserProfileSuccessful(
                                    EditEmailResult.EmailChanged
                                )
                        } else {
                            saveProfileDataError(saveErrorThrow)
                        }
                    }
                    EditEmailResult.EmailNotChanged -> {
                        if (interactor.saveContactData(editUser)) {
                            mutableSaveProfileViewState.value =
                                SaveUserProfileState.SaveUserProfileSuccessful(
                                    EditEmailResult.EmailNotChanged
                                )
                        } else {
                            saveProfileDataError(saveErrorThrow)
                        }
                    }
                }
            } catch (e: Exception) {
                Timber.e(e)
                saveProfileDataError(e)
            }
        }
    }

    /**
     * A UserNameInUseException marks NICK invalid and posts SaveUserProfileUserNameInUse. Any
     * other throwable is logged and its message, which may be null, is posted as
     * SaveUserProfileError.
     */
    private fun saveProfileDataError(throwable: Throwable) {
        if (throwable is UserNameInUseException) {
            markUserNameInUse()
            mutableSaveProfileViewState.value = SaveUserProfileState.SaveUserProfileUserNameInUse
        } else {
            Timber.e(throwable, "Cannot save user data")
            mutableSaveProfileViewState.value = SaveUserProfileState.SaveUserProfileError(throwable.message)
        }
    }

    // Validation
    private fun markUserNameInUse() {
        // Copies the current map so the LiveData receives a new instance and the other fields'
        // states are kept; only the NICK entry is overwritten.
        val map = mutableValidationStates.value!!.toMutableMap()
        map[ValidationInputType.NICK] =
            ValidationState.Invalid(R.string.login_error_in_use_profile)
        mutableValidationStates.value = map
    }

    /**
     * Each setter replaces editUser and then revalidates every field, so observers get a complete
     * map after each change.
     */
    fun setName(name: String) {
        editUser = editUser.copy(firstName = name)
        invalidate()
    }

    fun setLastName(lastName: String) {
        editUser = editUser.copy(lastName = lastName)
        invalidate()
    }

    fun setEmail(email: String) {
        editUser = editUser.copy(email = email)
        invalidate()
    }

    fun setNick(userName: String) {
        editUser = editUser.copy(nick = userName)
        invalidate()
        // Going back to the loaded nick skips the availability lookup; invalidate has already
        // produced its state.
        if (userName == user.nick) {
            return
        }
        // The lookup runs only after invalidate, because checkUserNameAvailable reads the NICK
        // state that invalidate just set.
        checkUserNameAvailable(userName)
    }

    fun setPhoneNumber(phoneNumber: String) {
        editUser = editUser.copy(mobilePhone = phoneNumber)
        invalidate()
    }

    fun birthdaySelected(date: Date?) {
        editUser = editUser.copy(birthDate = date)
        invalidate()
    }

    /**
     * Unlike the other setters, this one does not call invalidate, so the validation map is not
     * refreshed.
     */
    fun sexSelected(sex: Sex) {
        editUser = editUser.copy(sex = sex)
    }

    fun getSelectedSex(): Sex {
        return editUser.sex
    }

    /**
     * Rebuilds the whole map from validateFields, which also replaces any in-use mark that
     * markUserNameInUse set earlier.
     */
    private fun invalidate() {
        mutableValidationStates.value = validator.validateFields(editUser, user)
    }

    private fun checkUserNameAvailable(userName: String) {
        viewModelScope.launch {
            // A nick that is already invalid locally skips the server lookup.
            if (mutableValidationStates.value!![ValidationInputType.NICK] is ValidationState.Invalid) {
                // validation failed already
                return@launch
            }
            // Comparing with editUser.nick discards a stale answer. If the user typed "ann" and
            // then "anna" before the lookup for "ann" returned, editUser.nick is "anna", so a true
            // result for "ann" marks nothing.
            if (interactor.isUserNameExists(userName) && userName == editUser.nick) {
                markUserNameInUse()
            } else {
                JUST_LOG_THROWABLE
            }
        }
    }

    /**
     * Phone is required exactly when loginHelper.isCrm is true.
     */
    fun isPhoneNumberRequired(): Boolean =
        loginHelper.isCrm

    /**
     * Posts Loading, then AvatarRemoved and reloads the avatar so avatarUrl reflects what the use
     * case now returns; a false result or an exception posts Error.
     */
    fun removeAvatar(){
        viewModelScope.launch {
           try {
               updateAvatarStateLiveData.value = UpdateAvatarState.Loading
               val  removed = avatarUseCase.removeAvatar()
               if(removed){
                   updateAvatarStateLiveData.value = UpdateAvatarState.AvatarRemoved
                   loadAvatar()
               } else {
                   updateAvatarStateLiveData.value = UpdateAvatarState.Error
               }
           }    catch(e:Exception){
               updateAvatarStateLiveData.value = UpdateAvatarState.Error
           }
        }
    }

    /**
     * A non-null path from updateAvatar is posted directly as the avatar URL and the default flag
     * is cleared; a null result or an exception posts Error.
     */
    fun updateAvatar(avatarFile: File) {
        viewModelScope.launch {
            try {
                updateAvatarStateLiveData.value = UpdateAvatarState.Loading
                val avatarFilePath = avatarUseCase.updateAvatar(avatarFile)
                if (avatarFilePath != null) {
                    mutableAvatarUrl.value = avatarFilePath
                    mutableAvatarDefault.value = false
                    updateAvatarStateLiveData.value = UpdateAvatarState.AvatarUpdated
                } else {
                    Timber.e("Cannot load file from file")
                    updateAvatarStateLiveData.value = UpdateAvatarState.Error
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Timber.e("Cannot load file from file because : ${e.message}\"")
                updateAvatarStateLiveData.value = UpdateAvatarState.Error
            }
        }
    }



    /**
     * Emitted through observeLoadUserProfileState; loadData produces Loading, UserProfileLoaded
     * and Error.
     */
    sealed class LoadUserProfileState {
        object Loading : LoadUserProfileState()
        data class UserProfileLoaded(val userProfile: User) : LoadUserProfileState()
        object EmptyUserProfile : LoadUserProfileState()
        data class Error(val errorMessage: String?) : LoadUserProfileState()
    }

    /**
     * Emitted through observeSaveUserProfileState; Successful carries which EditEmailResult branch
     * the save took, and PhoneVerification carries the number entered in editUser.
     */
    sealed class SaveUserProfileState {
        object SaveUserProfileLoading : SaveUserProfileState()
        data class SaveUserProfileSuccessful(val editEmailResult: EditEmailResult) : SaveUserProfileState()
        data class SaveUserProfileError(val errorMessage: String?) : SaveUserProfileState()
        data class PhoneVerification(val phone: String) : SaveUserProfileState()
        object SaveUserProfileUserNameInUse : SaveUserProfileState()
    }

    /**
     * Emitted through observeUpdateAvatarState by removeAvatar and updateAvatar, each starting
     * with Loading.
     */
    sealed class UpdateAvatarState {
        object Loading : UpdateAvatarState()
        object Error : UpdateAvatarState()
        object AvatarUpdated : UpdateAvatarState()
        object AvatarRemoved : UpdateAvatarState()
    }
}
