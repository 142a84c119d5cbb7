/*
 * Immutable record of a game's start time, shop id and default name.
 */
package co.lorralor.pointsavatar.common.model.events

import java.time.LocalDateTime

data class GameStartWebViewData(
    val gameStartDate: LocalDateTime,
    val shopId: Int,
    val gameDefaultName: String
)
