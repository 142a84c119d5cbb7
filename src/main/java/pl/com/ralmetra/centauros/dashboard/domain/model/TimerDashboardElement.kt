/*
 * Models a countdown-timer card on the dashboard, with its end time, colours, layout and action
 * codes, redirect buttons and media. When an element is matched with an older one, mapElement
 * keeps the old media list, but only if the old element is also a timer.
 */
package pl.com.ralmetra.centauros.dashboard.domain.model

import java.io.Serializable
import java.util.Date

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
    var mediaList: List<DashboardMedia> = emptyList(),
    val counterRedirects: List<ActionButton> = emptyList(),
    val isInWelcome: Boolean,
    val dashboardAction: DashboardHomeAction
) : DashboardElement() {
    override val analyticsTitle: String
        get() = this.title

    /**
     * Timers shown in the welcome section get a separate analytics creative name from the regular
     * ones.
     */
    override val creativeName: String = if (isInWelcome) "timer-top" else "timer"

    data class ActionButton(
        val text: String,
        val url: String,
        val color: String
    ) : Serializable

    enum class CounterType(val id: Int) {
        NONE(0),
        HOURS(1),
        DAYS(2);
    }

    /**
     * Null when counterType matches no id, for example 3; a value of 2 gives DAYS.
     */
    val counterTypeEnum: CounterType? = CounterType.values().find { it.id == this.counterType }

    override val cardName: String
        get() = this.title

    override fun mapElement(oldMatchingElement: DashboardElement): DashboardElement {
        if (oldMatchingElement !is TimerDashboardElement)
            return this
        // Only mediaList is carried over; every other field comes from the new element.
        return this.copy(mediaList = oldMatchingElement.mediaList)
    }
}
