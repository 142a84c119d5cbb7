/*
 * Models the useful-in-shop element with its capsules and modal tiles, plus mutable fields for the
 * clicked capsule and tile placement.
 */
package pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements

import pl.com.ralmetra.centauros.dashboard.domain.model.UsefulInShopCapsule

data class UsefulInShopDashboardElement(
    override val id: String,
    val capsules: List<UsefulInShopCapsule>,
    val tilesModal: List<UsefulInShopCapsule>,
    val gradientFirstColor: String?,
    val gradientSecondColor: String?,
    override val bannerFriendlyName: String? = null
) : DashboardElement() {
    override val creativeName: String = "useful_in_shop"
    override val cardName: String = creativeName
    override val analyticsTitle: String = ""
    /**
     * Like tilePlacement, this is a body property that copy() in mapElement does not carry, so it
     * resets to its default.
     */
    var clickedCapsule: UsefulInShopCapsule? = null
    var tilePlacement: String = ""

    override fun mapElement(
        oldMatchingElement: DashboardElement
    ): DashboardElement {
        val element = oldMatchingElement.takeIf {
            it is UsefulInShopDashboardElement
        } as? UsefulInShopDashboardElement ?: return this@UsefulInShopDashboardElement

        with(element) {
            // Inside with, capsules and tilesModal resolve to the old element's lists, while id,
            // gradients and friendly name come from this one.
            return this@UsefulInShopDashboardElement.copy(capsules = capsules, tilesModal = tilesModal)
        }
    }
}
