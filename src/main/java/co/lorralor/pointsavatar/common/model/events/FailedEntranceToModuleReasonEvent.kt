/*
 * Pairs a failure category with a numeric status code for listeners.
 */
package co.lorralor.pointsavatar.common.model.events

data class FailedEntranceToModuleReasonEvent(val reason: ModuleEntranceFailureReason, val statusCode: Int)
