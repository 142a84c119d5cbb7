/*
 * Lazily created singleton that forwards each Ixlera event name and attribute map to one
 * registered listener, in the same way as FirebaseDataTransfer.
 */
package co.lorralor.pointsavatar.common.model.events.ixlera

import java.lang.ref.WeakReference

class IxleraDataTransfer private constructor() {
    private var listener: WeakReference<IxleraListener> = WeakReference(null)

    fun addListener(passedListener: IxleraListener) {
        listener = WeakReference(passedListener)
    }

    internal fun sendUniversalIxleraEventData(
        eventName: String,
        ixleraEventData: Map<String, Any>
    ) {
        // The listener is held weakly, so a collected or unset listener turns the send into a
        // silent no-op.
        listener.get()?.universalEventDataReceiver(eventName, ixleraEventData)
    }

    companion object {
        val INSTANCE by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { IxleraDataTransfer() }
    }
}
