/*
 * Loads the RossneNewsletter agreement and subscribes or unsubscribes the user, publishing through
 * two LiveData streams. status carries the loaded agreement and result carries the outcome of a
 * write. Each request raises progressLiveData, inherited from BaseViewModel, and its callbacks
 * lower it again. reset clears both streams so that later observers do not act on an old agreement
 * or outcome.
 */
package pl.com.ralmetra.centauros.rossne.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvents.NewsletterSub as NewsletterSubscribedEvent
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvents.NewsletterUnsub as NewsletterUnsubscribedEvent

import pl.com.ralmetra.centauros.basic.helpers.LoginHelper

import pl.com.ralmetra.centauros.basic.model.BaseServerResponse
import pl.com.ralmetra.centauros.basic.viewModels.BaseViewModel
import pl.com.ralmetra.centauros.basic.webApi.dao.NewsletterDao
import pl.com.ralmetra.centauros.basic.webApi.dao.RossneDao
import pl.com.ralmetra.centauros.profile.enums.UserAgreementTagId
import pl.com.ralmetra.centauros.profile.model.UserAgreement

import retrofit2.Call
import retrofit2.Response

import pl.com.ralmetra.centauros.basic.webApi.WebApiCallback as ApiCallback

class ParentAbove4ViewModel(
        private val rossneDao: RossneDao,
        private val newsletterDao: NewsletterDao,
        private val loginHelper: LoginHelper,
        val analyticsHelper: AnalyticsHelper
) : BaseViewModel() {

    /**
     * Only loadNewsletterAgreements sets it to a new state, and onNewsletterToggle reads it to
     * decide whether a request is needed.
     */
    private val mutableStatus = MutableLiveData<RossneViewModel.RossneViewState>()
    val status: LiveData<RossneViewModel.RossneViewState> = mutableStatus

    /**
     * Set only when a subscribe or unsubscribe request succeeds.
     */
    private val mutableResult = MutableLiveData<RossneViewModel.RossneViewState>()
    val result: LiveData<RossneViewModel.RossneViewState> = mutableResult

    /**
     * Both streams then emit null, so observers must accept null.
     */
    fun reset() {
        mutableStatus.value = null
        mutableResult.value = null
    }

    fun loadNewsletterAgreements() {
        // Lowered at the end of onSuccess even when no matching agreement exists.
        progressLiveData.postValue(true)
        val call = newsletterDao.newsletterAgreementsV5()
        call.enqueue(object : ApiCallback<UserAgreement.ListServerResponse>(webApiViewProvider) {
            override fun onSuccess(body: UserAgreement.ListServerResponse, response: Response<UserAgreement.ListServerResponse>, call: Call<UserAgreement.ListServerResponse>) {
                val agrements = body.value
                // A null list or one without a RossneNewsletter entry leaves status unchanged.
                // Only the first match is published.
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
     * Setting status to its current NewsletterAgreement makes LiveData dispatch it again without a
     * network call. Null or any other state triggers loadNewsletterAgreements.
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
        // The user id is read from loginHelper when the call is built.
        val call = newsletterDao.putNewsletterAgreements(loginHelper.userId(), UserAgreementTagId.RossneNewsletter.id)
        call.enqueue(object : ApiCallback<BaseServerResponse<Any>>(webApiViewProvider) {
            override fun onSuccess(body: BaseServerResponse<Any>, response: Response<BaseServerResponse<Any>>, call: Call<BaseServerResponse<Any>>) {
                // Analytics are logged only on success. The error and failure callbacks below only
                // lower the spinner.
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
                // The spinner is lowered here before the unsubscribe event is logged.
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
