/*
 * Drives a multi-step initial setup flow and exposes its state as read-only LiveData: the current
 * step, the user name, the avatar link and the avatar upload state. goNext and goBack move the
 * current step through a fixed order of NAME, CRM, ROSSNE, WELCOME, PHOTO_TAKEN and FINISH, using
 * one of two transition tables chosen by the flag that skipNameStep sets. updateAvatar uploads a
 * file in a coroutine and reports Loading, then AvatarUpdated or Error. The open* methods and
 * takePhoto only post navigation requests; the screen that observes them does the actual opening.
 */
package pl.com.ralmetra.centauros.initialsetup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.utils.Event
import timber.log.Timber
import java.io.File
import javax.inject.Inject

class InitialSetupViewModel @Inject constructor(
    private val avatarUseCase: AvatarUseCase,
    val loginHelper: LoginHelper
) : RalmetraViewModel() {

    /**
     * Defaults to false and is written only by skipNameStep(). goNext and goBack read it on every
     * call to choose their transition table, so it should be set before the user starts moving
     * between steps.
     */
    private var skipNameStep = false

    private val nameLiveData = MutableLiveData<String>()
    val observeName: LiveData<String> = nameLiveData

    private val updateAvatarStateLiveData = MutableLiveData<UpdateAvatarState>()
    val observeUpdateAvatarState: LiveData<UpdateAvatarState> = updateAvatarStateLiveData

    private val userAvatarLiveData = MutableLiveData<String>()
    val observeUserAvatar: LiveData<String> = userAvatarLiveData

    /**
     * Starts at NAME_STEP. skipNameStep(true) moves it to CRM_STEP, and showWelcomeStep can jump
     * it straight to WELCOME_STEP.
     */
    private val firstLoginStepDataLiveData = MutableLiveData(InitialSetupStep.NAME_STEP)
    val observeInitialSetupStep: LiveData<InitialSetupStep> = firstLoginStepDataLiveData

    private val openScreenEvent = MutableLiveData<Event<OpenEvent>>()
    val observeOpenScreenEvent: LiveData<Event<OpenEvent>> = openScreenEvent

    fun setName(name: String) {
        nameLiveData.value = name
    }

    /**
     * Reads the current step and writes its successor. With the flag set, WELCOME_STEP goes
     * straight to FINISH_STEP, so PHOTO_TAKEN_STEP is never reached. Without the flag,
     * WELCOME_STEP goes to PHOTO_TAKEN_STEP and then to FINISH_STEP. FINISH_STEP, a null value and
     * any step missing from the active table leave the value unchanged.
     */
    fun goNext() {
        val nextStep = firstLoginStepDataLiveData.value
        if (skipNameStep) {
            when (nextStep) {
                InitialSetupStep.NAME_STEP -> firstLoginStepDataLiveData.value = InitialSetupStep.CRM_STEP
                InitialSetupStep.CRM_STEP -> firstLoginStepDataLiveData.value = InitialSetupStep.ROSSNE_STEP
                InitialSetupStep.ROSSNE_STEP -> firstLoginStepDataLiveData.value = InitialSetupStep.WELCOME_STEP
                InitialSetupStep.WELCOME_STEP -> firstLoginStepDataLiveData.value = InitialSetupStep.FINISH_STEP
                else -> {}
            }
        } else {
            when (nextStep) {
                InitialSetupStep.NAME_STEP -> firstLoginStepDataLiveData.value = InitialSetupStep.CRM_STEP
                InitialSetupStep.CRM_STEP -> firstLoginStepDataLiveData.value = InitialSetupStep.ROSSNE_STEP
                InitialSetupStep.ROSSNE_STEP -> firstLoginStepDataLiveData.value = InitialSetupStep.WELCOME_STEP
                InitialSetupStep.WELCOME_STEP -> firstLoginStepDataLiveData.value = InitialSetupStep.PHOTO_TAKEN_STEP
                InitialSetupStep.PHOTO_TAKEN_STEP -> firstLoginStepDataLiveData.value = InitialSetupStep.FINISH_STEP
                else -> {}
            }
        }
    }

    /**
     * NAME_STEP maps to FINISH_STEP in both modes. With the flag set, CRM_STEP also maps to
     * FINISH_STEP, because skipNameStep(true) made CRM the first step. PHOTO_TAKEN_STEP maps to
     * itself, so going back there changes nothing.
     */
    fun goBack() {
        val nextStep = firstLoginStepDataLiveData.value
        if (skipNameStep) {
            when (nextStep) {
                InitialSetupStep.NAME_STEP -> firstLoginStepDataLiveData.value = InitialSetupStep.FINISH_STEP
                InitialSetupStep.CRM_STEP -> firstLoginStepDataLiveData.value = InitialSetupStep.FINISH_STEP
                InitialSetupStep.ROSSNE_STEP -> firstLoginStepDataLiveData.value = InitialSetupStep.CRM_STEP
                InitialSetupStep.WELCOME_STEP -> firstLoginStepDataLiveData.value = InitialSetupStep.ROSSNE_STEP
                InitialSetupStep.PHOTO_TAKEN_STEP -> firstLoginStepDataLiveData.value = InitialSetupStep.PHOTO_TAKEN_STEP
                else -> {}
            }
        } else {
            when (nextStep) {
                InitialSetupStep.NAME_STEP -> firstLoginStepDataLiveData.value = InitialSetupStep.FINISH_STEP
                InitialSetupStep.CRM_STEP -> firstLoginStepDataLiveData.value = InitialSetupStep.NAME_STEP
                InitialSetupStep.ROSSNE_STEP -> firstLoginStepDataLiveData.value = InitialSetupStep.CRM_STEP
                InitialSetupStep.WELCOME_STEP -> firstLoginStepDataLiveData.value = InitialSetupStep.ROSSNE_STEP
                InitialSetupStep.PHOTO_TAKEN_STEP -> firstLoginStepDataLiveData.value = InitialSetupStep.PHOTO_TAKEN_STEP
                else -> {}
            }
        }
    }

    /**
     * Sets WELCOME_STEP directly, whatever the current step or flag.
     */
    fun showWelcomeStep() {
        firstLoginStepDataLiveData.value = InitialSetupStep.WELCOME_STEP
    }

    /**
     * postValue can be called from any thread, and the event is delivered later on the main
     * thread. setName and the step methods use .value instead, so they must be called on the main
     * thread.
     */
    fun openCrmProcess() {
        openScreenEvent.postValue(Event(OpenEvent.CRM_PROCESS))
    }

    fun openRossneProcess() {
        openScreenEvent.postValue(Event(OpenEvent.ROSSNE_PROCESS))
    }

    fun openDashboard() {
        openScreenEvent.postValue(Event(OpenEvent.DASHBOARD))
    }

    fun takePhoto() {
        openScreenEvent.postValue(Event(OpenEvent.TAKE_PHOTO))
    }

    /**
     * The coroutine runs on viewModelScope, which uses the main dispatcher, so the .value writes
     * below are allowed. A null link and a thrown exception both end in the same Error message.
     */
    fun updateAvatar(avatarFile: File) {
        viewModelScope.launch {
            try {
                updateAvatarStateLiveData.value = UpdateAvatarState.Loading
                val newAvatarLink = avatarUseCase.updateAvatar(avatarFile)
                if (newAvatarLink != null) {
                    // The new link is published before AvatarUpdated, so an observer that reacts
                    // to AvatarUpdated can already read the new avatar.
                    userAvatarLiveData.value = newAvatarLink
                    updateAvatarStateLiveData.value = UpdateAvatarState.AvatarUpdated
                } else {
                    Timber.e("Cannot load file from file")
                    updateAvatarStateLiveData.value = UpdateAvatarState.Error("Nie udało się zaktualizować avatara.")
                }
            } catch (e: Exception) {
                Timber.w(e)
                Timber.e("Cannot load file from file because : ${e.message}")
                updateAvatarStateLiveData.value = UpdateAvatarState.Error("Nie udało się zaktualizować avatara.")
            }
        }
    }

    /**
     * Passing true jumps the step to CRM_STEP and fills the name from the loyalty profile. The
     * name is null if the profile or its user is missing. Passing false only clears the flag and
     * leaves the step and name as they are.
     */
    fun skipNameStep(skipNameStep: Boolean) {
        this.skipNameStep = skipNameStep
        if (skipNameStep) {
            firstLoginStepDataLiveData.value = InitialSetupStep.CRM_STEP
            nameLiveData.value = loginHelper.userLoyaltyProfile?.user?.firstName
        }
    }

    /**
     * For each updateAvatar call, Loading is emitted first, followed by exactly one of Error or
     * AvatarUpdated.
     */
    sealed class UpdateAvatarState {
        object Loading : UpdateAvatarState()
        data class Error(val errorMessage: String) : UpdateAvatarState()
        object AvatarUpdated : UpdateAvatarState()
    }

    enum class OpenEvent {
        CRM_PROCESS,
        ROSSNE_PROCESS,
        DASHBOARD,
        TAKE_PHOTO
    }
}
