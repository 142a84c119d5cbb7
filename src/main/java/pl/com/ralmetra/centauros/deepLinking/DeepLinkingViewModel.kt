/*
 * Turns incoming deep links and short links into a list of Intents for the observer to open. Both
 * load methods run in viewModelScope and post that list to openDeepLinkLiveData, and they wait one
 * second first when the mode is REDIRECTION. Each resolved Uri is also pushed into a lazily built
 * StateFlow, which debounces it for 500 ms before campaign analytics are sent. deepLinkMode is
 * shared between calls: loadShortLink picks its delay from the mode that an earlier call left
 * behind.
 */
package pl.com.ralmetra.centauros.deepLinking

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvents
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.dashboard.presentation.main.DashboardActivity
import pl.com.ralmetra.centauros.dashboard.presentation.main.createDashboardIntent
import pl.com.ralmetra.centauros.ixlera.IxleraHelper
import timber.log.Timber

class DeepLinkingViewModel @Inject constructor(
    private val context: Context,
    private val parseDeepLinkUrlUseCase: Lazy<ParseDeepLinkUrlUseCase>,
    private val shortLinkUseCase: Lazy<ShortLinkUseCase>,
    private val addDashboardActivityIntentIfRequiredUseCase: AddDashboardActivityIntentIfRequiredUseCase,
    private val analyticsHelper: AnalyticsHelper,
) : RalmetraViewModel() {

    private val _openDeepLinkLiveData: MutableLiveData<MutableList<Intent>> = MutableLiveData()
    val openDeepLinkLiveData: LiveData<MutableList<Intent>> = _openDeepLinkLiveData

    /**
     * Cleared by the first post from loadDeepLink, so later loadDeepLink calls on the same
     * ViewModel post nothing, while loadShortLink ignores this flag and always posts.
     */
    private var canSendIntent = true
    var deepLinkMode: DeepLinkMode = DeepLinkMode.REDIRECTION


    fun loadDeepLink(uri: Uri, showDashoard: Boolean) {
        viewModelScope.launch {
            val requiredIntents: MutableList<Intent> = mutableListOf()
            Timber.i(showDashoard.toString())
            // The Lazy wrapper builds the parse use case on the first call only.
            val deepLinkIntentResponse = parseDeepLinkUrlUseCase.get()(uri, context)
            // The first access builds the flow and starts its collector. Because StateFlow skips a
            // value equal to the current one, the same Uri emitted twice in a row is logged once.
            eventFlow.emit(uri)

            val dashboardIntent = createDashboardIntent(context)
            deepLinkMode = deepLinkIntentResponse.deepLinkMode
            // Runs before the parsed intent is added, so any dashboard Intent this adds sits ahead
            // of it in the list.
            addDashboardActivityIntentIfRequiredUseCase(
                requiredIntents,
                showDashoard,
                deepLinkIntentResponse,
                dashboardIntent
            )
            deepLinkIntentResponse.intent?.let { requiredIntents.add(it) }
            if (deepLinkMode == DeepLinkMode.REDIRECTION) {
                // The delay holds the post back, but the analytics event for this Uri has already
                // been emitted.
                delay(1000)
            }
            if (canSendIntent) {
                canSendIntent = false
                _openDeepLinkLiveData.postValue(requiredIntents)
            }
        }
    }

    fun loadShortLink(uri: Uri) {
        viewModelScope.launch {
            val requiredIntents: MutableList<Intent> = mutableListOf()
            val dashboardIntent = Intent(context, DashboardActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            requiredIntents.add(dashboardIntent)

            // This delay depends on the mode from a previous call or the initial REDIRECTION,
            // because the new result is not fetched yet.
            if (deepLinkMode == DeepLinkMode.REDIRECTION) {
                delay(1000)
            }

            val result = shortLinkUseCase.get()(uri)
            result?.let { eventFlow.emit(it.uri) }
            // A null result leaves only the dashboard Intent in the list and resets the mode to
            // REDIRECTION.
            deepLinkMode = result?.deepLinkMode ?: DeepLinkMode.REDIRECTION
            result?.intent?.let { requiredIntents.add(it) }
            _openDeepLinkLiveData.postValue(requiredIntents)
        }
    }

    /**
     * If two Uris arrive within 500 ms of each other, only the later one reaches
     * sendCampaignEvent. The initial Uri.EMPTY is also subject to the debounce, so it is logged
     * only if no Uri follows it in time.
     */
    private val eventFlow: MutableStateFlow<Uri> by lazy {
        val mutableStateFlow = MutableStateFlow(Uri.EMPTY)
        mutableStateFlow
            .debounce { 500 }
            .onEach { sendCampaignEvent(it) }
            .launchIn(viewModelScope)
        mutableStateFlow
    }

    private fun sendCampaignEvent(uri: Uri) {
        // For Uri.EMPTY, or when a key is absent, this list is empty and firstOrNull gives null.
        val utmMedium = uri.getQueryParameters("utm_medium").firstOrNull()
        val utmSource = uri.getQueryParameters("utm_source").firstOrNull()
        val utmCampaign = uri.getQueryParameters("utm_campaign").firstOrNull()

        Timber.i("CampaignDetails $uri")

        // Logged only when all three parameters exist, using the first value of each. The Ixlera
        // call below runs either way.
        if (utmMedium != null && utmSource != null && utmCampaign != null) {
            analyticsHelper.logEvent(
                AnalyticsEvents.CampaignDetails(
                    medium = utmMedium,
                    source = utmSource,
                    campaign = utmCampaign
                )
            )
        }

        IxleraHelper.deepLinkRecommendationClick(uri)
    }

}
