package co.lorralor.pointsavatar.common.model.events.ixlera

/**
 * Receives each Ixlera event as its name plus an attribute map.
 */
interface IxleraListener {
    fun universalEventDataReceiver(
        eventName: String,
        ixleraEventData: Map<String, Any>
    )
}
