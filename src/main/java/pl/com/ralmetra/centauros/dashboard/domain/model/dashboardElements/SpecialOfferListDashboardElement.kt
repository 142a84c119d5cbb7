/*
 * Models a dashboard card that holds a list of special offers, and each offer is itself a
 * dashboard element with an index. Both the card and its offers report a fixed creative name and
 * use the title as both the analytics title and the card name. mapElement merges this card with a
 * previous element of the same type.
 */
package pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements

import java.io.Serializable

import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardCardBackground
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardHomeAction
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardMedia

data class SpecialOfferListDashboardElement(
        override val id: String,
        override val title: String,
        override val subtitle: String?,
        val action: DashboardHomeAction,
        val specialOffers: List<SpecialOffer> = emptyList(),
        val background: DashboardCardBackground,
        val buttonText: String?,
        override val analyticsName: String? = null,
        val campaignId: String?,
        override var contentDownloadedForAnalytics: Boolean = true,
        override val bannerFriendlyName: String?
) : DashboardElement(), Serializable, DashboardTitleProvider, DashboardSubtitleProvider, DashboardAnalyticsNameProvider {

    override val modal: Boolean = false

    override val creativeName: String
        get() = "special-occasions"

    override val analyticsTitle: String
        get() = title

    override val cardName: String
        get() = title

    override fun mapElement(oldMatchingElement: DashboardElement): DashboardElement {
        // If the old element is of a different type, nothing is merged and this instance is
        // returned unchanged.
        if (oldMatchingElement !is SpecialOfferListDashboardElement) {
            return this
        }

        // The copy keeps this element's id, subtitle, background, campaignId and analytics and
        // banner fields, but takes the title, action, offer list and button text from the old
        // element. For example, a new title "B" merged over an old title "A" yields "A".
        return copy(
                title = oldMatchingElement.title,
                action = oldMatchingElement.action,
                specialOffers = oldMatchingElement.specialOffers,
                buttonText = oldMatchingElement.buttonText
        )
    }

    data class SpecialOffer(
            override val id: String,
            override val title: String,
            val dashboardMedia: DashboardMedia?,
            val action: DashboardHomeAction,
            override val index: Int,
            override val analyticsName: String?,
            val campaignId: String?,
            override val bannerFriendlyName: String?
    ) : DashboardElement(), Serializable, DashboardIndexProvider, DashboardTitleProvider, DashboardAnalyticsNameProvider {

        override val creativeName: String
            get() = "special-occasions"

        override val analyticsTitle: String
            get() = title

        override val cardName: String
            get() = title

        /**
         * Offers never merge, so the incoming offer always replaces the old one.
         */
        override fun mapElement(oldMatchingElement: DashboardElement): DashboardElement {
            return this
        }
    }
}
