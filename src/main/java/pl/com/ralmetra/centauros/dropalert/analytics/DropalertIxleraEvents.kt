/*
 * Reports drop-alert user actions to the tracker SDK as custom events. Each method logs the call
 * with Timber and builds parameters with platform fixed to android plus the drop id. It then sends
 * one event, passing the same event name as both leading arguments.
 */
package pl.com.ralmetra.centauros.dropalert.analytics

import com.ixlera.sdk.event.Tracker
import com.ixlera.sdk.event.TrackerParams
import com.ixlera.sdk.event.model.CustomEvent
import timber.log.Timber

object DropalertIxleraEvents {

    fun showProduct(dropId: String, swipe: Boolean) {
        Timber.i("IxleraHelper dropalert.showProduct")
        val params = TrackerParams.Builder()
            .add("platform", "android")
            .add("dropId", dropId)
            .add("swipe", if (swipe) 1 else 0)
            .build()
        val customEvent = CustomEvent("dropalert.showProduct", "dropalert.showProduct", params)
        Tracker.send(customEvent)
    }

    fun howToClick(dropId: String, unblurred: Boolean) {
        Timber.i("IxleraHelper dropalert.howTo")
        val params = TrackerParams.Builder()
            .add("platform", "android")
            .add("dropId", dropId)
            .add("state", if (unblurred) "shown" else "notShown")
            .build()
        val customEvent = CustomEvent("dropalert.howTo", "dropalert.howTo", params)
        Tracker.send(customEvent)
    }

    fun notification(dropId: String, unblurred: Boolean) {
        Timber.i("IxleraHelper dropalert.notification")
        val params = TrackerParams.Builder()
            .add("platform", "android")
            .add("dropId", dropId)
            .add("state", if (unblurred) "shown" else "notShown")
            .build()
        val customEvent = CustomEvent("dropalert.notification", "dropalert.notification", params)
        Tracker.send(customEvent)
    }
}
