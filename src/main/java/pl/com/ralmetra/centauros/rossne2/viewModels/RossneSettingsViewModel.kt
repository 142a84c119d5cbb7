/*
 * Loads settings data, link status and newsletter agreements through RossneSettingsUseCase, and
 * exposes the results as three LiveData streams: view state, profile and newsletter agreement.
 * Each action starts a coroutine on Dispatchers.IO. It posts Loading first, then either a result
 * or ShowError, so every write uses postValue. The newsletter agreement is picked from agreement
 * lists by the RossneNewsletter tag. Subscribe and unsubscribe send loginHelper.userId and log an
 * analytics event only on success.
 */
package pl.com.ralmetra.centauros.rossne2.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.accountLink.enums.UserStatusNCrm
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvents
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.profile.enums.UserAgreementTagId
import pl.com.ralmetra.centauros.profile.model.RossneProfile
import pl.com.ralmetra.centauros.profile.model.UserAgreement
import pl.com.ralmetra.centauros.profile.useCases.UserUseCase
import pl.com.ralmetra.centauros.rossne2.model.RossneSettingsUseCaseData
import pl.com.ralmetra.centauros.rossne2.useCases.RossneSettingsUseCase
import timber.log.Timber

class RossneSettingsViewModel @Inject constructor(
    private val rossneSettingsUseCase: RossneSettingsUseCase,
    val userUseCase: UserUseCase,
    val loginHelper: LoginHelper,
    val analyticsHelper: AnalyticsHelper,
) : RalmetraViewModel() {
    /**
     * Every action ends in one of these states. ShowError allows a null message.
     */
    sealed class RossneSettingsViewState {
        object Loading : RossneSettingsViewState()
        data class ShowError(val message: String?) : RossneSettingsViewState()
        data class LinkedAccount(val email: String) : RossneSettingsViewState()
        data class LinkAccountSummary(val email: String) : RossneSettingsViewState()
        data class NewsletterInfo(val userAgreement: UserAgreement) : RossneSettingsViewState()
        /**
         * Inside this sealed class the simple name RossneProfile means this nested state, so the
         * model type must be written with its fully qualified name.
         */
        data class RossneProfile(
            val rossneProfile: pl.com.ralmetra.centauros.profile.model.RossneProfile?,
        ) : RossneSettingsViewState()
        object LinkAccount : RossneSettingsViewState()
        object NewsletterAccepted : RossneSettingsViewState()
        object NewsletterResign : RossneSettingsViewState()
    }

    /**
     * Set only after a non-null load result and never cleared, so after a later failure it still
     * holds the earlier data.
     */
    var rossneSettingsData: RossneSettingsUseCaseData? = null
    /**
     * Shared fallback text for caught exceptions and for null link info.
     */
    private val errorMessage = "Coś poszło nie tak"

    /**
     * Writes stay private to this view model. Screens read through the read-only viewState getter.
     */
    private val mutableViewState = MutableLiveData<RossneSettingsViewState>()
    val viewState: LiveData<RossneSettingsViewState>
        get() = mutableViewState

    private val mutableRossneProfile = MutableLiveData<RossneProfile?>()
    val rossneProfile: LiveData<RossneProfile?>
        get() = mutableRossneProfile

    private val mutableNewsletterInfo = MutableLiveData<UserAgreement?>()
    val newsletterInfo: LiveData<UserAgreement?>
        get() = mutableNewsletterInfo

    /**
     * On success the results reach observers through rossneProfile and newsletterInfo. viewState
     * gets a new value only on failure.
     */
    fun getRossneSettingsData() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                mutableViewState.postValue(RossneSettingsViewState.Loading)
                // The let block returns the value of its last expression, the safe-call forEach.
                // That is null when userAgreementList is null, so the elvis branch fires then too,
                // after the data and profile were already stored and posted.
                val response = rossneSettingsUseCase()
                // Missing data or a missing agreement list both end in the error state
                response?.let { data ->
                    rossneSettingsData = data
                    mutableRossneProfile.postValue(data.userLoyaltyProfile?.rossne)
                    // If several agreements carry the tag, each is posted. Posts made before the
                    // main thread runs coalesce, so observers may see only the last.
                    data.userAgreementList?.forEach {
                        if (
                            it.tagId ==
                            UserAgreementTagId.RossneNewsletter
                        ) {
                            mutableNewsletterInfo.postValue(it)
                        }
                    }
                } ?: mutableViewState.postValue(RossneSettingsViewState.ShowError("Nie udało się pobrać danych"))
            } catch (ex: Exception) {
                // Logs at warning level before the generic error is shown.
                Timber.w(ex)
                mutableViewState.postValue(RossneSettingsViewState.ShowError(errorMessage))
            }
        }
    }

    /**
     * Results arrive through a callback. Because it uses postValue, it works on whatever thread
     * the use case calls it from. The catch covers only exceptions thrown out of the call itself.
     */
    fun checkInvitation() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                mutableViewState.postValue(RossneSettingsViewState.Loading)
                rossneSettingsUseCase.getUserLinkStatusInfo { linkInfo ->
                    if (linkInfo != null) {
                        // The status maps to a screen: PENDING_REQUEST gives LinkAccountSummary,
                        // LINKED gives LinkedAccount, and any other value falls to LinkAccount.
                        when (UserStatusNCrm.getByStatus(linkInfo.status)) {
                            UserStatusNCrm.PENDING_REQUEST -> mutableViewState.postValue(
                                RossneSettingsViewState.LinkAccountSummary(linkInfo.email),
                            )

                            UserStatusNCrm.LINKED -> mutableViewState.postValue(
                                RossneSettingsViewState.LinkedAccount(linkInfo.email),
                            )

                            else -> mutableViewState.postValue(RossneSettingsViewState.LinkAccount)
                        }
                    } else {
                        // Missing link info is treated as a failure, not as an unlinked account.
                        mutableViewState.postValue(RossneSettingsViewState.ShowError(errorMessage))
                    }
                }
            } catch (ex: Exception) {
                Timber.w(ex)
                mutableViewState.postValue(RossneSettingsViewState.ShowError(errorMessage))
            }
        }
    }

    /**
     * Only newsletterInfo receives a result. A null list, or one with no tagged entry, posts
     * nothing further after Loading.
     */
    fun getNewsletterInfo() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                mutableViewState.postValue(RossneSettingsViewState.Loading)
                rossneSettingsUseCase.getNewsletterAgreementList { newsletterStatus ->
                    newsletterStatus?.forEach {
                        if (
                            it.tagId ==
                            UserAgreementTagId.RossneNewsletter
                        ) {
                            mutableNewsletterInfo.postValue(it)
                        }
                    }
                }
            } catch (ex: Exception) {
                Timber.w(ex)
                mutableViewState.postValue(RossneSettingsViewState.ShowError(errorMessage))
            }
        }
    }

    /**
     * Reads value synchronously, so it must run on the main thread. If the state is
     * NewsletterInfo, the same value is assigned again, which re-delivers it to active observers.
     * Any other state triggers a reload.
     */
    fun resetNewsletterStatus() {
        if (mutableViewState.value is RossneSettingsViewState.NewsletterInfo) {
            mutableViewState.value = viewState.value
        } else { getNewsletterInfo() }
    }

    /**
     * The callback's boolean decides the outcome. True posts NewsletterAccepted and logs the
     * subscribe event. False or an exception both show the same failure text.
     */
    fun subscribeNewsLetter() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                mutableViewState.postValue(RossneSettingsViewState.Loading)
                rossneSettingsUseCase.putNewsletterAgreementList(
                    loginHelper.userId,
                    UserAgreementTagId.RossneNewsletter.id,
                ) { hasAcceptedNewsletter ->
                    if (hasAcceptedNewsletter) {
                        mutableViewState.postValue(RossneSettingsViewState.NewsletterAccepted)
                        analyticsHelper.logEvent(AnalyticsEvents.RossneNewsletterSub())
                    } else {
                        mutableViewState.postValue(
                            RossneSettingsViewState.ShowError(
                                "Nie udało się zapisać do Newslettera programu Rossnę!.",
                            ),
                        )
                    }
                }
            } catch (ex: Exception) {
                Timber.w(ex)
                mutableViewState.postValue(
                    RossneSettingsViewState.ShowError("Nie udało się zapisać do Newslettera programu Rossnę!."),
                )
            }
        }
    }

    /**
     * Mirrors subscribeNewsLetter with a delete call. A true callback result posts
     * NewsletterResign and logs the unsubscribe event. False or an exception shows the unsubscribe
     * failure text.
     */
    fun unsubscribeNewsLetter() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                mutableViewState.postValue(RossneSettingsViewState.Loading)
                rossneSettingsUseCase.deleteNewsletterAgreementList(
                    loginHelper.userId,
                    UserAgreementTagId.RossneNewsletter.id,
                ) { hasAcceptedNewsletter ->
                    if (hasAcceptedNewsletter) {
                        mutableViewState.postValue(RossneSettingsViewState.NewsletterResign)
                        analyticsHelper.logEvent(AnalyticsEvents.RossneNewsletterUnsub())
                    } else {
                        mutableViewState.postValue(
                            RossneSettingsViewState.ShowError(
                                "Nie udało się wypisać z Newslettera programu Rossnę!.",
                            ),
                        )
                    }
                }
            } catch (ex: Exception) {
                Timber.w(ex)
                mutableViewState.postValue(
                    RossneSettingsViewState.ShowError(
                        "Nie udało się wypisać z Newslettera programu Rossnę!.",
                    ),
                )
            }
        }
    }
}
