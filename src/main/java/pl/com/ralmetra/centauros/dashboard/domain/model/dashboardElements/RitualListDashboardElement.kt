/*
 * Models a dashboard banner that holds a list of rituals, each a nested element with its own
 * title, action and index. When given an earlier element of the same type, mapElement keeps that
 * element's rituals, title, button text and action and takes every other field from the new
 * instance. Any other element type leaves the new instance unchanged. The analytics title and card
 * name both read the title, and the banner and its rituals share one creative name.
 */
package pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements

import java.io.Serializable

import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardCardBackground
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardHomeAction

/**
 * Object contains information about banner with Ritual list.
 */
data class RitualListDashboardElement(
    override val id: String,

    override val title: String,

    override val subtitle: String?,


    /**
     * information for buttons and card navigation actions.
     */
    val action: DashboardHomeAction,

    /**
     * Contains only basic information about rituals
     */
    val rituals: List<Ritual> = listOf(),

    val background: DashboardCardBackground,
    /**
     * !!!
     * may be empty
     */
    val buttonText: String?,

    override val analyticsName: String? = null,
    val campaignId: String?,
    override var contentDownloadedForAnalytics: Boolean = true,
    override val bannerFriendlyName: String?
) : DashboardElement(),
    Serializable,
    DashboardTitleProvider,
    DashboardSubtitleProvider,
    DashboardAnalyticsNameProvider {

    /**
     * Fixed to false for every instance; it is not a constructor parameter, so copy never changes
     * it.
     */
    override val modal: Boolean = false

    override fun mapElement(oldMatchingElement: DashboardElement): DashboardElement {
        return when (oldMatchingElement) {
            is RitualListDashboardElement -> {
                // For example, a new banner with title A and two rituals, mapped against an old
                // one with title B and five rituals, yields title B and five rituals, with the new
                // id, subtitle and background.
                copy(
                    rituals = oldMatchingElement.rituals,
                    title = oldMatchingElement.title,
                    buttonText = oldMatchingElement.buttonText,
                    action = oldMatchingElement.action,
                )
            }

            else -> {
                // Other element types leave the new instance as is.
                this
            }
        }
    }

    /**
     * Declared in the class body, so it is not part of the data class's equals, hashCode or copy.
     */
    override val creativeName: String = "rituals-slider"


    /**
     * Computed on each read, so after mapElement it returns the title taken from the old element.
     */
    override val analyticsTitle: String
        get() = title
    override val cardName: String
        get() = title

    /**
     * ritual information about single ritual in RitualListDashboardElement.
     */
    data class Ritual(
        override val id: String,
        override val title: String,

        /**
         * information about navigation destination after click on item.
         */
        val action: DashboardHomeAction,

        override val index: Int,

        override val analyticsName: String?,
        val campaignId: String?,

        override val bannerFriendlyName: String?
    ) : DashboardElement(),
        Serializable,
        DashboardIndexProvider,
        DashboardTitleProvider,
        DashboardAnalyticsNameProvider {

        /**
         * A ritual always returns itself and ignores the old element.
         */
        override fun mapElement(oldMatchingElement: DashboardElement): DashboardElement {
            return this
        }

        /**
         * Same value as the enclosing banner's creative name.
         */
        override val creativeName: String = "rituals-slider"
        override val analyticsTitle: String
            get() = title
        override val cardName: String
            get() = title

    }

}
