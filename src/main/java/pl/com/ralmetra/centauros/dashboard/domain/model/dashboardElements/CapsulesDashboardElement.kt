/*
 * Holds a list of capsules for a dashboard element, where each capsule is itself a dashboard
 * element with a name, an action and an index. Neither the element nor its capsules supply an
 * analytics title, and mapping returns each unchanged.
 */
package pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements

import java.io.Serializable

import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardHomeAction

data class CapsulesDashboardElement(
        override val id: String = "-998",
        val capsules: List<Capsule>,
        override val bannerFriendlyName: String?,
) : DashboardElement() {
    override val creativeName: String = ""

    /**
     * Capsule extends DashboardElement and is Serializable, and every field but name, action and
     * index has a default.
     */
    data class Capsule(
            override val id: String = "",
            override val creativeName: String = "",
            val name: String,
            val dashboardHomeAction: DashboardHomeAction,
            val index: Int,
            override val bannerFriendlyName: String? = null
    ) : DashboardElement(), Serializable {
        override val analyticsTitle: String get() {
            return ""
        }

        override fun mapElement(oldMatchingElement: DashboardElement): DashboardElement = this

        override val cardName: String get() {
            return ""
        }
    }

    override fun mapElement(oldMatchingElement: DashboardElement): DashboardElement = this

    override val analyticsTitle: String get() {
        return ""
    }

    /**
     * Reuses creativeName, which this class fixes to an empty string, so every instance reports
     * the same card name.
     */
    override val cardName: String get() {
        return creativeName
    }
}
