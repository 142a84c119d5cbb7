/*
 * Models a countdown-timer dashboard card. Constructor fields carry its title, colors, end time
 * and redirect buttons. Derived properties pick the creative name from the welcome flag and
 * resolve the raw counter type to an enum. When a refreshed element replaces an old one,
 * mapElement carries over the old element's media list.
 */
package pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements

import java.io.Serializable
import java.util.Date

import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardHomeAction
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardMedia

data class TimerDashboardElement(
        override val id: String,
        val title: String,
        val subtitle: String?,
        var counterEndTime: Date?,
        val counterFieldsColor: String?,
        val counterNumbersColor: String?,
        val counterSeparatorsColor: String?,
        val counterTextsColor: String?,
        val counterType: Int,
        val subtitleColor: String?,
        val titleColor: String?,
        val additionalDescription: String?,
        val gradientFirstColor: String?,
        val gradientSecondColor: String?,
        val checkbox: String?,
        val cardLayoutType: Int,
        val cardActionType: Int,
        val isForegroundLight: Boolean,
        val cardDescription: String?,
        var mediaList: List<DashboardMedia> = listOf(),
        val counterRedirects: List<ActionButton> = listOf(),
        val isInWelcome: Boolean,
        val dashboardAction: DashboardHomeAction,
        override val bannerFriendlyName: String?
) : DashboardElement() {

        /**
         * Set to "timer-top" only when the card sits in the welcome area, and "timer" otherwise.
         */
        override val creativeName: String = if (isInWelcome) "timer-top" else "timer"

        enum class CounterType(val id: Int) {
        NONE(0),
        HOURS(1),
        DAYS(2),
        NO_SECONDS(3)
        }

        /**
         * Null when counterType matches no id, for example 7. Computed at construction, so a copy
         * recomputes it from the copied counterType.
         */
        val counterTypeEnum: CounterType? = CounterType.values().find { it.id == counterType }


        // Keeps the media list already held by the previous matching element
        override fun mapElement(oldMatchingElement: DashboardElement): DashboardElement {
        // An old element of another type leaves this element unchanged.
        if (oldMatchingElement !is TimerDashboardElement) {
                return this
        }
        // Every other field comes from this newer element.
        return copy(mediaList = oldMatchingElement.mediaList)
        }

        override val analyticsTitle: String
        get() = title

        override val cardName: String
        get() = title

        data class ActionButton(val text: String, val url: String, val color: String) : Serializable
}
