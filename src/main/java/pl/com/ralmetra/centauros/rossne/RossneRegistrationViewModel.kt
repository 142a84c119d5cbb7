/*
 * Drives a multi-step registration of a user and their children into the Rossne loyalty program
 * and exposes its progress to the screen through LiveData. The current step, the child being
 * edited and the saved children are kept by RossneStepsManager, and goNext and goBack move through
 * its steps while saving or restoring children. loadLoyaltyProfile must run first: it fills the
 * form data, the kids limit and the profile that registerRossne later changes and submits.
 * Registration runs in a coroutine, reports success or failure through RossneState, and on success
 * sends analytics and Ixlera events.
 */
package pl.com.ralmetra.centauros.rossne

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.basic.FacebookAnalyticsBundle
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvents
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper
import pl.com.ralmetra.centauros.basic.exceptions.UnauthorizedException
import pl.com.ralmetra.centauros.basic.extensions.isInProgress
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.basic.webApi.dao.UserDao
import pl.com.ralmetra.centauros.basic.webApi.dao.UserDaoV5
import pl.com.ralmetra.centauros.crm.enums.UserStatus
import pl.com.ralmetra.centauros.crm.model.Kid
import pl.com.ralmetra.centauros.loyaltyprofile.LoadUserLoyaltyProfileUseCase
import pl.com.ralmetra.centauros.loyaltyprofile.RegisterUserLoyaltyProfileUseCase
import pl.com.ralmetra.centauros.profile.enums.Sex
import pl.com.ralmetra.centauros.profile.model.UserAgreement
import pl.com.ralmetra.centauros.profile.model.UserLoyaltyProfile
import pl.com.ralmetra.centauros.rossne.domain.ParentSelect
import pl.com.ralmetra.centauros.rossne.domain.RossneStep
import pl.com.ralmetra.centauros.rossne.domain.RossneStepData
import pl.com.ralmetra.centauros.rossne.domain.RossneStepsManager
import pl.com.ralmetra.centauros.rossne.model.RossneData
import pl.com.ralmetra.centauros.rossne2.useCases.RossneProfileUseCase
import pl.com.ralmetra.centauros.ixlera.IxleraHelper
import pl.com.ralmetra.centauros.utils.Event
import timber.log.Timber
import java.util.Date
import javax.inject.Inject

/**
 * Both AnalyticsHelper parameters have the same type; only firebaseAnalytics is used in the code
 * shown.
 */
class RossneRegistrationViewModel @Inject constructor(
    val userDaoV5: UserDaoV5,
    val userDao: UserDao,
    val loginHelper: LoginHelper,
    val loadUserLoyaltyProfileUseCase: LoadUserLoyaltyProfileUseCase,
    val registerUserLoyaltyProfileUseCase: RegisterUserLoyaltyProfileUseCase,
    val firebaseAnalytics: AnalyticsHelper,
    val analyticsHelper: AnalyticsHelper,
    val appEventsLogger: AppEventsLogger,
    val rossneStepsManager: RossneStepsManager,
    val rossneProfileUseCase: RossneProfileUseCase,
) : RalmetraViewModel() {

    /**
     * Holds the running profile request so that a repeated call can be skipped and onCleared can
     * dispose it.
     */
    private var userLoyaltyProfileDisposable: Disposable? = null

    private val rossneStateLiveData: MutableLiveData<RossneState> = MutableLiveData()
    val observeRossneState: LiveData<RossneState>
        get() = rossneStateLiveData

    /**
     * Starts with an empty RossneData so that the copy calls using value!! have a value before any
     * profile has loaded.
     */
    private val rossneDataLiveData = MutableLiveData<RossneData>(RossneData())
    val observeRossneData: LiveData<RossneData>
        get() = rossneDataLiveData

    private val currentStepLiveData = MutableLiveData<RossneStepData>()
    val observeCurrentStep: LiveData<RossneStepData>
        get() = currentStepLiveData

    /**
     * Starts with an empty Kid, so the child setters can use value!! from the first step on.
     */
    private val currentChildLiveData = MutableLiveData<Kid>(Kid())
    val observeCurrentChild: LiveData<Kid>
        get() = currentChildLiveData

    private val finishEvent: MutableLiveData<Event<Unit>> = MutableLiveData()
    val observeFinishEvent: LiveData<Event<Unit>>
        get() = finishEvent

    /**
     * Replaced in onLoyaltyProfileLoaded; if no load has succeeded, registerRossne changes and
     * submits this default instance.
     */
    private var loyaltyProfile: UserLoyaltyProfile = UserLoyaltyProfile()

    init {
        // The screen gets a step before any profile is loaded; initRossneProcess sets it again
        // after loading.
        currentStepLiveData.value = rossneStepsManager.getFirstStep()
    }

    /**
     * Only reconfigures the manager; the current step in LiveData is not recomputed here.
     */
    fun setShowSummary(showSummary: Boolean) {
        rossneStepsManager.init(
            showSummary = showSummary,
        )
    }

    fun setChildName(name: String) {
        // These setters change the Kid in place without assigning it back, so observers of
        // observeCurrentChild are not notified; setExpectingChild does assign it back.
        currentChildLiveData.value!!.firstName = name
    }

    fun setChildBirthDate(birthDate: Date) {
        currentChildLiveData.value!!.birthDate = birthDate
    }

    fun setChildGender(sex: Sex) {
        val currentChild = currentChildLiveData.value!!
        currentChild.sex = sex
    }

    /**
     * A pregnancy entry has no names and an undefined sex; only the expected birth date and the
     * status are kept.
     */
    fun setExpectingChild(birthDate: Date) {
        val currentChild = currentChildLiveData.value!!
        currentChild.firstName = ""
        currentChild.lastName = ""
        currentChild.birthDate = birthDate
        currentChild.status = UserStatus.IN_ROSSNE_CIAZA
        currentChild.sex = Sex.Undefined
        currentChildLiveData.value = currentChild
    }

    fun createAnotherChild() {
        currentStepLiveData.value = rossneStepsManager.anotherChildStep()
    }

    fun setAgreements(agreements: List<UserAgreement>) {
        // The list is copied, so later changes to the caller's list do not reach the stored data.
        rossneDataLiveData.value = rossneDataLiveData.value!!.copy(
            agreements = ArrayList(agreements)
        )
    }

    fun parentSelected(parentSelect: ParentSelect) {
        rossneStepsManager.setParentSelect(parentSelect)

        // The step count is recomputed after the choice is passed to the manager, because the
        // count is read from the manager after setParentSelect.
        rossneDataLiveData.value = rossneDataLiveData.value!!.copy(
            stepsCount = rossneStepsManager.getStepsCount()
        )
    }

    fun goNext() {
        // The child is saved before moving on, as the flag belongs to the step being left.
        saveCurrentChild(currentStepLiveData.value!!.shouldSaveChildOnNext)

        val stepData = rossneStepsManager.getStepData(currentStepLiveData.value!!.currentStep)
        currentStepLiveData.value = rossneStepsManager.getStepData(
            step = stepData.nextStep
        )
    }

    fun goBack() {
        // The last saved child is taken out of the manager's list and becomes the current child
        // again, so stepping back lets it be edited instead of keeping a duplicate.
        removeLastSavedChild(currentStepLiveData.value!!.shouldRemoveChildOnPrevious)

        currentStepLiveData.value = rossneStepsManager.getStepData(
            step = currentStepLiveData.value!!.previousStep
        )
    }

    private fun saveCurrentChild(shouldSaveChild: Boolean) {
        if (shouldSaveChild) {
            // The manager stores the given child and returns the one that becomes current next.
            currentChildLiveData.value = rossneStepsManager.addChildAndReturnNewChild(
                currentChildLiveData.value!!
            )
        }
    }

    private fun removeLastSavedChild(shouldRemoveChild: Boolean) {
        if (shouldRemoveChild) {
            currentChildLiveData.value = rossneStepsManager.getLastChildAndRemoveItFromList()
        }
    }

    fun closeRossneProcess() {
        // postValue allows this to be called from any thread; the Event wrapper lets the finish be
        // handled once.
        finishEvent.postValue(Event(Unit))
    }

    fun loadLoyaltyProfile() {
        // Loading is set before the in-progress check, so a repeated call still shows Loading
        // while the first request finishes.
        rossneStateLiveData.value = RossneState.Loading
        if (userLoyaltyProfileDisposable.isInProgress()) {
            return
        }

        // Work runs on the IO scheduler and results come back on the main thread, where
        // LiveData.value may be set.
        userLoyaltyProfileDisposable = loadUserLoyaltyProfileUseCase(webApiViewProvider!!)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ profile ->
                           if(profile.isInRossne) {
                               // onLoyaltyProfileLoaded still runs afterwards and keeps this state
                               // instead of ending in Idle.
                               rossneStateLiveData.value = RossneState.AlreadyInRossne
                           }
                           onLoyaltyProfileLoaded(profile)
                       },
                       {
                           // An unauthorized error gets its own state; any other error moves to
                           // the finish step unless the user is already in the program.
                           if (it is UnauthorizedException) {
                               rossneStateLiveData.value = RossneState.Unauthorized
                           } else if (rossneStateLiveData.value !is RossneState.AlreadyInRossne) {
                               currentStepLiveData.value = rossneStepsManager.getStepData(RossneStep.FINISH_STEP)
                           }
                       })
    }

    private fun onLoyaltyProfileLoaded(userLoyaltyProfile: UserLoyaltyProfile) {
        loginHelper.userLoyaltyProfile = userLoyaltyProfile
        loyaltyProfile = userLoyaltyProfile
        // With no rossne section or no maxKids, the limit is 3.
        rossneStepsManager.setKidsLimit(
            childrenLimit = userLoyaltyProfile.rossne?.maxKids ?: 3
        )

        // Agreements from the server are unchecked before they reach the form, so the user must
        // accept them again.
        userLoyaltyProfile.rossne?.userAgreements?.forEach { agreement -> agreement.checked = false }
        val kids = userLoyaltyProfile.rossne?.kids ?: ArrayList()
        val agreements = userLoyaltyProfile.rossne?.userAgreements ?: ArrayList()

        rossneDataLiveData.value = RossneData(
            kids = kids,
            agreements = agreements,
            maxAge = userLoyaltyProfile.rossne?.maxAge,
        )

        initRossneProcess()
        // Idle is set only for users outside the program, which keeps AlreadyInRossne for the
        // others.
        if (!userLoyaltyProfile.isInRossne) rossneStateLiveData.value = RossneState.Idle
    }

    private fun initRossneProcess() {
        currentStepLiveData.value = rossneStepsManager.getFirstStep()

        rossneDataLiveData.value = rossneDataLiveData.value!!.copy(
            stepsCount = rossneStepsManager.getStepsCount(),
        )
    }

    /**
     * Replaces the profile's kids with the children collected by the manager and marks the profile
     * as in the program; if the profile has no rossne section, only the two flags change.
     */
    fun registerRossne() {
        viewModelScope.launch {
            try {
                rossneStateLiveData.value = RossneState.Loading

                loyaltyProfile.rossne?.kids?.clear()
                loyaltyProfile.rossne?.kids?.addAll(rossneStepsManager.kids)
                loyaltyProfile.rossne?.status = UserStatus.IN_ROSSNE
                loyaltyProfile.isInRossne = true
                loyaltyProfile.isInNCrm = false

                // The use case returns null on success and otherwise the Throwable to report.
                when (val registrationError = registerUserLoyaltyProfileUseCase(loyaltyProfile)) {
                    null -> {
                        // Failures while fetching the rossne profile or sending Ixlera events are
                        // only logged, so success is still reported after a completed
                        // registration.
                        try {
                        val rossneProfile = rossneProfileUseCase()
                        // Without a rossne profile the Ixlera events are skipped, but success is
                        // still reported.
                        if (rossneProfile != null) {
                            IxleraHelper.rossneRegister(
                                clientId = loginHelper.userId,
                                programsType = rossneProfile.loyaltyCard?.rossneActiveProgramsInfos ?: emptyList<Any>(),
                            )
                            rossneProfile.userLoyaltyProfile?.rossne?.kids?.forEach { kid ->
                                val kidsType = when (kid.status) {
                                    UserStatus.IN_ROSSNE -> IxleraHelper.IxleraEventKidType.KID
                                    UserStatus.IN_ROSSNE_CIAZA -> IxleraHelper.IxleraEventKidType.PREGNANCY
                                    else -> IxleraHelper.IxleraEventKidType.KID
                                }
                                IxleraHelper.rossneKidAdd(
                                    clientId = loginHelper.userId,
                                    kid = kid,
                                    kidType = kidsType,
                                    kidDataType = IxleraHelper.IxleraEventKidSource.MANUAL,
                                )
                            }
                        }
                        } catch (ex: Exception) {
                            Timber.w(ex)
                        }
                        onCrmRegisterSuccess()
                    }
                    else -> {
                        onCrmRegisterError(registrationError)
                    }
                }
            } catch (ex: Exception) {
                // Any exception thrown while preparing or registering ends in the error state.
                Timber.w(ex)
                // Users see this fixed message; the original exception is only logged.
                val registrationError = Throwable("Spróbuj ponownie później.")
                onCrmRegisterError(registrationError)
            }
        }
    }

    /**
     * Two event pairs go to both Firebase and Facebook before UserRegistered is set, so observers
     * see the state after logging.
     */
    private fun onCrmRegisterSuccess() {
        firebaseAnalytics.logEvent("crm_rossne_child", Bundle())
        appEventsLogger.logEvent("crm_rossne_child",
                                 FacebookAnalyticsBundle.custom_event_crm_rossne_child())

        firebaseAnalytics.logEvent(AnalyticsEvents.RossneJoin())
        appEventsLogger.logEvent(
            "crm_join_rossne",
            FacebookAnalyticsBundle.custom_event_crm_join_rossne(),
        )
        rossneStateLiveData.value = RossneState.UserRegistered
    }

    private fun onCrmRegisterError(registrationError: Throwable) {
        Timber.e(registrationError, "Unable to register Rossne")
        val crashlytics = FirebaseCrashlytics.getInstance()
        crashlytics.recordException(registrationError)
        // If the Throwable has no message, toString on the null message gives the text "null" as
        // the error message.
        rossneStateLiveData.value = RossneState.Error(registrationError.message.toString())
    }

    override fun onCleared() {
        // viewModelScope cancels the coroutines itself; the Rx subscription must be disposed here.
        userLoyaltyProfileDisposable?.dispose()
        super.onCleared()
    }

    /**
     * Idle, Loading, UserRegistered, AlreadyInRossne and Unauthorized carry no data; only Error
     * carries the message shown to the user.
     */
    sealed class RossneState {
        object Idle : RossneState()
        object Loading : RossneState()
        object UserRegistered : RossneState()
        object AlreadyInRossne : RossneState()
        object Unauthorized : RossneState()
        data class Error(val errorMessage: String) : RossneState()
    }
}
