/*
 * Base of a closed, serializable set of dashboard element types. Each type supplies an id,
 * analytics labels and a mapElement rule that decides what state to take from an older element.
 */
package pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements

import java.io.Serializable

sealed class DashboardElement : Serializable {

    abstract val id: String
    abstract val creativeName: String
    abstract val bannerFriendlyName: String?
    abstract val analyticsTitle: String
    abstract val cardName: String
    open val modal: Boolean = false
    open var contentDownloadedForAnalytics: Boolean = true
    /**
     * Mutable and declared outside any constructor, so a subclass's data-class copy() leaves it
     * null on the new instance.
     */
    var aggregateInfo: AggregateInfo? = null

    /**
     * Returns the element to keep when an older matching element exists; each subclass decides
     * which older state, if any, carries over.
     */
    abstract fun mapElement(oldMatchingElement: DashboardElement): DashboardElement

    /**
     * Data-class subclasses generate their own equals and hashCode from constructor properties, so
     * this id-only rule applies only to subclasses that are not data classes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, so elements of different subclasses are never
        // equal, even when their ids match.
        if (javaClass != other?.javaClass) return false

        other as DashboardElement

        return id == other.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    data class AggregateInfo(
        val index: Int,
        val aggregateCardId: String
    )
}
