/*
 * Drives a screen's link-status and newsletter-agreement flow by making asynchronous web API calls
 * through two DAOs and publishing the results as view states. Lasting screen state, meaning the
 * link status or the found newsletter agreement, goes to status. One-off results of subscribe and
 * unsubscribe go to action. The inherited progress flag is raised before each newsletter call and
 * lowered in its callbacks. onNewsletterRequested reuses an agreement already held in status and
 * otherwise loads it, while resetState clears both streams so that observers attaching later see
 * no stale result.
 */
package pl.com.ralmetra.centauros.rossne.viewModel

import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvents.RossneNewsletterSub as RossneNewsletterSubscribedEvent
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvents.RossneNewsletterUnsub as RossneNewsletterUnsubscribedEvent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.accountLink.enums.UserStatusNCrm
import pl.com.ralmetra.centauros.accountLink.model.LinkStatusInfo
import pl.com.ralmetra.centauros.basic.model.BaseServerResponse
import pl.com.ralmetra.centauros.basic.viewModels.BaseViewModel
import pl.com.ralmetra.centauros.basic.webApi.dao.NewsletterDao
import pl.com.ralmetra.centauros.basic.webApi.dao.RossneDao
import pl.com.ralmetra.centauros.profile.enums.UserAgreementTagId
import pl.com.ralmetra.centauros.profile.model.UserAgreement
import retrofit2.Call
import retrofit2.Response
import pl.com.ralmetra.centauros.basic.webApi.WebApiCallback as ApiCallback

class ParentViewModel(
    private val rossneDao: RossneDao,
    private val newsletterDao: NewsletterDao,
    private val loginHelper: LoginHelper,
    val analyticsHelper: AnalyticsHelper
) : BaseViewModel() {

    /**
     * Holds the lasting screen state; it is written with value rather than postValue, and LiveData
     * allows that only on the main thread.
     */
    private val mutableStatus = MutableLiveData<RossneViewModel.RossneViewState>()
    val status: LiveData<RossneViewModel.RossneViewState> = mutableStatus

    /**
     * Kept as a separate stream so that a subscribe or unsubscribe result does not replace the
     * agreement or link state held in status.
     */
    private val mutableAction = MutableLiveData<RossneViewModel.RossneViewState>()
    val action: LiveData<RossneViewModel.RossneViewState> = mutableAction

    /**
     * Only onSuccess writes status, so a failed or warning-only response leaves the previous link
     * state in place.
     */
    fun checkLinkStatus() {
        rossneDao.linkedUserV2().enqueue(object : ApiCallback<LinkStatusInfo.ServerResponse>(this.webApiViewProvider) {
            override fun onSuccess(
                body: LinkStatusInfo.ServerResponse,
                response: Response<LinkStatusInfo.ServerResponse>,
                call: Call<LinkStatusInfo.ServerResponse>
            ) {
                val linkStatusInfo = body.value
                // Any result from UserStatusNCrm.getByStatus other than Linked or PendingRequest
                // yields NoneState.
                val linkedUserState = when (UserStatusNCrm.getByStatus(linkStatusInfo.status)) {
                    UserStatusNCrm.Linked -> RossneViewModel.RossneViewState.Linked(linkStatusInfo.email)
                    // A pending request still carries the email, but it maps to LinkedState rather
                    // than Linked.
                    UserStatusNCrm.PendingRequest -> RossneViewModel.RossneViewState.LinkedState(linkStatusInfo.email)
                    else -> RossneViewModel.RossneViewState.NoneState
                }
                mutableStatus.value = linkedUserState
            }

            override fun onWarnings(
                serverResponse: LinkStatusInfo.ServerResponse,
                warnings: List<String>
            ) {
                // Warnings are ignored here.
            }
        })
    }

    /**
     * LiveData replays its latest value to each new observer, so clearing both streams keeps a
     * returning view from reacting again to an old state or action.
     */
    fun resetState() {
        mutableStatus.value = null
        mutableAction.value = null
    }

    fun loadNewsletterAgreements() {
        progressLiveData.postValue(true)
        newsletterDao.newsletterAgreementsV5().enqueue(object : ApiCallback<UserAgreement.ListServerResponse>(webApiViewProvider) {
            override fun onSuccess(
                body: UserAgreement.ListServerResponse,
                response: Response<UserAgreement.ListServerResponse>,
                call: Call<UserAgreement.ListServerResponse>
            ) {
                // Only the first agreement tagged RossneNewsletter is published; if the list is
                // null or has no such tag, status is left unchanged and only the progress flag is
                // lowered.
                if (body.value != null) {
                    for (userAgreement in body.value) {
                        if (userAgreement.tagId == UserAgreementTagId.RossneNewsletter) {
                            mutableStatus.value = RossneViewModel.RossneViewState.NewsletterAgreement(userAgreement)
                            break
                        }
                    }
                }
                progressLiveData.postValue(false)
            }
        })
    }

    fun onNewsletterRequested() {
        // When status already holds the agreement, setting the same value again notifies observers
        // once more, so the view can show it without a new request.
        if (status.value is RossneViewModel.RossneViewState.NewsletterAgreement) {
            mutableStatus.value = status.value
        } else {
            loadNewsletterAgreements()
        }
    }

    /**
     * Records the current user's consent for the RossneNewsletter tag. On success it emits
     * NewsletterSubscribedState on action and logs an analytics event, while onFailure and
     * onErrors only lower the progress flag and leave action unchanged.
     */
    fun subscribeNewsletter() {
        progressLiveData.postValue(true)
        newsletterDao.putNewsletterAgreements(
            loginHelper.currentUserId(),
            UserAgreementTagId.RossneNewsletter.getId()
        ).enqueue(object : ApiCallback<BaseServerResponse<Any>>(webApiViewProvider) {

            override fun onFailure(
                call: Call<BaseServerResponse<Any>>,
                t: Throwable
            ) {
                progressLiveData.postValue(false)
            }

            override fun onSuccess(
                body: BaseServerResponse<Any>,
                response: Response<BaseServerResponse<Any>>,
                call: Call<BaseServerResponse<Any>>
            ) {
                mutableAction.value = RossneViewModel.RossneViewState.NewsletterSubscribedState
                analyticsHelper.logEvent(RossneNewsletterSubscribedEvent())
                progressLiveData.postValue(false)
            }

            override fun onErrors(
                baseServerResponse: BaseServerResponse<Any>?,
                errors: List<String>?
            ) {
                progressLiveData.postValue(false)
            }
        })
    }

    /**
     * Mirrors subscribeNewsletter: it deletes the same tag for the current user and emits
     * NewsletterUnsubscribedState on success.
     */
    fun unsubscribeNewsletter() {
        progressLiveData.postValue(true)
        newsletterDao.deleteNewsletterAgreements(
            loginHelper.currentUserId(),
            UserAgreementTagId.RossneNewsletter.getId()
        ).enqueue(object : ApiCallback<BaseServerResponse<Any>>(webApiViewProvider) {
            override fun onSuccess(
                body: BaseServerResponse<Any>,
                response: Response<BaseServerResponse<Any>>,
                call: Call<BaseServerResponse<Any>>
            ) {
                mutableAction.value = RossneViewModel.RossneViewState.NewsletterUnsubscribedState
                progressLiveData.postValue(false)
                analyticsHelper.logEvent(RossneNewsletterUnsubscribedEvent())
            }

            override fun onErrors(
                baseServerResponse: BaseServerResponse<Any>,
                errors: List<String>
            ) {
                progressLiveData.postValue(false)
            }

            override fun onFailure(
                call: Call<BaseServerResponse<Any>>,
                t: Throwable
            ) {
                progressLiveData.postValue(false)
            }
        })
    }
}
