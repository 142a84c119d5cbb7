/*
 * Open base type carrying a user id and start time, both overridable by subclasses.
 */
package co.lorralor.pointsavatar.common.model.events

import java.time.LocalDateTime

open class BaseClientsInfoEvent(
    open val userId: Long,
    open val startTime: LocalDateTime
)
