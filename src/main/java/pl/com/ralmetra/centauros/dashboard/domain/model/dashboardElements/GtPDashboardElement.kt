/*
 * Models a guess-the-price dashboard card with a fixed creative name, an empty analytics title and
 * its title as card name. mapElement keeps the new id, colours, title and banner name, but takes
 * game state, game id, start date, position and description from a matching older element.
 */
package pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements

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
    val gameDescription: String?,
    override val bannerFriendlyName: String?
) : DashboardElement() {

    override val creativeName: String = "guess the price"

    override val analyticsTitle: String
        get() = ""

    override val cardName: String
        get() = title

    override fun mapElement(oldMatchingElement: DashboardElement): DashboardElement {
        return if (oldMatchingElement is GtPDashboardElement) {
            copy(
                gtpGameState = oldMatchingElement.gtpGameState,
                gameId = oldMatchingElement.gameId,
                startDate = oldMatchingElement.startDate,
                position = oldMatchingElement.position,
                gameDescription = oldMatchingElement.gameDescription
            )
        } else {
            // An older element of any other type leaves this element unchanged.
            this
        }
    }
}
