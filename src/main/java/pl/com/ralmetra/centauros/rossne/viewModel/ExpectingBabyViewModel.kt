/*
 * Runs a screen's link-status check and its newsletter agreement toggle through two LiveData
 * streams, each fed by an asynchronously enqueued network call. status holds what was loaded: a
 * link state from rossneDao or the RossneNewsletter agreement. result holds only the outcome of a
 * subscribe or unsubscribe write. progressLiveData, inherited from BaseViewModel, is raised before
 * each newsletter request and lowered in its callbacks. reset clears both streams so that a new
 * observer does not receive a stale state.
 */
package pl.com.ralmetra.centauros.rossne.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvents.NewsletterSub as NewsletterSubscribedEvent
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvents.NewsletterUnsub as NewsletterUnsubscribedEvent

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

class ExpectingBabyViewModel(
        private val rossneDao: RossneDao,
        private val newsletterDao: NewsletterDao,
        private val loginHelper: LoginHelper,
        val analyticsHelper: AnalyticsHelper
) : BaseViewModel() {
    /**
     * Set by checkLinkStatus to a link state or by loadNewsletterAgreements to
     * NewsletterAgreement, so the call that completes last decides the value.
     */
    private val mutableStatus = MutableLiveData<RossneViewModel.RossneViewState>()
    val status: LiveData<RossneViewModel.RossneViewState> = mutableStatus

    /**
     * Written only by the write success callbacks, which keeps write outcomes apart from the
     * loaded agreement in status.
     */
    private val mutableResult = MutableLiveData<RossneViewModel.RossneViewState>()
    val result: LiveData<RossneViewModel.RossneViewState> = mutableResult

    fun checkLinkStatus() {
        val call = rossneDao.linkedUserV2()
        call.enqueue(object : ApiCallback<LinkStatusInfo.ServerResponse>(webApiViewProvider) {
            override fun onSuccess(body: LinkStatusInfo.ServerResponse, response: Response<LinkStatusInfo.ServerResponse>, call: Call<LinkStatusInfo.ServerResponse>) {
                val value = body.value
                val userStatusNCrm = UserStatusNCrm.getByStatus(value.status)

                // PendingRequest maps to LinkedState and Linked maps to Linked, and both carry the
                // returned email. Every other status maps to NoneState.
                mutableStatus.value = when (userStatusNCrm) {
                    UserStatusNCrm.PendingRequest -> RossneViewModel.RossneViewState.LinkedState(value.email)
                    UserStatusNCrm.Linked -> RossneViewModel.RossneViewState.Linked(value.email)
                    else -> RossneViewModel.RossneViewState.NoneState
                }
            }

            // Overridden with an empty body, so warnings cause no state change here.
            override fun onWarnings(data: LinkStatusInfo.ServerResponse, warnings: MutableList<String>) {
            }
        })
    }

    fun reset() {
        // Observers then receive null and must accept it.
        mutableStatus.value = null
        mutableResult.value = null
    }

    fun loadNewsletterAgreements() {
        // The spinner is lowered at the end of onSuccess whether or not a matching agreement was
        // found.
        progressLiveData.postValue(true)
        val call = newsletterDao.newsletterAgreementsV5()
        call.enqueue(object : ApiCallback<UserAgreement.ListServerResponse>(webApiViewProvider) {
            override fun onSuccess(body: UserAgreement.ListServerResponse, response: Response<UserAgreement.ListServerResponse>, call: Call<UserAgreement.ListServerResponse>) {
                val agrements = body.value
                // If the list is null or has no RossneNewsletter entry, status stays as it was.
                // Otherwise the first match is published and the loop stops.
                agrements?.let {
                    for (agrement in agrements) {
                        if (agrement.tagId == UserAgreementTagId.RossneNewsletter) {
                            mutableStatus.value = RossneViewModel.RossneViewState.NewsletterAgreement(agrement)
                            break
                        }
                    }
                }
                progressLiveData.postValue(false)
            }
        })
    }

    /**
     * Setting status to its own value makes LiveData send it to observers again, so the known
     * agreement reopens without a request. Any other state, such as a link state or null after
     * reset, starts a fresh load instead.
     */
    fun onNewsletterToggle() {
        // Reuse the agreement already loaded instead of fetching it again
        if (status.value is RossneViewModel.RossneViewState.NewsletterAgreement) {
            mutableStatus.value = status.value
        } else {
            loadNewsletterAgreements()
        }
    }

    fun subscribeNewsletter() {
        progressLiveData.postValue(true)
        // Writes the RossneNewsletter tag for the user id that loginHelper returns at the moment
        // of the call.
        val call = newsletterDao.putNewsletterAgreements(loginHelper.userId(), UserAgreementTagId.RossneNewsletter.id)
        call.enqueue(object : ApiCallback<BaseServerResponse<Any>>(webApiViewProvider) {
            override fun onSuccess(body: BaseServerResponse<Any>, response: Response<BaseServerResponse<Any>>, call: Call<BaseServerResponse<Any>>) {
                // The event is logged only after the server accepts the write. On errors or
                // failure the callbacks only lower the spinner and leave result unchanged.
                mutableResult.value = RossneViewModel.RossneViewState.NewsletterSubscribedState
                analyticsHelper.logEvent(NewsletterSubscribedEvent())
                progressLiveData.postValue(false)
            }

            override fun onErrors(data: BaseServerResponse<Any>?, warnings: MutableList<String>?) {
                progressLiveData.postValue(false)
            }

            override fun onFailure(call: Call<BaseServerResponse<Any>>, t: Throwable) {
                progressLiveData.postValue(false)
            }
        })
    }

    fun unsubscribeNewsletter() {
        progressLiveData.postValue(true)
        val call = newsletterDao.deleteNewsletterAgreements(loginHelper.userId(), UserAgreementTagId.RossneNewsletter.id)
        call.enqueue(object : ApiCallback<BaseServerResponse<Any>>(webApiViewProvider) {
            override fun onSuccess(body: BaseServerResponse<Any>, response: Response<BaseServerResponse<Any>>, call: Call<BaseServerResponse<Any>>) {
                // Same flow as subscribeNewsletter, except that the spinner is lowered before the
                // event is logged.
                mutableResult.value = RossneViewModel.RossneViewState.NewsletterUnsubscribedState
                progressLiveData.postValue(false)
                analyticsHelper.logEvent(NewsletterUnsubscribedEvent())
            }

            override fun onErrors(data: BaseServerResponse<Any>, warnings: MutableList<String>) {
                progressLiveData.postValue(false)
            }

            override fun onFailure(call: Call<BaseServerResponse<Any>>, t: Throwable) {
                progressLiveData.postValue(false)
            }
        })
    }
}
