/*
 * Models a dashboard card with optional media, a title and a button label, plus a mutable mission
 * index that sits outside the data-class constructor.
 */
package pl.com.ralmetra.centauros.dashboard.domain.model

data class WelcomeSmileDashboardElement(
    override val id: String,
    val media: DashboardMedia?,
    val title: String,
    val buttonText: String
) : DashboardElement() {

    override val creativeName: String = "copun-for-smile"

    override val analyticsTitle: String
        get() = ""
    override val cardName: String
        get() = ""

    /**
     * Because it is declared in the body, equals ignores it, and the copy made in mapElement
     * resets it to -1.
     */
    var currentMissionOnScreen: Int = -1

    // Keeps the media of the previously shown element of the same type
    override fun mapElement(oldMatchingElement: DashboardElement): DashboardElement =
        when (oldMatchingElement) {
            is WelcomeSmileDashboardElement -> this.copy(
                media = oldMatchingElement.media
            )
            else -> this
        }
}
