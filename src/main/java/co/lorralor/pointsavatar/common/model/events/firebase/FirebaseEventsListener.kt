/*
 * Callback through which FirebaseDataTransfer delivers each event name and its Bundle.
 */
package co.lorralor.pointsavatar.common.model.events.firebase

import android.os.Bundle

interface FirebaseEventsListener {
    fun universalEventDataReceiver(
        eventName: String,
        firebaseEventData: Bundle
    )
}
