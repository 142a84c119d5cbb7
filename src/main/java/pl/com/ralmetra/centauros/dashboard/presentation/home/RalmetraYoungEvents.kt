/*
 * Receives events from the module through three listener interfaces and forwards them to crash
 * reporting or analytics. Authentication failures become recorded exceptions; Bundle-based events
 * go to AnalyticsHelper as they are. Map-based events are forwarded to IxleraAnalytics, except
 * screen views, which set the current screen and mark it as seen.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.home

import android.os.Bundle
import co.lorralor.pointsavatar.common.model.events.ClientsInfoListener
import co.lorralor.pointsavatar.common.model.events.FailedEntranceToModuleReasonEvent
import co.lorralor.pointsavatar.common.model.events.firebase.FirebaseEventsListener
import co.lorralor.pointsavatar.common.model.events.ixlera.IxleraListener
import com.google.firebase.crashlytics.FirebaseCrashlytics
import javax.inject.Inject
import javax.inject.Singleton
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.ixlera.IxleraAnalytics
import timber.log.Timber

/**
 * Single shared receiver: Firebase-style events go to AnalyticsHelper, Ixlera-style events to
 * IxleraAnalytics.
 */
@Singleton
class RalmetraYoungEvents @Inject constructor(
    val analyticsHelper: AnalyticsHelper,
    val loginHelper: LoginHelper,
    val ixleraAnalytics: IxleraAnalytics
) : FirebaseEventsListener, IxleraListener, ClientsInfoListener {

    /**
     * Wrapper so crash reports carry the failure reason's name as the exception message.
     */
    class YoungException(message: String) : Exception(message)

    override fun enteringToModuleAuthenticationFailure(reason: FailedEntranceToModuleReasonEvent) {
        Timber.d("TestAAA enteringToModuleAuthenticationFailure: reason=$reason")
        /**
         * Recorded as a non-fatal exception; the app continues.
         */
        FirebaseCrashlytics.getInstance()
            .recordException(YoungException(reason.reason.name))
    }

    override fun universalEventDataReceiver(eventName: String, firebaseEventData: Bundle) {
        Timber.d("firebase universal event named: $eventName ; eventData: $firebaseEventData ")
        analyticsHelper.logEvent(eventName, firebaseEventData)
    }

    override fun universalEventDataReceiver(eventName: String, ixleraEventData: Map<String, Any>) {
        // Screen-view events are handled here only and are not passed to sendEvent.
        if (eventName == "rYoung.screenView") {

            // A missing or non-String screenName becomes null; the current screen is still set
            // with null, but no seen-screen event is sent.
            val screenName = ixleraEventData["screenName"] as? String
            analyticsHelper.setCurrentScreen(screenName, null)
            (screenName)?.let {
                ixleraAnalytics.seenScreenEvent(it)
            }
        } else {
            ixleraAnalytics.sendEvent(eventName, ixleraEventData)
        }

        Timber.d("ixlera universal event named: $eventName ; eventData: $ixleraEventData ")
    }
}
