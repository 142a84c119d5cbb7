/*
 * Lazily created singleton that forwards each Firebase event name and Bundle to one registered
 * listener. A later addListener call replaces the earlier listener.
 */
package co.lorralor.pointsavatar.common.model.events.firebase

import android.os.Bundle
import java.lang.ref.WeakReference

class FirebaseDataTransfer private constructor() {
    private var listener: WeakReference<FirebaseEventsListener> = WeakReference(null)

    fun addListener(passedListener: FirebaseEventsListener) {
        listener = WeakReference(passedListener)
    }

    internal fun sendUniversalFirebaseEventData(
        eventName: String,
        firebaseEventData: Bundle
    ) {
        // The listener is held weakly, so if it was collected or never set, the event is silently
        // dropped.
        listener.get()?.universalEventDataReceiver(eventName, firebaseEventData)
    }

    companion object {
        val INSTANCE by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { FirebaseDataTransfer() }
    }
}
