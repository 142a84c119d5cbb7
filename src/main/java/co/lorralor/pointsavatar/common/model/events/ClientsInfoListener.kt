/*
 * Callback that the relay calls with the reason entering the module failed.
 */
package co.lorralor.pointsavatar.common.model.events

interface ClientsInfoListener {
    fun enteringToModuleAuthenticationFailure(reason: FailedEntranceToModuleReasonEvent)
}
