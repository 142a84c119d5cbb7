/*
 * Describes one dashboard card's details: its media, category names and products, a
 * shoplist-button flag that defaults to false, and four nullable modules, two of them sharing the
 * AplaModuleResponse type.
 */
package pl.com.ralmetra.centauros.dashboard.network.model

data class DashboardCardDetailsResponse(
    val media: DashboardMediaResponse,
    val categories: List<String>,
    val products: List<DashboardProductResponse>,
    val isButtonAddToShoplistVisible: Boolean = false,
    val addProductsModule: DashboardAddProductsModuleResponse?,
    val perfectWithModule: DashboardPerfectWithModuleResponse?,
    val applaModule: AplaModuleResponse?,
    val applaWithoutPromotionModule: AplaModuleResponse?
)
