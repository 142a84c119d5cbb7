/*
 * Dashboard card for a game identified by gameId, with optional gradient colours, start date, list
 * position and description.
 */
package pl.com.ralmetra.centauros.dashboard.domain.model

import pl.com.ralmetra.centauros.gtp.enum_.GtpGameState

import java.util.Date

data class GtPDashboardElement(
    override val id: String,
    val gradientFirstColor: String?,
    val gradientSecondColor: String?,
    val gtpGameState: GtpGameState,
    val gameId: String,
    val startDate: Date?,
    val position: Int?,
    val title: String,
    val gameDescription: String?
) : DashboardElement() {
    /**
     * A matching old game card supplies the game state, game id, start date, position and
     * description, while this element keeps its own id, gradient colours and title; other types
     * leave it unchanged.
     */
    override fun mapElement(oldMatchingElement: DashboardElement) = when (oldMatchingElement) {
        is GtPDashboardElement -> {
            copy(
                gtpGameState = oldMatchingElement.gtpGameState,
                gameId = oldMatchingElement.gameId,
                startDate = oldMatchingElement.startDate,
                position = oldMatchingElement.position,
                gameDescription = oldMatchingElement.gameDescription
            )
        }
        else -> this
    }

    override val creativeName = "guess the price"
    override val analyticsTitle: String = ""
    override val cardName: String = title
}
