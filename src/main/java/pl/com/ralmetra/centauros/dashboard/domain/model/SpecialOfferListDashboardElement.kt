/*
 * Models a dashboard card that shows a list of special offers. Each offer is itself a dashboard
 * element, and both the card and each offer use their title for analytics. When mapElement is
 * given an older element of the same type, the result keeps this id, background, analytics name
 * and download flag but takes the offers, title, button text and action from the old one.
 */
package pl.com.ralmetra.centauros.dashboard.domain.model

import java.io.Serializable

data class SpecialOfferListDashboardElement(
    override val id: String,
    val title: String,
    val action: DashboardHomeAction,
    val specialOffers: List<SpecialOffer> = emptyList(),
    val background: DashboardCardBackground,
    val buttonText: String?,
    val analyticsName: String? = null,
    override var contentDownloadedForAnalytics: Boolean = false,
) : DashboardElement(), Serializable {
    data class SpecialOffer(
        override val id: String,
        val title: String,
        val dashboardMedia: DashboardMedia?,
        val action: DashboardHomeAction,
        val index: Int,
    ) : DashboardElement(), Serializable {
        /**
         * An offer always returns itself, so its content is never taken from an old element.
         */
        override fun mapElement(oldMatchingElement: DashboardElement): DashboardElement = this
        override val analyticsTitle: String
            get() = title
        override val cardName: String
            get() = title
        override val creativeName: String = "special-occasions"
    }

    override val analyticsTitle: String
        get() = title
    override val cardName: String
        get() = title
    override val creativeName: String = "special-occasions"
    override val modal: Boolean = false

    override fun mapElement(oldMatchingElement: DashboardElement): DashboardElement {
        // Any other element type leaves this unchanged. For example, a new title "A" matched
        // against an old "B" yields "B".
        return when (oldMatchingElement) {
            is SpecialOfferListDashboardElement -> copy(
                specialOffers = oldMatchingElement.specialOffers,
                title = oldMatchingElement.title,
                buttonText = oldMatchingElement.buttonText,
                action = oldMatchingElement.action,
            )

            else -> this
        }
    }

}
