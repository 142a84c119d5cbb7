/*
 * Models a dashboard card of shop capsules and modal tiles. mapElement replaces the new element's
 * capsule and tile lists with those of a matching old element.
 */
package pl.com.ralmetra.centauros.dashboard.domain.model

data class UsefulInShopDashboardElement(
    override val id: String,
    val capsules: List<UsefulInShopCapsule>,
    val tilesModal: List<UsefulInShopCapsule>,
    val gradientFirstColor: String?,
    val gradientSecondColor: String?
) : DashboardElement() {
    /**
     * These click-tracking fields are declared outside the constructor, so the copy made in
     * mapElement resets them to their defaults.
     */
    var clickedCapsule: UsefulInShopCapsule? = null
    var capsuleOrder = 0
    var tilePlacement = ""
    override val analyticsTitle: String
        get() = ""
    override val creativeName: String = "useful in shop"

    override val cardName: String
        get() = ""

    override fun mapElement(oldMatchingElement: DashboardElement): DashboardElement {
        if (oldMatchingElement !is UsefulInShopDashboardElement)
            return this
        return this.copy(
            capsules = oldMatchingElement.capsules,
            tilesModal = oldMatchingElement.tilesModal
        )
    }

}
