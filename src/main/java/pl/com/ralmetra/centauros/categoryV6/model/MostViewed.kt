package pl.com.ralmetra.centauros.categoryV6.model

data class MostViewed(
    val children: List<MostViewed>?,
    val id: Int,
    val name: String?
) {

    // Follows the last child at each level down to the deepest one
    fun lastChildren(): MostViewed {
        // Example: A with children [B, C], where C has [D], yields D. A node without children
        // yields itself.
        fun getChildren(children: MostViewed?): MostViewed {
            return if (children?.children?.isNotEmpty() == true) {
                return getChildren(children.children.last())
            } else {
                children!!
            }
        }
        return this@MostViewed.run { getChildren(this) }
    }
}
