/*
 * Contract for types that expose a system-level event name string.
 */
package co.lorralor.pointsavatar.common.model.events.firebase

interface SystemEventName {
    val eventSystemName: String
}
