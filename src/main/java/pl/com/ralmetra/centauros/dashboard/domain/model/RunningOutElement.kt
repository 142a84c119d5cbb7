/*
 * Holds a running-out dashboard card with description texts, an optional promotion, media,
 * products and a layout schema.
 */
package pl.com.ralmetra.centauros.dashboard.domain.model

data class RunningOutElement(
        override val id: String,
        val title: String,
        val subtitle: String?,
        val additionalDescription: String?,
        val cardDescription: String,
        val promotion: String?,
        val mediaList: List<DashboardMedia> = emptyList(),
        val productList: List<DashboardProduct> = emptyList(),
        val layoutSchema: DashboardElementLayout
) : DashboardElement() {
    override val creativeName = "running-out"
    /**
     * Taken from title; data class equality ignores body properties like this one.
     */
    override val analyticsTitle = title
}
