/*
 * Drives a multi-step loyalty-club sign-up through LiveData that a screen observes.
 * loadLoyaltyProfile fetches the user's profile, seeds the form data and sets up crmStepsManager,
 * which supplies the first step and the step count. Setters and goNext/goBack then change the form
 * data and the current step, and registerCrm sends the collected data through the register use
 * case in a coroutine. goNext dereferences the current step, so a step must be set first, by a
 * loaded profile, a failed load or goBack.
 */
package pl.com.ralmetra.centauros.crmV6

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.facebook.appevents.AppEventsLogger
import com.google.firebase.crashlytics.FirebaseCrashlytics

import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.Date

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.Period
import org.threeten.bp.ZoneId

import pl.com.ralmetra.centauros.basic.FacebookAnalyticsBundle
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvents
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper
import pl.com.ralmetra.centauros.basic.exceptions.UnauthorizedException
import pl.com.ralmetra.centauros.basic.extensions.isInProgress
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.basic.webApi.dao.LoyaltyDao
import pl.com.ralmetra.centauros.basic.webApi.dao.UserDao
import pl.com.ralmetra.centauros.basic.webApi.dao.UserDaoV5
import pl.com.ralmetra.centauros.crmV6.domain.CrmStep
import pl.com.ralmetra.centauros.crmV6.domain.CrmStepData
import pl.com.ralmetra.centauros.crmV6.domain.CrmStepsManager
import pl.com.ralmetra.centauros.crmV6.model.CrmData
import pl.com.ralmetra.centauros.crmV6.model.CrmRegisterBody
import pl.com.ralmetra.centauros.loyaltyprofile.LoadUserLoyaltyProfileUseCase
import pl.com.ralmetra.centauros.loyaltyprofile.RegisterUserLoyaltyProfileUseCase
import pl.com.ralmetra.centauros.profile.enums.Sex
import pl.com.ralmetra.centauros.profile.model.UserAgreement
import pl.com.ralmetra.centauros.profile.model.UserLoyaltyProfile
import pl.com.ralmetra.centauros.utils.Event

import timber.log.Timber

class CrmViewModel @Inject constructor(
    val userDaoV5: UserDaoV5,
    val userDao: UserDao,
    val loginHelper: LoginHelper,
    val loadUserLoyaltyProfileUseCase: LoadUserLoyaltyProfileUseCase,
    val registerUserLoyaltyProfileUseCase: RegisterUserLoyaltyProfileUseCase,
    val firebaseAnalytics: AnalyticsHelper,
    val analyticsHelper: AnalyticsHelper,
    val appEventsLogger: AppEventsLogger,
    val crmStepsManager: CrmStepsManager,
    val loyaltyDao: LoyaltyDao
) : RalmetraViewModel() {

    /**
     * Only read when the step manager is initialised after a profile load, so it must be set
     * before loadLoyaltyProfile completes to take effect.
     */
    var showWelcomeView = false

    private var crmRegistrationDisposable: Disposable? = null
    private var userLoyaltyProfileDisposable: Disposable? = null
    /**
     * Held so registerCrm can ignore calls while an earlier registration is still active.
     */
    private var crmRegistrationJob: Job? = null

    private val crmStateLiveData = MutableLiveData<CrmState>()
    val observeCrmState: LiveData<CrmState>
        get() = crmStateLiveData


    private val currentStepLiveData = MutableLiveData<CrmStepData>()
    val observeCrmStep: LiveData<CrmStepData> = currentStepLiveData

    /**
     * Starts from a default CrmData so the setters' non-null assertions hold even before any
     * profile is loaded.
     */
    private val crmDataLiveData = MutableLiveData(
        CrmData()
    )
    val observeCrmData: LiveData<CrmData> = crmDataLiveData

    /**
     * Values are sent with postValue, so several posts made before the main thread runs may reach
     * observers as only the last one.
     */
    private val finishOptionEvent = MutableLiveData<Event<CrmFinishOption>>()
    val observeFinishOptionEvent: LiveData<Event<CrmFinishOption>> = finishOptionEvent

    /**
     * Kept after loading to check club membership and to supply the sex reported to analytics on
     * success.
     */
    private var loyaltyProfile = UserLoyaltyProfile()

    fun setName(name: String) {
        crmDataLiveData.value = crmDataLiveData.value!!.copy(name = name)
    }

    fun setGender(sex: Sex) {
        crmDataLiveData.value = crmDataLiveData.value!!.copy(gender = sex)
    }

    fun setBirthDate(birthDate: Date) {
        crmDataLiveData.value = crmDataLiveData.value!!.copy(birthDate = birthDate)
    }

    fun setPhoneNumber(phoneNumber: String) {
        crmDataLiveData.value = crmDataLiveData.value!!.copy(phoneNumber = phoneNumber)
    }

    /**
     * Copies the caller's list into a new ArrayList, so later changes to the passed list do not
     * reach the stored data; the agreement objects themselves are still shared.
     */
    fun setAgreements(agreements: List<UserAgreement>) {
        val newAgreements = ArrayList<UserAgreement>()
        newAgreements.addAll(agreements)
        crmDataLiveData.value = crmDataLiveData.value!!.copy(agreements = newAgreements)
    }

    fun setPhoneToken(phoneToken: String) {
        crmDataLiveData.value = crmDataLiveData.value!!.copy(phoneNumberToken = phoneToken)
    }

    fun goNext() {
        // Looks up the step data again by the current step's key, then replaces it with the data
        // of its nextStep.
        val currentStepData = crmStepsManager.getStepData(currentStepLiveData.value!!.currentStep)
        currentStepLiveData.value = crmStepsManager.getStepData(currentStepData.nextStep)
    }

    fun goBack() {
        // With no step set yet, falls back to FINISH_STEP's data, so going back lands on that
        // step's previousStep.
        val currentStepData = currentStepLiveData.value
            ?: crmStepsManager.getStepData(CrmStep.FINISH_STEP)
        currentStepLiveData.value = crmStepsManager.getStepData(currentStepData.previousStep)

    }

    fun closeCrmShowNextStep() {
        finishOptionEvent.postValue(Event(CrmFinishOption.SHOW_NEXT_STEP))
    }

    fun closeCrmShowSummary() {
        finishOptionEvent.postValue(Event(CrmFinishOption.SHOW_SUMMARY))
    }

    fun finishProcess() {
        finishOptionEvent.postValue(Event(CrmFinishOption.FINISH_PROCESS))
    }


    fun loadLoyaltyProfile() {
        // Loading is published even when a request is already running, in which case the call then
        // returns without a new subscription.
        crmStateLiveData.value = CrmState.Loading
        if (userLoyaltyProfileDisposable.isInProgress()) return
        userLoyaltyProfileDisposable =
            loadUserLoyaltyProfileUseCase(webApiViewProvider!!)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ userLoyaltyProfile ->
                    if (userLoyaltyProfile.isInNCrm) {
                        // Set before onLoyaltyProfileLoaded, which skips Idle for members, so a
                        // member stays in AlreadyInNCRM.
                        crmStateLiveData.value = CrmState.AlreadyInNCRM
                    }
                    onLoyaltyProfileLoaded(userLoyaltyProfile)
                }, { t ->
                    if (t is UnauthorizedException)
                        crmStateLiveData.value = CrmState.Unauthorized
                    else if (crmStateLiveData.value !is CrmState.AlreadyInNCRM) {
                        // Any other failure jumps to FINISH_STEP unless the user is already a
                        // member; the state is left as Loading in that case.
                        currentStepLiveData.value = crmStepsManager.getStepData(CrmStep.FINISH_STEP)
                    }

                })
    }

    private fun onLoyaltyProfileLoaded(userLoyaltyProfile: UserLoyaltyProfile) {
        loginHelper.userLoyaltyProfile = userLoyaltyProfile
        loyaltyProfile = userLoyaltyProfile
        // Clears the checked flag on every agreement in the loaded profile, the same object just
        // stored in loginHelper, so the form starts with all agreements unchecked.
        userLoyaltyProfile.nCrm
            ?.userAgreements
            ?.forEach {
                it?.checked = false
            }
        // Replaces the whole CrmData, dropping earlier setter values; a missing birth date becomes
        // the current time, and gender, phone token and step count take CrmData's defaults.
        crmDataLiveData.value = CrmData(
            name = userLoyaltyProfile.user?.firstName ?: "",
            birthDate = userLoyaltyProfile.user?.dateOfBirth ?: Date(),
            phoneNumber = userLoyaltyProfile.user?.mobilePhone ?: "",
            agreements = userLoyaltyProfile.nCrm?.userAgreements?.filterNotNull() ?: ArrayList()
        )
        // A null or blank first name makes userHaveName false, so the manager is initialised with
        // true as its first argument.
        initCrmProcess(isUserHaveName(userLoyaltyProfile.user?.firstName))
        if (!loyaltyProfile.isInNCrm)
            crmStateLiveData.value = CrmState.Idle
    }

    private fun initCrmProcess(userHaveName: Boolean) {
        // init must run before getFirstStep and getStepsCount so both reflect these options.
        crmStepsManager.init(!userHaveName, showWelcomeView)
        currentStepLiveData.value = crmStepsManager.getFirstStep()
        crmDataLiveData.value = crmDataLiveData.value!!.copy(stepsCount = crmStepsManager.getStepsCount())
    }

    private fun isUserHaveName(name: String?): Boolean {
        return !name.isNullOrBlank()
    }

    fun registerCrm() {
        if (crmRegistrationJob?.isActive == true) return
        crmRegistrationJob = viewModelScope.launch {
            try {
                crmStateLiveData.value = CrmState.Loading
                if (crmRegistrationDisposable.isInProgress()) return@launch
                // The body is built from the current form data; sex is the enum constant's name
                // string.
                val crmRegisterBody = CrmRegisterBody(
                    firstName = crmDataLiveData.value!!.name,
                    sex = crmDataLiveData.value!!.gender.name,
                    dateOfBirth = crmDataLiveData.value!!.birthDate,
                    phoneNumberToken = crmDataLiveData.value!!.phoneNumberToken,
                    userAgreements = crmDataLiveData.value!!.agreements
                )

                // registerToClub returns the failure cause, or null on success
                registerUserLoyaltyProfileUseCase.registerToClub(
                    crmRegisterBody
                )?.let { t ->
                    Timber.e(t, "Unable to register Crm")
                    FirebaseCrashlytics.getInstance().recordException(t)
                    // t.message.toString() yields the text "null" when the cause has no message.
                    crmStateLiveData.value = CrmState.Error(t.message.toString())
                } ?: onCrmRegisterSuccess()
            } catch (e: Exception) {
                // Exceptions here are logged and published as an error state.
                Timber.w(e)
                // Any exception from building the body or from the use case ends in the same Error
                // state as a returned failure cause.
                crmStateLiveData.value = CrmState.Error(e.message.toString())
            }
        }
    }

    private fun onCrmRegisterSuccess() {
        val nowDate = LocalDate.now()
        // The stored birth date is turned into a calendar date in the device's default time zone.
        val startDate: LocalDate? = crmDataLiveData.value?.birthDate?.let {
            Instant.ofEpochMilli(it.time)
                .atZone(ZoneId.systemDefault())
                .toLocalDate()
        }
        // Counts only whole years, so a birth date one day short of a 24th birthday gives 23.
        val userAge = Period.between(startDate, nowDate).years
        // Sex comes from the loaded profile, not from the gender chosen in the form.
        firebaseAnalytics.logEvent(AnalyticsEvents.KlubJoin(
            loyaltyProfile.user?.sex?.name.orEmpty(),
            userAge)
        )
        appEventsLogger.logEvent(
            "crm_join_klub",
            FacebookAnalyticsBundle.custom_event_crm_join_klub()
        )
        crmStateLiveData.value = CrmState.UserRegistered
    }

    /**
     * Disposes the Rx subscriptions; the registration coroutine runs in viewModelScope and is
     * cancelled with it.
     */
    override fun onCleared() {
        crmRegistrationDisposable?.dispose()
        userLoyaltyProfileDisposable?.dispose()
        super.onCleared()

    }

    /**
     * Loading covers both the profile fetch and registration; Error carries the failure's message
     * text.
     */
    sealed class CrmState {
        object Idle : CrmState()
        object Loading : CrmState()
        object AlreadyInNCRM : CrmState()
        object UserRegistered : CrmState()
        object Unauthorized : CrmState()
        data class Error(val errorMessage: String) : CrmState()
    }
}
