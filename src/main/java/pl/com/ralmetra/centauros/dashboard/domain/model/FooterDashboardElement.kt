/*
 * Footer element identified only by id: mapping returns it unchanged, it is not modal, and only
 * its creative name is non-blank.
 */
package pl.com.ralmetra.centauros.dashboard.domain.model

import java.io.Serializable

data class FooterDashboardElement(
    override val id: String
) : DashboardElement(), Serializable {

    override fun mapElement(oldMatchingElement: DashboardElement) = this
    override val modal = false
    override val creativeName = "footer"
    override val analyticsTitle: String = ""
    override val cardName: String = ""
}
