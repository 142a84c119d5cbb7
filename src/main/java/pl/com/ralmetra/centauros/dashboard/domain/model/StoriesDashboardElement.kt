/*
 * Models a stories card whose card and creative names are fixed and whose analytics title is
 * empty. When mapElement is given an old element of the same type, it takes that element's
 * segments and story parameters and keeps only this id.
 */
package pl.com.ralmetra.centauros.dashboard.domain.model

data class StoriesDashboardElement(
    override val id: String,
    val segments: Set<String>? = null,
    val storyParameters: Map<String, String>? = null
) : DashboardElement() {
    override val analyticsTitle: String
        get() = ""
    override val cardName: String
        get() = "storyly"
    override val creativeName: String
        get() = "storyly"

    override fun mapElement(oldMatchingElement: DashboardElement): DashboardElement {
        return when (oldMatchingElement) {
            is StoriesDashboardElement -> copy(
                segments = oldMatchingElement.segments,
                storyParameters = oldMatchingElement.storyParameters
            )

            else -> this
        }
    }
}
