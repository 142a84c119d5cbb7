/*
 * Serializable sealed base for dashboard elements. It defines identity by id, the analytics naming
 * that subclasses supply, and a hook that picks which element stands in place of an older match.
 */
package pl.com.ralmetra.centauros.dashboard.domain.model

import java.io.Serializable

sealed class DashboardElement : Serializable {
    open val modal: Boolean = false
    open var contentDownloadedForAnalytics: Boolean = true

    abstract val id: String

    /**
     * Compares only the runtime class and id, so elements of different subclasses never match.
     * Data-class subclasses generate their own equals over their constructor properties, which
     * takes the place of this one.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DashboardElement

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    abstract val creativeName: String

    abstract val analyticsTitle: String

    open val cardName: String
        get() = creativeName

    /** Returns the element to keep in place of oldMatchingElement; by default this one. */
    open fun mapElement(oldMatchingElement: DashboardElement): DashboardElement = this
}
