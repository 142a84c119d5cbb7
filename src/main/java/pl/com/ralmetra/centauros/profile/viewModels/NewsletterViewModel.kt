/*
 * Reads, creates and removes the user's newsletter consent through the marketing contents DAO,
 * always keyed by the newsletter tag id. The load call writes to the shared
 * agreementStatusLiveData, while subscribe and unsubscribe each return their own LiveData carrying
 * a single true/false result. All three start a coroutine in viewModelScope, set the inherited
 * progressLiveData to true before the request and clear it in finally, so the progress indicator
 * also clears when the call throws.
 */
package pl.com.ralmetra.centauros.profile.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvents
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.basic.model.UserAgreementTypeBody
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.basic.webApi.dao.MarketingContentsDao
import pl.com.ralmetra.centauros.profile.enums.UserAgreementTagId
import pl.com.ralmetra.centauros.rossne2.useCases.RossneSettingsUseCase
import javax.inject.Inject

class NewsletterViewModel @Inject constructor(
    private val rossneNewsletterUserUseCase: RossneSettingsUseCase.RossneNewsletterUserUseCase,
    val loginHelper: LoginHelper,
    val analyticsHelper: AnalyticsHelper,
    val marketingContentsDao: MarketingContentsDao
) : RalmetraViewModel() {

    /**
     * Latest result of loadNewsletterStatus; true only after a successful response whose agreement
     * has a non-zero consent id.
     */
    val agreementStatusLiveData = MutableLiveData<Boolean>()

    fun loadNewsletterStatus() {
        viewModelScope.launch {
            try {
                progressLiveData.postValue(true)

                val response = marketingContentsDao.getAgreementByTagId(
                    UserAgreementTagId.Newsletter.id
                )

                if (response.isSuccessful) {
                    val serverResponse = response.body()
                    val data = serverResponse?.data
                    // Subscribed only when an agreement with a non-zero consent id exists
                    val userAgreement = data != null && data.consentId != 0
                    agreementStatusLiveData.postValue(userAgreement)
                } else {
                    // An HTTP error reads the same as "not subscribed", so the UI cannot tell a
                    // failure from an absent agreement.
                    agreementStatusLiveData.postValue(false)
                }
            } catch (e: Exception) {
                // Thrown exceptions, such as network errors, also fall back to false rather than
                // leaving the previous value.
                agreementStatusLiveData.postValue(false)
            } finally {
                progressLiveData.postValue(false)
            }
        }
    }

    /**
     * Each call returns a new LiveData, so the caller must observe the returned instance; earlier
     * instances never receive later results.
     */
    fun subscribeNewsLetter(): LiveData<Boolean> = MutableLiveData<Boolean>().apply {
        viewModelScope.launch {
            try {
                progressLiveData.postValue(true)

                val response = marketingContentsDao.postAgreementByType(
                    UserAgreementTypeBody(
                        UserAgreementTagId.Newsletter.id
                    )
                )

                if (response.isSuccessful) {
                    // The event is logged only when the server accepted the subscription, never on
                    // failure.
                    analyticsHelper.logEvent(AnalyticsEvents.NewsletterSub())
                    postValue(true)
                } else {
                    postValue(false)
                }

            } catch (e: Exception) {
                postValue(false)
            } finally {
                progressLiveData.postValue(false)
            }
        }
    }

    /**
     * Mirrors subscribeNewsLetter, but sends a delete for the newsletter tag id instead of posting
     * an agreement body.
     */
    fun unsubscribeNewsLetter(): LiveData<Boolean> = MutableLiveData<Boolean>().apply {
        viewModelScope.launch {
            try {
                progressLiveData.postValue(true)

                val response = marketingContentsDao.deleteAgreementByType(
                    UserAgreementTagId.Newsletter.id
                )

                if (response.isSuccessful) {
                    analyticsHelper.logEvent(AnalyticsEvents.NewsletterUnsub())
                    postValue(true)
                } else {
                    postValue(false)
                }

            } catch (e: Exception) {
                postValue(false)
            } finally {
                progressLiveData.postValue(false)
            }
        }
    }
}
