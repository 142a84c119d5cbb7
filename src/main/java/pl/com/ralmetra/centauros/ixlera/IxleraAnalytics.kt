package pl.com.ralmetra.centauros.ixlera

import com.ixlera.sdk.event.Tracker
import com.ixlera.sdk.event.TrackerParams
import com.ixlera.sdk.event.model.CustomEvent
import com.ixlera.sdk.event.model.interaction.VisitedScreenEvent

import javax.inject.Inject

import pl.com.ralmetra.centauros.ixlera.model.IxleraEvent

import timber.log.Timber

class IxleraAnalytics @Inject constructor(
) {
    fun sendEvent(eventName: String, params: Map<String, Any?> = mapOf()) {
        // Each param goes on its own line in the verbose log.
        Timber.v("IxleraAnalytics: Sending event: $eventName ${params.toMap().entries.map{ (key, value) -> "\n$key=$value" }}")

        val trackerParamsBuilder = TrackerParams.Builder()
        for (p in params) {
            // Params are copied one by one; null values are left out. An empty map sends the event with no params.
            p.value?.let { trackerParamsBuilder.add(p.key, it) }
        }

        // The event name is passed as both of the first two constructor arguments.
        val customEvent = CustomEvent(eventName, eventName, trackerParamsBuilder.build())
        Tracker.send(customEvent)
    }

    /**
     * This overload only forwards the event's name and params.
     */
    fun sendEvent(event: IxleraEvent) = sendEvent(event.eventName, event.params)

    // The params are only logged; the event itself carries just the platform.
    fun seenScreenEvent(screenName: String, params: Map<String, Any> = mapOf()) {
        Timber.i("IxleraAnalytics: Sending seenScreenEvent: $screenName with params: $params")

        val trackerParamsBuilder = TrackerParams.Builder()
        // The platform value is the same for every screen event.
        trackerParamsBuilder.add("platform", "Android")

        val seenScreenEvent = VisitedScreenEvent(screenName, trackerParamsBuilder.build())
        Tracker.send(seenScreenEvent)
    }
}
