/*
 * Process-wide singleton that relays module authentication failures to a single weakly held
 * listener, created lazily under a lock.
 */
package co.lorralor.pointsavatar.common.model.events

import java.lang.ref.WeakReference

/**
 * Forwards module events to the registered listener, which is held weakly.
 */
class ClientsInfoDataTransfer private constructor() {
    private var listener: WeakReference<ClientsInfoListener?> = WeakReference(null)

    fun addListener(passedListener: ClientsInfoListener) {
        // Replaces any earlier listener, so only one is kept.
        listener = WeakReference(passedListener)
    }

    internal fun sendEnteringToModuleAuthenticationFailure(reason: FailedEntranceToModuleReasonEvent) {
        // Drops the event silently when no listener was added or it was garbage-collected.
        listener.get()?.enteringToModuleAuthenticationFailure(reason)
    }

    companion object {
        val INSTANCE: ClientsInfoDataTransfer by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ClientsInfoDataTransfer() }
    }
}
